package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

// Stand-in for Minecraft's ItemStack: a stack that holds its enchantments with their levels.
public class class_1799 {
    public static final class_1799 field_8037 = new class_1799();
    final Map<class_1887, Integer> enchantments = new LinkedHashMap<>();

    public boolean method_7960() {
        return this == field_8037;
    }

    public boolean method_7942() {
        return !enchantments.isEmpty();
    }

    public void method_7978(class_1887 enchantment, int level) {
        enchantments.put(enchantment, level);
    }
}
