/*
 * Holds one shared set of built-in type references. The constructor registers entries into a fresh
 * EntryMap through BuiltInsInit, then copies the BuiltInsInit type fields into final fields.
 * builtInsFilePath turns a package name into the relative path of its .kotlin_builtins resource.
 */
package unnamed;

public final class BuiltInsResources {

	/**
	 * Built when the class is first initialized, so BuiltInsInit must be usable by then.
	 */
	public static final BuiltInsResources INSTANCE = new BuiltInsResources();

	public final EntryMap storage;
	public final BuiltInType anyType;
	public final BuiltInType cloneableType;
	public final BuiltInType numberType;
	public final BuiltInType charType;
	public final BuiltInType booleanType;
	public final BuiltInType stringType;
	public final BuiltInType intType;
	public final BuiltInType iterableType;
	public final BuiltInType collectionType;
	public final BuiltInType listType;
	public final BuiltInType mapType;

	public BuiltInsResources() {
		EntryMap map = new EntryMap();
		// The type fields are read only after registerAll has run on the new map.
		BuiltInsInit.registerAll(map);
		// Each getClass() call is a null check: a missing BuiltInsInit value throws
		// NullPointerException here instead of being stored as null.
		BuiltInsInit.packageInfo.getClass();
		BuiltInType anyType = BuiltInsInit.anyType;
		anyType.getClass();
		BuiltInType cloneableType = BuiltInsInit.cloneableType;
		cloneableType.getClass();
		BuiltInType numberType = BuiltInsInit.numberType;
		numberType.getClass();
		BuiltInType charType = BuiltInsInit.charType;
		charType.getClass();
		BuiltInType booleanType = BuiltInsInit.booleanType;
		booleanType.getClass();
		BuiltInType stringType = BuiltInsInit.stringType;
		stringType.getClass();
		BuiltInType intType = BuiltInsInit.intType;
		intType.getClass();
		BuiltInType iterableType = BuiltInsInit.iterableType;
		iterableType.getClass();
		BuiltInType collectionType = BuiltInsInit.collectionType;
		collectionType.getClass();
		BuiltInType listType = BuiltInsInit.listType;
		listType.getClass();
		BuiltInType mapType = BuiltInsInit.mapType;
		mapType.getClass();
		this.storage = map;
		this.anyType = anyType;
		this.cloneableType = cloneableType;
		this.numberType = numberType;
		this.charType = charType;
		this.booleanType = booleanType;
		this.stringType = stringType;
		this.intType = intType;
		this.iterableType = iterableType;
		this.collectionType = collectionType;
		this.listType = listType;
		this.mapType = mapType;
	}

	public static String builtInsFilePath(FqName fqName) {
		fqName.getClass();
		FqNameUnsafe unsafe = fqName.unsafe;
		// Dots become slashes and a separator follows, so a package whose string is
		// kotlin.collections and whose short name is collections yields
		// kotlin/collections/collections.kotlin_builtins.
		StringBuilder sb = new StringBuilder(StringHelper.replace(unsafe.fqName, '.', '/')).append('/');
		String name;
		// The root package has no short name, so the fixed name default-package is used instead.
		if (unsafe.isRoot()) {
			name = "default-package";
		} else {
			name = unsafe.shortName().asString();
			name.getClass();
		}
		return sb.append(name.concat(".kotlin_builtins")).toString();
	}

}
