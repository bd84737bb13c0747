/*
 * Draws a column of boxes at the left edge of the HUD, one for each effect in field_1724's effect
 * collection, centered vertically. Each box holds the effect's icon, an optional Roman numeral
 * level in its top-right corner, and the remaining time either inside the box or to its right.
 * onHudRender reads ModConfig on each call, so changes made in ModConfigScreen show on the next
 * frame. Effects within the warning window flash: on alternate half-seconds the border and text
 * turn red and the icon is hidden.
 */
package telreria;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_10799;
import net.minecraft.class_1293;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_7923;
import net.minecraft.class_9779;

public class BetterEffectsHudRenderer implements HudRenderCallback {
    private static final int ICON_SIZE = 18;
    private static final int PADDING = 4;
    /**
     * Each box is 26 px square, an 18 px icon with 4 px of padding on every side; rows step by 30
     * px, which leaves a 4 px gap between boxes.
     */
    private static final int SQUARE_SIZE = ICON_SIZE + PADDING * 2;
    private static final int ROW_HEIGHT = SQUARE_SIZE + 4;
    private static final int MARGIN_LEFT = 5;
    private static final int CORNER_RADIUS = 3;
    
    @Override
    public void onHudRender(class_332 drawContext, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1690.field_1842) return;
        
        Collection<class_1293> effects = client.field_1724.method_6026();
        if (effects.isEmpty()) return;
        
        // The effects are copied into a list so rows can be addressed by index; rows follow the
        // collection's iteration order.
        List<class_1293> effectList = new ArrayList<>(effects);
        int screenHeight = client.method_22683().method_4502();
        
        // Centers the whole column: with a 240 px tall window and 3 effects, startY = (240 - 90) /
        // 2 = 75, giving rows at 75, 105 and 135.
        int startY = (screenHeight - effectList.size() * ROW_HEIGHT) / 2;
        
        // An opacity of 1.0 gives 255 and 0.5 gives 127; withAlpha clamps anything outside 0 to
        // 255.
        int alpha = (int)(ModConfig.opacity * 255);
        // At 20 ticks per second the default 10 s becomes 200; a setting of 0 makes warningTicks
        // 0, which the check below treats as no warning at all.
        int warningTicks = ModConfig.warningSeconds * 20; // in ticks
        
        for (int i = 0; i < effectList.size(); i++) {
            class_1293 effect = effectList.get(i);
            int x = MARGIN_LEFT;
            int y = startY + i * ROW_HEIGHT;
            
            int duration = effect.method_5584();
            // A duration of -1 is an endless effect (formatDuration shows ∞) and never warns.
            boolean isWarning = warningTicks > 0 && duration != -1 && duration <= warningTicks;
            // Toggles on wall-clock time every 500 ms, so a warning box is red for half of each
            // second regardless of game ticks.
            boolean flash = isWarning && (System.currentTimeMillis() / 500) % 2 == 0;
            
            int borderColor = flash ? 
                withAlpha(0xFF4444, alpha) : 
                withAlpha(0x888888, alpha);
            
            // Background, text and shadow all scale from the same alpha: at 255 they get 170, 153
            // and 84.
            int bgColor = withAlpha(0x000000, (int)(alpha * 0.67F));
            int textColor = flash ? 
                withAlpha(0xFF4444, (int)(alpha * 0.6F)) : 
                withAlpha(0xFFFFFF, (int)(alpha * 0.6F));
            int textShadow = withAlpha(0x000000, (int)(alpha * 0.33F));
            
            // The border shape is 1 px larger on every side, and the background is drawn over it
            // afterwards, so only a 1 px outline of it remains; drawing them in the other order
            // would cover the background.
            drawRoundedFilledRect(drawContext, x - 1, y - 1, SQUARE_SIZE + 2, SQUARE_SIZE + 2, CORNER_RADIUS - 1, borderColor);
            drawRoundedFilledRect(drawContext, x, y, SQUARE_SIZE, SQUARE_SIZE, CORNER_RADIUS, bgColor);
            
            // The icon is skipped during red phases, so it blinks along with the border.
            if (!flash) {
                // Only the path of the effect's registry id is kept, and the namespace is fixed to
                // minecraft, so a path of speed becomes minecraft:mob_effect/speed.
                class_2960 effectId = class_7923.field_41174.method_10221(effect.method_5579().comp_349());
                class_2960 iconId = class_2960.method_60655("minecraft", 
                    "mob_effect/" + effectId.method_12832());
                
                drawContext.method_52706(class_10799.field_56883, iconId, 
                    x + PADDING, y + PADDING, ICON_SIZE, ICON_SIZE);
            }
            
            if (ModConfig.showRomanNumerals) {
                int amplifier = effect.method_5578();
                int level = amplifier + 1;
                // Level 1 gets no numeral; amplifier 2 gives level 3, drawn as III.
                if (level >= 2) {
                    String roman = toRoman(level);
                    int tw = client.field_1772.method_1727(roman);
                    // Right-aligns the numeral 1 px inside the box's right edge.
                    int tx = x + SQUARE_SIZE - tw - 1;
                    int ty = y + 1;
                    // The shadow copy goes 1 px down and right first, so the main text is drawn
                    // over it; the timer below uses the same pairing.
                    drawContext.method_51433(client.field_1772, roman, tx + 1, ty + 1, textShadow, false);
                    drawContext.method_51433(client.field_1772, roman, tx, ty, textColor, false);
                }
            }
            
            String timeText = formatDuration(duration);
            int textW = client.field_1772.method_1727(timeText);
            
            if (ModConfig.timerInsideBox) {
                // Timer inside the box (bottom)
                int textX = x + (SQUARE_SIZE - textW) / 2;
                // Centers the text horizontally on the 26 px box and sits it 1 px above the box's
                // bottom edge.
                int textY = y + SQUARE_SIZE - client.field_1772.field_2000 - 1;
                drawContext.method_51433(client.field_1772, timeText, textX + 1, textY + 1, textShadow, false);
                drawContext.method_51433(client.field_1772, timeText, textX, textY, textColor, false);
            } else {
                // Timer to the right of the box
                int textX = x + SQUARE_SIZE + 5;
                // Starts 5 px past the box and centers the font height on the box.
                int textY = y + (SQUARE_SIZE - client.field_1772.field_2000) / 2;
                drawContext.method_51433(client.field_1772, timeText, textX + 1, textY + 1, textShadow, false);
                drawContext.method_51433(client.field_1772, timeText, textX, textY, textColor, false);
            }
        }
    }
    
    /**
     * Replaces the top byte with the clamped alpha, so withAlpha(0x888888, 300) gives 0xFF888888.
     */
    private static int withAlpha(int rgb, int alpha) {
        alpha = Math.max(0, Math.min(255, alpha));
        return (alpha << 24) | (rgb & 0xFFFFFF);
    }
    
    /**
     * Fills three bands: a full-width middle from y+r to y+h-r, and top and bottom strips inset by
     * r, leaving an r by r square unfilled at each corner. With w = h = 26 and r = 3, the middle
     * covers offsets 3 to 23 vertically and the strips cover offsets 3 to 23 horizontally.
     */
    private static void drawRoundedFilledRect(class_332 ctx, int x, int y, int w, int h, int r, int color) {
        ctx.method_25294(x, y + r, x + w, y + h - r, color);
        ctx.method_25294(x + r, y, x + w - r, y + r, color);
        ctx.method_25294(x + r, y + h - r, x + w - r, y + h, color);
    }
    
    /**
     * Builds the numeral one decimal digit at a time from the lookup tables: 14 gives tens[1] X
     * plus ones[4] IV, so XIV. Input below 1 returns an empty string, and the thousands table
     * stops at 3, so the usable range is 1 to 3999.
     */
    private static String toRoman(int number) {
        String[] thousands = {"", "M", "MM", "MMM"};
        String[] hundreds = {"", "C", "CC", "CCC", "CD", "D", "DC", "DCC", "DCCC", "CM"};
        String[] tens = {"", "X", "XX", "XXX", "XL", "L", "LX", "LXX", "LXXX", "XC"};
        String[] ones = {"", "I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX"};
        if (number < 1) return "";
        return thousands[number / 1000] + hundreds[(number % 1000) / 100] + 
               tens[(number % 100) / 10] + ones[number % 10];
    }
    
    /**
     * Shows whole seconds as m:ss, dropping leftover ticks: 1234 ticks is 61 s, shown as 1:01.
     */
    private static String formatDuration(int ticks) {
        if (ticks == -1) return "∞";
        int totalSeconds = ticks / 20;
        return String.format("%d:%02d", totalSeconds / 60, totalSeconds % 60);
    }
}
