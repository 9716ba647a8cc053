package host;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1304;
import net.minecraft.class_1320;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Stand-in for the game's part: starts the mod from fabric.mod.json, equips a player from arguments of the form
 * slot=id:level,id:level and prints the player's attributes.
 */
public final class HostExample {
    public static void main(String[] args) throws Exception {
        JsonObject mod = JsonParser.parseReader(new InputStreamReader(
                HostExample.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        // Only the first main entrypoint is started, and it must be a plain string; the Fabric
        // loader starts every main entrypoint and also accepts object entries.
        String main = mod.getAsJsonObject("entrypoints").getAsJsonArray("main").get(0).getAsString();
        ((ModInitializer) Class.forName(main).getDeclaredConstructor().newInstance()).onInitialize();

        class_1657 player = new class_1657();
        for (String arg : args) {
            String[] slotAndList = arg.split("=", 2);
            class_1799 stack = slotAndList[1].isEmpty() ? class_1799.field_8037 : new class_1799();
            for (String part : slotAndList[1].isEmpty() ? new String[0] : slotAndList[1].split(",")) {
                int colon = part.lastIndexOf(':');
                class_1887 enchantment = class_7923.field_41176.method_10223(new class_2960(part.substring(0, colon)));
                if (enchantment == null) {
                    System.out.println("unknown enchantment, left out: " + part);
                } else if (!class_1890.method_8222(stack).keySet().stream().allMatch(enchantment::method_8188)) {
                    System.out.println("can't combine with the stack's other enchantments, left out: " + part);
                } else {
                    stack.method_7978(enchantment, Integer.parseInt(part.substring(colon + 1)));
                }
            }
            player.method_5673(class_1304.method_5924(slotAndList[0]), stack);
        }
        for (class_1320 attribute : class_7923.field_41190) {
            if (player.method_5996(attribute) != null) {
                System.out.println(class_7923.field_41190.method_10221(attribute) + " = " + player.method_26825(attribute));
            }
        }
    }
}
