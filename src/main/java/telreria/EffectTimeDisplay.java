/*
 * Common entrypoint: when the loader initializes the mod it loads the saved settings through
 * ModConfigSaver, and it holds the shared logger.
 */
package telreria;

import net.fabricmc.api.ModInitializer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EffectTimeDisplay implements ModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("potioneffects");
    
    @Override
    public void onInitialize() {
        ModConfigSaver.load();
    }
}
