// Stand-in for Minecraft's MinecraftClient.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_746 field_1724;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public class_437 field_1755;
    /**
     * Fixed at 320 by 240, whereas Minecraft's scaled size follows the real window and GUI scale.
     */
    private final class_1041 window = new class_1041(320, 240);

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_1041 method_22683() {
        return window;
    }

    /**
     * Unlike Minecraft, this neither calls removed() on the old screen nor turns null into a title
     * or death screen.
     */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.field_22787 = this;
            screen.field_22793 = field_1772;
            screen.field_22789 = window.width();
            screen.field_22790 = window.method_4502();
            screen.children.clear();
            screen.method_25426();
        }
    }
}
