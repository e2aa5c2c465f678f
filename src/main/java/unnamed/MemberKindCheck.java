/*
 * Checks whether a function descriptor has the receiver its kind needs; the two shared instances
 * are member-only (kind 0) and member-or-extension (kind 1).
 */
package unnamed;

public final class MemberKindCheck extends DescriptorCheck {
    public static final MemberKindCheck MEMBER = new MemberKindCheck("must be a member function", 0);
    public static final MemberKindCheck MEMBER_OR_EXTENSION = new MemberKindCheck("must be a member or an extension function", 1);
    public final int memberKind;

    public MemberKindCheck(String message, int kind) {
        super(message, 0);
        this.memberKind = kind;
    }

    @Override
    public final boolean check(CheckedFunctionDescriptor descriptor) {
        // Any kind other than 0 takes the default branch, so a new kind number behaves like kind
        // 1.
        switch (this.memberKind) {
            case 0:
                return descriptor.dispatchReceiver != null;
            default:
                // Kind 1 passes when either receiver is set; kind 0 needs the dispatch receiver.
                return (descriptor.dispatchReceiver == null && descriptor.extensionReceiver == null) ? false : true;
        }
    }
}
