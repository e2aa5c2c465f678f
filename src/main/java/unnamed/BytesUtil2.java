package unnamed;

import java.nio.charset.Charset;

public abstract class BytesUtil2 {

  public static final int ZERO = 0;

  // Looks up the UTF-8 charset when the class is loaded; the result is not kept.
  static {
    Charset.forName("UTF-8");
  }

  /**
   * True when at least one enabled entry uses the MARKED prefix type; a frame with no entries
   * gives false.
   */
  public static boolean hasMarkedEntry(final Frame frame) {
    for (int i = 0; i < frame.entries.size(); i++) {
      final Element entry = frame.getEntry(i);
      if (entry.enabled && entry.prefixType == OutputPrefixType.MARKED) {
        return true;
      }
    }
    return false;
  }

  // True when haystack begins with all bytes of needle.
  public static boolean startsWith(final byte[] needle, final byte[] haystack) {
    final int nLen = needle.length;
    final int hLen = haystack.length;
    // A needle longer than the haystack never matches; an empty needle always matches.
    if (hLen < nLen) {
      return false;
    }
    for (int i = 0; i < nLen; ++i) {
      if (haystack[i] != needle[i]) {
        return false;
      }
    }
    return true;
  }
}
