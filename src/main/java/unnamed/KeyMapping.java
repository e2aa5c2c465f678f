package unnamed;

/**
 * Fixed lookup from five keys to 0, 1 or 2, with two keys each for 0 and 1.
 */
public abstract class KeyMapping {
  public static final java.util.Map valueByKey;

  static {
    ReadOnlyMapBuilder map = new ReadOnlyMapBuilder();
    map.put(nx2.d, 0);
    map.put(mx2.d, 0);
    map.put(jx2.d, 1);
    map.put(ox2.d, 1);
    map.put(px2.d, 2);
    valueByKey = map.build();
  }

  /**
   * Hardware punctuation keys outside English mode: the text they insert (full-width Chinese
   * punctuation).
   */
  public static final java.util.Map<Integer, String> textKeys;

  /** Hardware keys the engine takes as its own key codes (see lookup). */
  private static final java.util.Map<Integer, Integer> engineCodes;

  static {
    java.util.LinkedHashMap<Integer, String> text = new java.util.LinkedHashMap<>();
    text.put(android.view.KeyEvent.KEYCODE_COMMA, "\uff0c");
    text.put(android.view.KeyEvent.KEYCODE_PERIOD, "\u3002");
    text.put(android.view.KeyEvent.KEYCODE_SEMICOLON, "\uff1b");
    text.put(android.view.KeyEvent.KEYCODE_SLASH, "\u3001");
    text.put(android.view.KeyEvent.KEYCODE_LEFT_BRACKET, "\u3010");
    text.put(android.view.KeyEvent.KEYCODE_RIGHT_BRACKET, "\u3011");
    text.put(android.view.KeyEvent.KEYCODE_BACKSLASH, "\u3001");
    textKeys = java.util.Collections.unmodifiableMap(text);
    java.util.LinkedHashMap<Integer, Integer> codes = new java.util.LinkedHashMap<>();
    codes.put(android.view.KeyEvent.KEYCODE_SPACE, 126);
    codes.put(android.view.KeyEvent.KEYCODE_DEL, 4);
    codes.put(android.view.KeyEvent.KEYCODE_ENTER, 5);
    codes.put(android.view.KeyEvent.KEYCODE_APOSTROPHE, 201);
    // Digit keys 1..9 are the engine's 201..209, and 0 is 299.
    for (int i = 1; i <= 9; i++) {
      codes.put(android.view.KeyEvent.KEYCODE_0 + i, 200 + i);
    }
    codes.put(android.view.KeyEvent.KEYCODE_0, 299);
    engineCodes = java.util.Collections.unmodifiableMap(codes);
  }

  /** The engine key code of a hardware key, or null when the engine does not take it. */
  public static Integer lookup(int keyCode) {
    return engineCodes.get(keyCode);
  }
}
