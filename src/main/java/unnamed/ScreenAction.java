package unnamed;

/** Sets the fourCode setting to mode: 0 "#空格上屏", 1 "#四码上屏", 2 "#顶字上屏", 3 "#空码顶字上屏", 4 "#空码直接上屏". */
public final class ScreenAction extends Action {
    public final int mode;

    public ScreenAction(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof ScreenAction && ((ScreenAction) other).mode == mode);
    }

    @Override
    public int hashCode() {
        return mode;
    }

    @Override
    public String toString() {
        return "ScreenAction(mode=" + mode + ")";
    }
}
