/*
 * A contract for querying and converting type models without tying callers to one representation.
 * Its methods take a SimpleType, TypeModel, Classifier, TypeParameter, TypeProjection,
 * ArgumentList or KeyValueStore and return another of these types, an int or a boolean. The
 * boolean predicates cover classifier flags such as abstract, final, sealed or interface, and type
 * flags such as nullable, error, dynamic or suspend. The interface fixes no call order, and it
 * leaves index bounds and null handling to each implementation.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.model.ArgumentList;

public interface TypeContext {
   /**
    * bind, clearCache, markStable and recordType are the only members that return void, so any
    * effect they have must live in the implementation's state.
    */
   void bind(SimpleType type, Classifier classifier);

   ArgumentList argumentsOf(SimpleType type);

   ResolvedType asSimpleType(TypeParameter parameter);

   TypeProjection asTypeProjection(TypeModel type);

   void clearCache(SimpleType type);

   int countArguments(ArgumentList arguments);

   SimpleType erasedType(SimpleType type);

   Classifier classifierOf(SimpleType type);

   SimpleType expandType(TypeScope scope);

   /**
    * getArgument, getProjection, getTypeArgument and getTypeParameter take an int index. The
    * interface sets no range for it, so the valid bounds come from each implementation.
    */
   TypeProjection getArgument(SimpleType type, int index);

   CommonUtils getAnnotations(SimpleType type);

   int getArity(Classifier classifier);

   Classifier getClassifier(TypeModel type);

   TypeProjection getProjection(TypeModel type, int index);

   int getDepth(TypeModel type);

   SimpleType getDefaultTypeOf(TypeModel type);

   TypeResolver getResolver(KeyValueStore key);

   PackageRef getPackage(KeyValueStore key);

   TypeModel getNormalized(TypeModel type);

   TypeProjection getTypeArgument(ArgumentList arguments, int index);

   TypeModel getTypeOfArgument(TypeProjection projection);

   TypeParameter getTypeParameter(Classifier classifier, int index);

   boolean isParameterOf(TypeParameter parameter, Classifier classifier);

   Collection getTypeParameters(SimpleType type);

   Collection getSupertypes(Classifier classifier);

   boolean hasKey(KeyValueStore key);

   boolean isAbstract(Classifier classifier);

   boolean isAnyType(SimpleType type);

   boolean isArgumentsEqual(TypeProjection projection);

   boolean isCompanion(Classifier classifier);

   boolean isData(Classifier classifier);

   boolean isDynamic(SimpleType type);

   boolean isEnumClass(Classifier classifier);

   boolean isError(SimpleType type);

   boolean isFinal(Classifier classifier);

   boolean isInline(Classifier classifier);

   boolean isInterface(Classifier classifier);

   boolean isMarkedNullable(TypeModel type);

   boolean isNothing(SimpleType type);

   boolean isNullableType(SimpleType type);

   boolean isPrimitive(TypeModel type);

   boolean isSameClassifier(Classifier first, Classifier second);

   boolean isSameType(SimpleType first, SimpleType second);

   /**
    * isSealed takes an AbstractConfigBuilder, while the other classifier flags take a Classifier.
    */
   boolean isSealed(AbstractConfigBuilder builder);

   boolean isStable(TypeModel type);

   boolean isSuspendType(TypeModel type);

   boolean isTopLevel(KeyValueStore key);

   KeyValueStore keyOf(SimpleType type);

   /**
    * intersect requires a concrete ArrayList rather than any Collection, so callers must build
    * one.
    */
   TypeModel intersect(ArrayList types);

   TypeScope getScope(TypeModel type);

   boolean isUnitType(TypeModel type);

   SimpleType makeNullable(TypeModel type);

   void markStable(TypeModel type);

   SimpleType typeOf(TypeScope scope);

   void recordType(SimpleType type);

   TypeProjection resolveProjection(TypeResolver resolver);

   KeyValueStore fromResource(ReadableResource resource);

   TypeModel substitute(TypeModel type);

   ResolvedType toKotlinType(TypeProjection projection);

   TypeModel toDefaultType(KeyValueStore key);

   SimpleType toSimpleType(TypeModel type);

   SimpleType withoutAnnotations(SimpleType type);
}
