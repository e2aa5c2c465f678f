package unnamed;

/**
 * Base of the parse results; BadResult carries the reason of a failed parse.
 */
public abstract class BaseResult {
    /** The empty set of callers to resume (SingleSlotGate.release). */
    public static final SuspendedCall[] EMPTY = new SuspendedCall[0];

    /**
     * The signature of function as the built-in tables key it: the JVM internal name of its owner,
     * ".", its name and the JVM descriptors of its parameters in parentheses, e.g.
     * "java/lang/CharSequence.get(I)". Null when the owner is not a class.
     */
    public static String computeSignature(SimpleFunctionDecl function) {
        DeclarationOwner owner = function.getContainingDeclaration();
        if (!(owner instanceof ClassifierDescriptor)) {
            // A function whose owner is not a class, such as a top-level one, gets no signature.
            return null;
        }
        JvmType ownerType = (JvmType) Navigation.mapType(((ClassifierDescriptor) owner).getDefaultType(), JvmMappingMode.DEFAULT, JvmTypeFactory.INSTANCE);
        if (!(ownerType instanceof JvmObjectType)) {
            // Only object types have an internal name. A primitive or array owner gives null.
            return null;
        }
        StringBuilder sb = new StringBuilder(((JvmObjectType) ownerType).internalName).append('.').append(function.getName().asString()).append('(');
        for (Object parameter : function.getValueParameters()) {
            // Parameters of type Int give "I" and String gives "Ljava/lang/String;". The return
            // type is left out, unlike in a full JVM method descriptor.
            sb.append(((JvmType) Navigation.mapType(((ValueParamDecl) parameter).getType(), JvmMappingMode.DEFAULT, JvmTypeFactory.INSTANCE)).descriptor());
        }
        return sb.append(')').toString();
    }

    /**
     * Whether a purchase record is complete enough to count: it must name its product and carry a
     * purchase token. (The store's signature check is not part of this part of the app.)
     */
    public static boolean isValidPurchase(Purchase purchase) {
        org.json.JSONObject json = purchase.originalJson;
        // Tries "purchaseToken", then "token". optString gives "" when both are missing.
        String token = json.optString("purchaseToken", json.optString("token"));
        boolean hasProduct = json.has("productId") || json.optJSONArray("productIds") != null;
        // An empty token fails the check even when a product is named.
        return hasProduct && !token.isEmpty();
    }

    /**
     * Starts block in scope as a new coroutine, in context when given (null keeps the scope's);
     * mask tells which arguments the caller left at their defaults, as kotlin's launch does.
     */
    public static kotlinx.coroutines.Job launch(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context,
            kotlin.jvm.functions.Function2 block, int mask) {
        // The start is always DEFAULT, so block is scheduled at once. A null context leaves the
        // scope's own context in force.
        return kotlinx.coroutines.BuildersKt.launch(scope,
                context == null ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : context,
                kotlinx.coroutines.CoroutineStart.DEFAULT, block);
    }
}
