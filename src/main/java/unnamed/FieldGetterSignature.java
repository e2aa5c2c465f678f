package unnamed;

import java.lang.reflect.Field;

public final class FieldGetterSignature extends ListUtil {
    public final Field field;

    public FieldGetterSignature(Field field) {
        super(0);
        this.field = field;
    }

    /**
     * Builds a getter signature from the field, e.g. field "name" of type int gives the getter
     * name, then "()I".
     */
    @Override
    public final String getSignature() {
        Field field = this.field;
        String name = field.getName();
        name.getClass();
        String getterName = GetterNames.getterName(name);
        StringBuilder signatureBuilder = new StringBuilder(getterName).append("()");
        Class type = field.getType();
        type.getClass();
        return signatureBuilder.append(DescriptorUtil.descriptorOf(type)).toString();
    }
}
