package net.minecraft;

// Stand-in for Minecraft's ClampedEntityAttribute.
public class class_1329 extends class_1320 {
    private final double min;
    private final double max;

    /**
     * Unlike the game's constructor, this one does no min ≤ fallback ≤ max check.
     */
    public class_1329(String translationKey, double fallback, double min, double max) {
        super(translationKey, fallback);
        this.min = min;
        this.max = max;
    }

    @Override
    public double method_6165(double value) {
        return Math.max(min, Math.min(max, value));
    }
}
