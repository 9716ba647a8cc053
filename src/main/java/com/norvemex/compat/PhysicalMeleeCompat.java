package com.norvemex.compat;

import net.minecraft.class_1309;
import net.spell_engine.api.spell.ExternalSpellSchools;
import net.spell_power.api.SpellPower;

/**
 * Reads the Spell Engine {@code physical_melee} pool through spell-power's public API, yielding only primitives.
 */
public final class PhysicalMeleeCompat {
    private PhysicalMeleeCompat() {
    }

    /**
     * The entity's baseline Spell Engine physical-melee spell power.
     */
    public static double physicalMeleeBase(class_1309 entity) {
        // Only baseValue() of the PHYSICAL_MELEE result is returned. Other parts of that result
        // are not read.
        return SpellPower.getSpellPower(ExternalSpellSchools.PHYSICAL_MELEE, entity).baseValue();
    }
}
