/*
 * Function object that records a fixed signature pattern on an Emitter: the opcode chosen at
 * construction selects which parameter and return qualifiers are added, and the stored name is
 * passed to every addParameter and setReturnType call. invoke casts its argument to Emitter,
 * null-checks it, makes the selected addParameter, setReturnType or setReturnPrimitive calls in
 * order, and returns Unit.INSTANCE in every branch. Many opcodes share a pattern, so they group
 * into a smaller set of distinct behaviours.
 */
package unnamed;

import kotlin.Unit;

public final class DescriptorApplier implements ItemListener {
    /**
     * Picks the switch branch in invoke; 0 to 28 have explicit cases and any other value takes the
     * default.
     */
    public final int opcode;
    public final String name;

    public DescriptorApplier(String str, int i) {
        this.opcode = i;
        this.name = str;
    }

    @Override
    public final Object invoke(Object textIdx) {
        int i = this.opcode;
        // Every branch returns this same Unit value, so callers get no information back from
        // invoke.
        Unit unit = Unit.INSTANCE;
        String name = this.name;
        // An argument that is not an Emitter fails here with ClassCastException; a null passes the
        // cast and is caught by getClass below.
        Emitter td = (Emitter)textIdx;
        switch (i) {
            case 0:
                // getClass serves only as a null check: a null Emitter throws NullPointerException
                // before anything is recorded.
                td.getClass();
                // One addParameter call carrying a two-element array, which differs from cases
                // such as 12 that make two separate single-qualifier calls.
                td.addParameter(name, new TypeQualifier[]{TypeQualifierPresets.NOT_PLATFORM, TypeQualifierPresets.NOT_PLATFORM});
                return unit;
            case 1:
                td.getClass();
                // Cases 1, 2, 5, 6 and 25 all add one parameter with a single NOT_PLATFORM
                // qualifier.
                td.addParameter(name, new TypeQualifier[]{TypeQualifierPresets.NOT_PLATFORM});
                return unit;
            case 2:
                td.getClass();
                td.addParameter(name, new TypeQualifier[]{TypeQualifierPresets.NOT_PLATFORM});
                return unit;
            case 3:
                td.getClass();
                // Cases 3, 4, 7, 8, 9 and 10 all set only a NOT_PLATFORM return.
                td.setReturnType(name, new TypeQualifier[]{TypeQualifierPresets.NOT_PLATFORM});
                return unit;
            case 4:
                td.getClass();
                td.setReturnType(name, new TypeQualifier[]{TypeQualifierPresets.NOT_PLATFORM});
                return unit;
            case 5:
                td.getClass();
                td.addParameter(name, new TypeQualifier[]{TypeQualifierPresets.NOT_PLATFORM});
                return unit;
            case 6:
                td.getClass();
                td.addParameter(name, new TypeQualifier[]{TypeQualifierPresets.NOT_PLATFORM});
                return unit;
            case 7:
                td.getClass();
                td.setReturnType(name, new TypeQualifier[]{TypeQualifierPresets.NOT_PLATFORM});
                return unit;
            case 8:
                td.getClass();
                td.setReturnType(name, new TypeQualifier[]{TypeQualifierPresets.NOT_PLATFORM});
                return unit;
            case 9:
                td.getClass();
                td.setReturnType(name, new TypeQualifier[]{TypeQualifierPresets.NOT_PLATFORM});
                return unit;
            case 10:
                td.getClass();
                td.setReturnType(name, new TypeQualifier[]{TypeQualifierPresets.NOT_PLATFORM});
                return unit;
            case 11:
                td.getClass();
                // Cases 11 and 15 each make a single addParameter call, with three and four
                // NOT_PLATFORM entries respectively.
                td.addParameter(name, new TypeQualifier[]{TypeQualifierPresets.NOT_PLATFORM, TypeQualifierPresets.NOT_PLATFORM, TypeQualifierPresets.NOT_PLATFORM});
                return unit;
            case 12:
                td.getClass();
                TypeQualifier qualifier = TypeQualifierPresets.NOT_PLATFORM;
                TypeQualifier returnQualifier = TypeQualifierPresets.NOT_NULLABLE;
                // Cases 12, 13, 16 and 18 share this shape: two separate NOT_PLATFORM parameters,
                // then a NOT_NULLABLE return.
                td.addParameter(name, qualifier);
                td.addParameter(name, qualifier);
                td.setReturnType(name, returnQualifier);
                return unit;
            case 13:
                td.getClass();
                TypeQualifier qualifier2 = TypeQualifierPresets.NOT_PLATFORM;
                TypeQualifier returnQualifier2 = TypeQualifierPresets.NOT_NULLABLE;
                td.addParameter(name, qualifier2);
                td.addParameter(name, qualifier2);
                td.setReturnType(name, returnQualifier2);
                return unit;
            case 14:
                td.getClass();
                TypeQualifier qualifier3 = TypeQualifierPresets.NOT_PLATFORM;
                td.addParameter(name, qualifier3);
                td.addParameter(name, qualifier3);
                td.addParameter(name, qualifier3);
                // The boolean return is set by kind alone, without the name.
                td.setReturnPrimitive(PrimitiveKind.BOOLEAN);
                return unit;
            case 15:
                td.getClass();
                td.addParameter(name, new TypeQualifier[]{TypeQualifierPresets.NOT_PLATFORM, TypeQualifierPresets.NOT_PLATFORM, TypeQualifierPresets.NOT_PLATFORM, TypeQualifierPresets.NOT_PLATFORM});
                return unit;
            case 16:
                td.getClass();
                TypeQualifier qualifier4 = TypeQualifierPresets.NOT_PLATFORM;
                TypeQualifier returnQualifier3 = TypeQualifierPresets.NOT_NULLABLE;
                td.addParameter(name, qualifier4);
                td.addParameter(name, qualifier4);
                td.setReturnType(name, returnQualifier3);
                return unit;
            case 17:
                td.getClass();
                td.addParameter(name, new TypeQualifier[]{TypeQualifierPresets.NOT_PLATFORM, TypeQualifierPresets.NOT_PLATFORM});
                // Cases 17, 23 and 24 also end with a boolean return; 17 passes its two qualifiers
                // as one array, while 24 makes two calls.
                td.setReturnPrimitive(PrimitiveKind.BOOLEAN);
                return unit;
            case 18:
                td.getClass();
                TypeQualifier qualifier5 = TypeQualifierPresets.NOT_PLATFORM;
                TypeQualifier returnQualifier4 = TypeQualifierPresets.NOT_NULLABLE;
                td.addParameter(name, qualifier5);
                td.addParameter(name, qualifier5);
                td.setReturnType(name, returnQualifier4);
                return unit;
            case 19:
                td.getClass();
                // Cases 19 to 22 are the only ones that put NULLABLE or NOT_NULLABLE inside an
                // array rather than passing it as a lone return qualifier.
                td.setReturnType(name, new TypeQualifier[]{TypeQualifierPresets.NOT_PLATFORM, TypeQualifierPresets.NULLABLE});
                return unit;
            case 20:
                td.getClass();
                td.setReturnType(name, new TypeQualifier[]{TypeQualifierPresets.NULLABLE});
                return unit;
            case 21:
                td.getClass();
                td.addParameter(name, new TypeQualifier[]{TypeQualifierPresets.NOT_PLATFORM, TypeQualifierPresets.NULLABLE});
                return unit;
            case 22:
                td.getClass();
                td.setReturnType(name, new TypeQualifier[]{TypeQualifierPresets.NOT_NULLABLE});
                return unit;
            case 23:
                td.getClass();
                td.addParameter(name, new TypeQualifier[]{TypeQualifierPresets.NOT_PLATFORM});
                td.setReturnPrimitive(PrimitiveKind.BOOLEAN);
                return unit;
            case 24:
                td.getClass();
                TypeQualifier qualifier6 = TypeQualifierPresets.NOT_PLATFORM;
                td.addParameter(name, qualifier6);
                td.addParameter(name, qualifier6);
                td.setReturnPrimitive(PrimitiveKind.BOOLEAN);
                return unit;
            case 25:
                td.getClass();
                td.addParameter(name, new TypeQualifier[]{TypeQualifierPresets.NOT_PLATFORM});
                return unit;
            case 26:
                td.getClass();
                // Case 26 sets the return with two NOT_PLATFORM entries and adds no parameter.
                td.setReturnType(name, new TypeQualifier[]{TypeQualifierPresets.NOT_PLATFORM, TypeQualifierPresets.NOT_PLATFORM});
                return unit;
            case 27:
                td.getClass();
                TypeQualifier qualifier7 = TypeQualifierPresets.NOT_PLATFORM;
                td.addParameter(name, qualifier7);
                // Case 27 adds two parameters and sets no return at all.
                td.addParameter(name, qualifier7);
                return unit;
            case 28:
                td.getClass();
                TypeQualifier qualifier8 = TypeQualifierPresets.NOT_PLATFORM;
                td.addParameter(name, qualifier8);
                // The same NOT_PLATFORM qualifier is reused for the return.
                td.setReturnType(name, qualifier8);
                return unit;

            // Any opcode above 28 or below 0 gets two NOT_PLATFORM parameters and a NOT_PLATFORM
            // return, the three-call shape of case 12 but without NOT_NULLABLE.
            default:
                td.getClass();
                TypeQualifier qualifier9 = TypeQualifierPresets.NOT_PLATFORM;
                td.addParameter(name, qualifier9);
                td.addParameter(name, qualifier9);
                td.setReturnType(name, qualifier9);
                return unit;
        }
    }
}
