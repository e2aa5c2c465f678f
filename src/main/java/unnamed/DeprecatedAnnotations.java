package unnamed;

import java.util.Map;

public abstract class DeprecatedAnnotations {
    public static final Identifier messageKey = Identifier.of("message");
    public static final Identifier replaceWithKey = Identifier.of("replaceWith");
    public static final Identifier levelKey = Identifier.of("level");
    public static final Identifier expressionKey = Identifier.of("expression");
    public static final Identifier importsKey = Identifier.of("imports");

    /**
     * Builds a Deprecated annotation with a nested ReplaceWith carrying the expression and an
     * empty imports list.
     */
    public static final BuiltAnnotation createDeprecatedAnnotation(ProjectionSource source, String message, String replaceWith, String level) {
        FqName target = BuiltinNames.replaceWithFqName;
        StringValue expression = new StringValue(replaceWith);
        Pair expressionEntry = new Pair(expressionKey, expression);
        TypeProvider importsType = new TypeProvider(source, 0);
        ListValue imports = new ListValue(EmptyItems.INSTANCE, importsType);
        Map replaceWithArgs = MapsKt.mapOf(expressionEntry, new Pair(importsKey, imports));
        BuiltAnnotation replaceWithAnnotation = new BuiltAnnotation(source, target, replaceWithArgs);
        FqName deprecated = BuiltinNames.deprecatedFqName;
        Pair messageEntry = new Pair(messageKey, new StringValue(message));
        Pair replaceWithEntry = new Pair(replaceWithKey, new AnnotationValue((Object) replaceWithAnnotation));
        FqName levelFq = BuiltinNames.levelFqName;
        FqName levelParent = levelFq.parent();
        Identifier levelShortName = levelFq.raw.shortName();
        ClassRef levelClass = new ClassRef(levelParent, levelShortName);
        // The level string becomes an enum entry of the level class and is not checked against its
        // constants.
        EnumValue levelValue = new EnumValue(levelClass, Identifier.of(level));
        Map deprecatedArgs = MapsKt.mapOf(messageEntry, replaceWithEntry, new Pair(levelKey, levelValue));
        return new BuiltAnnotation(source, deprecated, deprecatedArgs);
    }
}
