package unnamed;

/** A profile install task kept in a SettingsSearchIndex's task set. */
public interface InstallTask {
}
