/*
 * Wraps an int tag as a composition event with value semantics: keys with the same tag are equal
 * and hash alike, so they match each other in maps and sets.
 */
package unnamed;

public final class TagKey implements CompositionEvent {
   public final int tag;

   public TagKey(int tag) {
      this.tag = tag;
   }

   @Override
   public boolean equals( Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TagKey)) {
         return false;
      } else {
         TagKey key = (TagKey)other;
         return this.tag == key.tag;
      }
   }

   @Override
   public int hashCode() {
      return Integer.hashCode(this.tag);
   }

   @Override
   public String toString() {
      return "Key(tag=" + this.tag + ")";
   }
}
