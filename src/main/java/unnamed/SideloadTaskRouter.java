/*
 * A single function object that dispatches on id to unrelated one-argument helpers. These cover
 * navigation graph walks, context and view unwrapping, main-thread posting, byte-to-hex
 * formatting, sideload update and license checks, Kotlin type-argument rendering and space-key
 * label settings. Each case casts the untyped argument to the type it expects, so any other type
 * throws ClassCastException. Cases that only cause side effects return Unit, and the id is fixed
 * at construction.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewParent;
import android.widget.Toast;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

import com.selritor.loginputandroid.R;
import com.selritor.loginputandroid.ime.ConfigManager;

import java.io.File;
import java.lang.ref.WeakReference;
import java.security.PublicKey;
import java.util.Arrays;
import java.util.List;

public final class SideloadTaskRouter implements ItemListener {
    /**
     * Selects the case in invoke; ids 0 to 25 have their own cases, and any other id falls to the
     * default English space-label case.
     */
    public final int id;

    /**
     * The argument is ignored; this always builds the type-argument renderer, id 24.
     */
    public SideloadTaskRouter(TypeArgument typeArgument) {
        this.id = 24;
    }

    public SideloadTaskRouter(int i) {
        this.id = i;
    }

    @Override // unnamed.ItemListener
    public final Object invoke(Object it) {
        // Shared defaults: z is the false result of case 17, and str is the empty fallback of
        // cases 11 and 22.
        boolean z = false;
        String str = "";
        kotlin.Unit unitValue2 = kotlin.Unit.INSTANCE;
        switch (this.id) {
            // Returns the parent graph only when this destination is that graph's start
            // destination, otherwise null; case 1 does the same.
            case 0:
                NavDestination it2 = (NavDestination) it;
                it2.getClass();
                NavGraph parentNode = it2.getParent();
                return (parentNode != null && parentNode.getStartDestinationId() == it2.getId()) ? parentNode : null;
            case 1:
                NavDestination it3 = (NavDestination) it;
                it3.getClass();
                NavGraph parentNode2 = it3.getParent();
                return (parentNode2 != null && parentNode2.getStartDestinationId() == it3.getId()) ? parentNode2 : null;
            // Boxes the destination id as an Integer.
            case 2:
                NavDestination it4 = (NavDestination) it;
                it4.getClass();
                return it4.getId();
            // The argument is only null-checked; each call returns a new ObjectMarker.
            case 3:
                ((ViewFactory) it).getClass();
                return new ObjectMarker();
            // One unwrapping step: a ContextWrapper yields its base context, and any other context
            // yields null.
            case 4:
                Context it5 = (Context) it;
                it5.getClass();
                ContextWrapper contextWrapper = it5 instanceof ContextWrapper ? (ContextWrapper) it5 : null;
                return (contextWrapper != null ? contextWrapper.getBaseContext() : null);
            case 5:
                Context it6 = (Context) it;
                it6.getClass();
                return it6 instanceof Activity ? (Activity) it6 : null;
            // Steps one level up the graph; the result is null when the destination has no parent.
            case 6:
                NavDestination it7 = (NavDestination) it;
                it7.getClass();
                return it7.getParent();
            // For a NavGraph this returns its start destination node as found by findNode; any
            // other destination gives null.
            case 7:
                NavDestination it8 = (NavDestination) it;
                it8.getClass();
                return it8 instanceof NavGraph ? ((NavGraph) it8).findNode(((NavGraph) it8).getStartDestinationId()) : null;
            // Steps to the parent view; a parent that is not a View gives null.
            case 8:
                View view = (View) it;
                view.getClass();
                ViewParent parent = view.getParent();
                return parent instanceof View ? (View) parent : null;
            // The controller may be stored directly or inside a WeakReference; a cleared reference
            // or any other tag gives null.
            case 9:
                View view2 = (View) it;
                view2.getClass();
                Object tag = view2.getTag(R.id.nav_controller_view_tag);
                return tag instanceof WeakReference ? (NavController) ((WeakReference) tag).get() : tag instanceof NavController ? (NavController) tag : null;
            case 10:
                Action2 action = (Action2) it;
                action.getClass();
                // On the main looper the action runs at once; otherwise it is posted and runs
                // later.
                if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                    action.invoke();
                } else {
                    MainHandler.HANDLER.post(new ActionRunnable(action, 1));
                }
                return unitValue2;
            // Gives the first element of the list as a String, or the empty string when the list
            // is empty or its first element is null.
            case 11:
                List it9 = (List) it;
                it9.getClass();
                String it10 = (String) kotlin.collections.CollectionsKt.firstOrNull(it9);
                return it10 != null ? it10 : str;
            // Always posts, even from the main thread, so the runnable runs after the current
            // message.
            case 12:
                Runnable runnable = (Runnable) it;
                runnable.getClass();
                new Handler(Looper.getMainLooper()).post(runnable);
                return unitValue2;
            case 13:
                ((Context) it).getClass();
                return kotlin.collections.CollectionsKt.emptyList();
            case 14:
                NameValuePair it11 = (NameValuePair) it;
                it11.getClass();
                // Reads the pair's second value as a Number and boxes its int value, so a long 5L
                // gives Integer 5.
                return Integer.valueOf(((Number) it11.second).intValue());
            case 15:
                Iterable it12 = (Iterable) it;
                it12.getClass();
                return it12.iterator();
            case 16:
                return it;
            // Returns true only for a null argument.
            case 17:
                return it == null ? true : z;
            // Produces two lowercase hex digits per byte. Formatter treats a negative Byte as
            // unsigned, so 10 gives 0a and -1 gives ff. Case 21 is the same.
            case 18:
                Byte b = (Byte) it;
                b.byteValue();
                Object[] objArr = {b};
                String format = String.format("%02x", Arrays.copyOf(objArr, objArr.length));
                format.getClass();
                return format;
            // Shows the checking toast, then runs the update check on the shared executor.
            case 19:
                BaseFragment fragment = (BaseFragment) it;
                fragment.getClass();
                Toast.makeText(fragment.requireContext(), R.string.sideload_update_checking, 0).show();
                SideloadUpdates.executor.execute(new FragmentTask(1, fragment));
                return unitValue2;
            case 20:
                Context context = (Context) it;
                context.getClass();
                BaseActivity baseActivity = context instanceof BaseActivity ? (BaseActivity) context : null;
                Intent intent;
                // A launch intent carrying sideload_review_update forces a check. The extra is
                // removed so it fires once, and the timestamp file is neither read nor written.
                if (baseActivity != null && (intent = baseActivity.getIntent()) != null && intent.getBooleanExtra("sideload_review_update", false)) {
                    ((BaseActivity) context).getIntent().removeExtra("sideload_review_update");
                } else {
                    File file2 = new File(context.getFilesDir(), "sideload_update_last_check");
                    File file;
                    if (file2.exists()) {
                        file = file2;
                    } else {
                        file = null;
                    }
                    long j;
                    String str2;
                    Long longOrNull;
                    // A missing file, or text that does not parse as a long after trimming, counts
                    // as a last check of 0.
                    if (file != null && (str2 = StringUtils2.trim(FileText.readText(file)).toString()) != null
                            && (longOrNull = NumberParser.parseLong(str2)) != null) {
                        j = longOrNull.longValue();
                    } else {
                        j = 0;
                    }
                    // Throttles checks: with a stored 1000 and a current value of 50000, the gap
                    // is 49000, which is below 86400000, so no check runs.
                    if (((Number) SideloadUpdates.mainHandlerFactory.get()).longValue() - j < 86400000) {
                        return unitValue2;
                    }
                    // The new timestamp is written before the task starts, so a check that later
                    // fails still counts toward the throttle.
                    FileText.writeText(new File(context.getFilesDir(), "sideload_update_last_check"), String.valueOf(((Number) SideloadUpdates.mainHandlerFactory.get()).longValue()));
                }
                SideloadUpdates.executor.execute(new UpdateCheckTask(context, 4));
                return unitValue2;
            case 21:
                Byte b2 = (Byte) it;
                b2.byteValue();
                Object[] objArr2 = {b2};
                String format2 = String.format("%02x", Arrays.copyOf(objArr2, objArr2.length));
                format2.getClass();
                return format2;
            case 22:
                Context context2 = (Context) it;
                MediaType mediaType = LicenseClient.JSON_MEDIA_TYPE;
                context2.getClass();
                File filesDir = context2.getFilesDir();
                filesDir.getClass();
                // A device without an android_id uses the empty string, which skips the license
                // branch below.
                String string = Settings.Secure.getString(context2.getContentResolver(), "android_id");
                if (string != null) {
                    str = string;
                }
                PublicKey loadPublicKey = LicenseClient.loadPublicKey();
                // Without a loadable public key, the app is marked locked and nothing else is
                // checked.
                if (loadPublicKey == null) {
                    AppSettings.store.setUnlocked(false);
                } else if (!StringUtils2.isEmpty(str)) {
                    File file3 = new File(filesDir, "sideload_license.json");
                    if (!file3.exists()) {
                        file3 = null;
                    }
                    String licenseText = null;
                    if (file3 != null) {
                        licenseText = FileText.readText(file3);
                    }
                    // verifyLicense receives null when no license file exists.
                    boolean verifyLicense = LicenseClient.verifyLicense(licenseText, loadPublicKey, ((Number) LicenseClient.clock.get()).longValue(), str);
                    // Only a stored license that fails verification is removed, together with its
                    // refresh timestamp; a missing file deletes nothing.
                    if (licenseText != null && !verifyLicense) {
                        new File(filesDir, "sideload_license.json").delete();
                        new File(filesDir, "sideload_last_refresh").delete();
                    }
                    RedeemRequest load = CredentialStore.load(filesDir);
                    // The background refresh runs only with saved credentials, and only when at
                    // least 86400000 has passed on LicenseClient.clock since readLastRefresh.
                    if (load != null && ((Number) LicenseClient.clock.get()).longValue() - LicenseClient.readLastRefresh(filesDir) >= 86400000) {
                        LicenseClient.executor.execute(new DispatchTask(filesDir, load, str, 8));
                    }
                }
                return unitValue2;
            case 23:
                Byte b3 = (Byte) it;
                b3.byteValue();
                Object[] objArr3 = {b3};
                // %% emits a literal percent sign, so this gives percent-encoding with uppercase
                // hex: byte 32 gives %20 and -1 gives %FF.
                String format3 = String.format("%%%02X", Arrays.copyOf(objArr3, objArr3.length));
                format3.getClass();
                return format3;
            case 24:
                // Renders a Kotlin type argument. A null variance is the star projection; ordinal
                // 0 (INVARIANT) gives the bare type, 1 gives in T and 2 gives out T. A nested
                // TypeArgument is described with describe(true), and any other type with
                // String.valueOf, so OUT with a type printing String gives out String.
                TypeArgument it14 = (TypeArgument) it;
                it14.getClass();
                kotlin.reflect.KVariance variance = it14.variance;
                Object result = null;
                if (variance == null) {
                    result = "*";
                } else {
                    Object type = it14.type;
                    TypeArgument typeArgument = type instanceof TypeArgument ? (TypeArgument) type : null;
                    String described;
                    if (typeArgument != null) {
                        described = typeArgument.describe(true);
                    } else {
                        described = String.valueOf(type);
                    }
                    int ordinal = variance.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                result = "out ".concat(described);
                            } else {
                                // Any further ordinal goes to throwUnknownType; if that returns,
                                // result stays null.
                                MultiKeyManager.throwUnknownType();
                            }
                        } else {
                            result = "in ".concat(described);
                        }
                    } else {
                        result = described;
                    }
                }
                return result;
            case 25:
                String it15 = (String) it;
                it15.getClass();
                // An empty label falls back to the default 空格; any other text is stored as given.
                ConfigHolder.current().setConfig(new StringConfigRef(0, 11, ConfigManager.class, ConfigHolder.current(), "spaceButtonText", "getSpaceButtonText()Ljava/lang/String;"), StringUtils2.isEmpty(it15) ? "空格" : it15);
                return unitValue2;
            // Handles id 26 and any unlisted id by setting the English space label, with Space as
            // the fallback when the text is empty.
            default:
                String it16 = (String) it;
                it16.getClass();
                ConfigHolder.current().setConfig(new StringConfigRef(0, 12, ConfigManager.class, ConfigHolder.current(), "spaceButtonTextEn", "getSpaceButtonTextEn()Ljava/lang/String;"), StringUtils2.isEmpty(it16) ? "Space" : it16);
                return unitValue2;
        }
    }
}
