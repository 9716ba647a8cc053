package net.minecraft;

// Stand-in for Minecraft's Enchantment, with the game's defaults.
public class class_1887 {
    /**
     * The arguments are ignored here; the game's enchantment keeps them for its slot and target
     * queries.
     */
    protected class_1887(class_1888 rarity, class_1886 target, class_1304[] slots) {
    }

    public int method_8182(int level) {
        return 1 + level * 10;
    }

    public int method_20742(int level) {
        return method_8182(level) + 5;
    }

    public int method_8183() {
        return 1;
    }

    protected boolean method_8180(class_1887 other) {
        return this != other;
    }

    public final boolean method_8188(class_1887 other) {
        return method_8180(other) && other.method_8180(this);
    }

    public boolean method_8195() {
        return false;
    }

    public boolean method_8193() {
        return false;
    }

    public enum class_1888 {
        field_9087, field_9090, field_9088, field_9091
    }
}
