/*
 * Builds an inline-class instance reflectively by calling its static constructor-impl and box-impl
 * methods. For each underlying property, the constructor precomputes a list of unbox methods, or
 * null when the argument is passed unchanged. It also precomputes the parameter types these
 * produce, flattened into one list. call pairs each argument with its property's unbox list and
 * expands it into the values those methods return. It then runs constructor-impl on those values
 * and returns what box-impl yields for the same values. The caller has no backing Member and is
 * never suspending.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class InlineClassCaller implements ReflectiveCaller {
    public final Method boxImpl;
    public final Method constructorImpl;
    public final ArrayList<List<Method>> unboxMethods;
    public final ArrayList<List<Class<?>>> parameterTypeLists;
    public final ArrayList<Class<?>> parameterTypes;

    public InlineClassCaller(ReflectionContext descriptor, DeclarationContainer jvmDescriptor, String constructorDesc, List<? extends TypedElement> underlyingPropertyNamesToTypes) {
        {
            // Looked up by name and the given descriptor.
            Method method = jvmDescriptor.findMethodBySignature("constructor-impl", constructorDesc);
            this.constructorImpl = method;
        }
        {
            // The box-impl descriptor keeps the constructor's parameter part: the trailing V is
            // removed and the class's own type descriptor appended, so (I)V becomes (I) plus that
            // descriptor.
            String boxDesc = Strings.removeSuffix(constructorDesc, "V") + TypeNames.descriptorOf(jvmDescriptor.getJavaClass());
            Method method = jvmDescriptor.findMethodBySignature("box-impl", boxDesc);
            this.boxImpl = method;
        }
        ArrayList arrayList = new ArrayList(CollectionUtil.collectionSizeOrDefault(underlyingPropertyNamesToTypes, 10));
        for (TypedElement element : underlyingPropertyNamesToTypes) {
            TypeRef typeRef = TypeUtils.toSimpleType(element.getType());
            // A cached unbox list wins; otherwise an inline-class type gets a one-element list
            // with its unbox method, and any other type gets null.
            List methods = TypeCache.unboxMethodsOf(typeRef);
            if (methods == null) {
                Class inlineClass = TypeCache.inlineClassOf(typeRef);
                List unboxMethods = null;
                if (inlineClass != null) {
                    Method unboxMethod = TypeCache.unboxMethodOf(inlineClass, descriptor);
                    unboxMethods = ListUtil.listOf(unboxMethod);
                }
                methods = unboxMethods;
            }
            arrayList.add(methods);
        }
        this.unboxMethods = arrayList;
        ArrayList arrayList2 = new ArrayList(CollectionUtil.collectionSizeOrDefault(underlyingPropertyNamesToTypes, 10));
        int index = 0;
        for (Object obj : underlyingPropertyNamesToTypes) {
            int i = index + 1;
            // Negative only after int wraparound; the throw null is never reached and just ends
            // the branch for the compiler.
            if (index < 0) {
                ArrayHelper.throwIndexOverflow();
                throw null;
            }
            Classifier classifier = ((TypedElement) obj).getType().getTypeConstructor().getClassifier();
            ClassDeclaration classDeclaration = (ClassDeclaration) classifier;
            // Same index as the property, since both loops walk the same list in order.
            Iterable unboxMethods2 = this.unboxMethods.get(index);
            List returnTypes;
            if (unboxMethods2 != null) {
                ArrayList arrayList3 = new ArrayList(CollectionUtil.collectionSizeOrDefault(unboxMethods2, 10));
                Iterator it = unboxMethods2.iterator();
                while (it.hasNext()) {
                    arrayList3.add(((Method) it.next()).getReturnType());
                }
                returnTypes = arrayList3;
            } else {
                // With no unbox methods, the parameter type is the Java class of the property's
                // declared class.
                Class javaClass = TypeReflect.toJavaClass(classDeclaration);
                returnTypes = ListUtil.listOf(javaClass);
            }
            arrayList2.add(returnTypes);
            index = i;
        }
        this.parameterTypeLists = arrayList2;
        ArrayList arrayList4 = new ArrayList();
        // Flattens the per-property lists, e.g. one property unboxed to an int and one passed as a
        // String give [int, String].
        Iterator it2 = this.parameterTypeLists.iterator();
        while (it2.hasNext()) {
            ListHelpers.addAll(arrayList4, (List) it2.next());
        }
        this.parameterTypes = arrayList4;
    }

    @Override
    public final Member getMember() {
        return null;
    }

    @Override
    public final boolean isSuspend() {
        return false;
    }

    @Override
    public final Object call(Object[] args) throws IllegalAccessException, InvocationTargetException {
        // Only the first min(property count, args.length) arguments are paired; any surplus on
        // either side is dropped.
        ArrayList pairs = new ArrayList(Math.min(CollectionUtil.collectionSizeOrDefault(this.unboxMethods, 10), args.length));
        int index = 0;
        for (Object methods : this.unboxMethods) {
            if (index >= args.length) {
                break;
            }
            pairs.add(new NameValuePair(args[index], methods));
            index++;
        }
        ArrayList arrayList = new ArrayList();
        Iterator it = pairs.iterator();
        while (it.hasNext()) {
            NameValuePair pair = (NameValuePair) it.next();
            Object obj = pair.first;
            Iterable<Method> methods = (List) pair.second;
            List mutableListOf;
            if (methods != null) {
                ArrayList arrayList2 = new ArrayList(CollectionUtil.collectionSizeOrDefault(methods, 10));
                for (Method method : methods) {
                    // Each unbox method is called as a no-argument instance method on the
                    // argument.
                    arrayList2.add((Object) method.invoke(obj, new Object[0]));
                }
                mutableListOf = arrayList2;
            } else {
                mutableListOf = ListUtil.listOf(obj);
            }
            ListHelpers.addAll(arrayList, mutableListOf);
        }
        Object[] unboxedArgs = arrayList.toArray(new Object[0]);
        // constructor-impl's result is discarded; any exception it throws, wrapped in
        // InvocationTargetException, stops the call before box-impl runs.
        this.constructorImpl.invoke(null, Arrays.copyOf(unboxedArgs, unboxedArgs.length));
        return this.boxImpl.invoke(null, Arrays.copyOf(unboxedArgs, unboxedArgs.length));
    }

    @Override
    public final Type getReturnType() {
        Class returnType = this.boxImpl.getReturnType();
        returnType.getClass();
        return returnType;
    }

    @Override
    public final List<Class<?>> getParameterTypes() {
        return this.parameterTypes;
    }
}
