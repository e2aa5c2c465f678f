/*
 * A plain holder whose equality and hash cover name, description and items, each compared
 * null-safely through Objects, so two instances with all fields null are equal.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class ItemData {
  public String description;
  public List items;
  public String name;

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ItemData)) {
      return false;
    }
    ItemData other = (ItemData) obj;
    return Objects.equals(this.name, other.name)
        && Objects.equals(this.description, other.description)
        && Objects.equals(this.items, other.items);
  }

  @Override
  public final int hashCode() {
    return Objects.hash(new Object[] {this.name, this.description, this.items});
  }
}
