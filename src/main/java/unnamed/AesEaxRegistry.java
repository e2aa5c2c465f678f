/*
 * Class loading builds, in this order, a KeyPrimitiveBinding from EaxKey to AeadPrimitive, a call
 * to AesEaxSetup.initialize(), a symmetric TypedKeyManager for the AES-EAX key type URL, and a
 * KeyCreatorLambda.
 */
package unnamed;

public abstract class AesEaxRegistry {

    public static final KeyPrimitiveBinding aesEaxKeyManager;
    public static final TypedKeyManager aesEaxKeyTemplate;
    public static final KeyCreatorLambda keyFormat;

    static {
        aesEaxKeyManager = new KeyPrimitiveBinding(EaxKey.class, AeadPrimitive.class, new CreatorLambda(13));
        AesEaxSetup.initialize();
        aesEaxKeyTemplate = new TypedKeyManager("type.googleapis.com/google.crypto.tink.AesEaxKey", AeadPrimitive.class, KeyMaterialKind.SYMMETRIC);
        keyFormat = new KeyCreatorLambda(2);
    }
}
