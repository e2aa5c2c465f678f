package unnamed;

import java.util.ArrayList;

/** The split text: the text before the first word (prefix) and the words (TokenItem). */
public final class TokenModel {
    public final ArrayList<TokenItem> items = new ArrayList<>();
    /**
     * Not included in selectedText.
     */
    public String prefix = "";

    /** The picked words with the text between them, in order; empty when none is picked. */
    public String selectedText() {
        StringBuilder sb = new StringBuilder();
        // -1 until the first picked word is found.
        int last = -1;
        for (int i = 0; i < items.size(); i++) {
            TokenItem item = items.get(i);
            if (!item.selected) {
                continue;
            }
            // Between two picked words everything in between is copied: with a, b, c and a, c
            // picked, the result is a + a.trailing + b + b.trailing + c.
            if (last >= 0) {
                for (int j = last; j < i; j++) {
                    sb.append(items.get(j).trailing);
                    if (j + 1 < i) {
                        sb.append(items.get(j + 1).token);
                    }
                }
            }
            sb.append(item.token);
            last = i;
        }
        return sb.toString();
    }
}
