/*
 * Static pass-throughs to EdgeEffect.onPullDistance and getDistance, which exist only from API 31,
 * so callers must check the SDK level first.
 */
package unnamed;

import android.widget.EdgeEffect;

/**
 * The stretch edge effect calls of API 31.
 */
public final class EdgeEffectApi31 {
    private EdgeEffectApi31() {
    }

    public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        return edgeEffect.onPullDistance(deltaDistance, displacement);
    }

    public static float getDistance(EdgeEffect edgeEffect) {
        return edgeEffect.getDistance();
    }
}
