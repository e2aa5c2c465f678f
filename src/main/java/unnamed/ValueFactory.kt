package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher the candidate lookups run on (the IO pool), and views of it limited to a number of
 * lookups at a time.
 */
object ValueFactory : CoroutineDispatcher() {
    /**
     * Every block goes straight to the shared IO pool; no limit is added here.
     */
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        Dispatchers.IO.dispatch(context, block)
    }

    /** This dispatcher. */
    @JvmStatic
    val instance: CoroutineDispatcher
        get() = this

    /** A view running at most [parallelism] lookups at once. */
    @JvmStatic
    fun createOptions(parallelism: Int): CoroutineDispatcher = Dispatchers.IO.limitedParallelism(parallelism)

    /** The shared view for the load jobs: at most 8 lookups at once. */
    @JvmField
    val dispatcher: CoroutineDispatcher = Dispatchers.IO.limitedParallelism(8)
}
