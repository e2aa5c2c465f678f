package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * Loads a plan's text file (an assist-code or main code table) into its database on a thread of
 * its own; progress and the end of the load are reported to the callers' callbacks.
 */
object PlanFileWriter {
    /** The main thread, where the load reports to the user. */
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    /**
     * Loads [tableName] (the plan's file name); [onProgress] gets the rows done and the total, and the
     * import's messages go to the calling page's status line [views].
     */
    @JvmStatic
    @JvmOverloads
    fun load(
        context: Context,
        tableName: String,
        assist: Boolean,
        onProgress: (Any?, Any?) -> Any?,
        onDone: ItemListener?,
        views: EditorViews = EditorViews(),
    ) {
        // Adapts the Kotlin lambda to ProgressCallback.
        val progress = ProgressCallback { current, total -> onProgress.invoke(current, total) }
        // Each load gets a new thread, so two loads can run at once; the application context keeps
        // the caller's context from being held.
        Thread(CodeTableImporter(tableName, assist, context.applicationContext, views, progress, onDone)).start()
    }

    /** Loads the plan again after its file was rewritten; [onProgress] runs at each step. */
    @JvmStatic
    fun write(context: Context, tableName: String, assist: Boolean, onProgress: () -> Unit, onDone: ItemListener?) {
        // The row counts are dropped: onProgress only learns that a step was done.
        load(context, tableName, assist, { _: Any?, _: Any? -> onProgress() }, onDone)
    }
}
