// Stand-in host: plays the game's part here. It loads the mod through fabric.mod.json as Fabric Loader does,
// sets up the client, then runs the commands read from standard input, one a line (see README).
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.class_9779;

public class Game {
    public static void main(String[] args) throws Exception {
        JsonObject entrypoints;
        try (Reader reader = new InputStreamReader(Game.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        // Each entry must be a plain class name here; Fabric Loader also accepts objects with an
        // adapter and a value, and field or method references.
        for (JsonElement entry : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(entry)).onInitialize();
        }
        for (JsonElement entry : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(entry)).onInitializeClient();
        }
        class_310 client = class_310.method_1551();
        client.field_1724 = new class_746();
        PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                run(client, line.trim().split("\\s+"), out);
            } catch (RuntimeException e) {
                out.println("cannot run \"" + line + "\": " + e);
            }
        }
    }

    private static Object create(JsonElement entry) throws ReflectiveOperationException {
        return Class.forName(entry.getAsString()).getDeclaredConstructor().newInstance();
    }

    public static void effect(class_310 client, String name, int amplifier, int ticks) {
        // Effect types are added to the registry on first use, whereas Minecraft's registries are
        // frozen after startup.
        class_1291 type = class_7923.field_41174.entries.computeIfAbsent(class_2960.method_60655("minecraft", name), id -> new class_1291());
        client.field_1724.effects.put(type, new class_1293(() -> type, ticks, amplifier));
    }

    private static void run(class_310 client, String[] words, PrintStream out) {
        switch (words[0]) {
            case "effect" -> effect(client, words[1], Integer.parseInt(words[2]), Integer.parseInt(words[3]));
            case "frame" -> {
                class_332 context = new class_332();
                for (HudRenderCallback callback : HudRenderCallback.EVENT.listeners) {
                    callback.onHudRender(context, new class_9779());
                }
                if (client.field_1755 != null) client.field_1755.method_25394(context, 0, 0, 0);
                context.calls.forEach(out::println);
            }
            case "hud" -> client.field_1690.field_1842 = !client.field_1690.field_1842;
            case "key" -> {
                int keyCode = Character.toUpperCase(words[1].charAt(0));
                KeyBindingHelper.BINDINGS.stream().filter(binding -> binding.keyCode == keyCode).forEach(class_304::press);
                ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(client));
            }
            case "click" -> ((class_4185) client.field_1755.children.get(Integer.parseInt(words[1]))).press();
            case "slide" -> ((class_357) client.field_1755.children.get(Integer.parseInt(words[1]))).slide(Double.parseDouble(words[2]));
            case "esc" -> client.field_1755.method_25419();
            default -> out.println("unknown command: " + words[0]);
        }
    }
}
