package unnamed;

/** Holds the int flag bits of a metadata element; property references read and write them. */
public class FlagsHolder {
    public int flags;
}
