/*
 * Creates a TypeRefBase from an owner, a string and two TypeRefs.
 */
package unnamed;

public interface TextTokenFactory {
    TypeRefBase create(ModuleOwner moduleOwner, String str, TypeRef typeRef, TypeRef typeRef2);
}
