/*
 * Wraps one PlanEntry as an effect value, delegating equality, hashing and text to that entry.
 */
package unnamed;

public final class ImportTableAction implements EffectData {
  public final PlanEntry entry;

  public ImportTableAction(PlanEntry entry) {
    this.entry = entry;
  }

  @Override
  public final boolean equals(Object obj) {
    // Identity short-circuits first; otherwise two actions are equal only when their entries are
    // equal.
    if (this != obj) {
      if (obj instanceof ImportTableAction) {
        ImportTableAction action = (ImportTableAction) obj;
        if (this.entry.equals(action.entry)) {
          return true;
        }
      }
      return false;
    } else {
      return true;
    }
  }

  @Override
  public final int hashCode() {
    return this.entry.hashCode();
  }

  @Override
  public final String toString() {
    return "ImportTable(entry=" + this.entry + ")";
  }
}
