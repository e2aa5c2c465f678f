package unnamed;

import java.io.File;

/** Where the user's own plan files live. */
public final class PlanFileLocator {
    private PlanFileLocator() {
    }

    /** filesDir/&lt;kind's folder&gt;/&lt;name&gt;.&lt;kind's extension&gt;. */
    public static File planFile(File filesDir, DictionaryResource kind, String name) {
        // Plan "wubi" of a kind with folder "d" and extension "txt" gives filesDir/d/wubi.txt.
        return new File(new File(filesDir, kind.fileName), name + "." + kind.extension);
    }
}
