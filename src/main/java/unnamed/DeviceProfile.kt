package unnamed

/** How much memory and work the dictionaries may use on this device. */
object DeviceProfile {
    /**
     * Phones get the constrained tier, or the balanced one when the balanced performance mode is
     * chosen; the generous tier is for hosts with plenty of memory, which Android never reports.
     */
    @JvmStatic
    fun tierOf(platform: HostPlatform, performance: PerformanceMode, memory: DesktopMemoryMode): BalanceMode =
        when (performance) {
            // This when is exhaustive, so a new PerformanceMode value fails to compile until it
            // gets a tier here.
            PerformanceMode.STANDARD -> BalanceMode.CONSTRAINED
            PerformanceMode.BALANCED -> BalanceMode.BALANCED
        }
}
