/*
 * Reads the boolean meta-data flag enableBillingOverridesTesting from the app's own manifest
 * entry, giving false when the flag is absent or the lookup fails.
 */
package unnamed;

import android.content.Context;

public final class gh {
    public volatile Object b;
    public volatile Object c;
    public final Object a;

    public gh(Object obj) {
        this.a = obj;
    }

    public boolean a() {
        try {
            Context context = (Context) this.a;
            // 128 is PackageManager.GET_META_DATA, without which metaData is null; a missing
            // bundle throws NullPointerException, which the catch turns into false.
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData.getBoolean("com.google.android.play.billingclient.enableBillingOverridesTesting", false);
        } catch (Exception e) {
            n33.f("BillingClient", "Unable to retrieve metadata value for enableBillingOverridesTesting.", e);
            return false;
        }
    }
}
