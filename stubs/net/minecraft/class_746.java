// Stand-in for Minecraft's ClientPlayerEntity.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_746 {
    /**
     * Durations never count down here, whereas Minecraft lowers each effect's duration every tick.
     */
    public final Map<class_1291, class_1293> effects = new LinkedHashMap<>();

    public Collection<class_1293> method_6026() {
        return effects.values();
    }
}
