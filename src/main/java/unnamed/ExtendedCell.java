/*
 * Immutable value of a name, an id and a row count, with equality, hash and text form built from
 * all three fields.
 */
package unnamed;

public final class ExtendedCell {
    public final String name;
    public final int id;
    public final int rowCount;

    public ExtendedCell(String name, int id, int rowCount) {
        this.name = name;
        this.id = id;
        this.rowCount = rowCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Anything that is not an `ExtendedCell`, null included, becomes null here and so compares
        // unequal.
        ExtendedCell extendedCell = obj instanceof ExtendedCell ? (ExtendedCell) obj : null;
        if (extendedCell == null) {
            return false;
        }
        if (this.name.equals(extendedCell.name) && this.id == extendedCell.id && this.rowCount == extendedCell.rowCount) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with multiplier 31. With name hash h, id 2 and rowCount 3 the result
        // is (h*31+2)*31+3, which is 961h+65.
        return (((this.name.hashCode() * 31) + this.id) * 31) + this.rowCount;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ExtendedCell(name=");
        sb.append(this.name);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", rowCount=");
        // The helper finishes the text with rowCount and the closing parenthesis, as in
        // ExtendedCell(name=a, id=1, rowCount=2).
        return StringUtils.appendIntAndSuffix(sb, this.rowCount, ")");
    }
}
