/*
 * One class serves several roles, with the kind field picking the behavior where the roles differ.
 * It creates screen models, gives special toString text for some kinds, and hands out KeyFactory
 * instances. The five public constants use kinds 1 to 5, so among the kind switches only
 * toString's "{}" for kind 2 applies to them. Kinds 11 and 13 are reached only through the public
 * constructor. parseTlsVersion is a separate static lookup from Java TLS protocol names to
 * TlsProtocolVersion values.
 */
package unnamed;

import android.os.Bundle;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

public class MultiFactory implements SharedInstance, ConstantSource, ModelFactory, EngineProvider {

    public static final MultiFactory KIND_ONE = new MultiFactory(1);

    public static final MultiFactory KIND_TWO = new MultiFactory(2);

    public static final MultiFactory KIND_THREE = new MultiFactory(3);

    public static final MultiFactory KIND_FOUR = new MultiFactory(4);

    public static final NamedKey PACKAGE_VIEW_FACTORY_KEY = new NamedKey("PackageViewDescriptorFactory", 20);

    public static final MultiFactory KIND_FIVE = new MultiFactory(5);

    public static MultiFactory cachedInstance;

    public final int kind;

    public MultiFactory(int kind) {
        this.kind = kind;
    }

    /**
     * The switch cases are the String.hashCode values of the accepted names, and equals confirms
     * each hit because other strings can share a hash. The three TLSv1.x labels differ by 1
     * because only the last character changes, from '1' to '3'. Any other name, such as "TLSv1.4",
     * goes to Errors.illegalArgument.
     */
    public static TlsProtocolVersion parseTlsVersion(String javaName) {
        javaName.getClass();
        switch (javaName.hashCode()) {
            case -503070503:
                if (javaName.equals("TLSv1.1")) {
                    return TlsProtocolVersion.TLS_1_1;
                }
                break;
            case -503070502:
                if (javaName.equals("TLSv1.2")) {
                    return TlsProtocolVersion.TLS_1_2;
                }
                break;
            case -503070501:
                if (javaName.equals("TLSv1.3")) {
                    return TlsProtocolVersion.TLS_1_3;
                }
                break;
            case 79201641:
                if (javaName.equals("SSLv3")) {
                    return TlsProtocolVersion.SSL_3_0;
                }
                break;
            case 79923350:
                if (javaName.equals("TLSv1")) {
                    return TlsProtocolVersion.TLS_1_0;
                }
                break;
            default:
                break;
        }
        Errors.illegalArgument("Unexpected TLS version: ".concat(javaName));
        return null;
    }

    @Override
    public ScreenModel create(Class providedClass) {
        // Kind 11 ignores the requested class and returns an EmptyModel. Other kinds build an
        // instance of the given class through ModelFactories.instantiate.
        switch (this.kind) {
            case 11:
                return new EmptyModel();
            default:
                return ModelFactories.instantiate(providedClass);
        }
    }

    @Override
    public ScreenModel createForClassRef(ClassRef modelClass, ExtrasBundle extras) {
        // Kind 11 defers to FactoryDefaults.createFrom. Other kinds convert the class reference to
        // a Java class and go through createWithExtras, which ends in create.
        switch (this.kind) {
            case 11:
                return FactoryDefaults.createFrom(this, modelClass, extras);
            default:
                modelClass.getClass();
                return createWithExtras(ClassRefs.javaClassOf(modelClass), extras);
        }
    }

    @Override
    public Object getInstance(String str, Provider provider) throws NoSuchAlgorithmException {
        // A null provider searches KeyFactory across the installed providers; otherwise only the
        // given provider is asked. An unknown algorithm throws NoSuchAlgorithmException.
        return provider == null ? KeyFactory.getInstance(str) : KeyFactory.getInstance(str, provider);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 2:
                return "{}";
            case 13:
                // Kind 13 prints the hash in base 16 plus Bundle's simple name, giving the form
                // CreationExtras.Key@<hex><Bundle>.
                int hashCode = hashCode();
                CoroutineSupport.checkRadix(16);
                String hexString = Integer.toString(hashCode, 16);
                hexString.getClass();
                return "CreationExtras.Key@" + hexString + "<" + ProviderHolder.provider.getOrCreateKotlinClass1(Bundle.class).getSimpleName() + ">";
            default:
                return super.toString();
        }
    }

    @Override
    public ScreenModel createWithExtras(Class modelClass, ExtrasBundle extras) {
        // Both branches call create, so the extras are never used here.
        switch (this.kind) {
            case 11:
                return create(modelClass);
            default:
                return create(modelClass);
        }
    }
}
