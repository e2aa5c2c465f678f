package unnamed;

/** What a finished install step yields. */
public interface InstallValue {
}
