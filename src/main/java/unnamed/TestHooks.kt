package unnamed

/** Hooks a test can hand to ConfigManager; the config core calls none of them itself. */
interface TestHooks
