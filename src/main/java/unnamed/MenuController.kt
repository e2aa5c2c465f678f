package unnamed

/** A page that fills, prepares and handles its own options menu (MenuDispatcher type 4). */
interface MenuController {
    fun onInflateMenu()
    fun onPrepareMenu()
    /**
     * The result tells the caller whether the page handled the selection.
     */
    fun onItemSelected(): Boolean
}
