/*
 * Abstract base for class descriptors. It declares the queries a concrete class must answer, such
 * as kind, modality, visibility, scopes, supertypes and constructors, and routes the
 * type-constructor and containing-declaration lookups to getOriginal.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public abstract class ClassDescriptorBase implements ClassifierDescriptor, ClassLikeDescriptor {

    /**
     * Returns the original descriptor itself as the type constructor, so the result of getOriginal
     * must also serve as a TypeConstructor.
     */
    @Override
    public TypeConstructor getTypeConstructor() {
        return getOriginal();
    }

    /** A class is declared where it is, never a fake override of an inherited member. */
    public boolean isFakeOverride() {
        return false;
    }

    /**
     * Also answers with getOriginal, so both lookups yield the same object for any subclass that
     * does not override them.
     */
    @Override
    public DeclarationDescriptor getContainingDeclaration() {
        return getOriginal();
    }

    public abstract boolean isValue();

    @Override
    public abstract DescriptorVisibility getVisibility();

    public abstract boolean isExpect();

    @Override
    public abstract Modality getModality();

    public abstract MemberScope getSubstitutedScope(TypeSubstitutor typeSubstitutor);

    public abstract Collection getSupertypes();

    @Override
    public abstract List getTypeParameters();

    public abstract MemberScope getUnsubstitutedScope(TypeSubstitutor typeSubstitutor, KotlinTypeRefiner kotlinTypeRefiner);

    public abstract ClassDescriptorBase getOriginal();

    public abstract List getDeclaredMembers();

    public abstract MemberScope getThisScope();

    public abstract ClassKind getKind();

    public abstract CompanionObjectInfo getCompanionObject();

    public abstract MemberScope getStaticScope();

    public abstract MemberScope getInnerClassesScope();

    public abstract MemberScope getMemberScope(KotlinTypeRefiner kotlinTypeRefiner);

    public abstract ConstructorInfo getPrimaryConstructor();

    public abstract ValueClassRepresentation getValueClassRepresentation();

    public abstract boolean isData();

    @Override
    public abstract SimpleTypeRef getDefaultType();

    public abstract boolean isInline();

    public abstract boolean isFun();

}
