package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

/**
 * A type seen through Kotlin reflection; its classifier is a class, or null for a type parameter.
 */
public final class KotlinType {
    public final KType type;

    public KotlinType(KType type) {
        this.type = type;
    }

    /**
     * Only a KClass classifier yields a result; a type parameter's classifier, or none at all,
     * gives null.
     */
    public KotlinClassifier getClassifier() {
        Object classifier = type.getClassifier();
        if (classifier instanceof KClass) {
            // Wraps the Java class that Kotlin maps this KClass to.
            return new ClassBasedKotlinClass(JvmClassMappingKt.getJavaClass((KClass) classifier));
        }
        return null;
    }

    @Override
    public String toString() {
        return type.toString();
    }
}
