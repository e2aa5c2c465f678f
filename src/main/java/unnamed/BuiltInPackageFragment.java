/*
 * Groups one package's name with its parsed built-ins metadata and the objects that come with it
 * (name resolver, extension registry, version). The constructor only stores them, and every field
 * is final.
 */
package unnamed;

/**
 * The built-in declarations of one package, read from its metadata.
 */
public final class BuiltInPackageFragment {
    public final FqName fqName;
    public final NameResolver nameResolver;
    public final ExtensionRegistry extensionRegistry;
    public final BuiltInsProto proto;
    public final VersionInfo version;

    public BuiltInPackageFragment(FqName fqName, NameResolver nameResolver, ExtensionRegistry extensionRegistry, BuiltInsProto proto, VersionInfo version) {
        this.fqName = fqName;
        this.nameResolver = nameResolver;
        this.extensionRegistry = extensionRegistry;
        this.proto = proto;
        this.version = version;
    }
}
