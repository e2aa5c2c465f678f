/*
 * Supplies Gson with adapters for arrays, including generic arrays such as List<String>[]. It
 * looks up the adapter for the component type and wraps it in Gson's ArrayTypeAdapter.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.bind.ArrayTypeAdapter;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public class ArrayTypeAdapterFactory implements TypeAdapterFactory {

	@Override
	public final TypeAdapter create(Gson gson, TypeToken token) {
		Type genericType;
		Type actualType = token.getType();
		boolean isGenericArray = actualType instanceof GenericArrayType;
		
		// Returning null tells Gson this factory does not handle the type, so Gson goes on to
		// other factories.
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
		TypeToken typeToken = TypeToken.get(genericType);
		TypeAdapter childAdapter = gson.getAdapter(typeToken);
		
		// The raw class of the component is passed, e.g. List for List<String>[], since an array
		// must be created from a class.
		return new ArrayTypeAdapter(gson, childAdapter, $Gson$Types.getRawType(genericType));
	}
}
