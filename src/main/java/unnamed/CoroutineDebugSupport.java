/*
 * Class initialisation sets INIT_MARKER to 0 and builds a synthetic stack frame whose class is
 * "_COROUTINE." plus the simple name of EmptyIterator and whose method is "_". It then resolves
 * two canonical class names, substituting fixed names when a lookup fails.
 */
package unnamed;

import kotlin.Result;
import kotlin.collections.EmptyIterator;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

public abstract class CoroutineDebugSupport {
    public static final int INIT_MARKER;

    static {
        INIT_MARKER = 0;
        // The top frame of a fresh exception is this initialiser, so its file and line place the
        // synthetic frame here.
        Throwable e = new Exception();
        String simpleName = EmptyIterator.class.getSimpleName();
        StackTraceElement element = e.getStackTrace()[0];
        new StackTraceElement("_COROUTINE.".concat(simpleName), "_", element.getFileName(), element.getLineNumber());
        Object canonicalName;
        try {
            canonicalName = BaseContinuationImpl.class.getCanonicalName();
        } catch (Throwable failure) {
            // Wrapping the failure as Result.Failure lets exceptionOrNull detect it below.
            canonicalName = new Result.Failure(failure);
        }
        // Falls back to the known class name when the lookup failed.
        String baseContinuationName = (String) (ResultUtils.exceptionOrNull(canonicalName) != null
                ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
                : canonicalName);
        Object canonicalName2;
        try {
            canonicalName2 = CoroutineDebugSupport.class.getCanonicalName();
        } catch (Throwable failure) {
            canonicalName2 = new Result.Failure(failure);
        }
        // The same fallback pattern as above, applied to this class's own name.
        String stackTraceRecoveryName = (String) (ResultUtils.exceptionOrNull(canonicalName2) != null
                ? "kotlinx.coroutines.internal.StackTraceRecoveryKt"
                : canonicalName2);
    }
}
