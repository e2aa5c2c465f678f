/*
 * Supplies class models for function-type names on demand instead of listing them, so
 * getAllClasses reports an empty set for every package. shouldCreateClass accepts names starting
 * with Function, KFunction, SuspendFunction or KSuspendFunction, but only when
 * FunctionKindRegistry.DEFAULT recognizes them in the package. createClass does the same registry
 * lookup and takes the kind and arity from it. It then builds a FunctionClassModel on the
 * package's first BuiltInsFragment, sharing the stored StorageHandle.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.EmptySet;

public final class FunctionClassContributor implements ClassProvider {
    /**
     * Module used to look up the package whose fragments back a created class.
     */
    public final ModuleView resolver;

    public final StorageHandle storage;

    public FunctionClassContributor(StorageHandle storageHandle, DescriptorModule module) {
        module.getClass();
        this.storage = storageHandle;
        this.resolver = module;
    }

    @Override
    public final Collection getAllClasses(FqName packageName) {
        packageName.getClass();
        return EmptySet.INSTANCE;
    }

    @Override
    public final ClassModel createClass(ClassId classId) {
        classId.getClass();
        // Local and nested class ids are not handled here and fall through to null.
        if (!classId.local && !classId.isNested()) {
            String className = classId.relativeClassName.toString();
            // A cheap text test runs before the registry lookup; the registry match then decides
            // the kind and arity.
            if (StringUtils2.containsText(className, "Function", false)) {
                FqName packageFqName = classId.packageFqName;
                FunctionKindMatch match = FunctionKindRegistry.DEFAULT.findByClassName(packageFqName, className);
                if (match != null) {
                    FunctionKind functionKind = match.kind;
                    int arity = match.arity;
                    // Only the BuiltInsFragment entries of the package's fragment list are kept,
                    // and the model is built on the first of them.
                    Iterable iterable = (List) LazyValues.getValue(this.resolver.getPackage(packageFqName).fragments, PackageView.PROPERTIES[0]);
                    ArrayList arrayList = new ArrayList();
                    for (Object obj : iterable) {
                        if (obj instanceof BuiltInsFragment) {
                            arrayList.add(obj);
                        }
                    }
                    ArrayList arrayList2 = new ArrayList();
                    for (Object obj2 : arrayList) {
                    }
                    if (ListCopier.firstOrNull(arrayList2) == null) {
                        return new FunctionClassModel(this.storage, (BuiltInsFragment) ListCopier.first(arrayList), functionKind, arity);
                    }
                    Errors.fail();
                }
            }
        }
        // An id that fails any test above gets null, meaning no class is supplied for it.
        return null;
    }

    @Override
    public final boolean shouldCreateClass(FqName packageName, IdentifierName name) {
        packageName.getClass();
        name.getClass();
        String text = name.text();
        text.getClass();
        // The prefix test comes first, then the same registry lookup that createClass uses, so a
        // matching prefix alone is not enough.
        return (StringSearch.startsWith(text, "Function", false) || StringSearch.startsWith(text, "KFunction", false) || StringSearch.startsWith(text, "SuspendFunction", false) || StringSearch.startsWith(text, "KSuspendFunction", false)) && FunctionKindRegistry.DEFAULT.findByClassName(packageName, text) != null;
    }
}
