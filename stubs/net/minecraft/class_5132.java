package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

// Stand-in for Minecraft's DefaultAttributeContainer; its Builder keeps each attribute's base value.
public class class_5132 {
    public static class class_5133 {
        final Map<class_1320, Double> bases = new LinkedHashMap<>();

        public class_5133 method_26867(class_1320 attribute) {
            return method_26868(attribute, attribute.method_6169());
        }

        public class_5133 method_26868(class_1320 attribute, double base) {
            bases.put(attribute, base);
            return this;
        }
    }
}
