package unnamed;

import com.selritor.loginputandroid.ime.ConfigManager;

public final class ConfigHolder {
  /**
   * Looks up the shared ConfigManager through ConfigManager.sharedProvider on every call.
   */
  public static final ConfigManager getConfigManager() {
    return ConfigManager.sharedProvider.getValue();
  }

  /** The same shared ConfigManager, under the names other callers use. */
  public static ConfigManager get() {
    return getConfigManager();
  }

  public static ConfigManager current() {
    return getConfigManager();
  }

  public static ConfigManager getInstance() {
    return getConfigManager();
  }
}
