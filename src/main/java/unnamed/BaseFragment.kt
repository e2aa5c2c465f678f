package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/**
 * Base of the settings screens. Subclasses build their view in the two-argument [onCreateView]
 * and can set the title shown in the activity's action bar.
 */
open class BaseFragment : Fragment() {

    /** Builds the fragment's view; the default has none. */
    open fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? = null

    /**
     * Subclasses override the two-argument form, and savedInstanceState is not passed to it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = onCreateView(inflater, container)

    /** Shows [title] as the title of the hosting activity, if the fragment is attached. */
    fun setTitle(title: CharSequence?) {
        // When the fragment is detached, activity is null and nothing happens.
        activity?.title = title
    }

    /**
     * A property read from the fragment's arguments, under the property's name. An enum property
     * takes the constant that the string argument names.
     */
    protected inline fun <reified T : Any> args(): ReadOnlyProperty<Fragment, T> =
        ReadOnlyProperty { fragment, property ->
            val value = fragment.requireArguments().get(property.name)
            // T is reified, so its class can be inspected at run time.
            val type = T::class.java
            if (value is String && type.isEnum) {
                // first throws when no constant has that name. requireArguments throws when the
                // fragment has no arguments.
                type.enumConstants!!.first { (it as Enum<*>).name == value }
            } else {
                // A missing key gives null, and the cast to non-null T fails.
                value as T
            }
        }

    /**
     * Set to true by a subclass's onDestroyView in place of calling super.onDestroyView(): runs the
     * Fragment's own onDestroyView, which the fragment manager checks was called.
     */
    var superCalled: Boolean = false
        set(value) {
            field = value
            // Only setting true runs super.onDestroyView. Setting false just records the value.
            if (value) super.onDestroyView()
        }

    /** Set-up put off until the fragment can run it; [flushPending] runs it once. */
    @JvmField
    var pendingInit: Runnable? = null

    fun flushPending() {
        val init = pendingInit ?: return
        // Cleared before running, so a flushPending call made from inside init finds nothing and
        // init runs once.
        pendingInit = null
        init.run()
    }
}
