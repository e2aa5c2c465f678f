package unnamed;

import java.io.File;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * The steps of listing a plan directory, chosen by kind: 0 keeps files with the plan type's
 * extension, 1 turns a file into its name without the extension, 2 tells blank names and 3 tells
 * names that are in the given list (the built-in names); the list drops what 2 and 3 tell.
 */
public final class SchemeFileLambda implements Function1<Object, Object> {
    public final DictionaryResource type;
    public final int kind;
    public final List<?> names;

    public SchemeFileLambda(DictionaryResource type, int kind) {
        this.type = type;
        this.kind = kind;
        this.names = null;
    }

    /**
     * Only kind 3 reads names. The other constructor leaves it null, so those kinds must never
     * reach the default branch.
     */
    public SchemeFileLambda(List<?> names) {
        this.type = null;
        this.kind = 3;
        this.names = names;
    }

    @Override
    public Object invoke(Object value) {
        // value must be a File for kinds 0 and 1, and a String for kind 2.
        switch (kind) {
            case 0: {
                File file = (File) value;
                // Directories never pass. With extension "txt", "a.txt" is kept but "a.txt.bak" is
                // not.
                return file.isFile() && file.getName().endsWith("." + type.extension);
            }
            case 1:
                // A name without the extension comes back unchanged.
                return StringsKt.removeSuffix(((File) value).getName(), "." + type.extension);
            case 2:
                return StringsKt.isBlank((String) value);
            default:
                return names.contains(value);
        }
    }
}
