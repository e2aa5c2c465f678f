/*
 * Holds two maps: primitive factories keyed by their key and primitive classes, and encoders keyed
 * by class. serialize passes both maps to a fresh EncoderContext and hands the input to the
 * encoder registered for CandidateList. registerConstructor adds factories. It lets the same
 * instance be registered twice but refuses a different one under an existing key.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.HashMap;

public final class ConstructorRegistry {
    public final HashMap constructorsMap;
    public final HashMap encoders;

    public ConstructorRegistry(RegistryBuilder registryBuilder) {
        // Copies the builder's maps, so later changes to the builder do not reach this registry.
        this.constructorsMap = new HashMap<>(registryBuilder.constructors);
        this.encoders = new HashMap<>(registryBuilder.encoders);
    }

    public ConstructorRegistry(HashMap constructorsMap, HashMap encoders) {
        // Keeps the given maps themselves, so the caller and this registry share them.
        this.constructorsMap = constructorsMap;
        this.encoders = encoders;
    }

    public ConstructorRegistry() {
        this.constructorsMap = new HashMap<>();
        this.encoders = new HashMap<>();
    }

    public void serialize(CandidateList input, ByteArrayOutputStream output) throws IOException {
        Object defaultEncoder = EncoderContext.DEFAULT_ENCODER;
        HashMap encoders = this.encoders;
        HashMap constructorsMap = this.constructorsMap;
        EncoderContext primitiveEncoding = new EncoderContext(output, constructorsMap, encoders);
        // The writer for CandidateList is taken from encoders; without
        // one, serialize throws EncodeFailureException.
        PrimitiveEncoder primitiveEncoder = (RegisteredEncoder) encoders.get(CandidateList.class);
        if (primitiveEncoder == null) {
            throw new EncodeFailureException("No encoder for " + String.valueOf(CandidateList.class));
        }
        primitiveEncoder.write(input, primitiveEncoding);
    }

    public void registerConstructor(PrimitiveFactory primitiveConstructor) {
        try {
            if (primitiveConstructor != null) {
                ConstructorKey keyConstruct = new ConstructorKey(primitiveConstructor.keyClass, primitiveConstructor.primitiveClass);
                HashMap constructorsMap = this.constructorsMap;
                if (constructorsMap.containsKey(keyConstruct)) {
                    PrimitiveFactory primitiveConstructorPut = (PrimitiveFactory) constructorsMap.get(keyConstruct);
                    // Under an existing key only the very same instance passes. An equal but
                    // distinct factory still throws, since both equality and identity are
                    // required.
                    if (!primitiveConstructorPut.equals(primitiveConstructor) || primitiveConstructor != primitiveConstructorPut) {
                        throw new GeneralSecurityException("Attempt to register non-equal PrimitiveConstructor object for already existing object of type: "
                                .concat(String.valueOf(keyConstruct)));
                    }
                    return;
                }
                constructorsMap.put(keyConstruct, primitiveConstructor);
                return;
            }
            // Null input goes to ErrorReporter instead of the map.
            ErrorReporter.reportError("primitive constructor must be non-null");
        } catch (Throwable thrown) {
            // Any throwable, including the checked GeneralSecurityException above, leaves through
            // sneakyThrow, which is why this method declares no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
