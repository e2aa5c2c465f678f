package unnamed

/** One special rule of a shuangpin plan: the typed key and what it stands for. */
class SpecialRule(@JvmField var key: String, @JvmField var value: String)
