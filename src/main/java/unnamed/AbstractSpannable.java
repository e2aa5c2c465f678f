/*
 * Empty abstract base whose subclasses implement Android's Spannable interface.
 */
package unnamed;

import android.text.Spannable;

public abstract class AbstractSpannable implements Spannable {
}
