package unnamed

import kotlinx.coroutines.sync.Mutex

/** Lock guarding the lookup caches of PinyinLookup (held while the caches are reset). */
class CacheGuard : Mutex by Mutex()
