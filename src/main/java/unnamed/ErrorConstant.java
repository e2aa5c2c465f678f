/*
 * Constant that stands for an error: resolving it yields an error type made from
 * ERROR_CONSTANT_VALUE and its message.
 */
package unnamed;

public final class ErrorConstant extends ConstantValueBase {
    public final String message;

    public ErrorConstant(String message) {
        super(kotlin.Unit.INSTANCE);
        this.message = message;
    }

    @Override
    public final TypeRefBase resolve(ResolveContext context) {
        return ErrorFactory.create(ErrorCode.ERROR_CONSTANT_VALUE, this.message);
    }

    @Override
    public Object getValue() {
        // There is no underlying value to return, so reading it always throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public String toString() {
        return this.message;
    }
}
