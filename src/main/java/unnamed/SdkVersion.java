package unnamed;

/**
 * sdkInt stays null when the Build class is absent, the field is not an Integer, or the level is
 * not positive.
 */
public abstract class SdkVersion {
  public static final Integer sdkInt;

  static {
    Integer value;
    Integer result = null;
    // Read the SDK level reflectively so this also works outside Android
    try {
      Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
      if (obj instanceof Integer) {
        value = (Integer) obj;
      } else {
        value = null;
      }
    } catch (Throwable unused) {
      value = null;
    }
    if (value != null && value.intValue() > 0) {
      result = value;
    }
    sdkInt = result;
  }
}
