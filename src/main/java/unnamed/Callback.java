package unnamed;

/** Waits for a value provided later. */
public interface Callback {
    void onProvided(Action2 provider);
}
