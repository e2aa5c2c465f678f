/*
 * Holds one candidate row from a code table: the typed code, the word (stored in table), a weight,
 * a set of sources, and extra assisted-code and pinyin data. parseTable moves a leading bracketed
 * tag from the word into bracketPrefix. Equality and hashing look only at the word and that
 * prefix, so entries that differ in code or weight still count as equal. copy builds a new entry
 * through the main constructor and then carries over the fields that constructor resets.
 */
package unnamed;

import java.util.List;
import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;

public final class CodeTableEntry {
    public final boolean isContact;
    public String code;
    public String table;
    public int weight;
    public Set sources;
    public String bracketPrefix;
    public String assistedCode;
    public String preAssistedCode;
    public List pyList;

    public CodeTableEntry(String code, String table, int weight, boolean isContact, Set from) {
        this.code = code;
        this.table = table;
        this.weight = weight;
        this.isContact = isContact;
        this.sources = ListCopier.toMutableSet(from);
        this.assistedCode = "";
        this.preAssistedCode = "";
        this.pyList = EmptyList.INSTANCE;
    }

    public CodeTableEntry(String code, String table, int weight, Set from, int mask) {
        // Each mask bit swaps one argument for a default: bit 1 blanks code, bit 2 blanks table,
        // bit 4 zeroes weight and bit 16 substitutes an empty set. Bit 8 is never read, and
        // isContact is always false. For example, mask 5 gives an entry with an empty code, the
        // given table and weight 0.
        this((mask & 1) != 0 ? "" : code, (mask & 2) != 0 ? "" : table, (mask & 4) != 0 ? 0 : weight, false, (mask & 16) != 0 ? EmptySet.INSTANCE : from);
    }

    /** The word of the entry, kept in table. */
    public final String getWord() {
        return this.table;
    }

    public final void setWord(String word) {
        this.table = word;
    }

    /** The input that produced the entry: its code, which a pick consumes from the composition. */
    public final String getInputCode() {
        return this.code;
    }

    public final void setInputCode(String inputCode) {
        this.code = inputCode;
    }

    public final void parseTable() {
        String table = this.table;
        // For the word "[ab]word", end is the index of "]" plus one, which is 4. bracketPrefix
        // becomes "[ab]" and table becomes "word".
        if (StringSearch.startsWith(table, "[", false)) {
            int end = StringUtils2.indexOf(this.table, "]", 0, false, 6) + 1;
            String current = this.table;
            String prefix = current.substring(0, end);
            this.bracketPrefix = prefix;
            String rest = this.table.substring(end);
            this.table = rest;
        } else if (StringSearch.startsWith(table, "#[", false)) {
            String stripped = this.table.substring(1);
            this.table = stripped;
        }
    }

    public final CodeTableEntry copy() {
        // The constructor resets assistedCode, preAssistedCode and pyList, so they are reassigned
        // afterwards. The copy holds the same pyList reference as this entry.
        CodeTableEntry entry = new CodeTableEntry(this.code, this.table, this.weight, this.isContact, this.sources);
        entry.bracketPrefix = this.bracketPrefix;
        entry.assistedCode = this.assistedCode;
        entry.preAssistedCode = this.preAssistedCode;
        entry.pyList = this.pyList;
        return entry;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setPyList(List pyList) {
        this.pyList = pyList;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CodeTableEntry)) {
            return false;
        }
        CodeTableEntry other = (CodeTableEntry) obj;
        // Only the word and its prefix are compared, and hashCode mixes the same two fields.
        // Hash-based collections therefore collapse entries that share a word and prefix.
        return Intrinsics.areEqual(this.table, other.table) && Intrinsics.areEqual(this.bracketPrefix, other.bracketPrefix);
    }

    public int hashCode() {
        // table must be non-null here, while a null bracketPrefix adds 0.
        int hashCode = this.table.hashCode() * 31;
        String prefix = this.bracketPrefix;
        return hashCode + (prefix != null ? prefix.hashCode() : 0);
    }

    public String toString() {
        String code = this.code;
        String table = this.table;
        int weight = this.weight;
        Set from = this.sources;
        String bracketPrefix = this.bracketPrefix;
        String assistedCode = this.assistedCode;
        String preAssistedCode = this.preAssistedCode;
        List pyList = this.pyList;
        // The label reads "CodeTable", bracketPrefix is printed as panelTable, and rowid is always
        // printed as 0.
        StringBuilder builder = StringSuffixUtils.builderOf("CodeTable(code='", code, "', table='", table, "', weight=");
        builder.append(weight);
        builder.append(", isContact=");
        builder.append(this.isContact);
        builder.append(", from=");
        builder.append(from);
        builder.append(", panelTable=");
        builder.append(bracketPrefix);
        builder.append(", assistedCode='");
        StringSuffixUtils.appendAll(builder, assistedCode, "', preAssistedCode='", preAssistedCode, "', pyList=");
        builder.append(pyList);
        builder.append(", rowid=");
        builder.append(0L);
        builder.append(')');
        return builder.toString();
    }
}
