package unnamed;

import com.selritor.loginputandroid.ime.ConfigManager;

public final class ConfigHolder {
  /**
   * Looks up the shared ConfigManager through ConfigManager.sharedProvider on every call.
   */
  public static final ConfigManager getConfigManager() {
    return (ConfigManager) ((ba1) ConfigManager.sharedProvider.a.b).getValue();
  }
}
