package unnamed;

/** How much work the engine may spend on candidates. */
public enum PerformanceMode {
    STANDARD,
    BALANCED
}
