package unnamed;

import java.util.List;

/**
 * Supplies one generated open "clone" function for the owner class.
 */
public final class CloneFunction extends GeneratedFunctionsScope {
    public static final MemberName CLONE_NAME = MemberName.identifier("clone");

    public CloneFunction(Storage storage, OwnerClass owner) {
        super(storage, owner);
    }

    @Override
    public final List computeFunctions() {
        SourceRef sourceRef = SourceRefs.DEFAULT;
        OwnerClass owner = this.owner;
        SimpleFunction function = SimpleFunction.create(owner, CLONE_NAME, 1, sourceRef);
        ReceiverParameter receiver = owner.receiverParameter();
        DefaultType anyType = Builtins.of(owner).anyType();
        Modality modality = Modality.OPEN;
        Visibility visibility = Visibilities.DEFAULT;
        // Takes no type parameters or value parameters, returns the Any type, and can be
        // overridden because its modality is OPEN.
        function.initialize(null, receiver, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, anyType, modality, visibility);
        return ListUtil.listOf(function);
    }
}
