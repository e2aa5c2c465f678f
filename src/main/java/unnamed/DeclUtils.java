package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** Names and override walks of declarations. */
public final class DeclUtils {
    private DeclUtils() {
    }

    public static CallableDecl original(CallableDecl member) {
        return member.getOriginal();
    }

    /** The dotted names of declaration and its enclosing declarations, outermost first. */
    public static FqName fqName(DeclarationOwner declaration) {
        List<String> names = new ArrayList<>();
        DeclarationOwner current = declaration;
        while (current != null) {
            SymbolName name = current.getName();
            // Null or empty names are left out, so the result has no empty segments or double
            // dots.
            if (name != null && !name.asString().isEmpty()) {
                names.add(name.asString());
            }
            DeclarationOwner parent = current.getContainingDeclaration();
            // A declaration that is its own container ends the walk instead of looping forever.
            current = parent == current ? null : parent;
        }
        // Names are collected innermost first. Reversing them turns package a, class B, member c
        // into "a.B.c".
        Collections.reverse(names);
        return new FqName(String.join(".", names));
    }

    /** member itself or the first declaration it overrides (depth first) that predicate accepts; null if none. */
    public static CallableDecl firstOverridden(CallableDecl member, Function1 predicate) {
        // Only Boolean.TRUE accepts. A null or non-Boolean result counts as a rejection.
        if (Boolean.TRUE.equals(predicate.invoke(member))) {
            return member;
        }
        // Searched depth first in the order the overrides are given. The first match wins.
        for (CallableDecl overridden : member.getOverriddenDescriptors()) {
            CallableDecl found = firstOverridden(overridden, predicate);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
