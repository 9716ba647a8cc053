/*
 * Exercises the mod against the classes under stubs. @BeforeAll runs onInitialize once, which
 * fills the static registries, config and handles that every test then shares. Each test builds
 * fresh players and equips enchanted stacks with method_5673, which fires the equipment event and
 * so EnchantmentAttributes.sync. It then reads the attribute values back. Tests that change config
 * put the old values back in finally blocks so later tests see the defaults. Expected numbers are
 * derived from config, not literals.
 */
package com.norvemex;

import static com.norvemex.ReabsorptionInit.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import com.norvemex.compat.PhysicalMeleeCompat;
import com.norvemex.enchantments.EsaEnchantment;
import com.norvemex.enchantments.ExtraRPGEnchantment;

import net.minecraft.*;
import net.spell_power.internals.MagicProtectionEnchantment;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ReabsorptionInitTest {
    static final Path CONFIG = Path.of("config", "norvemex.json");

    @BeforeAll
    static void start() throws Exception {
        // Removing the file makes onInitialize write the defaults, which
        // settingsAreWrittenWhenMissingAndReadFromTheFile later compares against new ModConfig().
        Files.deleteIfExists(CONFIG);
        new ReabsorptionInit().onInitialize();
    }

    static class_1799 stack(class_1887 enchantment, int level) {
        class_1799 stack = new class_1799();
        stack.method_7978(enchantment, level);
        return stack;
    }

    @Test
    void startRegistersEnchantmentsAndAttributesForPlayers() {
        // Looks up each id in the enchantment registry under the norvemex namespace; the id
        // doubles as the assertion message.
        for (String id : List.of("warding", "suppressing", "evasion", "enduring", "fortified", "aureate", "ethereal", "dissolution_curse", "battle_rouse")) {
            assertNotNull(class_7923.field_41176.method_10223(new class_2960("norvemex", id)), id);
        }
        class_1657 player = new class_1657();
        for (String id : List.of("warding", "recoup", "spell_suppress", "glancing_blow", "recoup_absorb", "endurance", "fortitude", "dissolution")) {
            // The player has an instance for each mod attribute only because onInitialize
            // registered them into its type's default container.
            assertNotNull(player.method_5996(class_7923.field_41190.method_10223(new class_2960("norvemex", id))), id);
        }
    }

    // A rule on a zero base is an ADDITION; one on a base of 100 is a MULTIPLY_BASE.
    record Rule(class_1887 enchantment, class_1320 attribute, double perLevel, double base) {
    }

    @Test
    void equippedLevelsBecomeAttributeBonuses() {
        // AUREATE appears twice because it drives both recoup absorb and warding.
        for (Rule rule : List.of(new Rule(WARDINGENCHANT, WARDING, config.wardingenchant, 0),
                new Rule(BATTLEROUSE, RECOUP, config.battlerouseenchant, 100),
                new Rule(SUPPRESSING, SPELLSUPPRESS, config.suppressingEnchant, 100),
                new Rule(EVASION, GLANCINGBLOW, config.evasionEnchant, 100),
                new Rule(AUREATE, RECOUPABSORB, config.aureateRecoupEnchant, 100),
                new Rule(AUREATE, WARDING, config.aureateWardingEnchant, 0),
                new Rule(ENDURING, ENDURANCE, config.enduringEnchant, 0),
                new Rule(FORTIFIED, FORTITUDE, config.fortifiedEnchant, 0),
                new Rule(DISSOLUTIONCURSE, DISSOLUTION, config.dissolutionEnchant, 0))) {
            class_1657 player = new class_1657();
            player.method_5673(class_1304.field_6169, stack(rule.enchantment(), 2));
            player.method_5673(class_1304.field_6171, stack(rule.enchantment(), 1));
            // Head level 2 plus offhand level 1 give 3 levels: warding expects 3 × 1 = 3, and
            // battle rouse expects 100 × (1 + 3 × 0.25) = 175.
            double expected = rule.base() == 0 ? 3 * rule.perLevel() : rule.base() * (1 + 3 * rule.perLevel());
            assertEquals(expected, player.method_26825(rule.attribute()), 1e-9);
            // One slot is cleared with the shared empty stack and the other with a fresh
            // unenchanted stack. Both paths must drop the bonus, and the exact comparison below
            // allows no leftover.
            player.method_5673(class_1304.field_6169, class_1799.field_8037);
            player.method_5673(class_1304.field_6171, new class_1799());
            assertEquals(rule.base(), player.method_26825(rule.attribute()));
        }
    }

    @Test
    void etherealKeepsThreeModifiersAndNonPlayersOnlyGetHealth() {
        class_1657 player = new class_1657();
        player.method_5673(class_1304.field_6174, stack(ETHEREAL, 1));
        // Chest level 1: warding 4 × (1 + 0.5) = 6, and max health 20 × (1 − 0.25) = 15 with the
        // defaults.
        assertEquals(config.etherealWardingFlat * (1 + config.etherealWardingMultiplier), player.method_26825(WARDING), 1e-9);
        assertEquals(20 * (1 + config.etherealHealthPenalty), player.method_26825(class_5134.field_23716), 1e-9);

        // A type with no registered defaults falls back to method_26827's set, so the health
        // penalty still applies but no warding instance exists.
        class_1309 living = new class_1309(new class_1299());
        living.method_5673(class_1304.field_6174, stack(ETHEREAL, 1));
        assertEquals(20 * (1 + config.etherealHealthPenalty), living.method_26825(class_5134.field_23716), 1e-9);
        assertNull(living.method_5996(WARDING));
    }

    @Test
    void changedSettingAppliesAtNextEquipmentChangeAndRegisterTwiceAddsNoRule() throws Exception {
        // Reads the private static rule list by reflection to show that the second register call
        // adds nothing.
        var entries = EnchantmentAttributes.class.getDeclaredField("ENTRIES");
        entries.setAccessible(true);
        int rules = ((List<?>) entries.get(null)).size();
        EnchantmentAttributes.register();
        assertEquals(rules, ((List<?>) entries.get(null)).size());

        class_1657 player = new class_1657();
        player.method_5673(class_1304.field_6169, stack(WARDINGENCHANT, 2));
        float old = config.wardingenchant;
        try {
            config.wardingenchant = old + 3;
            // Setting an unrelated slot, even to the empty stack it already held, fires the event
            // and resyncs: two levels at old + 3 = 4 give 8.
            player.method_5673(class_1304.field_6173, class_1799.field_8037);
            assertEquals(2 * (old + 3), player.method_26825(WARDING), 1e-9);
        } finally {
            // Restores the default so the other tests keep their expected values.
            config.wardingenchant = old;
        }
    }

    @Test
    void enchantingCostsAndLevels() {
        var rare = class_1887.class_1888.field_9088;
        // Each list is method_8183, method_8182(level), method_20742(level), method_8195,
        // method_8193. class_1887's own method_8182 would give 51 at level 5, so the 45 comes from
        // ExtraRPGEnchantment's own cost rule.
        assertEquals(List.of(5, 45, 56, false, false), costs(new ExtraRPGEnchantment(rare, class_1886.field_9068, EsaEnchantment.ARMOR_SLOTS), 5));
        assertEquals(List.of(5, 23, 34, false, false), costs(EsaEnchantment.armor(rare), 3));
        assertEquals(List.of(1, 10, 25, false, false), costs(EsaEnchantment.chestFlag(rare), 1));
        // Only the curse reports true for both flags.
        assertEquals(List.of(1, 25, 50, true, true), costs(EsaEnchantment.chestCurse(), 1));
        assertEquals(List.of(5, 50, 61, false, false), costs(EsaEnchantment.sword(rare), 5));
    }

    static List<Object> costs(class_1887 e, int level) {
        return List.of(e.method_8183(), e.method_8182(level), e.method_20742(level), e.method_8195(), e.method_8193());
    }

    @Test
    void compatibilityFollowsTheFlags() {
        class_1887 protection = new class_1900(), magicProtection = new MagicProtectionEnchantment();
        // method_8188 asks both sides. Protection refusing warding therefore comes from warding's
        // side, because class_1900 accepts everything but itself.
        assertFalse(WARDINGENCHANT.method_8188(EVASION));
        assertFalse(WARDINGENCHANT.method_8188(WARDINGENCHANT));
        assertFalse(protection.method_8188(WARDINGENCHANT));
        assertFalse(WARDINGENCHANT.method_8188(magicProtection));
        // Curse and ethereal stay compatible even while both flags are on.
        assertTrue(DISSOLUTIONCURSE.method_8188(ETHEREAL));
        try {
            // The flags are read at each call, so flipping them changes the answers without
            // registering anything again.
            config.exclusiveProtection = false;
            config.exclusiveEachOther = false;
            assertTrue(WARDINGENCHANT.method_8188(EVASION));
            assertTrue(protection.method_8188(WARDINGENCHANT));
            assertTrue(WARDINGENCHANT.method_8188(magicProtection));
        } finally {
            config.exclusiveProtection = true;
            config.exclusiveEachOther = true;
        }
    }

    @Test
    void levelIsSummedOverArmourAndBothHands() {
        class_1657 player = new class_1657();
        int level = 1;
        // values() runs mainhand, offhand, feet, legs, chest, head, so levels 1 to 6 fill all six
        // slots and add to 21; the level-5 stack passed in adds nothing.
        for (class_1304 slot : class_1304.values()) {
            player.method_5673(slot, stack(EVASION, level++));
        }
        assertEquals(21, ExtraRPGEnchantment.getEnchantmentLevel(EVASION, player, stack(EVASION, 5)));
    }

    @Test
    void settingsAreWrittenWhenMissingAndReadFromTheFile(@TempDir Path dir) throws Exception {
        // Stripping whitespace turns the pretty-printed startup file into Gson's compact form.
        // This works because no default is a string that could hold spaces.
        assertEquals(Files.readString(CONFIG).replaceAll("\\s", ""), new com.google.gson.Gson().toJson(new ModConfig()));
        Files.writeString(dir.resolve("n.json"), "{\"wardingenchant\": 7, \"exclusiveEachOther\": false}");
        ModConfig read = ModConfig.load(dir.resolve("n.json"));
        // Only the two keys in the file change; etherealWardingFlat keeps its default of 4.
        assertEquals(List.of(7f, false, 4f), List.of(read.wardingenchant, read.exclusiveEachOther, read.etherealWardingFlat));
    }

    @Test
    void physicalMeleeFollowsAttackDamage() {
        class_1657 player = new class_1657();
        // Attack damage starts at 1 for players through method_26956, and the field_6328 modifier
        // is added to that base, so 1 + 3 = 4.
        player.method_5996(class_5134.field_23721).method_26835(new class_1322(UUID.randomUUID(), "test", 3, class_1322.class_1323.field_6328));
        assertEquals(4, PhysicalMeleeCompat.physicalMeleeBase(player));
    }
}
