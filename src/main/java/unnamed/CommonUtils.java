/*
 * Static helpers that share almost no data flow: enum and key mappings, color-space math over the
 * constant tables, stream buffering setup, a layout pinning step, resource release, a 16-byte
 * block doubling step, a dependency cycle check, duration formatting, reflection accessibility
 * checks and reuse of a continuation's cached task. The only mutable shared state is lazily filled
 * static caches: the ValueCache instance and the two system-feature Booleans. None of the helpers
 * depends on another being called first. Subclasses supply a kind number and the two abstract
 * methods, and toString uses getDescription only for kind 19.
 */
package unnamed;

import android.content.ContentProviderClient;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.drm.DrmManagerClient;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.os.Build;

import androidx.navigation.Navigator;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Member;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.logging.Logger;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import sun.misc.Unsafe;

public abstract class CommonUtils {
    /**
     * Set once by the constructor; toString uses it to decide between getDescription and the
     * default Object text.
     */
    public final int kind;
    /**
     * Created on the first getCachedValue call, under the class monitor; it stays null until then.
     */
    public static ValueCache instance;
    /**
     * Cached answers for supportsFeature's system-feature lookups. Null means the lookup has not
     * happened yet, and a stored value is never refreshed.
     */
    public static Boolean isWatch;
    public static Boolean hasCnGoogleFeature;
    public static Boolean cachedFlagA;
    public static Boolean cachedFlagB;
    public static final float[][] bradfordMatrix = new float[][]{{0.401288F, 0.650173F, -0.051461F}, {-0.250268F, 1.204414F, 0.045854F}, {-0.002079F, 0.048952F, 0.953127F}};
    public static final float[][] RS = new float[][]{{1.8620678F, -1.0112547F, 0.14918678F}, {0.38752654F, 0.62144744F, -0.00897398F}, {-0.0158415F, -0.03412294F, 1.0499644F}};
    /**
     * Per-axis scale factors that argbFromLstar multiplies into x, y and z before calling
     * ColorConversions.fromXyz.
     */
    public static final float[] d65WhitePoint = new float[]{((float)95.047), ((float)100.0), ((float)108.883)};
    public static final float[][] WS = new float[][]{{0.41233894F, 0.35762063F, 0.18051042F}, {0.2126F, 0.7152F, 0.0722F}, {0.01932141F, 0.11916382F, 0.9503448F}};
    public static final MarkerToken removedTask = new MarkerToken("REMOVED_TASK", 21);
    public static final MarkerToken closedEmpty = new MarkerToken("CLOSED_EMPTY", 21);
    public static final boolean[] flags = new boolean[3];
    public static final MarkerToken none = new MarkerToken("NONE", 21);
    public static final MarkerToken pending = new MarkerToken("PENDING", 21);
    public static final LockObject lock = new LockObject();

    public CommonUtils(int kind) {
        this.kind = kind;
    }

    public abstract String getDescription();
    public abstract TargetResult createTarget(TargetOwner owner, FragmentInfo fragment);

    /**
     * A null kind, or a constant the switch-map array does not cover, gives 1. Mapped positions 1
     * to 4 are returned unchanged.
     */
    public static final int mapLevelType(LevelType kind) {
        switch (kind == null ? -1 : Utf8.$SwitchMap$unnamed$LevelType[kind.ordinal()]) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            default:
                return 1;
        }
    }

    /**
     * Chooses what to commit from the key's ordinal, the candidate count and whether combining
     * characters are present. A count of zero or below counts as no candidate. For example,
     * ordinal 1 with 3 candidates and no combining characters gives FIRST_CANDIDATE, but the same
     * input with combining characters gives RAW_BUFFER.
     */
    public static ConfirmResult resolveCandidate(GestureKey key, int candidateCount, boolean hasCombiningChars) {
        boolean hasValidCandidate = candidateCount > 0;
        // The switch uses the raw ordinal, so reordering the GestureKey constants changes which
        // rule each key gets.
        switch (key.ordinal()) {
            case 0:
                if (!hasValidCandidate) {
                    return ConfirmResult.RAW_BUFFER;
                }
                // With candidates present, ordinal 0 commits nothing (NONE) unless combining
                // characters are pending.
                return hasCombiningChars ? ConfirmResult.FIRST_CANDIDATE : ConfirmResult.NONE;
            case 1:
                return hasValidCandidate && !hasCombiningChars ? ConfirmResult.FIRST_CANDIDATE : ConfirmResult.RAW_BUFFER;
            case 2:
                return ConfirmResult.RAW_BUFFER;
            case 3:
                // Ordinal 3 is the only branch that can pick the second candidate. A count of 2
                // gives SECOND_CANDIDATE, 1 gives FIRST_CANDIDATE, and 0 or less gives RAW_BUFFER.
                if (candidateCount > 1) {
                    return ConfirmResult.SECOND_CANDIDATE;
                }
                if (candidateCount == 1) {
                    return ConfirmResult.FIRST_CANDIDATE;
                }
                else {
                    return  ConfirmResult.RAW_BUFFER;
                }
            case 4:
            case 5:
                return hasValidCandidate ? ConfirmResult.FIRST_CANDIDATE : ConfirmResult.RAW_BUFFER;
            default:
                DebugUtil.throwUnknownType();
                return null;
        }
    }

    /**
     * Rebuilds the package through its builder with a newly built StyleCopy that has the source
     * style's kind and size. The result therefore does not hold the source's style instance.
     */
    public static final FqNamePackage copyWithStyle(FqNamePackage source) {
        FqNamePackageBuilder builder = source.newBuilder();
        PackageStyle style = source.style;
        builder.style = new StyleCopy(style.getKind(), style.getSize());
        return builder.build();
    }

    public static float labEpsilon() {
        // Evaluates (24/116)^3 * 100, which is about 0.8856.
        return (float)Math.pow(24.0 / 116.0, 3.0) * 100f;
    }

    /**
     * The method is synchronized, so two first callers cannot each create and install a separate
     * ValueCache.
     */
    public static synchronized CachedValue getCachedValue(CacheKey token) {
        ValueCache instance = CommonUtils.instance;
        if (instance == null) {
            instance = new ValueCache(0);
            CommonUtils.instance = instance;
        }

        // The cast is unchecked. The cache must already map this token to a CachedValue, or to
        // nothing that getOrCreate would build as another type.
        return (CachedValue) instance.getOrCreate(token);
    }

    /**
     * Always throws. Indices 1 to 6 name a specific parameter, and any other index reports
     * "method". Indices 5 and 6 are attributed to reportSignatureErrors and all others to
     * resolvePropagatedSignature.
     */
    public static void reportNullArgument(int index) {
        Object[] args = new Object[3];
        switch (index) {
            case 1:
                args[0] = "owner";
                break;
            case 2:
                args[0] = "returnType";
                break;
            case 3:
                args[0] = "valueParameters";
                break;
            case 4:
                args[0] = "typeParameters";
                break;
            case 5:
                args[0] = "descriptor";
                break;
            case 6:
                args[0] = "signatureErrors";
                break;
            default:
                args[0] = "method";
                break;
        }
        args[1] = "kotlin/reflect/jvm/internal/impl/load/java/components/SignaturePropagator$1";
        if (index != 5 && index != 6) {
            args[2] = "resolvePropagatedSignature";
        } else {
            args[2] = "reportSignatureErrors";
        }
        String message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", args);
        throw new IllegalArgumentException(message);
    }

    public static DataStream buffer(DataStream stream, int capacity) {
        // Accepted capacities are any non-negative value and the two sentinels -2 and -1. Any
        // other negative value is rejected below.
        if (capacity >= 0 || capacity == -2 || capacity == -1) {
            int capacity2;
            OverflowPolicy onBufferOverflow;
            // -1 means a conflated buffer: keep only the latest value
            if (capacity == -1) {
                capacity2 = 0;
                onBufferOverflow = OverflowPolicy.DROP_OLDEST;
            } else {
                capacity2 = capacity;
                // Every accepted capacity other than -1, including the -2 sentinel, is passed
                // through unchanged with SUSPEND as the overflow policy.
                onBufferOverflow = OverflowPolicy.SUSPEND;
            }

            // A FusibleStream takes the buffer settings into itself through fuse, instead of
            // getting another BufferedStream wrapped around it.
            if (stream instanceof FusibleStream) {
                return ((FusibleStream)stream).fuse(EmptyCoroutineContext.INSTANCE, capacity2, onBufferOverflow);
            } else {
                return new BufferedStream(stream, EmptyCoroutineContext.INSTANCE, capacity2, onBufferOverflow);
            }
        } else {
            // The message gets the rejected capacity appended. The null return is reached only if
            // Preconditions.fail returns normally.
            Preconditions.fail(MiscUtil.appendInt(capacity, "Buffer size should be non-negative, BUFFERED, or CONFLATED, but was "));
            return null;
        }
    }

    /**
     * On each axis, when the container's behaviour is not 2 and the widget's behaviour is 4, both
     * anchors are given fixed solver values taken from the margins. The widget's position and size
     * are then set directly.
     */
    public static void solveConstraints(WidgetContainer container, ConstraintSolver solver, Widget constraint) {
        // Both modes are reset to -1 first, so only an axis handled below ends with mode 2.
        constraint.horizontalMode = -1;
        Anchor baseline = constraint.baseline;
        int[] dimensionBehaviour = constraint.dimensionBehaviour;
        Anchor bottom = constraint.bottom;
        Anchor top = constraint.top;
        Anchor right = constraint.right;
        Anchor left = constraint.left;
        constraint.verticalMode = -1;
        int parentBehaviour = container.dimensionBehaviour[0];
        int behaviour = dimensionBehaviour[0];
        if (parentBehaviour != 2 && behaviour == 4) {
            int start = left.margin;
            // Horizontal example: a container 300 wide with left margin 10 and right margin 20
            // gives start 10, end 280 and width 270.
            int end = container.getWidth() - right.margin;
            left.variable = solver.createVariable(left);
            right.variable = solver.createVariable(right);
            solver.setValue(left.variable, start);
            solver.setValue(right.variable, end);
            constraint.horizontalMode = 2;
            constraint.x = start;
            int size = end - start;
            constraint.width = size;
            int minSize = constraint.minWidth;
            // The stored size is raised to the minimum, but the right anchor's solver value stays
            // at end.
            if (size < minSize) {
                constraint.width = minSize;
            }
        }

        parentBehaviour = container.dimensionBehaviour[1];
        behaviour = dimensionBehaviour[1];
        if (parentBehaviour != 2 && behaviour == 4) {
            int start = top.margin;
            int end = container.getHeight() - bottom.margin;
            top.variable = solver.createVariable(top);
            bottom.variable = solver.createVariable(bottom);
            solver.setValue(top.variable, start);
            solver.setValue(bottom.variable, end);
            // The baseline is pinned too when there is a positive baseline distance or when
            // visibility is 8. Its value is start plus that distance.
            if (constraint.baselineDistance > 0 || constraint.visibility == 8) {
                baseline.variable = solver.createVariable(baseline);
                solver.setValue(baseline.variable, constraint.baselineDistance + start);
            }

            constraint.verticalMode = 2;
            constraint.y = start;
            int size = end - start;
            constraint.height = size;
            int minSize = constraint.minHeight;
            if (size < minSize) {
                constraint.height = minSize;
            }
        }

    }

    /**
     * Releases a resource, then rethrows any failure unchecked through rethrowUnchecked. When a
     * pending throwable is given, a failure while closing is added to it as suppressed instead of
     * replacing it.
     */
    public static final void closeQuietly(AutoCloseable closeable, Throwable throwable) {
        try {
            if (closeable == null) {
                return;
            }

            // With no pending throwable, the first matching type check below decides how the
            // object is released.
            if (throwable == null) {
                if (closeable instanceof AutoCloseable) {
                    closeable.close();
                    return;
                }

                if (closeable instanceof ExecutorService) {
                    ExecutorUtil.closeExecutor((ExecutorService)closeable);
                    return;
                }

                if (closeable instanceof TypedArray) {
                    ((TypedArray)closeable).recycle();
                    return;
                }

                if (closeable instanceof MediaMetadataRetriever) {
                    ((MediaMetadataRetriever)closeable).release();
                    return;
                }

                if (closeable instanceof MediaDrm) {
                    ((MediaDrm)closeable).release();
                    return;
                }

                if (closeable instanceof DrmManagerClient) {
                    ((DrmManagerClient)closeable).release();
                    return;
                }

                if (!(closeable instanceof ContentProviderClient)) {
                    throw new IllegalArgumentException();
                }

                ((ContentProviderClient)closeable).release();
                return;
            }

            // Closing during an existing failure goes through MiscUtil.closeFinally. Its error is
            // only recorded on the original throwable.
            try {
                MiscUtil.closeFinally(closeable);
                return;
            } catch (Throwable closeError) {
                AppContextHolder.addSuppressed(throwable, closeError);
                return;
            }
        } catch (Throwable throwable1) {
            throw rethrowUnchecked(throwable1);
        }
    }

    // Shifts the 16-byte block left by one bit and folds the carried-out top bit back in with 0x87.
    public static byte[] multiplyByX(byte[] block) {
        if (block.length != 16) {
            Preconditions.failArgument("value must be a block.");
            return null;
        }

        byte[] result = new byte[16];
        byte value;
        for (int i = 0; i < 16; ++i) {
            // Each byte is shifted left and masked to 8 bits. The top bit of the next byte then
            // fills the low bit, so bits carry across the byte boundary. For example, 0x01
            // followed by 0x80 becomes 0x03.
            value = (byte) (block[i] << 1 & 254);
            result[i] = value;
            if (i < 15) {
                value = (byte) ((byte) (block[i + 1] >> 7 & 1));
                result[i] = (byte) (value | result[i]);
            }
        }

        value = result[15];
        // block[0] is a signed byte, so shifting it right by 7 gives -1 when its top bit is set
        // and 0 otherwise. Masking with 135 then gives 135 or 0 to XOR into the last byte.
        result[15] = (byte) (value ^ (block[0] >> 7 & 135));
        return result;
    }

    public static final WhitePoint getWhitePoint(WhitePointType referenceWhite) {
        WhitePoint point;
        // Null, an unmapped constant and mapped position 2 all give WhitePoints.primary.
        switch(referenceWhite == null ? -1 : Utf8.$SwitchMap$unnamed$WhitePointType[referenceWhite.ordinal()]) {
            case 1:
                point = WhitePoints.quaternary;
                return point;
            case 2:
                point = WhitePoints.primary;
                return point;
            case 3:
                point = WhitePoints.secondary;
                return point;
            case 4:
                point = WhitePoints.tertiary;
                return point;
            case 5:
                point = WhitePoints.quinary;
                return point;
            case 6:
                point = WhitePoints.senary;
                return point;
            default:
                point = WhitePoints.primary;
                return point;
        }
    }

    /**
     * Builds a graph of the components and checks it for cycles using Kahn-style peeling. The list
     * is not reordered: the method either returns normally or throws DependencyCycleException
     * listing the components that are still tangled.
     */
    public static void sortByDependencies(ArrayList<Component> components) {
        HashMap<DependencyKey, Set<ComponentNode>> depsMap = new HashMap<>(components.size());

        for (Component component : components) {
            // One node is made per component and shared across every type it provides. allNodes
            // therefore counts each component once.
            ComponentNode wrapped = new ComponentNode(component);

            for (Class type : (Set<Class>) component.providedTypes) {
                boolean isValue = component.kind == 0;
                // Kind-0 components are keyed with false and all other kinds with true, so the two
                // groups never share a provider set.
                DependencyKey key = new DependencyKey(type, !isValue);
                if (!depsMap.containsKey(key)) {
                    depsMap.put(key, new HashSet<>());
                }

                Set<ComponentNode> set = depsMap.get(key);
                // A second provider is rejected only for kind-0 components. Other kinds may add
                // several providers under the same key.
                if (!set.isEmpty() && isValue) {
                    Preconditions.failForClass(type, ".", "Multiple components provide ");
                    return;
                }
                set.add(wrapped);
            }
        }

        // Link every node to the providers of its direct dependencies.
        for (Set<ComponentNode> nodes : depsMap.values()) {
            for (ComponentNode entry : nodes) {
                for (Dependency dep : (Set<Dependency>) entry.component.dependencies) {
                    // Only dependencies with injection 0 become graph edges. A cardinality of 2
                    // looks up the non-kind-0 providers, and a type nobody provides is skipped.
                    if (dep.injection == 0) {
                        Set<ComponentNode> set = depsMap.get(new DependencyKey(dep.type, dep.cardinality == 2));
                        if (set == null) {
                            continue;
                        }

                        for (ComponentNode depNode : set) {
                            entry.dependencies.add(depNode);
                            depNode.dependents.add(entry);
                        }
                    }
                }
            }
        }

        HashSet<ComponentNode> allNodes = new HashSet<>();
        for (Set<ComponentNode> nodes : depsMap.values()) {
            allNodes.addAll(nodes);
        }

        // Nodes that nothing depends on are the starting set.
        HashSet<ComponentNode> noIncomingNodes = new HashSet<>();
        for (ComponentNode wrapped : allNodes) {
            if (wrapped.dependents.isEmpty()) {
                noIncomingNodes.add(wrapped);
            }
        }

        int sortedCount = 0;
        while (!noIncomingNodes.isEmpty()) {
            ComponentNode wrapped = noIncomingNodes.iterator().next();
            noIncomingNodes.remove(wrapped);
            sortedCount++;

            // Removing a node releases its dependencies. A dependency whose last dependent is gone
            // can then be processed itself.
            for (ComponentNode dep : (HashSet<ComponentNode>) wrapped.dependencies) {
                dep.dependents.remove(wrapped);
                if (dep.dependents.isEmpty()) {
                    noIncomingNodes.add(dep);
                }
            }
        }

        // Every component was peeled off, so the graph has no cycle.
        if (sortedCount == components.size()) {
            return;
        }

        ArrayList<Component> remainingComponents = new ArrayList<>();
        for (ComponentNode wrapped : allNodes) {
            // Nodes on or between cycles still have both dependents and dependencies. Those are
            // the ones reported.
            if (!wrapped.dependents.isEmpty() && !wrapped.dependencies.isEmpty()) {
                remainingComponents.add(wrapped.component);
            }
        }

        throw new DependencyCycleException("Dependency cycle detected: " + Arrays.toString(remainingComponents.toArray()));
    }

    public static final boolean hasFlag(int mask, int flag) {
        // True only when every bit of flag is set in mask. A flag of 0 is always true.
        return (mask & flag) == flag;
    }

    /**
     * Picks seconds, milliseconds or microseconds from the magnitude and rounds half away from
     * zero. For example, 1,500,000 ns becomes (1,500,000 + 500,000) / 1,000,000 = 2, giving "2
     * ms", and -1,500 ns becomes (-1,500 - 500) / 1,000 = -2 µs.
     */
    public static final String formatDuration(long nanos) {
        String text;
        if (nanos <= -999500000L) {
            text = (nanos - 500000000L) / 1000000000L + " s ";
        } else if (nanos <= -999500L) {
            text = (nanos - 500000L) / 1000000L + " ms";
        } else if (nanos <= 0L) {
            text = (nanos - 500L) / 1000L + " \u00b5s";
        } else if (nanos < 999500L) {
            text = (nanos + 500L) / 1000L + " \u00b5s";
        } else if (nanos < 999500000L) {
            text = (nanos + 500000L) / 1000000L + " ms";
        } else {
            text = (nanos + 500000000L) / 1000000000L + " s ";
        }

        // Right-pads nothing and left-pads to width 6, so "2 ms" becomes "  2 ms". The trailing
        // space after "s" keeps second values the same width as the other units.
        return String.format("%6s", Arrays.copyOf(new Object[]{text}, 1));
    }

    public static MemberSignature getFqName(MemberSymbol symbolName) {
        if (symbolName instanceof MethodSymbol) {
            MethodSymbol method = (MethodSymbol) symbolName;
            // Method names are joined directly to their descriptor, for example "foo" and "(I)V"
            // give "foo(I)V". Fields use a '#' separator, for example "bar#I".
            return new MemberSignature(method.name.concat(method.descriptor));
        }
        if (symbolName instanceof FieldSymbol) {
            FieldSymbol field = (FieldSymbol) symbolName;
            return new MemberSignature(field.name + '#' + field.descriptor);
        }

        // Any other MemberSymbol type goes to throwUnknownType, and null is returned only if that
        // call returns.
        DebugUtil.throwUnknownType();
        return null;
    }

    public static String getNavigatorName(Class<? extends Object> klass) {
        // The cache is shared and keyed by class, so each class's annotation is read at most once
        // after a successful lookup.
        LinkedHashMap con = NavigatorNameCache.names;
        String cacheValue = (String) con.get(klass);
        String value;
        if (cacheValue != null) {
            value = cacheValue;
        } else {
            Navigator.Name name = klass.getAnnotation(Navigator.Name.class);
            if (name != null) {
                value = name.value();
            } else {
                value = null;
            }

            // A missing annotation and an empty name are both rejected. Neither is cached, so a
            // later call reads the annotation again.
            if (value == null || value.length() <= 0) {
                Preconditions.fail("No @Navigator.Name annotation found for ".concat(klass.getSimpleName()));
                return null;
            }

            con.put(klass, value);
        }

        return value;
    }

    // Claims the reusable task stored in the continuation, or creates a new one.
    public static final CancellableTask claimCompletion(Continuation continuation) {
        // A continuation that cannot be reused gets a fresh task in mode 1. The reuse path below
        // falls back to mode 2.
        if (!(continuation instanceof ReusableContinuation)) {
            return new CancellableTask(1, continuation);
        }

        ReusableContinuation reusable = (ReusableContinuation) continuation;
        MarkerToken claimed = RuntimeSupport.claimedToken;
        long offset = ReusableContinuation.stateOffset;
        Unsafe unsafe;
        CancellableTask result;
        CancellableTask taken;
        claim:
        while (true) {
            unsafe = UnsafeHolder.unsafe;
            // The state slot is read through Unsafe. Null means there is no cached task, so the
            // slot is marked claimed and a new task is created afterwards.
            Object state = unsafe.getObjectVolatile(reusable, offset);
            result = null;
            if (state == null) {
                unsafe.putObjectVolatile(reusable, offset, claimed);
                taken = null;
                break;
            }

            if (state instanceof CancellableTask) {
                do {
                    unsafe = UnsafeHolder.unsafe;
                    // The compare-and-swap is retried while the slot still holds the same task. If
                    // another thread changed the slot, the outer loop reads it again.
                    if (unsafe.compareAndSwapObject(reusable, ReusableContinuation.stateOffset, state, claimed)) {
                        taken = (CancellableTask) state;
                        break claim;
                    }
                } while (unsafe.getObjectVolatile(reusable, offset) == state);
                continue;
            }

            // A claimed marker or a Throwable in the slot is tolerated and the loop reads again.
            // Any other object is reported as an inconsistent state.
            if (state != claimed && !(state instanceof Throwable)) {
                DebugUtil.throwInconsistentState(state, "Inconsistent state ");
                return null;
            }
        }

        if (taken != null) {
            long statusOffset = CancellableTask.stateOffset;
            Object status = unsafe.getObjectVolatile(taken, statusOffset);
            // A task taken from the slot that already completed with a cancel cause is detached
            // and not reused, so a new task is returned.
            if (status instanceof CompletedState && ((CompletedState) status).cancelCause != null) {
                taken.detach();
            } else {
                // Reusing a task resets its decision field and puts its status back to
                // ActiveMarker, so it behaves like a freshly created task.
                unsafe.putIntVolatile(taken, CancellableTask.decisionOffset, 536870911);
                unsafe.putObjectVolatile(taken, statusOffset, ActiveMarker.INSTANCE);
                result = taken;
            }

            if (result != null) {
                return result;
            }
        }

        return new CancellableTask(2, continuation);
    }

    public static final int computeHashCode(Descriptor attributeHolder, Descriptor[] others) {
        // The result combines the holder's name hash with the hash of the others array. Two
        // separate passes then fold in each element's name hash and each element's kind hash.
        int result = attributeHolder.getName().hashCode() * 31 + Arrays.hashCode(others);
        IndexedIterator names = new IndexedIterator(attributeHolder);
        int kindsHash = 1;
        int namesHash = 1;

        while (names.hasNext()) {
            String name = ((Descriptor) names.next()).getName();
            // Null names, and null kinds in the second pass, contribute 0, as in Arrays.hashCode.
            namesHash = namesHash * 31 + (name != null ? name.hashCode() : 0);
        }

        IndexedIterator kinds = new IndexedIterator(attributeHolder);

        while (kinds.hasNext()) {
            TypeKind kind = ((Descriptor) kinds.next()).getKind();
            kindsHash = kindsHash * 31 + (kind != null ? kind.hashCode() : 0);
        }

        // The final value is ((result * 31) + namesHash) * 31 + kindsHash. The names and kinds
        // hashes therefore weigh in separately.
        return (result * 31 + namesHash) * 31 + kindsHash;
    }

    public static int argbFromLstar(float L) {
        // Lightness below 1 or above 99 returns a fixed value without any conversion.
        if (L < 1f) {
            return -16777216;
        }
        else if (L > 99f) {
            return -1;
        }
        float fy = (L + 16) / 116.0f;
        float y;
        // y uses a cubic for L above 8 and a linear formula otherwise. x and z switch formulas on
        // the cube threshold instead. For example, L = 50 gives fy ≈ 0.5690 and y = x = z ≈
        // 0.1842.
        if (L > 8f) {
            y = fy * fy * fy;
        }
        else {
            y = L / 903.2963f;
        }
        float cube = fy * fy * fy;
        float x;
        if (cube > 0.008856452f) {
            x = cube;
        }
        else {
            x = fy * 116.0f;
            x = (x - 16) / 903.2963f;
        }

        float z;
        if (cube > 0.008856452f) {
            z = cube;
        }
        else {
            z = fy * 116.0f;
            z = (z - 16) / 903.2963f;
        }
        // Continuing the L = 50 example, the scaled inputs are about 17.51, 18.42 and 20.06.
        return ColorConversions.fromXyz(x * d65WhitePoint[0], y * d65WhitePoint[1], z * d65WhitePoint[2]);
    }

    public static String resolveIfAllowed(NameRule name, NameRenderer allInfo) {
        // Returns the rule's name only when the rule does not match the renderer, and null when it
        // does.
        return !name.matches(allInfo) ? name.getName() : null;
    }

    /**
     * Each reflected piece that exists must report isAccessible. A piece that resolves to null is
     * treated as accessible. The branches are tested in order, and the first type that matches
     * decides which pieces are checked.
     */
    public static final boolean isAccessibleCallable(CallableRef callable) {
        AccessibleObject accessible;
        if (callable instanceof MutablePropertyRef) {
            accessible = RuntimeSupport.javaField((PropertyRef)callable);
            if (!(accessible != null ? accessible.isAccessible() : true)) {
                return false;
            }

            accessible = RuntimeSupport.javaMethod(((PropertyRef)callable).getGetter());
            if (!(accessible != null ? accessible.isAccessible() : true)) {
                return false;
            }

            accessible = RuntimeSupport.javaMethod(((MutablePropertyRef)callable).getSetter());
            if (!(accessible != null ? accessible.isAccessible() : true)) {
                return false;
            }
        } else if (callable instanceof PropertyRef) {
            accessible = RuntimeSupport.javaField((PropertyRef)callable);
            if (!(accessible != null ? accessible.isAccessible() : true)) {
                return false;
            }

            accessible = RuntimeSupport.javaMethod(((PropertyRef)callable).getGetter());
            if (!(accessible != null ? accessible.isAccessible() : true)) {
                return false;
            }
        } else if (callable instanceof GetterRef) {
            accessible = RuntimeSupport.javaField(((GetterRef)callable).getProperty());
            if (!(accessible != null ? accessible.isAccessible() : true)) {
                return false;
            }

            accessible = RuntimeSupport.javaMethod((FunctionRef)callable);
            if (!(accessible != null ? accessible.isAccessible() : true)) {
                return false;
            }
        } else if (callable instanceof SetterRef) {
            accessible = RuntimeSupport.javaField(((SetterRef)callable).getProperty());
            if (!(accessible != null ? accessible.isAccessible() : true)) {
                return false;
            }

            accessible = RuntimeSupport.javaMethod((FunctionRef)callable);
            if (!(accessible != null ? accessible.isAccessible() : true)) {
                return false;
            }
        } else {
            // Anything that is not one of the recognised reference kinds throws, and the message
            // includes its runtime class.
            if (!(callable instanceof FunctionRef)) {
                throw new UnsupportedOperationException("Unknown callable: " + callable + " (" + String.valueOf(callable.getClass()) + ")");
            }

            FunctionRef function = (FunctionRef)callable;
            accessible = RuntimeSupport.javaMethod(function);
            if (!(accessible != null ? accessible.isAccessible() : true)) {
                return false;
            }

            CallableImpl impl = CallableLookup.asImpl(callable);
            Member member;
            if (impl != null) {
                Caller caller = impl.getDefaultCaller();
                if (caller != null) {
                    member = caller.getMember();
                } else {
                    member = null;
                }
            } else {
                member = null;
            }

            // Among the default caller's members, only an AccessibleObject is checked. A member of
            // any other type counts as accessible.
            accessible = member instanceof AccessibleObject ? (AccessibleObject) member : null;
            if (!(accessible != null ? accessible.isAccessible() : true)) {
                return false;
            }

            CallableImpl functionImpl = CallableLookup.asImpl(function);
            if (functionImpl != null) {
                Caller caller = functionImpl.getCaller();
                if (caller != null) {
                    member = caller.getMember();
                } else {
                    member = null;
                }
            } else {
                member = null;
            }

            // The main caller's member is checked only when it is a Constructor. A method or field
            // member there is ignored.
            accessible = member instanceof Constructor ? (Constructor) member : null;
            if (!(accessible != null ? accessible.isAccessible() : true)) {
                return false;
            }
        }

        return true;
    }

    public static final boolean isDeclaredLocally(TypeRef type) {
        UnwrappedType unwrapped = type.unwrap();
        // Looks through at most one WrappedType layer to find a LocalType.
        return unwrapped instanceof LocalType || unwrapped instanceof WrappedType && ((WrappedType)unwrapped).getDelegate() instanceof LocalType;
    }

    public static final boolean isNullValue(ValueHolder holder) {
        return holder.getValue() == null;
    }

    public static final boolean isProcessCanceled(Throwable throwable) {
        // Walks the class and its superclasses and compares canonical names as strings. A subclass
        // of the named exception is therefore also recognised.
        Class<?> type = throwable.getClass();
        do
        {
            if (TypeKind.areEqual(type.getCanonicalName(), "com.intellij.openapi.progress.ProcessCanceledException"))
                return true;

            type = type.getSuperclass();
        } while (type != null);
        return false;
    }

    public static boolean supportsFeature(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Boolean watch = isWatch;
        if (watch == null) {
            watch = packageManager.hasSystemFeature("android.hardware.type.watch");
            isWatch = watch;
        }

        // A watch below SDK 24 returns true without the second check. Any other device must have
        // the cn.google feature, and it must not be restricted while running below SDK 30. For
        // example, a phone without cn.google gives false.
        if (!watch || Build.VERSION.SDK_INT >= 24) {
            Boolean cnGoogle = hasCnGoogleFeature;
            if (cnGoogle == null) {
                cnGoogle = context.getPackageManager().hasSystemFeature("cn.google");
                hasCnGoogleFeature = cnGoogle;
            }

            if (!cnGoogle || PlatformChecks.isRestricted() && Build.VERSION.SDK_INT < 30) {
                return false;
            }
        }

        return true;
    }

    public static final void throwMissingSavedState(String key) {
        throw new IllegalArgumentException(StringUtils.join("No valid saved state was found for the key '", key, "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."));
    }

    public static LazySoftValue createLazySoftValue(InitialValue name, Action2 is) {
        if (is != null) {
            return new LazySoftValue(name, is);
        }

        Preconditions.failArgument("Argument for @NotNull parameter 'initializer' of kotlin/reflect/jvm/internal/ReflectProperties.lazySoft must not be null");
        return null;
    }

    public static int readPaddingLength(int length, int flags, int padding) {
        // Flag bit 8 means one byte of the frame holds the padding length, so that byte is taken
        // off before the padding is subtracted. For example, length 10, flag 8 and padding 3 give
        // 9 - 3 = 6.
        if (hasFlag(flags, 8)) {
            --length;
        }

        if (padding <= length) {
            return length - padding;
        } else {
            // Padding larger than the remaining length is reported as a protocol error. 0 is
            // returned only if throwError returns.
            DebugUtil.throwError(StringUtils.joinInts("PROTOCOL_ERROR padding ", padding, length, " > remaining length "));
            return 0;
        }
    }
    public static float sRgbToLuminance(int argb) {
        // The argument is divided by 255 as one channel value. Small values use the linear segment
        // and larger ones the 2.4 power curve, and the result is scaled to 0–100. For example, 255
        // gives 1.0, which gives 100.
        float channel = (float)argb / 255.0F;
        return (channel <= 0.04045F ? channel / 12.92F : (float)Math.pow((double)((channel + 0.055F) / 1.055F), (double)2.4F)) * 100.0F;
    }

    public static final void logFrame(Logger logger, LoggedTask header, TaskGroup settings, String typeName) {
        // The message is the group name, the type name left-aligned and padded to 22 characters,
        // and the task name, logged at FINE level.
        logger.fine(settings.name + ' ' + String.format("%-22s", Arrays.copyOf(new Object[]{typeName}, 1)) + ": " + header.name);
    }

    @Override
    public String toString() {
        switch (kind) {
            case 19:
                return this.getDescription();
            default:
                return super.toString();
        }
    }
    /**
     * Because T is erased, the cast is never checked at runtime. Any throwable, checked or not,
     * leaves without being declared. The RuntimeException return type lets callers write "throw
     * rethrowUnchecked(...)" so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
