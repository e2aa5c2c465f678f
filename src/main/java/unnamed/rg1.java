package unnamed;

import android.view.View;

/**
 * An accessibility property of a view: the tag key a, the content change type b, the lowest SDK c
 * on which the framework holds it, and its value type d. Subclasses read (d), write (e) and compare (i) it.
 */
public abstract class rg1 {
    public int a;
    public int b;
    public int c;
    public Class d;

    public rg1(int unused) {
    }

    public abstract Object d(View view);

    public abstract void e(View view, Object value);

    public abstract boolean i(Object value, Object other);
}
