/*
 * Holds one current value and wakes suspended collectors whenever it changes to an unequal value.
 * Writers go through compareAndSetState, which swaps the state under the object's lock. Outside
 * the lock, it then marks each collector's slot PENDING or resumes the continuation stored there.
 * Each collector keeps one pool slot for the length of collect and re-reads the state after every
 * wake-up, so rapid writes are conflated into the latest value. The sequence counter lets one
 * writer notify on behalf of writers that arrive while it is busy.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.suspendCancellableCoroutine

class MutableStateFlowImpl(initial: Any?) : SlotPool(), SharedFlow, StateFlow, SharedState {

    /**
     * Never null: null values are stored as NullValue.NULL, and the value getter maps them back.
     */
    @Volatile
    private var _state: Any? = initial

    // 偶数：空闲；奇数：正在通知各个槽位
    @JvmField
    var sequence = 0

    override suspend fun collect(collector: SharedState): Nothing {
        // The slot is released in finally, so a cancelled collector returns it to the pool.
        val slot = newSlot() as EmptySlot
        try {
            val collectorJob = currentCoroutineContext()[Job]
            // Null can mean "nothing emitted yet" because stored states are never null, so the
            // first pass always emits.
            var oldState: Any? = null // 尚未发射过任何值
            while (true) {
                val newState = _state
                collectorJob?.ensureActive()
                // Equal successive states are skipped, so a collector never sees the same value
                // twice in a row.
                if (oldState == null || oldState != newState) {
                    collector.emit(if (newState === NullValue.NULL) null else newState)
                    oldState = newState
                }
                // 已有待处理的更新则直接进入下一轮，否则挂起等待
                if (slot.state.getAndSet(NONE)!! !== PENDING) {
                    // Stores the continuation in the slot; if a writer set PENDING in the meantime
                    // the CAS fails and the coroutine resumes at once, so no update is missed.
                    suspendCancellableCoroutine<Unit> { cont ->
                        if (!slot.state.compareAndSet(NONE, cont)) {
                            cont.resume(Unit)
                        }
                    }
                }
            }
        } finally {
            freeSlot(slot)
        }
    }

    /**
     * Requests that match either listed pairing of capacity and overflow policy get this same flow
     * back; every other request is wrapped in a ChannelFlow with the given context.
     */
    override fun fuse(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): SharedFlow =
        if ((capacity in 0..1
                    || capacity == -2) && onBufferOverflow == BufferOverflow.DROP_OLDEST
        ) {
            this
        } else
            if ((capacity == 0
                        || capacity == -3) && onBufferOverflow == BufferOverflow.SUSPEND
            ) {
                this
            } else {
                ChannelFlow(this, context, capacity, onBufferOverflow)
            }

    override suspend fun emit(value: Any?) {
        this.value = value
    }

    override fun createSlot(): AbstractSlot =
        EmptySlot()

    @Suppress("UNCHECKED_CAST")
    override fun createSlotArray(): Array<AbstractSlot?> {
        // The slot pool starts with room for two collectors.
        return arrayOfNulls<EmptySlot>(2) as Array<AbstractSlot?>
    }

    override var value: Any?
        get() {
            val state = _state
            return if (state === NullValue.NULL) null else state
        }
        set(value) {
            // A null expect skips the comparison, so a plain write always applies unless the value
            // is equal.
            compareAndSetState(null /* don't filter */, value ?: NullValue.NULL)
        }

    @Suppress("UNCHECKED_CAST")
    fun compareAndSetState(expect: Any?, update: Any): Boolean {
        var curSequence = 0
        var curSlots: Array<AbstractSlot?>? = null
        synchronized(this) {
            val curState = _state
            if (expect != null && curState != expect) return false
            // Don't need to update
            if (curState == update) return true
            _state = update
            curSequence = sequence
            // Example: an idle sequence of 4 becomes 5 and this thread notifies. A writer arriving
            // meanwhile bumps it to 7 and leaves, so the final check sees 7, not 5, and runs
            // another pass before storing 8.
            if ((curSequence and 1) != 0) {
                // 已有线程在通知槽位，让它再多跑一轮
                sequence = curSequence + 2
                return true
            }
            curSequence++
            sequence = curSequence
            curSlots = slots
        }
        while (true) {
            val emptySlots = curSlots as Array<EmptySlot?>?
            if (emptySlots != null) {
                for (slot in emptySlots) {
                    if (slot == null) continue
                    val ref = slot.state
                    // 标记为待处理；若收集方正挂起等待，则唤醒它
                    while (true) {
                        // Null slot states are skipped and PENDING already means a wake-up is due.
                        // NONE becomes PENDING so the collector loops without suspending, and a
                        // stored continuation is swapped for NONE and resumed.
                        val state = ref.get() ?: break
                        if (state === PENDING) break
                        if (state === NONE) {
                            if (ref.compareAndSet(state, PENDING)) break
                        } else if (ref.compareAndSet(state, NONE)) {
                            (state as CancellableContinuation<Unit>).resume(Unit)
                            break
                        }
                    }
                }
            }
            synchronized(this) {
                // The sequence returns to even only when no writer arrived during the pass;
                // otherwise the loop re-reads the slots and notifies again.
                if (sequence == curSequence) {
                    sequence = curSequence + 1
                    return true
                }
                curSequence = sequence
                curSlots = slots
            }
        }
    }
}
