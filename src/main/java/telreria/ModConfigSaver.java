/*
 * Persists the four ModConfig fields as potioneffects.properties in Fabric's config directory.
 * save writes each field as text. load copies the values back into ModConfig and leaves the
 * current values untouched when the file does not exist. I/O errors are logged through
 * EffectTimeDisplay.LOGGER rather than thrown.
 */
package telreria;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;

public class ModConfigSaver {
    private static final File CONFIG_FILE = new File(FabricLoader.getInstance().getConfigDir().toFile(), "potioneffects.properties");
    
    public static void save() {
        Properties props = new Properties();
        props.setProperty("opacity", String.valueOf(ModConfig.opacity));
        props.setProperty("timerInsideBox", String.valueOf(ModConfig.timerInsideBox));
        props.setProperty("showRomanNumerals", String.valueOf(ModConfig.showRomanNumerals));
        props.setProperty("warningSeconds", String.valueOf(ModConfig.warningSeconds));
        
        try (Writer w = new FileWriter(CONFIG_FILE)) {
            props.store(w, "PotionEffects Config");
        } catch (IOException e) {
            EffectTimeDisplay.LOGGER.error("Failed to save config", e);
        }
    }
    
    public static void load() {
        if (!CONFIG_FILE.exists()) return;
        
        Properties props = new Properties();
        try (Reader r = new FileReader(CONFIG_FILE)) {
            props.load(r);
            
            // Missing keys fall back to the same defaults ModConfig starts with. Only IOException
            // is caught, so a value that Float.parseFloat or Integer.parseInt cannot read throws
            // out of load, after any fields before it have already been set.
            ModConfig.opacity = Float.parseFloat(props.getProperty("opacity", "1.0"));
            // parseBoolean never throws; any text other than true, in any letter case, reads as
            // false.
            ModConfig.timerInsideBox = Boolean.parseBoolean(props.getProperty("timerInsideBox", "true"));
            ModConfig.showRomanNumerals = Boolean.parseBoolean(props.getProperty("showRomanNumerals", "true"));
            ModConfig.warningSeconds = Integer.parseInt(props.getProperty("warningSeconds", "10"));
        } catch (IOException e) {
            EffectTimeDisplay.LOGGER.error("Failed to load config", e);
        }
    }
}
