package net.minecraft;

// Stand-in for Minecraft's ProtectionEnchantment.
public class class_1900 extends class_1887 {
    /**
     * No method_8180 override; the game's version refuses other protection kinds except feather
     * falling.
     */
    public class_1900() {
        super(class_1888.field_9087, class_1886.field_9068, new class_1304[0]);
    }
}
