package net.spell_power.internals;

import net.minecraft.class_1304;
import net.minecraft.class_1886;
import net.minecraft.class_1887;

// Stand-in for Spell Power's magic protection enchantment.
public class MagicProtectionEnchantment extends class_1887 {
    public MagicProtectionEnchantment() {
        super(class_1888.field_9087, class_1886.field_9068, new class_1304[0]);
    }
}
