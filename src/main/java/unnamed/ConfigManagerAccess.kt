package unnamed

import com.selritor.loginputandroid.ime.ConfigManager

/** The shared ConfigManager, created on first use. */
fun ConfigManager.Companion.getManager(): ConfigManager = ConfigManager.sharedProvider.value
