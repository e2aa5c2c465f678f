/*
 * Wraps a signature string as a value key: equality and hash code both come from the string alone,
 * so equal strings find the same map entry.
 */
package unnamed;

/**
 * A member's name joined with its JVM descriptor.
 */
public final class MemberSignature {
    public final String signature;

    public MemberSignature(String signature) {
        this.signature = signature;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MemberSignature && ((MemberSignature) other).signature.equals(signature);
    }

    @Override
    public int hashCode() {
        return signature.hashCode();
    }

    @Override
    public String toString() {
        return "MemberSignature(signature=" + signature + ")";
    }
}
