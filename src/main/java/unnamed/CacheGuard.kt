package unnamed

/** Lock object guarding the lookup caches of PinyinLookup. */
class CacheGuard
