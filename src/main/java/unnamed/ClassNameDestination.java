package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/**
 * A navigation destination that also carries a class name read from layout attributes.
 */
public final class ClassNameDestination extends NavDestination {
    public String className;

    @Override // unnamed.NavDestination
    public final boolean equals(Object obj) {
        // Equality needs the base destination to match and the class names to match, including
        // both null.
        return this == obj || (obj != null && (obj instanceof ClassNameDestination) && super.equals(obj) && CommonUtils.areEqual(this.className, ((ClassNameDestination) obj).className));
    }

    @Override // unnamed.NavDestination
    public final int hashCode() {
        int hashCode = super.hashCode() * 31;
        String str = this.className;
        // Mixes the class name into the base hash with the usual 31 multiplier, using 0 for null,
        // to stay consistent with equals.
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    @Override // unnamed.NavDestination
    public final void readAttributes(Context context, AttributeSet attributeSet) {
        super.readAttributes(context, attributeSet);
        TypedArray obtainAttributes = context.getResources().obtainAttributes(attributeSet, NavStyleables.CLASS_NAME);
        String string = obtainAttributes.getString(0);
        // A missing attribute leaves any class name already set in place.
        if (string != null) {
            this.className = string;
        }
        // The typed array must be recycled after reading.
        obtainAttributes.recycle();
    }

    @Override // unnamed.NavDestination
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
        super(navigatorProvider);
    }
}
