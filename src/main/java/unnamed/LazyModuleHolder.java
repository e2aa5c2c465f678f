/*
 * Keeps a lazily created module data value built from the supplied factory, and a one-entry
 * property reference table. The table describes moduleData and its JVM getter and is built once
 * when the class loads.
 */
package unnamed;

import kotlin.Function;

public abstract class LazyModuleHolder {
    public final LazySoftValue moduleData;
    public static final PropertyRef[] PROPERTIES;

    static {
        DelegatingProperty delegatingProperty = new DelegatingProperty(
                LazyModuleHolder.class,
                "moduleData",
                "getModuleData()Lorg/jetbrains/kotlin/descriptors/runtime/components/RuntimeModuleData;",
                0
        );
        PROPERTIES = new PropertyRef[]{ProviderHolder.provider.createProperty(delegatingProperty)};
    }

    public LazyModuleHolder(Function moduleDataFactory) {
        this.moduleData = CommonUtils.createLazySoftValue(
                null,
                new LazyType(25, moduleDataFactory)
        );
    }
}
