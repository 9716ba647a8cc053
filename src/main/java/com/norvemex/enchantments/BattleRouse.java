/*
 * Enchantment keeping the parent's cost range and exclusivity rules; its method_8183 returns 5,
 * the same as the parent's.
 */
package com.norvemex.enchantments;

import net.minecraft.class_1304;
import net.minecraft.class_1886;
import net.minecraft.class_1887;

public class BattleRouse extends ExtraRPGEnchantment {

    public BattleRouse(class_1887.class_1888 rarity, class_1886 target, class_1304[] slotTypes) {
        super(rarity, target, slotTypes);
    }

    @Override
    public int method_8183() {
        return 5;
    }
}
