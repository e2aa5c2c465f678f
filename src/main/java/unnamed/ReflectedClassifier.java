package unnamed;

/** A reflected classifier (class or type parameter). */
public interface ReflectedClassifier {
}
