/*
 * Extends the Kotlin built-ins for the JVM with a JvmBuiltInsCustomizer and one extra class
 * descriptor factory. The customizer is built through the storage manager from a deferred
 * construction set up in the constructor and reached only via getCustomizer. That one object then
 * serves as both the additional class parts provider and the platform-dependent declaration
 * filter.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.builtins.BuiltInsPackageFragment;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInClassDescriptorFactory;
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltIns;
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer;
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.AdditionalClassPartsProvider;
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilter;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

public final class JvmBuiltInsPackageFragment extends KotlinBuiltIns {
    /**
     * The single property reference that getCustomizer hands to Navigation.getValue along with the
     * lazy value.
     */
    public static final PropertyRef[] PROPERTIES = new PropertyRef[]{ProviderHolder.provider.property(new DelegatingProperty(JvmBuiltInsPackageFragment.class, "customizer", "getCustomizer()Lorg/jetbrains/kotlin/builtins/jvm/JvmBuiltInsCustomizer;", 0))};
    /**
     * Holds the deferred customizer construction; the constructor only supplies the code and does
     * not run it.
     */
    public final NotNullLazyValue customizerLazy;
    /**
     * Can be assigned after construction: the customizer receives a supplier, not the value, so a
     * later assignment is still seen.
     */
    public JvmBuiltIns.Settings customizerHolder;

    public JvmBuiltInsPackageFragment(StorageManager storageManager) {
        super(storageManager);
        // The customizer reads its settings from customizerHolder when it needs them.
        this.customizerLazy = new NotNullLazyValue(storageManager, () -> new JvmBuiltInsCustomizer(getBuiltInsModule(), storageManager, () -> customizerHolder));
    }

    /**
     * Both getAdditionalClassPartsProvider and getPlatformDependentDeclarationFilter return this
     * same object, so the customizer fills both roles.
     */
    public final JvmBuiltInsCustomizer getCustomizer() {
        PropertyRef property = PROPERTIES[0];
        return (JvmBuiltInsCustomizer) Navigation.getValue(this.customizerLazy, property);
    }

    @Override
    public final AdditionalClassPartsProvider getAdditionalClassPartsProvider() {
        return this.getCustomizer();
    }

    /**
     * Keeps every factory from the parent and appends one JVM built-in class factory after them.
     */
    @Override
    public final Iterable getClassDescriptorFactories() {
        Iterable parts = super.getClassDescriptorFactories();
        Object companion = JvmBuiltInClassDescriptorFactory.Companion;
        ModuleDescriptorImpl module = this.getBuiltInsModule();
        module.getClass();
        StorageManager storageManager = this.getStorageManager();
        // Adds the built-in class factory to the parent's parts; getBuiltInsModule must return
        // non-null here.
        // The factory's classes belong to the module's first built-ins package fragment.
        return CollectionsKt.plus(parts, new JvmBuiltInClassDescriptorFactory(storageManager, module,
                m -> CollectionsKt.first(CollectionsKt.filterIsInstance(m.getPackage(StandardNames.BUILT_INS_PACKAGE_FQ_NAME).getFragments(), BuiltInsPackageFragment.class))));
    }

    @Override
    public final PlatformDependentDeclarationFilter getPlatformDependentDeclarationFilter() {
        return this.getCustomizer();
    }
}
