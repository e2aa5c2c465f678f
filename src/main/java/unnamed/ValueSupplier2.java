package unnamed;

public final class ValueSupplier2 implements Action2 {

    public final int kind;
    public final TypeOwner owner;

    public ValueSupplier2(TypeOwner owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        //noinspection ConstantConditions
        TypeOwner help = owner;
        // Kind 0 always yields two entries built from the descriptor; any other kind yields one,
        // or the shared empty list when the owner is disabled.
        switch (kind) {
            case 0:
                DescriptorRef desc = help.descriptor;
                return ArrayHelper.listOf(new TypeEntry[] {
                        TypeFactories.firstOf(desc),
                        TypeFactories.secondOf(desc),
                });
            default:
                if (!help.enabled) {
                    return EmptyListHolder.INSTANCE;
                }
                DescriptorRef desc2 = help.descriptor;
                return ArrayHelper.listOfOne(TypeFactories.singleOf(desc2));
        }
    }
}
