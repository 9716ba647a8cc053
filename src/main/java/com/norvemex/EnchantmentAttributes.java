/*
 * Attaches attribute modifiers to a living entity according to the enchantment levels on the
 * stacks it carries, driven by a static table of rules. register fills the table once, and sync
 * only acts after that. Each sync sums every enchantment's levels across the scanned stacks, then
 * for each rule adds, replaces or removes one modifier on that rule's attribute. Rules hold
 * suppliers rather than values, so the enchantment, attribute and per-level amount from
 * ReabsorptionInit and its config are read on every sync, and a changed config applies on the next
 * call.
 */
package com.norvemex;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_5134;

/**
 * Centralized enchantment-to-attribute bridge. Each rule uses a stable modifier UUID derived from its name, and
 * the modifier value follows the configured per-level amount.
 */
public final class EnchantmentAttributes {
    private EnchantmentAttributes() {
    }

    /**
     * One rule: the enchantment that drives it, the attribute it changes, how its modifier
     * combines (operation), the amount per level, and the modifier's name and fixed id.
     */
    private record Entry(Supplier<class_1887> enchantment, Supplier<class_1320> attribute,
                         class_1322.class_1323 operation, Supplier<Double> perLevel,
                         String name, UUID id) {
    }

    /**
     * Rule table, empty until register runs; sync walks it in insertion order and does nothing
     * while it is empty.
     */
    private static final List<Entry> ENTRIES = new ArrayList<>();

    private static void add(Supplier<class_1887> enchantment, Supplier<class_1320> attribute,
                            class_1322.class_1323 operation, Supplier<Double> perLevel, String name) {
        // The id is a name-based UUID of "norvemex:" plus the rule name, so it is the
        // same on every run. Rule names must stay unique and unchanged: a renamed rule can no
        // longer find or remove a modifier added under its old id.
        ENTRIES.add(new Entry(enchantment, attribute, operation, perLevel, name,
                UUID.nameUUIDFromBytes(("norvemex:" + name).getBytes(StandardCharsets.UTF_8))));
    }

    public static void register() {
        // Repeat calls return here, so the table is never filled twice and no rule gets a second
        // entry under the same id.
        if (!ENTRIES.isEmpty()) {
            return;
        }
        // Rules may share an enchantment or an attribute: AUREATE feeds two attributes, and
        // ETHEREAL puts two modifiers on WARDING with different operations; their distinct names
        // give distinct ids, so they sit side by side on one attribute.
        add(() -> ReabsorptionInit.WARDINGENCHANT, () -> ReabsorptionInit.WARDING, class_1322.class_1323.field_6328,
                () -> (double) ReabsorptionInit.config.wardingenchant, "warding_enchantment");
        add(() -> ReabsorptionInit.BATTLEROUSE, () -> ReabsorptionInit.RECOUP, class_1322.class_1323.field_6330,
                () -> (double) ReabsorptionInit.config.battlerouseenchant, "battlerouse_enchantment");
        add(() -> ReabsorptionInit.SUPPRESSING, () -> ReabsorptionInit.SPELLSUPPRESS, class_1322.class_1323.field_6330,
                () -> (double) ReabsorptionInit.config.suppressingEnchant, "suppression_enchantment");
        add(() -> ReabsorptionInit.EVASION, () -> ReabsorptionInit.GLANCINGBLOW, class_1322.class_1323.field_6330,
                () -> (double) ReabsorptionInit.config.evasionEnchant, "glancingblow_enchantment");
        add(() -> ReabsorptionInit.AUREATE, () -> ReabsorptionInit.RECOUPABSORB, class_1322.class_1323.field_6330,
                () -> (double) ReabsorptionInit.config.aureateRecoupEnchant, "aureate_recoup");
        add(() -> ReabsorptionInit.AUREATE, () -> ReabsorptionInit.WARDING, class_1322.class_1323.field_6328,
                () -> (double) ReabsorptionInit.config.aureateWardingEnchant, "aureate_warding");
        add(() -> ReabsorptionInit.ENDURING, () -> ReabsorptionInit.ENDURANCE, class_1322.class_1323.field_6328,
                () -> (double) ReabsorptionInit.config.enduringEnchant, "endurance_enchantment");
        add(() -> ReabsorptionInit.FORTIFIED, () -> ReabsorptionInit.FORTITUDE, class_1322.class_1323.field_6328,
                () -> (double) ReabsorptionInit.config.fortifiedEnchant, "fortitude_enchantment");
        add(() -> ReabsorptionInit.DISSOLUTIONCURSE, () -> ReabsorptionInit.DISSOLUTION, class_1322.class_1323.field_6328,
                () -> (double) ReabsorptionInit.config.dissolutionEnchant, "dissolution_dissolution");
        add(() -> ReabsorptionInit.ETHEREAL, () -> ReabsorptionInit.WARDING, class_1322.class_1323.field_6331,
                () -> (double) ReabsorptionInit.config.etherealWardingMultiplier, "reabsorption_multiply_total");
        add(() -> ReabsorptionInit.ETHEREAL, () -> ReabsorptionInit.WARDING, class_1322.class_1323.field_6328,
                () -> (double) ReabsorptionInit.config.etherealWardingFlat, "reabsorption_add");
        add(() -> ReabsorptionInit.ETHEREAL, () -> class_5134.field_23716, class_1322.class_1323.field_6331,
                () -> (double) ReabsorptionInit.config.etherealHealthPenalty, "ethereal_health");
    }

    /**
     * Reconciles every rule against the enchantment levels of the entity's armor and held items. Mutates only
     * the attribute's modifier collection, never the attribute definition or base value.
     */
    public static void sync(class_1309 living) {
        // Levels are gathered once per call and shared by all rules.
        Map<class_1887, Integer> levels = equippedLevels(living);
        for (Entry entry : ENTRIES) {
            class_1324 instance = living.method_5996(entry.attribute().get());
            // An entity with no instance of this attribute is skipped for this rule.
            if (instance == null) {
                continue;
            }
            class_1322 existing = instance.method_6199(entry.id());
            int level = levels.getOrDefault(entry.enchantment().get(), 0);
            // When no scanned stack carries the enchantment, any modifier left under this id from
            // an earlier sync is taken off.
            if (level <= 0) {
                if (existing != null) {
                    instance.method_6200(entry.id());
                }
                continue;
            }
            // Example: two stacks at levels 2 and 3 sum to 5; with a per-level amount of 0.5 the
            // value is 2.5.
            double value = level * entry.perLevel().get();
            if (existing != null) {
                // An unchanged value is left in place, so steady equipment causes no churn; the
                // exact double comparison means any level or config change forces a replacement.
                if (existing.method_6186() == value) {
                    continue;
                }
                // The old modifier is cleared first because the new one reuses the same id.
                instance.method_6200(entry.id());
            }
            instance.method_26835(new class_1322(entry.id(), entry.name(), value, entry.operation()));
        }
    }

    /**
     * Builds a map from enchantment to total level over the stacks from method_5661 plus those
     * from method_6047 and method_6079; the same enchantment on several stacks is summed, not
     * maxed.
     */
    private static Map<class_1887, Integer> equippedLevels(class_1309 living) {
        Map<class_1887, Integer> levels = new HashMap<>();
        for (class_1799 stack : living.method_5661()) {
            accumulate(levels, stack);
        }
        accumulate(levels, living.method_6047());
        accumulate(levels, living.method_6079());
        return levels;
    }

    private static void accumulate(Map<class_1887, Integer> levels, class_1799 stack) {
        // Null stacks and stacks failing the method_7960 or method_7942 checks add nothing.
        if (stack == null || stack.method_7960() || !stack.method_7942()) {
            return;
        }
        // Integer::sum adds onto any level already recorded from earlier stacks.
        class_1890.method_8222(stack).forEach((enchantment, level) -> levels.merge(enchantment, level, Integer::sum));
    }
}
