/*
 * End-to-end tests that start host.Game in a separate JVM on the test classpath, write
 * newline-joined commands to its standard input and read back each recorded draw call as one
 * output line. Every run is a fresh process, so mod initialization and config loading happen from
 * scratch each time. The config file under run/config is deleted before and after each test, so
 * settings saved by one test cannot reach another. The settings test starts two processes in turn
 * to check that what the first run saves is read by the second.
 */
package telreria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GameTest {
    private static final Path CONFIG = Path.of("run", "config", "potioneffects.properties");

    @BeforeEach
    @AfterEach
    void removeConfig() throws IOException {
        Files.deleteIfExists(CONFIG);
    }

    private static List<String> start(String... commands) throws Exception {
        Process game = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
            "-cp", System.getProperty("java.class.path"), "host.Game").redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // Closing standard input ends the host's read loop; without it the process would not exit
        // and waitFor would block.
        try (OutputStream in = game.getOutputStream()) {
            in.write(String.join("\n", commands).getBytes(StandardCharsets.UTF_8));
        }
        // All output is read before waitFor, so the child cannot stall on a full output pipe;
        // stderr goes to the test's own console.
        String out = new String(game.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, game.waitFor());
        return out.lines().toList();
    }

    /**
     * Counts lines that contain the part, not how often it occurs, so one line with the part twice
     * counts once.
     */
    static long count(List<String> lines, String part) {
        return lines.stream().filter(line -> line.contains(part)).count();
    }

    @Test
    void startLoadsTheModWhoseHudDrawsEachEffectUntilHidden() throws Exception {
        // "hud" toggles the hide-HUD option between the two frames, so each icon must appear in
        // only one of them.
        List<String> lines = start("effect speed 2 600", "effect night_vision 0 -1", "frame", "hud", "frame");
        assertEquals(1, count(lines, "sprite minecraft:mob_effect/speed "));
        assertEquals(1, count(lines, "sprite minecraft:mob_effect/night_vision "));
        for (String text : List.of("\"III\"", "\"0:30\"", "\"∞\"")) {
            assertTrue(count(lines, text) > 0, text);
        }
        // Night vision has amplifier 0, level I, for which no numeral may be drawn.
        assertEquals(0, count(lines, "\"I\""));
    }

    @Test
    void settingsScreenChangesTheHudAndSavedSettingsComeBackAtTheNextStart() throws Exception {
        // Children are addressed by their index in the settings screen; after click 4 the screen
        // must be closed, since the last output line is then HUD text and not a widget label.
        List<String> lines = start("effect speed 2 600", "key k", "frame", "click 1", "slide 0 0.5", "frame", "click 4", "frame");
        for (String label : List.of("PotionEffects Settings", "Opacity: 100%", "Timer: Inside Box", "Roman Numerals: On",
                "Flash Warning: 10s", "Warning Time: 10s (0 = no flash)", "Done", "Timer: Right of Box", "Opacity: 50%")) {
            assertTrue(count(lines, "\"" + label + "\"") > 0, label);
        }
        // Catches any text line whose color begins with alpha 00.
        assertTrue(lines.stream().noneMatch(line -> line.matches("text .* 00\\w+")), "text drawn with no alpha");
        String changedTimer = "text \"0:30\" 36 113 4CFFFFFF";
        assertEquals(changedTimer, lines.get(lines.size() - 1));
        // The second process gets no settings commands, so the changed timer position can only
        // come from the file the first run saved.
        assertTrue(start("effect speed 2 600", "frame").contains(changedTimer));
    }

    @Test
    void withNoConfigFileTheDefaultsStand() throws Exception {
        List<String> lines = start("effect speed 2 600", "frame");
        // Defaults: timer inside the box at 6,121 and text alpha 0x99.
        assertTrue(lines.contains("text \"0:30\" 6 121 99FFFFFF"));
        assertTrue(lines.contains("text \"III\" 12 106 99FFFFFF"));
    }
}
