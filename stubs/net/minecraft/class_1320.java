package net.minecraft;

// Stand-in for Minecraft's EntityAttribute.
public class class_1320 {
    private final double fallback;

    /**
     * Drops the translation key, which Minecraft keeps.
     */
    protected class_1320(String translationKey, double fallback) {
        this.fallback = fallback;
    }

    public double method_6169() {
        return fallback;
    }

    public double method_6165(double value) {
        return value;
    }
}
