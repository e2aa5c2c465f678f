package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * What the utility panels work with: the target of the key logger (null when nothing is logged) and
 * where a panel's text goes into the editor (commitText, given the text).
 */
public final class PanelHost {
    /**
     * Both fields start null until the keyboard assigns them.
     */
    public ViewTarget viewTarget;
    public Function1<String, ?> commitText;
}
