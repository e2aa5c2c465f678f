/*
 * Routes a callback value to a FragmentDispatcher and clears one pending flag on it, with kind
 * choosing the flag. Every branch acts only while the dispatcher reports itself active, and
 * otherwise drops the value.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.core.util.Consumer;

public final class ConfigChangeConsumer implements Consumer {
    /**
     * Selects the branch in accept. Kind 0 expects a Configuration, 1 an Integer, 2 a BoolFlag and
     * any other kind a ModeFlag; a value of another type makes the cast throw ClassCastException.
     */
    public final int kind;
    public final FragmentDispatcher target;

    public ConfigChangeConsumer(FragmentDispatcher fragmentDispatcher, int i) {
        this.kind = i;
        this.target = fragmentDispatcher;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Configuration configuration = (Configuration) obj;
                FragmentDispatcher dispatcher = this.target;
                if (dispatcher.isActive()) {
                    dispatcher.setRefreshPending(false);
                }
                break;
            case 1:
                Integer num = (Integer) obj;
                FragmentDispatcher dispatcher2 = this.target;
                if (dispatcher2.isActive()) {
                    int intValue = num.intValue();
                    // Only the value 80 clears keyboard suppression; any other integer leaves the
                    // dispatcher as it was.
                    if (intValue == 80) {
                        dispatcher2.setKeyboardSuppressed(false);
                    }
                    break;
                }
                break;
            case 2:
                BoolFlag boolFlag = (BoolFlag) obj;
                FragmentDispatcher dispatcher3 = this.target;
                if (dispatcher3.isActive()) {
                    boolean z = boolFlag.value;
                    dispatcher3.setMultiWindowPending(false);
                    break;
                }
                break;
            default:
                ModeFlag modeFlag = (ModeFlag) obj;
                FragmentDispatcher dispatcher4 = this.target;
                if (dispatcher4.isActive()) {
                    boolean z2 = modeFlag.value;
                    dispatcher4.setSplitPending(false);
                    break;
                }
                break;
        }
    }
}
