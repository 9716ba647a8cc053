/*
 * Starts the mod in a fixed order. The settings go into the static config first. Then nine
 * enchantments and eight clamped attributes are registered under the norvemex namespace and kept
 * in public static fields. Then the container from method_26956 plus the eight is registered as
 * the defaults for class_1299.field_6097. After that, EnchantmentAttributes registers its rules
 * and the equipment hook is installed, so each later equipment change calls
 * EnchantmentAttributes.sync for that entity. These statics stay null until onInitialize has run.
 */
package com.norvemex;

import java.nio.file.Path;

import com.norvemex.enchantments.BattleRouse;
import com.norvemex.enchantments.EsaEnchantment;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1320;
import net.minecraft.class_1329;
import net.minecraft.class_1657;
import net.minecraft.class_1886;
import net.minecraft.class_1887;
import net.minecraft.class_1887.class_1888;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * The mod's start: loads the settings, registers the enchantments and attributes, gives players the attributes and
 * re-syncs an entity's attribute modifiers on every equipment change.
 */
public class ReabsorptionInit implements ModInitializer {
    public static final String MOD_ID = "norvemex";

    /**
     * Mutable and shared: the tests change its fields and restore them, and the changes show at
     * the next sync.
     */
    public static ModConfig config;

    public static class_1887 WARDINGENCHANT, SUPPRESSING, EVASION, ENDURING, FORTIFIED, AUREATE, ETHEREAL,
            DISSOLUTIONCURSE, BATTLEROUSE;

    public static class_1320 WARDING, RECOUP, SPELLSUPPRESS, GLANCINGBLOW, RECOUPABSORB, ENDURANCE, FORTITUDE,
            DISSOLUTION;

    @Override
    public void onInitialize() {
        // A relative path, so the file is config/norvemex.json under the working directory; the
        // test deletes this same path to get a fresh default file.
        config = ModConfig.load(Path.of("config", MOD_ID + ".json"));

        WARDINGENCHANT = enchantment("warding", EsaEnchantment.armor(class_1888.field_9090));
        SUPPRESSING = enchantment("suppressing", EsaEnchantment.armor(class_1888.field_9088));
        EVASION = enchantment("evasion", EsaEnchantment.armor(class_1888.field_9088));
        ENDURING = enchantment("enduring", EsaEnchantment.armor(class_1888.field_9090));
        FORTIFIED = enchantment("fortified", EsaEnchantment.armor(class_1888.field_9090));
        AUREATE = enchantment("aureate", EsaEnchantment.chestFlag(class_1888.field_9091));
        ETHEREAL = enchantment("ethereal", EsaEnchantment.chestFlag(class_1888.field_9091));
        DISSOLUTIONCURSE = enchantment("dissolution_curse", EsaEnchantment.chestCurse());
        BATTLEROUSE = enchantment("battle_rouse",
                new BattleRouse(class_1888.field_9088, class_1886.field_9068, EsaEnchantment.ARMOR_SLOTS));

        // Attributes that only MULTIPLY_BASE rules touch are percentages starting at 100.
        WARDING = attribute("warding", 0);
        RECOUP = attribute("recoup", 100);
        SPELLSUPPRESS = attribute("spell_suppress", 100);
        GLANCINGBLOW = attribute("glancing_blow", 100);
        RECOUPABSORB = attribute("recoup_absorb", 100);
        // Endurance, fortitude and dissolution start at 0 like warding because their rules add
        // flat amounts; two levels of enduring give 2 × 1 = 2.
        ENDURANCE = attribute("endurance", 0);
        FORTITUDE = attribute("fortitude", 0);
        DISSOLUTION = attribute("dissolution", 0);
        // method_26867 takes each attribute's fallback as its base, so these instances start at
        // the values passed to attribute below. Entities of other types get none of them, and
        // method_5996 returns null for them there.
        FabricDefaultAttributeRegistry.register(class_1299.field_6097, class_1657.method_26956()
                .method_26867(WARDING).method_26867(RECOUP).method_26867(SPELLSUPPRESS).method_26867(GLANCINGBLOW)
                .method_26867(RECOUPABSORB).method_26867(ENDURANCE).method_26867(FORTITUDE).method_26867(DISSOLUTION));

        // A second call leaves the rule count in ENTRIES unchanged, as the test checks by
        // reflection.
        EnchantmentAttributes.register();
        // The slot and both stacks are ignored, so sync works from what the entity wears now. As
        // the test shows, a changed setting takes effect at the next equipment change.
        ServerEntityEvents.EQUIPMENT_CHANGE.register((entity, slot, previous, current) -> EnchantmentAttributes.sync(entity));
    }

    private static class_1887 enchantment(String id, class_1887 enchantment) {
        // Returns the registered object itself so it can be kept in a static field; the id becomes
        // norvemex:<id>.
        return class_2378.method_10230(class_7923.field_41176, new class_2960(MOD_ID, id), enchantment);
    }

    private static class_1320 attribute(String id, double fallback) {
        // Each attribute is clamped to 0..1024 and named attribute.name.norvemex.<id>. A recoup
        // total of 100 × (1 + 3 × 0.25) = 175 stays inside the range, while a total below 0 reads
        // as 0.
        return class_2378.method_10230(class_7923.field_41190, new class_2960(MOD_ID, id),
                new class_1329("attribute.name." + MOD_ID + "." + id, fallback, 0, 1024));
    }
}
