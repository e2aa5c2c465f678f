/*
 * Builds an in-memory Deprecated annotation whose arguments are plain constant values. First it
 * makes an inner ReplaceWith annotation holding the replacement expression and an empty imports
 * list. Then it wraps that in the outer annotation together with the message and a level enum
 * entry named by the given string.
 */
package unnamed;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.constants.StringValue;

public abstract class DeprecatedAnnotations {
    public static final Name messageKey = Name.identifier("message");
    public static final Name replaceWithKey = Name.identifier("replaceWith");
    public static final Name levelKey = Name.identifier("level");
    public static final Name expressionKey = Name.identifier("expression");
    public static final Name importsKey = Name.identifier("imports");

    public static final BuiltAnnotation createDeprecatedAnnotation(ProjectionSource source, String message, String replaceWith, String level) {
        FqName target = BuiltinNames.replaceWithFqName;
        StringValue expression = new StringValue(replaceWith);
        Pair expressionEntry = new Pair(expressionKey, expression);
        TypeProvider importsType = new TypeProvider(source, 0);
        // Imports is always empty. TypeProvider only supplies the list's element type.
        ListValue imports = new ListValue(EmptyList.INSTANCE, importsType);
        Map replaceWithArgs = MapsKt.mapOf(expressionEntry, new Pair(importsKey, imports));
        BuiltAnnotation replaceWithAnnotation = new BuiltAnnotation(source, target, replaceWithArgs);
        FqName deprecated = BuiltinNames.deprecatedFqName;
        Pair messageEntry = new Pair(messageKey, new StringValue(message));
        Pair replaceWithEntry = new Pair(replaceWithKey, new AnnotationValue((Object) replaceWithAnnotation));
        FqName levelFq = BuiltinNames.levelFqName;
        FqName levelParent = levelFq.parent();
        // The level enum's class is split into its parent package and short name to build the
        // ClassRef for the entry.
        Name levelShortName = levelFq.unsafe.shortName();
        ClassRef levelClass = new ClassRef(levelParent, levelShortName);
        // The level string is used directly as the enum entry's name, so it must match one of the
        // level constants exactly.
        EnumValue levelValue = new EnumValue(levelClass, Name.identifier(level));
        Map deprecatedArgs = MapsKt.mapOf(messageEntry, replaceWithEntry, new Pair(levelKey, levelValue));
        return new BuiltAnnotation(source, deprecated, deprecatedArgs);
    }
}
