// Stand-in for Fabric Loader's FabricLoader: the game folder is run/.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        Path dir = Path.of("run", "config");
        dir.toFile().mkdirs();
        return dir;
    }
}
