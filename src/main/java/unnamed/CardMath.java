package unnamed;

/**
 * The padding a card's shadow needs around its content.
 */
public final class CardMath {
    /** 1 - cos(45°): how far a rounded corner reaches in from the edge. */
    private static final double COS_45 = Math.cos(Math.toRadians(45));

    private CardMath() {
    }

    public static float getHorizontalInset(float cornerRadius, float shadowSize, boolean preventCornerOverlap) {
        // Corner radius 8 and shadow 2 give 2 + (1 - 0.7071) × 8 ≈ 4.34.
        return preventCornerOverlap ? (float) (shadowSize + (1 - COS_45) * cornerRadius) : shadowSize;
    }

    public static float getVerticalInset(float cornerRadius, float shadowSize, boolean preventCornerOverlap) {
        // Vertical uses 1.5 × shadow: radius 8 and shadow 2 give 3 + 2.34 ≈ 5.34.
        return preventCornerOverlap ? (float) (shadowSize * 1.5f + (1 - COS_45) * cornerRadius) : shadowSize * 1.5f;
    }
}
