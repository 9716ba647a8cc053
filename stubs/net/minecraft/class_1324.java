package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

// Stand-in for Minecraft's EntityAttributeInstance: modifiers by id, and the game's rule for the value.
public class class_1324 {
    private final class_1320 attribute;
    /**
     * Fixed here; the game's instance takes its base from the attribute and lets it be changed.
     */
    private final double base;
    private final Map<UUID, class_1322> modifiers = new LinkedHashMap<>();

    public class_1324(class_1320 attribute, double base) {
        this.attribute = attribute;
        this.base = base;
    }

    public class_1322 method_6199(UUID id) {
        return modifiers.get(id);
    }

    public void method_6200(UUID id) {
        modifiers.remove(id);
    }

    public void method_26835(class_1322 modifier) {
        if (modifiers.putIfAbsent(modifier.method_6189(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
    }

    public double method_6194() {
        double d = base + sum(class_1322.class_1323.field_6328);
        double e = d + d * sum(class_1322.class_1323.field_6330);
        for (class_1322 m : modifiers.values()) {
            if (m.method_6182() == class_1322.class_1323.field_6331) {
                e *= 1 + m.method_6186();
            }
        }
        return attribute.method_6165(e);
    }

    private double sum(class_1322.class_1323 operation) {
        return modifiers.values().stream().filter(m -> m.method_6182() == operation).mapToDouble(class_1322::method_6186).sum();
    }
}
