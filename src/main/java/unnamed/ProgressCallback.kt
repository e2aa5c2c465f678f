package unnamed

/** Told how far a long job (an import) has got: [current] of [total] steps. */
fun interface ProgressCallback {
    /**
     * No range is enforced here. The values are whatever the caller passes.
     */
    fun invoke(current: Int, total: Int)
}
