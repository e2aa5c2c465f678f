package unnamed;

/** A panel state of the keyboard: idle, the full candidate grid, the symbol panel or the utility panel. */
public interface KeyboardState {
}
