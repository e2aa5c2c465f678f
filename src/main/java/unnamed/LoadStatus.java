package unnamed;

/** Outcome of loading the language model at service start. */
public enum LoadStatus {
    LOADED;

    public static final LoadStatus[] VALUES = values();
}
