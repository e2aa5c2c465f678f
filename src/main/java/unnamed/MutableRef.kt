package unnamed

/** A value a coroutine or callback fills in for its caller to read afterwards. */
class MutableRef<T>(@JvmField var value: T) {
    /** The same value, under the name the load jobs use. */
    var element: T
        get() = value
        set(v) {
            // Writes the same field, so value and element always read alike.
            value = v
        }
}
