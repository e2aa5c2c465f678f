/*
 * Maps a MutableCollectionKClass to type information in one of two ways, chosen by which
 * constructor built the object. Mode 1 resolves a mutable counterpart class for the iterable,
 * collection and iterator ids and builds type arguments from the argument's own type parameters.
 * It then returns types for classDescriptor and that counterpart. Mode 0 copies classDescriptor's
 * type parameters onto the argument as fresh descriptors, with a variance picked from classId.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.EmptyList;

public final class TypeSubstitutionFunction implements ItemListener {
    /**
     * Set only by the constructors: (classId, classDescriptor) gives 1 and (classDescriptor,
     * classId) gives 0, so swapping the argument order switches behavior.
     */
    public final int mode;
    public final FqName classId;
    public final ReflectedFunction classDescriptor;

    public TypeSubstitutionFunction(final FqName classId, final ReflectedFunction classDescriptor) {
        this.mode = 1;
        this.classId = classId;
        this.classDescriptor = classDescriptor;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.mode) {
            default: {
                final EmptyList empty = EmptyList.INSTANCE;
                final FqName classId = this.classId;
                final ReflectedFunction classDescriptor = this.classDescriptor;
                final MutableCollectionKClass mutableCollectionKClass = (MutableCollectionKClass) o;
                ReflectedFunction mutableClass;
                // Known ids select the interface whose mutable counterpart is looked up, and
                // COLLECTION_ID and SECOND_COLLECTION_ID both use Collection. Any other id leaves
                // the counterpart null.
                if (Intrinsics.areEqual(classId, KnownClassIds.ITERABLE_ID)) {
                    final ClassKey key = ClassKeys.keyOf(Iterable.class, LookupMode.MUTABLE);
                    final ClassRegistry registry = ClassKeys.registry;
                    // A registered entry with no counterpart throws TypeResolutionException, with
                    // the class name appended to the message.
                    mutableClass = ((CollectionClassEntry) registry.lookup(key)).mutableCounterpart();
                    if (mutableClass == null) {
                        final String s = MessageUtil.appendClassName(registry, Iterable.class,
                                new StringBuilder("No mutable collection class found: "));
                        throw new TypeResolutionException(s);
                    }
                } else if (Intrinsics.areEqual(classId, KnownClassIds.COLLECTION_ID)) {
                    final ClassKey key = ClassKeys.keyOf(Collection.class, LookupMode.MUTABLE);
                    final ClassRegistry registry = ClassKeys.registry;
                    mutableClass = ((CollectionClassEntry) registry.lookup(key)).mutableCounterpart();
                    if (mutableClass == null) {
                        final String s = MessageUtil.appendClassName(registry, Collection.class,
                                new StringBuilder("No mutable collection class found: "));
                        throw new TypeResolutionException(s);
                    }
                } else if (Intrinsics.areEqual(classId, KnownClassIds.SECOND_COLLECTION_ID)) {
                    final ClassKey key = ClassKeys.keyOf(Collection.class, LookupMode.MUTABLE);
                    final ClassRegistry registry = ClassKeys.registry;
                    mutableClass = ((CollectionClassEntry) registry.lookup(key)).mutableCounterpart();
                    if (mutableClass == null) {
                        final String s = MessageUtil.appendClassName(registry, Collection.class,
                                new StringBuilder("No mutable collection class found: "));
                        throw new TypeResolutionException(s);
                    }
                } else if (Intrinsics.areEqual(classId, KnownClassIds.ITERATOR_ID)) {
                    final ClassKey key = ClassKeys.keyOf(Iterator.class, LookupMode.MUTABLE);
                    final ClassRegistry registry = ClassKeys.registry;
                    mutableClass = ((CollectionClassEntry) registry.lookup(key)).mutableCounterpart();
                    if (mutableClass == null) {
                        final String s = MessageUtil.appendClassName(registry, Iterator.class,
                                new StringBuilder("No mutable collection class found: "));
                        throw new TypeResolutionException(s);
                    }
                } else {
                    mutableClass = null;
                }
                // Each of the argument's type parameters becomes a projection of a type built from
                // it with no arguments, giving one argument per parameter.
                final Iterable typeParameters = mutableCollectionKClass.typeParameters;
                final ArrayList arguments = new ArrayList<>(CollectionSizes.sizeOrDefault(typeParameters, 10));
                for (final TypeParameterDescriptor typeParameterDescriptor : (Iterable<TypeParameterDescriptor>) typeParameters) {
                    arguments.add(ProjectionUtil.asProjection(
                            AppUtils.createTypeFromClassifier(typeParameterDescriptor, empty, false, empty, null)));
                }
                // The list is built with listOfNotNull, so a null counterpart leaves only the
                // descriptor's type. Otherwise the descriptor's type comes first, and both types
                // share the same argument list.
                final ArrayList classifiers = ArrayUtil.listOfNotNull(new ReflectedFunction[]{classDescriptor, mutableClass});
                final ArrayList types = new ArrayList<>(CollectionSizes.sizeOrDefault(classifiers, 10));
                for (final ReflectedFunction classifier : (ArrayList<ReflectedFunction>) classifiers) {
                    types.add(AppUtils.createTypeFromClassifier(classifier, arguments, false, empty, null));
                }
                return types;
            }
            case 0: {
                final ReflectedFunction classDescriptor2 = this.classDescriptor;
                final FqName classId2 = this.classId;
                final MutableCollectionKClass mutableCollectionKClass2 = (MutableCollectionKClass) o;
                // Parameters are read from classDescriptor, not from the argument, while each copy
                // is created with the argument passed in and keeps the original name.
                final Iterable typeParameters2 = classDescriptor2.getTypeParameters();
                final int f2 = CollectionSizes.sizeOrDefault(typeParameters2, 10);
                final ArrayList collection3 = new ArrayList<>(f2);
                for (final TypeParameterDescriptor typeParameterDescriptor : (Iterable<TypeParameterDescriptor>) typeParameters2) {
                    final String c2 = typeParameterDescriptor.name;
                    // COVARIANT_ID and SECOND_COVARIANT_ID give OUT; any other id gives INVARIANT.
                    final TypeVariance variance = !Intrinsics.areEqual(classId2, KnownClassIds.COVARIANT_ID)
                            && !Intrinsics.areEqual(classId2, KnownClassIds.SECOND_COVARIANT_ID)
                            ? TypeVariance.INVARIANT : TypeVariance.OUT;
                    final TypeParameterDescriptor typeParameterDescriptor2 =
                            new TypeParameterDescriptor(null, mutableCollectionKClass2, null, c2, variance);
                    // Each copy gets the single upper bound StandardTypes.defaultUpperBound,
                    // whatever the original bounds were.
                    typeParameterDescriptor2.upperBounds = ListUtil.singletonList(StandardTypes.defaultUpperBound);
                    collection3.add(typeParameterDescriptor2);
                }
                return collection3;
            }
        }
    }

    public TypeSubstitutionFunction(final ReflectedFunction classDescriptor, final FqName classId) {
        this.mode = 0;
        this.classDescriptor = classDescriptor;
        this.classId = classId;
    }
}
