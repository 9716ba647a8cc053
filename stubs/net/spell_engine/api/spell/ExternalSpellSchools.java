package net.spell_engine.api.spell;

import net.minecraft.class_5134;
import net.spell_power.api.SpellSchool;

// Stand-in for Spell Engine's schools: physical melee reads attack damage.
public final class ExternalSpellSchools {
    public static final SpellSchool PHYSICAL_MELEE = new SpellSchool(class_5134.field_23721);
}
