package unnamed;

import android.os.Bundle;

/** Takes rich content an input method commits (payload: a ContentInfoSource, or null). */
public interface ContentCommitter {
    /**
     * The result tells the input method whether the content was accepted.
     */
    boolean commitContent(ModuleMap inputConnection, int flags, Bundle opts);
}
