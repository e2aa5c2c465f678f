package unnamed;

import java.util.concurrent.locks.ReentrantLock;

/**
 * The lock guarding the pool of pinyin searchers (PinyinCandidateSearch.instances and
 * instanceReady): the model loader swaps the pool under it and the lookups borrow from it.
 */
public final class PinyinLock extends ReentrantLock {
}
