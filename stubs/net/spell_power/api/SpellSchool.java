package net.spell_power.api;

import net.minecraft.class_1320;

// Stand-in for Spell Power's SpellSchool: a school whose power is read from one attribute.
public class SpellSchool {
    final class_1320 attribute;

    public SpellSchool(class_1320 attribute) {
        this.attribute = attribute;
    }
}
