/*
 * Maps a package name and class name to a function-type family and its arity. It tries each
 * registered kind in list order and takes the first whose package and name prefix match and whose
 * remaining suffix is a short run of digits.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * The known function type families: kotlin.Function, kotlin.coroutines.SuspendFunction,
 * kotlin.reflect.KFunction and kotlin.reflect.KSuspendFunction.
 */
public final class FunctionKindRegistry {
    public static final FunctionKindRegistry DEFAULT = new FunctionKindRegistry(Arrays.asList(
            new FunctionKind(new FqName("kotlin"), "Function"),
            new FunctionKind(new FqName("kotlin.coroutines"), "SuspendFunction"),
            new FunctionKind(new FqName("kotlin.reflect"), "KFunction"),
            new FunctionKind(new FqName("kotlin.reflect"), "KSuspendFunction")));

    public final List<FunctionKind> kinds;

    public FunctionKindRegistry(List<FunctionKind> kinds) {
        this.kinds = kinds;
    }

    /** The kind and arity a class name stands for in that package (e.g. Function2: arity 2), or null. */
    public FunctionKindMatch findByClassName(FqName packageFqName, String className) {
        for (FunctionKind kind : kinds) {
            // Both the package and the name prefix must match before the suffix is looked at.
            if (!kind.packageFqName.equals(packageFqName) || !className.startsWith(kind.classNamePrefix)) {
                continue;
            }
            String digits = className.substring(kind.classNamePrefix.length());
            // The suffix must be one to three characters. "Function" alone gives an empty suffix
            // and "Function1234" gives four characters, so both skip this kind.
            if (digits.isEmpty() || digits.length() > 3) {
                continue;
            }
            boolean allDigits = true;
            for (int i = 0; i < digits.length(); i++) {
                // Every character is checked. "Function2x" fails here and the loop goes on to the
                // next kind.
                allDigits &= Character.isDigit(digits.charAt(i));
            }
            if (allDigits) {
                // For class "Function22" in package kotlin the suffix is "22", so the arity is 22.
                // Three digits cap the value at 999.
                return new FunctionKindMatch(kind, Integer.parseInt(digits));
            }
        }
        return null;
    }
}
