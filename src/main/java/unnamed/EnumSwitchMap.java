package unnamed;

public abstract class EnumSwitchMap {
   // Maps enum ordinals to switch case indices
   public static final int[] ordinals;

   static {
      // Sized to the enum's value count; entries not set stay 0, meaning no case.
      int[] mapping = new int[EnumValues.values(3).length];
      try {
         mapping[0] = 1;
      }
      catch(NoSuchFieldError e) {
      }
      ordinals = mapping;
   }
}
