package unnamed

/**
 * Two values kept together; Java reads them as the fields first and second, Kotlin as properties
 * or by destructuring.
 */
data class NameValuePair<out A, out B>(@JvmField val first: A, @JvmField val second: B) {
    /**
     * Prints like a tuple, e.g. (a, 1), instead of the data class default.
     */
    override fun toString(): String = "($first, $second)"
}
