package net.minecraft;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;

// Stand-in for Minecraft's LivingEntity: a stack per equipment slot, and an attribute instance for each
// default attribute of its entity type. Equipping fires Fabric API's EQUIPMENT_CHANGE.
public class class_1309 {
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private final Map<class_1320, class_1324> attributes = new LinkedHashMap<>();

    public class_1309(class_1299 type) {
        FabricDefaultAttributeRegistry.DEFAULTS.getOrDefault(type, method_26827()).bases
                .forEach((attribute, base) -> attributes.put(attribute, new class_1324(attribute, base)));
    }

    /**
     * Holds max health and attack damage only; the game's living set has more and lacks attack
     * damage.
     */
    public static class_5132.class_5133 method_26827() {
        return new class_5132.class_5133().method_26867(class_5134.field_23716).method_26867(class_5134.field_23721);
    }

    public class_1324 method_5996(class_1320 attribute) {
        return attributes.get(attribute);
    }

    public double method_26825(class_1320 attribute) {
        return attributes.get(attribute).method_6194();
    }

    public Iterable<class_1799> method_5661() {
        return List.of(get(class_1304.field_6166), get(class_1304.field_6172), get(class_1304.field_6174), get(class_1304.field_6169));
    }

    public class_1799 method_6047() {
        return get(class_1304.field_6173);
    }

    public class_1799 method_6079() {
        return get(class_1304.field_6171);
    }

    private class_1799 get(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.field_8037);
    }

    public void method_5673(class_1304 slot, class_1799 stack) {
        class_1799 previous = get(slot);
        equipment.put(slot, stack);
        // Fires on every call, even for an unchanged stack; Fabric fires it during the entity's
        // tick, and only on a change.
        ServerEntityEvents.EQUIPMENT_CHANGE.invoker().onChange(this, slot, previous, stack);
    }
}
