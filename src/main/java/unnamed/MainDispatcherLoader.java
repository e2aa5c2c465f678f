/*
 * Static initializer that creates the main-thread coroutine dispatcher once, when the class is
 * first used. It takes the first non-null factory from a fixed one-element list and wraps a
 * Handler for the main Looper in a HandlerContext. A missing factory or main looper makes class
 * initialization fail through ErrorReporter.
 */
package unnamed;

import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.HandlerContext;
import kotlinx.coroutines.android.HandlerDispatcher;
import kotlinx.coroutines.android.HandlerDispatcherKt;
import kotlinx.coroutines.internal.MainDispatcherFactory;
import android.os.Looper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class MainDispatcherLoader {
    public static final HandlerDispatcher mainDispatcher;

    static {
        String property;
        int processorCount = Runtime.getRuntime().availableProcessors();
        // Reading the system property may be refused; a SecurityException is treated as if the
        // property were absent.
        try {
            property = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException unused) {
            property = null;
        }
        if (property != null) {
            Boolean.parseBoolean(property);
        }
        MainDispatcherFactory mainDispatcherFactory = null;
        Iterator it;
        try {
            it = Arrays.asList(new AndroidDispatcherFactory()).iterator();
        } catch (Throwable th) {
            // Any failure while creating the factory list is rethrown as a
            // ServiceConfigurationError, keeping the original as its cause.
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
        Iterator it2 = SequencesKt.filterNotNull(SequencesKt.asSequence(it)).iterator();
        // The first factory is used; any further ones are only touched
        if (it2.hasNext()) {
            mainDispatcherFactory = (MainDispatcherFactory) it2.next();
            if (it2.hasNext()) {
                mainDispatcherFactory.getClass();
                do {
                    ((MainDispatcherFactory) it2.next()).getClass();
                } while (it2.hasNext());
            }
        }
        if (mainDispatcherFactory != null) {
            Looper mainLooper = Looper.getMainLooper();
            if (mainLooper != null) {
                // The true argument requests an asynchronous Handler, whose messages are not held
                // back by synchronization barriers.
                mainDispatcher = new HandlerContext(HandlerDispatcherKt.asHandler(mainLooper, true), null);
            } else {
                ErrorReporter.fail("The main looper is not available");
                // Ending the path with a throw means the static final field never counts as left
                // unassigned.
                throw null;
            }
        } else {
            ErrorReporter.fail("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
            throw null;
        }
    }
}
