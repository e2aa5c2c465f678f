/*
 * Navigation destination that carries a class name for the fragment navigator. The constructor
 * binds it to the FragmentNavigator taken from the provider, and onInflate fills className from
 * XML attributes. equals, hashCode and toString all include className alongside the base
 * destination's data.
 */
package unnamed;

import androidx.navigation.NavDestination;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class ClassNameDestination extends NavDestination {
    /**
     * Stays null until onInflate finds the attribute or a caller sets it.
     */
    public String className;

    @Override // androidx.navigation.NavDestination
    public final boolean equals(Object obj) {
        // Equal only when the base destination data and className both match.
        return this == obj || (obj != null && (obj instanceof ClassNameDestination) && super.equals(obj) && Intrinsics.areEqual(this.className, ((ClassNameDestination) obj).className));
    }

    @Override // androidx.navigation.NavDestination
    public final int hashCode() {
        // Computes 31 * base hash + hash(className), using 0 for a null name, so it covers the
        // same fields equals compares.
        int hashCode = super.hashCode() * 31;
        String str = this.className;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    @Override // androidx.navigation.NavDestination
    public final void onInflate(Context context, AttributeSet attributeSet) {
        super.onInflate(context, attributeSet);
        TypedArray obtainAttributes = context.getResources().obtainAttributes(attributeSet, R.styleable.FragmentNavigator);
        // Reads index 0 of the FragmentNavigator styleable; an absent attribute gives null, which
        // keeps any earlier className.
        String string = obtainAttributes.getString(0);
        if (string != null) {
            this.className = string;
        }
        // Returns the TypedArray to the system pool; it must not be read after this call.
        obtainAttributes.recycle();
    }

    @Override // androidx.navigation.NavDestination
    public final String toString() {
        StringBuilder sb = new StringBuilder(super.toString());
        sb.append(" class=");
        String str = this.className;
        if (str == null) {
            sb.append("null");
        } else {
            sb.append(str);
        }
        return sb.toString();
    }

    public ClassNameDestination(NavigatorProvider navigatorProvider) {
        super(navigatorProvider.getNavigator(FragmentNavigator.class));
    }
}
