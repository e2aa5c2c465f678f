package unnamed;

public final class JvmBuiltInsPackageFragment extends ProjectionSource {
    /**
     * Reflection handle for the customizer property; getCustomizer passes it to the lazy delegate.
     */
    public static final PropertyRef[] PROPERTIES = new PropertyRef[]{ProviderHolder.provider.property(new PropertyRefImpl(JvmBuiltInsPackageFragment.class, "customizer", "getCustomizer()Lorg/jetbrains/kotlin/builtins/jvm/JvmBuiltInsCustomizer;", 0))};
    public final LazyValue customizerLazy;
    public BuiltInsSettings customizerHolder;

    /**
     * The customizer is created lazily through the storage manager on first access, not in the
     * constructor.
     */
    public JvmBuiltInsPackageFragment(StorageHandle storageManager) {
        super(storageManager);
        IndexedSupplier initializer = new IndexedSupplier(this, 13, storageManager);
        this.customizerLazy = new LazyValue(storageManager, initializer);
    }

    public final BuiltInsCustomizer getCustomizer() {
        PropertyRef property = PROPERTIES[0];
        return (BuiltInsCustomizer) Navigation.getValue(this.customizerLazy, property);
    }

    @Override
    public final ClassPartsProvider getBuiltInsClassDescriptor() {
        return this.getCustomizer();
    }

    @Override
    public final Iterable getPackageFragmentParts() {
        Iterable parts = super.getPackageFragmentParts();
        Object companion = BuiltInClassFactory.Companion;
        BuiltInsModule module = this.getBuiltInsModule();
        module.getClass();
        StorageHandle storageManager = this.storageManager;
        // Adds the built-in class factory to the parent's parts; getBuiltInsModule must return
        // non-null here.
        return ListCopier.plus(parts, new BuiltInClassFactory(storageManager, module));
    }

    @Override
    public final DeclarationFilter getPlatformDependentDeclarationFilter() {
        return this.getCustomizer();
    }
}
