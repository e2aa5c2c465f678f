package unnamed;

/**
 * Fixed lookup from five keys to 0, 1 or 2, with two keys each for 0 and 1.
 */
public abstract class KeyMapping {
  public static final sg1 valueByKey;

  static {
    sg1 map = new sg1();
    map.put(nx2.d, 0);
    map.put(mx2.d, 0);
    map.put(jx2.d, 1);
    map.put(ox2.d, 1);
    map.put(px2.d, 2);
    valueByKey = map.c();
  }
}
