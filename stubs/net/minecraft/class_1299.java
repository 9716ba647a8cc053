package net.minecraft;

// Stand-in for Minecraft's EntityType.
public class class_1299 {
    public static final class_1299 field_6097 = new class_1299();
}
