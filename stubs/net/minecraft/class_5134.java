package net.minecraft;

// Stand-in for Minecraft's EntityAttributes.
public final class class_5134 {
    /**
     * Unlike Minecraft, max health is not marked tracked here.
     */
    public static final class_1320 field_23716 = class_2378.method_10230(class_7923.field_41190,
            new class_2960("generic.max_health"), new class_1329("attribute.name.generic.max_health", 20, 1, 1024));
    public static final class_1320 field_23721 = class_2378.method_10230(class_7923.field_41190,
            new class_2960("generic.attack_damage"), new class_1329("attribute.name.generic.attack_damage", 2, 0, 2048));
}
