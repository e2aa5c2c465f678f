/*
 * Four constants whose ordinals run from No at 0 to Left at 3.
 */
package unnamed;

public enum SwipeDirection {

    No,
    Up,
    Down,
    Left,

}
