package unnamed

/** One key of a shuangpin plan's Sheng or Yun table and the value assigned to it ("" when none). */
class KeyItem(@JvmField val key: String, @JvmField var value: String = "")
