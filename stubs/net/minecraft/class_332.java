// Stand-in for Minecraft's DrawContext: records each draw call as a line.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> calls = new ArrayList<>();

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        calls.add(String.format("fill %d %d %d %d %08X", x1, y1, x2, y2, color));
    }

    public void method_52706(Object pipeline, class_2960 sprite, int x, int y, int width, int height) {
        calls.add(String.format("sprite %s %d %d %d %d", sprite, x, y, width, height));
    }

    /**
     * Records text at any alpha and ignores the shadow flag; Minecraft draws nothing for text
     * whose alpha byte is 0.
     */
    public void method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        calls.add(String.format("text \"%s\" %d %d %08X", text, x, y, color));
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        method_51433(textRenderer, text.string(), centerX - textRenderer.method_1727(text.string()) / 2, y, color, true);
    }
}
