package net.spell_power.api;

import net.minecraft.class_1309;

// Stand-in for Spell Power's API: the base value is the entity's own value of the school's attribute.
public final class SpellPower {
    public record Result(double baseValue) {
    }

    public static Result getSpellPower(SpellSchool school, class_1309 entity) {
        return new Result(entity.method_26825(school.attribute));
    }
}
