package unnamed;

import java.util.Arrays;
import java.util.Collections;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorFactory;

/**
 * Builds the static members of an enum class for its scope: kind 0 the functions valueOf and
 * values, kind 1 the entries property (only when the class owns it).
 */
public final class MemberListLoader implements Function0 {
    public final ClassMemberScope scope;
    public final int kind;

    public MemberListLoader(ClassMemberScope scope, int kind) {
        this.scope = scope;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            return Arrays.asList(DescriptorFactory.createEnumValueOfMethod(scope.ownerDescriptor),
                    DescriptorFactory.createEnumValuesMethod(scope.ownerDescriptor));
        }
        if (!scope.isClassOwned) {
            return Collections.emptyList();
        }
        PropertyDescriptor entries = DescriptorFactory.createEnumEntriesProperty(scope.ownerDescriptor);
        return entries != null ? Collections.singletonList(entries) : Collections.emptyList();
    }
}
