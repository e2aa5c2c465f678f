package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public class ArrayTypeAdapterFactory implements AdapterFactory {

	@Override
	public final TypeAdapter2 create(AdapterRegistry gson, TypeReference token) {
		Type genericType;
		Type actualType = token.getType();
		boolean isGenericArray = actualType instanceof GenericArrayType;
		
		// Only arrays qualify: a generic array type, or a Class whose isArray is true; everything
		// else yields null.
		if (!isGenericArray && (!(actualType instanceof Class) || !((Class<?>)actualType).isArray())) {
			//disallow non-array types
			return null;
		}
		
		if (isGenericArray) {
			genericType = ((GenericArrayType)actualType).getGenericComponentType();
		}
		else {
			//isClass, but also isArray
			genericType = ((Class<?>)actualType).getComponentType();
		}
		// The element adapter comes from the registry, so nested arrays recurse through this
		// factory.
		TypeReference typeToken = TypeReference.get(genericType);
		TypeAdapter2 childAdapter = gson.getAdapter(typeToken);
		
		return new ArrayAdapter(gson, childAdapter, ImeUtils.getRawType(genericType));
	}
}
