/*
 * Enchantment whose level cap, cost curve, exclusivity, curse and treasure flags are fixed per
 * instance by the constructor. Four factories supply preset combinations of target, slot array and
 * numbers. The cost pair is linear: method_8182 gives minCostBase plus costPerLevel for each level
 * above 1, and method_20742 adds costSpan on top.
 */
package com.norvemex.enchantments;

import net.minecraft.class_1304;
import net.minecraft.class_1886;
import net.minecraft.class_1887;

public class EsaEnchantment extends ExtraRPGEnchantment {
    /**
     * Slot arrays shared by the factories; the armor array lists four slots, the chest and
     * main-hand arrays one each.
     */
    public static final class_1304[] ARMOR_SLOTS = {
            class_1304.field_6169,
            class_1304.field_6174,
            class_1304.field_6172,
            class_1304.field_6166
    };
    public static final class_1304[] CHEST_SLOTS = {
            class_1304.field_6174
    };
    public static final class_1304[] MAINHAND_SLOTS = {
            class_1304.field_6173
    };

    private final int maxLevel;
    private final int minCostBase;
    private final int costPerLevel;
    private final int costSpan;
    private final boolean exclusiveSet;
    private final boolean curse;
    private final boolean treasure;

    public EsaEnchantment(
            class_1887.class_1888 rarity,
            class_1886 target,
            class_1304[] slotTypes,
            int maxLevel,
            int minCostBase,
            int costPerLevel,
            int costSpan,
            boolean exclusiveSet,
            boolean curse,
            boolean treasure
    ) {
        super(rarity, target, slotTypes);
        this.maxLevel = maxLevel;
        this.minCostBase = minCostBase;
        this.costPerLevel = costPerLevel;
        this.costSpan = costSpan;
        this.exclusiveSet = exclusiveSet;
        this.curse = curse;
        this.treasure = treasure;
    }

    /**
     * Same numbers as the parent's defaults: level 3 gives 1 + 2*11 = 23 and 34.
     */
    public static EsaEnchantment armor(class_1887.class_1888 rarity) {
        return new EsaEnchantment(rarity, class_1886.field_9068, ARMOR_SLOTS, 5, 1, 11, 11, true, false, false);
    }

    /**
     * Single-level chest preset: level 1 gives 10 and 25.
     */
    public static EsaEnchantment chestFlag(class_1887.class_1888 rarity) {
        return new EsaEnchantment(rarity, class_1886.field_9071, CHEST_SLOTS, 1, 10, 10, 15, true, false, false);
    }

    /**
     * Rarity is fixed here; costPerLevel 0 keeps the pair at 25 and 50, and exclusiveSet false
     * keeps it out of the parent's mutual-exclusion check.
     */
    public static EsaEnchantment chestCurse() {
        return new EsaEnchantment(class_1887.class_1888.field_9091, class_1886.field_9071, CHEST_SLOTS, 1, 25, 0, 25, false, true, true);
    }

    /**
     * Level 5 gives 10 + 4*10 = 50 and 61.
     */
    public static EsaEnchantment sword(class_1887.class_1888 rarity) {
        return new EsaEnchantment(rarity, class_1886.field_9074, MAINHAND_SLOTS, 5, 10, 10, 11, true, false, false);
    }

    public int method_8183() {
        return this.maxLevel;
    }

    /**
     * Level 1 returns minCostBase unchanged, since (level - 1) is zero.
     */
    public int method_8182(int level) {
        return this.minCostBase + (level - 1) * this.costPerLevel;
    }

    public int method_20742(int level) {
        return this.method_8182(level) + this.costSpan;
    }

    /**
     * Overrides the parent's constant true, so an instance built with exclusiveSet false passes
     * the exclusive-set check in ExtraRPGEnchantment.method_8180.
     */
    public boolean isInExclusiveSet() {
        return this.exclusiveSet;
    }

    public boolean method_8195() {
        return this.curse;
    }

    public boolean method_8193() {
        return this.treasure;
    }
}
