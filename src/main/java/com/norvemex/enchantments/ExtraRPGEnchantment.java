/*
 * Base enchantment for the mod's enchantments: a linear cost pair, method_8183 returning 5, a
 * helper that totals one enchantment's levels over an entity's scanned stacks, and config-driven
 * exclusivity. method_8180 checks MagicProtectionEnchantment, class_1900 and other set members in
 * turn, then defers to super.
 */
package com.norvemex.enchantments;

import com.norvemex.ReabsorptionInit;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1886;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1900;
import net.spell_power.internals.MagicProtectionEnchantment;

public class ExtraRPGEnchantment extends class_1887 {
    public ExtraRPGEnchantment(class_1887.class_1888 rarity, class_1886 target, class_1304[] slotTypes) {
        super(rarity, target, slotTypes);
    }

    @Override
    public int method_8182(int level) {
        // Level 1 gives 1 and 12; level 5 gives 45 and 56.
        return 1 + (level - 1) * 11;
    }

    @Override
    public int method_20742(int level) {
        return method_8182(level) + 11;
    }

    @Override
    public int method_8183() {
        return 5;
    }

    public static int getEnchantmentLevel(class_1887 enchant, class_1309 entity, class_1799 provisionedWeapon) {
        // Equipment scanning
        return getEnchantmentLevelEquipmentSum(enchant, entity);
    }

    /**
     * Adds method_8225's result for each stack from method_5661 and for the two hand stacks, so
     * the enchantment on two stacks at levels 2 and 3 yields 5.
     */
    public static int getEnchantmentLevelEquipmentSum(class_1887 enchant, class_1309 entity) {
        int total = 0;
        for (class_1799 armorStack : entity.method_5661()) {
            total += class_1890.method_8225(enchant, armorStack);
        }
        class_1799 mainHandStack = entity.method_6047();
        if (mainHandStack != null) {
            total += class_1890.method_8225(enchant, mainHandStack);
        }
        class_1799 offHandStack = entity.method_6079();
        if (offHandStack != null) {
            total += class_1890.method_8225(enchant, offHandStack);
        }
        return total;
    }

    /**
     * Default membership in the mutually exclusive set; EsaEnchantment overrides it per instance.
     */
    public boolean isInExclusiveSet() {
        return true;
    }

    @Override
    protected boolean method_8180(class_1887 other) {
        // Any matching check rejects the pairing before super is consulted; with both config flags
        // off, super alone decides.
        if (ReabsorptionInit.config.exclusiveProtection && other instanceof MagicProtectionEnchantment) {
            return false;
        }
        // Both sides must be ExtraRPGEnchantment and report membership, so one side returning
        // false from isInExclusiveSet is enough to skip this rule.
        if (ReabsorptionInit.config.exclusiveEachOther && this.isInExclusiveSet() && (other instanceof ExtraRPGEnchantment otherEsa) && otherEsa.isInExclusiveSet()) {
            return false;
        }
        if (ReabsorptionInit.config.exclusiveProtection && other instanceof class_1900) {
            return false;
        }
        return super.method_8180(other);
    }
}
