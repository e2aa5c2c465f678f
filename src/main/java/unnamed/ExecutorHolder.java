package unnamed;

/**
 * Lookup in an ArraySet, whose hashes are kept sorted with equal hashes side by side.
 */
public final class ExecutorHolder {
    /** Guards the creation of {@link #executor}. */
    public static final Object LOCK = new Object();
    /** The pool list diffs run on, made once on first use. */
    public static java.util.concurrent.ExecutorService executor;

    private ExecutorHolder() {
    }

    /** Compares two values that may be null; null comes first. */
    public static int compareValues(Comparable a, Comparable b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }

    /**
     * The slot of key (with the given hash) in set, or the bitwise complement of the slot where it
     * would be inserted.
     */
    public static int indexOf(ArraySet set, Object key, int hash) {
        int n = set.count;
        if (n == 0) {
            // ~0 is -1, meaning insert at slot 0.
            return ~0;
        }
        int[] hashes = set.hashes;
        int lo = 0;
        int hi = n - 1;
        int index = -1;
        while (lo <= hi) {
            // Shifting without sign keeps the midpoint right even when lo + hi overflows.
            int mid = (lo + hi) >>> 1;
            int midVal = hashes[mid];
            if (midVal < hash) {
                lo = mid + 1;
            } else if (midVal > hash) {
                hi = mid - 1;
            } else {
                index = mid;
                break;
            }
        }
        if (index < 0) {
            // No equal hash: ~lo encodes the sorted insertion slot. With hashes [3, 7] and hash 5,
            // lo ends at 1 and the result is ~1 = -2.
            return ~lo;
        }
        Object[] values = set.values;
        // The search can land anywhere in a run of equal hashes, so the run is scanned on both
        // sides.
        if (Intrinsics.areEqual(key, values[index])) {
            return index;
        }
        int end = index + 1;
        while (end < n && hashes[end] == hash) {
            if (Intrinsics.areEqual(key, values[end])) {
                return end;
            }
            end++;
        }
        for (int i = index - 1; i >= 0 && hashes[i] == hash; i--) {
            if (Intrinsics.areEqual(key, values[i])) {
                return i;
            }
        }
        // Not found: inserting right after the run keeps equal hashes side by side.
        return ~end;
    }

    /**
     * A coroutine scope tied to owner's lifecycle: its job is cancelled once the lifecycle is
     * destroyed; coroutines run on the main thread unless told otherwise. Call on the main thread.
     */
    public static LifecycleJobCanceller getLifecycleScope(androidx.lifecycle.LifecycleOwner owner) {
        androidx.lifecycle.Lifecycle lifecycle = owner.getLifecycle();
        // SupervisorJob keeps one child's failure from cancelling its siblings; Main.immediate
        // runs at once when already on the main thread instead of posting.
        LifecycleJobCanceller scope = new LifecycleJobCanceller(lifecycle,
                kotlinx.coroutines.SupervisorKt.SupervisorJob(null)
                        .plus(kotlinx.coroutines.Dispatchers.getMain().getImmediate()));
        // A destroyed lifecycle gets no observer; the scope is still returned.
        if (lifecycle.getCurrentState() != androidx.lifecycle.Lifecycle.State.DESTROYED) {
            lifecycle.addObserver(scope);
        }
        return scope;
    }

    /** The whole of input as UTF-8 text, then closes it; null when it can't be read. */
    public static String readText(java.io.InputStream input) {
        try {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Bytes are decoded once at the end, so a multi-byte character split across reads
            // stays whole.
            return new String(out.toByteArray(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            return null;
        } finally {
            try {
                // Closed on every path; a close failure is ignored so it cannot replace the
                // result.
                input.close();
            } catch (java.io.IOException ignored) {
            }
        }
    }
}
