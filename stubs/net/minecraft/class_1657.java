package net.minecraft;

// Stand-in for Minecraft's PlayerEntity.
public class class_1657 extends class_1309 {
    public class_1657() {
        super(class_1299.field_6097);
    }

    public static class_5132.class_5133 method_26956() {
        // The game's version also adds movement speed, attack speed and luck.
        return method_26827().method_26868(class_5134.field_23721, 1);
    }
}
