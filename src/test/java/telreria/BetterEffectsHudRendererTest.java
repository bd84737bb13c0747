/*
 * Unit tests that call BetterEffectsHudRenderer directly and check the fill, sprite and text lines
 * that one recording draw context collects per frame. The renderer reads the static ModConfig
 * settings and the single shared client, so setUp puts both back to known values before each test.
 * Effects are added straight onto the client's player through Game.effect, and the tests read the
 * resulting frames.
 */
package telreria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static telreria.GameTest.count;

import host.Game;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_746;
import net.minecraft.class_9779;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BetterEffectsHudRendererTest {
    private static final String SPEED_ICON = "sprite minecraft:mob_effect/speed ";
    private class_310 client;

    @BeforeEach
    void setUp() {
        ModConfig.opacity = 1.0f;
        ModConfig.timerInsideBox = true;
        ModConfig.showRomanNumerals = true;
        ModConfig.warningSeconds = 10;
        client = class_310.method_1551();
        // A fresh player drops the effects that earlier tests left on the shared client.
        client.field_1724 = new class_746();
    }

    private List<String> frame() {
        class_332 context = new class_332();
        new BetterEffectsHudRenderer().onHudRender(context, new class_9779());
        return context.calls;
    }

    /**
     * Samples a frame every 20 ms for about 1.1 s so that both the flashing and the steady state
     * can be caught; the frame count varies with thread scheduling.
     */
    private List<List<String>> framesForOneSecond() throws InterruptedException {
        List<List<String>> frames = new ArrayList<>();
        for (long end = System.currentTimeMillis() + 1100; System.currentTimeMillis() < end; Thread.sleep(20)) {
            frames.add(frame());
        }
        return frames;
    }

    @Test
    void timerPlaceOpacityAndNumeralsFollowTheSettings() {
        Game.effect(client, "speed", 2, 600);
        ModConfig.timerInsideBox = false;
        ModConfig.opacity = 0.5f;
        ModConfig.showRomanNumerals = false;
        List<String> frame = frame();
        // 600 ticks at 20 a second read as 0:30; opacity 0.5 is expected to give fill alpha 0x7F
        // (127, half of 255 rounded down) and text alpha 0x4C.
        assertTrue(frame.contains("text \"0:30\" 36 113 4CFFFFFF"));
        assertTrue(frame.contains("fill 4 106 32 130 7F888888"));
        // Amplifier 2 would be level III, which must not be drawn with numerals turned off.
        assertEquals(0, count(frame, "\"III\""));
    }

    @Test
    void onlyAnEffectNearItsEndFlashesRedWithoutItsIcon() throws InterruptedException {
        // Speed at 200 ticks (10 s) sits at the 10-second warning limit and haste is one tick
        // above it; -1 marks an infinite effect, so only speed may flash.
        Game.effect(client, "speed", 0, 200);
        Game.effect(client, "haste", 0, 201);
        Game.effect(client, "night_vision", 0, -1);
        List<List<String>> frames = framesForOneSecond();
        for (List<String> frame : frames) {
            // A frame without the speed icon is a flash frame: it must hold three red FFFF4444
            // items and only the other two icons, and any other frame has no red and all three
            // icons.
            boolean flash = count(frame, SPEED_ICON) == 0;
            assertEquals(flash ? 3 : 0, count(frame, "FFFF4444"));
            assertEquals(flash ? 2 : 3, count(frame, "sprite "));
        }
        // Both kinds of frame must turn up within the second, so the flash really alternates.
        assertTrue(frames.stream().anyMatch(frame -> count(frame, SPEED_ICON) == 0));
        assertTrue(frames.stream().anyMatch(frame -> count(frame, SPEED_ICON) == 1));

        // A warning time of 0 turns flashing off, so every frame keeps the speed icon and draws no
        // red.
        ModConfig.warningSeconds = 0;
        assertTrue(framesForOneSecond().stream().allMatch(frame -> count(frame, SPEED_ICON) == 1 && count(frame, "FFFF4444") == 0));
    }

    @Test
    void nothingIsDrawnWithoutEffectsOrOutsideAWorld() {
        assertEquals(List.of(), frame());
        Game.effect(client, "speed", 0, 600);
        // With no player (outside a world) nothing is drawn, even though an effect was added
        // before.
        client.field_1724 = null;
        assertEquals(List.of(), frame());
    }
}
