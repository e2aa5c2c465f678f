/*
 * Static helpers of four kinds. One kind maps builtin member declarations to JVM names and types,
 * and checks whether a class reaches a member's owner through its superclasses. Another compares
 * focus rectangles by direction. A third covers byte and file I/O and log tags. The last cleans a
 * punctuation list and builds the pinyin panel's pages. The methods share no state except the
 * mutable static fields `cache` and `appContext`. The name-mapping methods chain:
 * `findMappedClassName` uses `findJavaMappedType`, which `findSpecialMapping` also tries first.
 * Every log helper passes its tag through `buildLogTag`.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import static unnamed.Checks.sneakyThrow;

/**
 * Subclasses must implement both font callbacks. The five diff-callback methods throw
 * UnsupportedOperationException unless overridden, so only a subclass used as a diff callback
 * needs to supply them.
 */
public abstract class AppUtils {
   /**
    * Static and mutable, so it is shared by every caller in the process and stays null until some
    * code assigns it.
    */
   public static ValueCache1 cache;
   /**
    * Same sharing rule as `cache`: one process-wide slot, null until assigned.
    */
   public static Context appContext;
   public static final NamedToken RESUME_TOKEN = new NamedToken("RESUME_TOKEN", 21);
   public static final IndexedHandler defaultHandler = new IndexedHandler(10);
   /**
    * A zero-length array has no slots to change, so this one instance can be handed out wherever
    * an empty result is needed.
    */
   public static final ArrayEntry[] emptyArray = new ArrayEntry[0];
   public static final NamedToken STDLIB_CLASS_FINDER = new NamedToken("StdlibClassFinder", 20);

   /** A type built on the classifier (a class or a type parameter) with these arguments (TypeProjection). */
   public static KotlinTypeRecord createTypeFromClassifier(Object classifier, List arguments, boolean nullable, List annotations, Object upperBound) {
      return new KotlinTypeRecord(classifier, arguments, nullable, annotations, null, false, false, false, null, null);
   }

   /** Font callback: the font could not be loaded (the reason code). */
   public abstract void setLimit(int reason);

   /** Font callback: the font was loaded. */
   public abstract void applyTypeface(Typeface typeface, boolean fromCache);

   /** As a list diff's callback: the size of the old list. */
   public int capacity() { throw new UnsupportedOperationException(); }

   /** As a list diff's callback: the size of the new list. */
   public int size() { throw new UnsupportedOperationException(); }

   /** As a list diff's callback: whether the old and new items at these positions are the same item. */
   public boolean isInRange(int oldPosition, int newPosition) { throw new UnsupportedOperationException(); }

   /** As a list diff's callback: whether the old and new items at these positions look the same. */
   public boolean isSameRange(int oldPosition, int newPosition) { throw new UnsupportedOperationException(); }

   /** As a list diff's callback: hears that the item at oldPosition changed into the one at newPosition. */
   public void onRangeChanged(int oldPosition, int newPosition) { throw new UnsupportedOperationException(); }

   public static void rejectNonEmpty(List list) {
      // An empty list returns at once. Otherwise only the first element is inspected before
      // `Checks.fail` is called, and a null first element throws NullPointerException from
      // `getClass`.
      Iterator iterator = list.iterator();
      if (!iterator.hasNext()) {
         return;
      }
      iterator.next().getClass();
      Checks.fail();
   }

   public static final String findMappedClassName(FunctionDecl function) {
      CallableDecl mapped;
      // Only declarations that `ProjectionSource.isBuiltIn` accepts are looked up, so every other
      // function returns null without further work.
      if (ProjectionSource.isBuiltIn(function)) {
         mapped = findJavaMappedType(function);
      } else {
         mapped = null;
      }

      if (mapped != null) {
         CallableDecl original = DeclUtils.original(mapped);
         // The original declaration picks the table: properties look up the first overridden
         // member's fully qualified name in `jvmNames`, and simple functions look up their
         // computed signature in `namesBySignature`.
         if (original instanceof PropertyDecl) {
            ProjectionSource.isBuiltIn(original);
            // The search starts again from the original and stops at the first overridden member
            // that `hasMapping` accepts; a null result falls through to return null.
            CallableDecl overridden = DeclUtils.firstOverridden(DeclUtils.original(original), BuiltinPredicates.hasMapping);
            if (overridden != null) {
               SymbolName jvmName = (SymbolName) BuiltinPropertyNames.jvmNames.get(DeclUtils.fqName(overridden));
               if (jvmName != null) {
                  return jvmName.asString();
               }
            }
         } else if (original instanceof SimpleFunctionDecl) {
            int marker = SpecialFunctionNames.initMarker;
            SimpleFunctionDecl simpleFunction = (SimpleFunctionDecl) original;
            LinkedHashMap namesBySignature = BuiltinSignatures.namesBySignature;
            String signature = BaseResult.computeSignature(simpleFunction);
            SymbolName jvmName;
            // A function whose signature cannot be computed gets no table lookup and yields null.
            if (signature == null) {
               jvmName = null;
            } else {
               jvmName = (SymbolName) namesBySignature.get(signature);
            }
            if (jvmName != null) {
               return jvmName.asString();
            }
         }
      }

      return null;
   }

   public static final CallableDecl findJavaMappedType(CallableDecl member) {
      member.getClass();
      // Cheap name filter first. The member's own name is checked against the function names, and
      // its original's name against the property names; only then is the override chain walked.
      if (BuiltinSignatures.mappedNames.contains(member.getName()) || BuiltinPropertyNames.names.contains(DeclUtils.original(member).getName())) {
         // Property accessors are matched with the property predicate, the same as properties. Any
         // other kind of callable returns null even when its name matched.
         if (member instanceof PropertyDecl || member instanceof PropertyAccessorDecl) {
            return DeclUtils.firstOverridden(member, MappingPredicates.propertyMapping);
         }
         if (member instanceof SimpleFunctionDecl) {
            return DeclUtils.firstOverridden(member, MappingPredicates.functionMapping);
         }
      }
      return null;
   }

   public static final CallableDecl findSpecialMapping(CallableDecl member) {
      member.getClass();
      // The JVM-mapped lookup takes priority; the special mapping is tried only when that finds
      // nothing.
      CallableDecl mapped = findJavaMappedType(member);
      if (mapped != null) {
         return mapped;
      }
      int marker = SpecialBuiltins.initMarker;
      SymbolName name = member.getName();
      name.getClass();
      // Names outside `genericNames` stop here, so `specialMapping` runs only for those names.
      if (!BuiltinSignatures.genericNames.contains(name)) {
         return null;
      }
      return DeclUtils.firstOverridden(member, MappingPredicates.specialMapping);
   }

   public static String buildLogTag(String className) {
      // Before API 26, Android log tags longer than 23 characters are rejected. The 9-character
      // prefix therefore leaves room for 14 characters of the class name, so a 20-character name
      // keeps its first 14.
      if (Build.VERSION.SDK_INT < 26) {
         String tag = "TRuntime.".concat(className);
         if (tag.length() > 23) {
            tag = tag.substring(0, 23);
         }
         return tag;
      }
      // From API 26 the tag length is not limited, so the full prefixed name is used.
      return "TRuntime.".concat(className);
   }

   public static final boolean hasCorrespondingSupertype(ClassDescriptorBase classDescriptor, CallableDecl member) {
      classDescriptor.getClass();
      member.getClass();
      DeclarationOwner owner = member.getContainingDeclaration();
      owner.getClass();
      TypeRefBase ownerType = ((ClassDescriptorBase) owner).getDefaultType();
      ownerType.getClass();
      // Walks up the superclasses looking for one whose type reaches the member's owner type
      for (ClassDescriptorBase superClass = ClassUtils.superClass(classDescriptor); superClass != null; superClass = ClassUtils.superClass(superClass)) {
         // Platform classes are skipped entirely, and the walk goes on to their own superclass.
         if (!(superClass instanceof PlatformClassDecl)) {
            SimpleTypeRef subtype = superClass.getDefaultType();
            if (subtype == null) {
               String message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null",
                       "subtype", "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckingProcedure",
                       "findCorrespondingSupertype");
               throw new IllegalArgumentException(message);
            }

            // Breadth-first search from the superclass's type through its supertypes. Each node
            // records its parent, so a matching node can be traced back to the start, and the
            // first match found is one at the fewest steps.
            ArrayDeque deque = new ArrayDeque<>();
            ResolvedType found = null;
            deque.add(new SupertypeNode(subtype, null));
            EntitySetContract targetConstructor = ownerType.getConstructor();
            while (!deque.isEmpty()) {
               SupertypeNode node = (SupertypeNode) deque.poll();
               TypeRefBase type = node.type;
               EntitySetContract constructor = type.getConstructor();
               if (constructor == null) {
                  CoroutineSupport.throwNullArgument(3);
                  throw null;
               }
               if (targetConstructor == null) {
                  CoroutineSupport.throwNullArgument(4);
                  throw null;
               }
               // Non-matching types only enqueue their supertypes. A type reached along two paths
               // is enqueued again, because nothing records which types were already visited.
               if (!constructor.equals(targetConstructor)) {
                  for (TypeRefBase supertype : (Collection<TypeRefBase>) constructor.getSupertypes()) {
                     deque.add(new SupertypeNode(Objects.requireNonNull(supertype), node));
                  }
                  continue;
               }

               boolean nullable = type.isMarkedNullable();
               // On a match, the matched type is rewritten by walking back toward the start,
               // substituting each parent's type arguments into it.
               for (SupertypeNode parent = node.parent; parent != null; parent = parent.parent) {
                  TypeRefBase parentType = parent.type;
                  List arguments = parentType.getArguments();
                  TypeVariance invariant = TypeVariance.INVARIANT;
                  TypeSubstitutions factory = TypeSubstitutions.factory;
                  substituted: {
                     allInvariant: {
                        // If any argument of the parent is not invariant, the substitution is
                        // wrapped for capturing and the result is replaced by its approximated
                        // upper bound. With all arguments invariant, or none at all, a plain
                        // substitution is used.
                        if (arguments == null || !arguments.isEmpty()) {
                           Iterator iterator = arguments.iterator();
                           do {
                              if (!iterator.hasNext()) {
                                 break allInvariant;
                              }
                           } while (((TypeProjection) iterator.next()).getProjectionKind() == invariant);
                           TypeSubstitution substitution = MapBuilder2.wrapCapturing(factory.create(parentType.getConstructor(), parentType.getArguments()));
                           type = (TypeRefBase) ArrayConverter.approximate(new TypeSubstitutor(substitution).substitute(type, invariant)).upper;
                           break substituted;
                        }
                     }
                     TypeSubstitution substitution = factory.create(parentType.getConstructor(), parentType.getArguments());
                     type = new TypeSubstitutor(substitution).substitute(type, invariant);
                  }

                  // Nullability accumulates as an OR: the result is nullable if the matched type
                  // or any parent on the path is marked nullable.
                  if (!nullable && !parentType.isMarkedNullable()) {
                     nullable = false;
                  } else {
                     nullable = true;
                  }
               }

               EntitySetContract resultConstructor = type.getConstructor();
               if (resultConstructor == null) {
                  CoroutineSupport.throwNullArgument(3);
                  throw null;
               }
               // Substitution must keep the constructor that was matched. A mismatch means the
               // arguments rewrote the type itself, and it is reported as an AssertionError rather
               // than returned.
               if (!resultConstructor.equals(targetConstructor)) {
                  throw new AssertionError("Type constructors should be equals!\nsubstitutedSuperType: " + DebugStrings.describe(resultConstructor) + ", \n\nsupertype: " + DebugStrings.describe(targetConstructor) + " \n" + resultConstructor.equals(targetConstructor));
               }
               found = NullabilityUtils.withNullability(type, nullable);
               break;
            }

            // The first superclass that reaches the owner decides the answer: true unless that
            // superclass is builtin. A superclass that does not reach it lets the walk continue
            // upward.
            if (found != null) {
               return !ProjectionSource.isBuiltIn(superClass);
            }
         }
      }
      return false;
   }

   public static boolean isBeyondInDirection(int direction, Rect rect1, Rect rect2) {
      switch (direction) {
         case View.FOCUS_LEFT /* 17 */:
            // True when rect2 lies in the direction from rect1. For FOCUS_LEFT with rect1 spanning
            // 100 to 200 and rect2 spanning 0 to 50, 200 > 50 and 100 > 0, so true. The other
            // three cases mirror this on their own axis and side.
            return (rect1.right > rect2.right || rect1.left >= rect2.right) && rect1.left > rect2.left;
         case View.FOCUS_UP /* 33 */:
            return (rect1.bottom > rect2.bottom || rect1.top >= rect2.bottom) && rect1.top > rect2.top;
         case View.FOCUS_RIGHT /* 66 */:
            return (rect1.left < rect2.left || rect1.right <= rect2.left) && rect1.right < rect2.right;
         case View.FOCUS_DOWN /* 130 */:
            return (rect1.top < rect2.top || rect1.bottom <= rect2.top) && rect1.bottom < rect2.bottom;
         default:
            // Any other direction is passed to `Checks.illegalArgument` with the allowed set, and
            // false is returned if that call comes back.
            Checks.illegalArgument("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
            return false;
      }
   }

   public static long readUnsignedInt(int byteOffset, byte[] bArr) {
      // Little-endian: the byte at `byteOffset` is the lowest. Bytes 01 00 00 80 give the int
      // 0x80000001, which is negative. It is sign-extended when widened to long, and the mask
      // clears the upper 32 bits to give 2147483649. The result is always in 0 to 4294967295, and
      // `byteOffset + 3` must be inside the array.
      return (long)((bArr[byteOffset] & 255) | (bArr[byteOffset + 1] & 255) << 8 | (bArr[byteOffset + 2] & 255) << 16 | (bArr[byteOffset + 3] & 255) << 24) & 4294967295L;
   }

   public static int getDistanceGap(int direction, Rect rect1, Rect rect2) {
      int gap;
      switch (direction) {
         case View.FOCUS_LEFT /* 17 */:
            // Each case measures from rect1's edge facing the direction to rect2's nearer edge.
            // For FOCUS_RIGHT with rect1.right 200 and rect2.left 250 the gap is 50.
            gap = rect1.left - rect2.right;
            break;
         case View.FOCUS_UP /* 33 */:
            gap = rect1.top - rect2.bottom;
            break;
         case View.FOCUS_RIGHT /* 66 */:
            gap = rect2.left - rect1.right;
            break;
         case View.FOCUS_DOWN /* 130 */:
            gap = rect2.top - rect1.bottom;
            break;
         default:
            Checks.illegalArgument("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
            return 0;
      }

      // Overlapping rects give a negative gap, clamped to 0. For FOCUS_RIGHT with rect2.left 180
      // and rect1.right 200 the gap is -20, returned as 0.
      return Math.max(0, gap);
   }

   public static final ByteSource mapFileReadOnly(String str) {
      try {
         File f = new File(str);
         // The whole file, from offset 0 to its current size, is mapped read-only.
         FileChannel fd = new RandomAccessFile(f, "r").getChannel();
         MappedByteBuffer mappedStream = fd.map(FileChannel.MapMode.READ_ONLY, 0L, fd.size());
         // A mapping stays valid after its channel is closed, so the descriptor can be released at
         // once. `load()` then asks for the mapped content to be brought into memory before the
         // buffer is wrapped.
         fd.close();
         mappedStream.load();
         return new ByteSource(mappedStream);
      } catch (Throwable thrown) {
         // Any failure, checked or not, is passed to `sneakyThrow` and whatever it returns is
         // thrown, so callers see no checked exception in the signature.
         throw sneakyThrow(thrown);
      }
   }

   public static JvmType resolveAccessorType(FunctionDecl dm, ValueParamDecl param) {
      boolean isRemove = SharedUtils.areEqual(((NamedDecl) dm).getName().asString(), "remove");
      JvmTypeFactory factory = JvmTypeFactory.INSTANCE;
      ClassDescriptorBase parameterClass = null;
      // Special path only for a one-parameter function named `remove` that is neither builtin nor
      // originally declared in a platform class.
      if (isRemove && dm.getValueParameters().size() == 1 && !(DeclUtils.original(dm).getContainingDeclaration() instanceof PlatformClassDecl) && !ProjectionSource.isBuiltIn(dm)) {
         List originalParameters = dm.getOriginal().getValueParameters();
         originalParameters.getClass();
         TypeRefBase originalType = ((ValueParamDecl) ListCopier.single(originalParameters)).getType();
         originalType.getClass();
         JvmMappingMode mode = JvmMappingMode.DEFAULT;
         JvmType mapped = (JvmType) Navigation.mapType(originalType, mode, factory);
         JvmPrimitiveType primitive;
         if (mapped instanceof JvmPrimitiveType) {
            primitive = (JvmPrimitiveType) mapped;
         } else {
            primitive = null;
         }
         // It applies when the original parameter maps to primitive int and the function overrides
         // a builtin. If that builtin belongs to MutableCollection and its parameter maps to
         // java/lang/Object, the parameter is mapped from its nullable form instead of as
         // primitive int.
         if ((primitive != null ? primitive.kind : null) == PrimitiveKind.INT) {
            FunctionDecl overridden = SpecialBuiltins.overriddenBuiltin(dm);
            if (overridden != null) {
               List overriddenParameters = overridden.getOriginal().getValueParameters();
               overriddenParameters.getClass();
               TypeRefBase overriddenType = ((ValueParamDecl) ListCopier.single(overriddenParameters)).getType();
               overriddenType.getClass();
               JvmType overriddenMapped = (JvmType) Navigation.mapType(overriddenType, mode, factory);
               DeclarationOwner owner = overridden.getContainingDeclaration();
               owner.getClass();
               FqName ownerName = ClassUtils.fqNameOf(owner);
               ownerName.getClass();
               if (ownerName.equals(KnownNames.mutableCollection.qualifiedName) && overriddenMapped instanceof JvmObjectType && ((JvmObjectType) overriddenMapped).internalName.equals("java/lang/Object")) {
                  TypeRefBase paramType = param.getType();
                  paramType.getClass();
                  return (JvmType) Navigation.mapType(Navigation.makeNullable(paramType), JvmMappingMode.DEFAULT, factory);
               }
            }
         }
      }

      TypeRefBase type;
      // Functions without exactly one parameter, and those not declared in a class, always use the
      // parameter's declared type unchanged.
      if (dm.getValueParameters().size() != 1) {
         type = param.getType();
         type.getClass();
         return (JvmType) Navigation.mapType(type, JvmMappingMode.DEFAULT, factory);
      }
      DeclarationOwner container = dm.getContainingDeclaration();
      ClassDescriptorBase ownerClass;
      if (container instanceof ClassDescriptorBase) {
         ownerClass = (ClassDescriptorBase) container;
      } else {
         ownerClass = null;
      }
      if (ownerClass == null) {
         type = param.getType();
         type.getClass();
         return (JvmType) Navigation.mapType(type, JvmMappingMode.DEFAULT, factory);
      }
      List parameters = dm.getValueParameters();
      parameters.getClass();
      ClassifierDescriptor classifier = ((ValueParamDecl) ListCopier.single(parameters)).getType().getConstructor().getClassifier();
      if (classifier instanceof ClassDescriptorBase) {
         parameterClass = (ClassDescriptorBase) classifier;
      }
      // The nullable form is also used when the parameter's classifier names the same class as a
      // declaring class that has a builtin counterpart. Every other case maps the declared type
      // directly.
      if (parameterClass == null || ProjectionSource.builtInClassOf(ownerClass) == null || !DeclUtils.fqName(ownerClass).equals(DeclUtils.fqName(parameterClass))) {
         type = param.getType();
         type.getClass();
         return (JvmType) Navigation.mapType(type, JvmMappingMode.DEFAULT, factory);
      }
      TypeRefBase paramType = param.getType();
      paramType.getClass();
      return (JvmType) Navigation.mapType(Navigation.makeNullable(paramType), JvmMappingMode.DEFAULT, factory);
   }

   public static int getPerpendicularDistance(int direction, Rect rect1, Rect rect2) {
      int gap;
      switch (direction) {
         case View.FOCUS_LEFT /* 17 */:
         case View.FOCUS_RIGHT /* 66 */:
            // Compares the centres on the axis across the direction of travel, using integer
            // halves. For FOCUS_LEFT, top 0 height 100 gives 50 and top 80 height 40 gives 100, so
            // the result is 50.
            gap = rect1.top + rect1.height() / 2;
            return Math.abs(gap - (rect2.top + rect2.height() / 2));
         case View.FOCUS_UP /* 33 */:
         case View.FOCUS_DOWN /* 130 */:
            gap = rect1.left + rect1.width() / 2;
            return Math.abs(gap - (rect2.left + rect2.width() / 2));
         default:
            Checks.illegalArgument("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
            return 0;
      }
   }

   public static final ProtoType getDispatchReceiverType(ProtoType type, ProtoTypeTableHolder.Unused unusedMarker) {
      throw new UnsupportedOperationException();
   }

   /** Adds suppressed to the exceptions suppressed by primary. */
   public static void addSuppressed(java.io.IOException primary, java.io.IOException suppressed) {
      primary.addSuppressed(suppressed);
   }

   /**
    * The quick punctuation list in its stored form: each entry trimmed, blank entries dropped,
    * and repeats kept only once, in order.
    */
   public static List<String> normalizeSeparators(List<String> entries) {
      // A LinkedHashSet drops later repeats but keeps first-seen order. Null entries count as
      // blank, so [" , ", ",", "  ", null] becomes [","]. A null list throws NullPointerException.
      java.util.LinkedHashSet<String> out = new java.util.LinkedHashSet<>();
      for (String entry : entries) {
         String trimmed = entry == null ? "" : entry.trim();
         if (!trimmed.isEmpty()) {
            out.add(trimmed);
         }
      }
      return new ArrayList<>(out);
   }

   /**
    * The pinyin panel's pages: for each position of the typed keys the distinct spellings offered
    * there (from the engine's positions, else its second choice, else the letters of the key);
    * positions already chosen (items) hold just the choice. dict is the first page.
    */
   public static ListBuilder buildJvmSignatures(String keys, List sourceList, List secondaryList, List items, List segments) {
      // The page count is the longest of the three position lists; segments may be null and then
      // counts as 0. Choices in items beyond that count get no page.
      int count = Math.max(sourceList.size(), Math.max(secondaryList.size(), segments != null ? segments.size() : 0));
      java.util.ArrayList<List<String>> pages = new java.util.ArrayList<>(count);
      for (int k = 0; k < count; k++) {
         // A position already chosen gets a one-entry page with the choice's string form, and no
         // spellings are gathered for it.
         if (k < items.size()) {
            pages.add(java.util.Collections.singletonList(String.valueOf(items.get(k))));
            continue;
         }
         java.util.LinkedHashSet<String> labels = new java.util.LinkedHashSet<>();
         addLabels(labels, k < sourceList.size() ? sourceList.get(k) : null);
         // Sources are used in order, and a later one is consulted only when the earlier ones gave
         // no non-empty label. The LinkedHashSet keeps each spelling once, in the order first
         // seen.
         if (labels.isEmpty()) {
            addLabels(labels, k < secondaryList.size() ? secondaryList.get(k) : null);
         }
         if (labels.isEmpty() && segments != null && k < segments.size()) {
            addLabels(labels, segments.get(k));
         }
         pages.add(new java.util.ArrayList<>(labels));
      }
      // With sourceList of size 3, secondaryList of size 2 and segments null there are 3 pages,
      // and dict is page 0. With no positions at all, dict is an empty list.
      List<String> dict = pages.isEmpty() ? java.util.Collections.<String>emptyList() : pages.get(0);
      return new ListBuilder(pages, dict);
   }

   private static void addLabels(java.util.Set<String> labels, Object position) {
      // A list position contributes one label per element and any other non-null object
      // contributes one label; null contributes nothing.
      if (position instanceof List) {
         for (Object element : (List) position) {
            String label = PositionLabel.of(element);
            // Empty labels are skipped. The label is used without a null check, so
            // `PositionLabel.of` must not return null here.
            if (label.length() > 0) {
               labels.add(label);
            }
         }
      } else if (position != null) {
         String label = PositionLabel.of(position);
         if (label.length() > 0) {
            labels.add(label);
         }
      }
   }

   /** Logs an error with its exception under tag. */
   public static void logError(String tag, String message, Throwable e) {
      android.util.Log.e(buildLogTag(tag), message, e);
   }

   /** Logs value formatted with format under tag, at debug level. */
   public static void logDebug(String value, String tag, String format) {
      String logTag = buildLogTag(tag);
      // Checking first skips the String.format work when debug logging is off for this tag. The
      // tag goes through `buildLogTag`, so it is short enough for that check on older releases.
      if (android.util.Log.isLoggable(logTag, android.util.Log.DEBUG)) {
         android.util.Log.d(logTag, String.format(format, value));
      }
   }
}
