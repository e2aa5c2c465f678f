/*
 * Pairs a reflected Method with an int index and calls setAccessible(true) on it at construction,
 * so instances can serve as map or set keys through equals and hashCode.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodIndex {
   public final int index;
   public final Method method;

   public MethodIndex(final Method method, int index) {
      super();
      this.index = index;
      this.method = method;
      this.method.setAccessible(true);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other instanceof MethodIndex) {
            MethodIndex that = (MethodIndex) other;
            // Only names are compared, not parameter types, so two overloads with the same index
            // count as equal.
            if (this.index == that.index && this.method.getName().equals(that.method.getName())) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public int hashCode() {
      return this.index * 31 + this.method.getName().hashCode();
   }
}
