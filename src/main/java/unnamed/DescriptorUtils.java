package unnamed;

/**
 * Helpers over class descriptors.
 */
public final class DescriptorUtils {
    /** No special lookup flags. */
    public static final int FLAGS = 0;

    /**
     * No instances; only static helpers.
     */
    private DescriptorUtils() {
    }

    /** True when the type is built on that class (or on a copy of it with that original). */
    public static boolean matchesOriginal(TypeRefBase type, ClassDescriptorBase classDescriptor) {
        EntitySetContract constructor = type.getConstructor();
        // A missing constructor or classifier never matches.
        ClassifierDescriptor classifier = constructor != null ? constructor.getClassifier() : null;
        if (classifier == null) {
            return false;
        }
        // Identity, not equals: only the very same descriptor object matches directly.
        if (classifier == classDescriptor) {
            return true;
        }
        // Otherwise a copy matches when its original is that exact descriptor.
        return classifier instanceof ClassDescriptorBase && ((ClassDescriptorBase) classifier).getOriginal() == classDescriptor;
    }
}
