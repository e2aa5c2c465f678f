package unnamed;

import kotlin.Unit;

/**
 * A no-argument action chosen by kind. Kind 13 is the default dispose action of a FeatureContent:
 * its view needs no cleanup, so it does nothing.
 */
public final class DisposeHandler implements Action2 {
    public final int kind;

    public DisposeHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 13:
                return Unit.INSTANCE;
            default:
                throw new UnsupportedOperationException("DisposeHandler kind " + this.kind);
        }
    }
}
