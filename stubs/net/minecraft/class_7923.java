package net.minecraft;

// Stand-in for Minecraft's Registries.
public final class class_7923 {
    /**
     * Both start empty, unlike the game's filled registries.
     */
    public static final class_2378<class_1887> field_41176 = new class_2378<>();
    public static final class_2378<class_1320> field_41190 = new class_2378<>();
}
