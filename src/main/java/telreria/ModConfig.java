/*
 * Static settings shared by the renderer, the screen and the saver; a warningSeconds of 0 turns
 * off flashing.
 */
package telreria;

public class ModConfig {
    public static float opacity = 1.0f;
    public static boolean timerInsideBox = true;
    public static boolean showRomanNumerals = true;
    public static int warningSeconds = 10;
}
