/*
 * Client entry point that registers the effect HUD renderer and a K key binding labelled
 * PotionEffects Config. It checks that binding at the end of every client tick and, when
 * method_1436 returns true, opens ModConfigScreen with the screen open at that moment (field_1755)
 * as its parent.
 */
package telreria;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

public class EffectTimeDisplayClient implements ClientModInitializer {
    public static class_304 openConfigKey;
    
    @Override
    public void onInitializeClient() {
        HudRenderCallback.EVENT.register(new BetterEffectsHudRenderer());
        
        openConfigKey = KeyBindingHelper.registerKeyBinding(
            new class_304(
                "PotionEffects Config",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_K,
                class_304.class_11900.field_62556
            )
        );
        
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (openConfigKey.method_1436()) {
                client.method_1507(new ModConfigScreen(client.field_1755));
            }
        });
    }
}
