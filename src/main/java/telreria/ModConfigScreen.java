/*
 * Settings screen that edits the ModConfig fields in place, so the HUD picks up each change on its
 * next frame. The settings are written to disk through ModConfigSaver when method_25419 runs; the
 * Done button triggers this before switching back to the parent screen. method_25426 stacks the
 * widgets in one 200 px column starting a quarter of the way down, 30 px apart. method_25394 adds
 * the title and two gray labels in the gaps between them.
 */
package telreria;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class ModConfigScreen extends class_437 {
    private final class_437 parent;
    
    public ModConfigScreen(class_437 parent) {
        super(class_2561.method_43470("PotionEffects Settings"));
        this.parent = parent;
    }
    
    @Override
    protected void method_25426() {
        int centerX = this.field_22789 / 2;
        int startY = this.field_22790 / 4;
        int buttonWidth = 200;
        
        this.method_37063(new OpacitySlider(centerX - buttonWidth / 2, startY, buttonWidth, 20));
        
        this.method_37063(class_4185.method_46430(
            class_2561.method_43470("Timer: " + (ModConfig.timerInsideBox ? "Inside Box" : "Right of Box")),
            button -> {
                // Flips the static flag, then rebuilds this button's label from the new value so
                // the text and the setting stay in step.
                ModConfig.timerInsideBox = !ModConfig.timerInsideBox;
                button.method_25355(class_2561.method_43470("Timer: " + (ModConfig.timerInsideBox ? "Inside Box" : "Right of Box")));
            }
        ).method_46434(centerX - buttonWidth / 2, startY + 30, buttonWidth, 20).method_46431());
        
        this.method_37063(class_4185.method_46430(
            class_2561.method_43470("Roman Numerals: " + (ModConfig.showRomanNumerals ? "On" : "Off")),
            button -> {
                ModConfig.showRomanNumerals = !ModConfig.showRomanNumerals;
                button.method_25355(class_2561.method_43470("Roman Numerals: " + (ModConfig.showRomanNumerals ? "On" : "Off")));
            }
        ).method_46434(centerX - buttonWidth / 2, startY + 60, buttonWidth, 20).method_46431());
        
        this.method_37063(new WarningSecondsSlider(centerX - buttonWidth / 2, startY + 90, buttonWidth, 20));
        
        this.method_37063(class_4185.method_46430(
            class_2561.method_43470("Done"),
            button -> method_25419()
        ).method_46434(centerX - buttonWidth / 2, startY + 130, buttonWidth, 20).method_46431());
    }
    
    @Override
    public void method_25419() {
        ModConfigSaver.save();
        // Saves first, then hands control back to parent, the screen that was open when this one
        // was created.
        this.field_22787.method_1507(this.parent);
    }
    
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, this.field_22790 / 4 - 30, 0xFFFFFFFF);
        
        // Drawn at +80, in the gap between the numeral button, which ends at +80, and the warning
        // slider at +90.
        context.method_27534(this.field_22793, 
            class_2561.method_43470("Warning Time: " + ModConfig.warningSeconds + "s (0 = no flash)"), 
            this.field_22789 / 2, this.field_22790 / 4 + 80, 0xFFAAAAAA);
        
        // Drawn 10 px above the opacity slider and rebuilt from ModConfig.opacity on every frame.
        context.method_27534(this.field_22793, 
            class_2561.method_43470("Opacity: " + Math.round(ModConfig.opacity * 100) + "%"), 
            this.field_22789 / 2, this.field_22790 / 4 - 10, 0xFFAAAAAA);
    }
    
    /**
     * The slider value maps straight onto opacity in the 0 to 1 range, starting from the current
     * setting.
     */
    private static class OpacitySlider extends class_357 {
        public OpacitySlider(int x, int y, int width, int height) {
            super(x, y, width, height, 
                class_2561.method_43470("Opacity: " + Math.round(ModConfig.opacity * 100) + "%"), 
                ModConfig.opacity);
        }
        
        @Override
        protected void method_25346() {
            // Rounds to whole percent, so 0.456 shows as 46%.
            this.method_25355(class_2561.method_43470("Opacity: " + Math.round((float)this.field_22753 * 100) + "%"));
        }
        
        @Override
        protected void method_25344() {
            ModConfig.opacity = (float)this.field_22753;
        }
    }
    
    /**
     * Maps 0 to 60 seconds onto the slider's 0 to 1 value: 10 s starts at 10 / 60 ≈ 0.167, and a
     * value of 0.25 reads back as 15 s.
     */
    private static class WarningSecondsSlider extends class_357 {
        public WarningSecondsSlider(int x, int y, int width, int height) {
            super(x, y, width, height, 
                class_2561.method_43470("Flash Warning: " + ModConfig.warningSeconds + "s"), 
                ModConfig.warningSeconds / 60.0);
        }
        
        @Override
        protected void method_25346() {
            int seconds = (int)Math.round(this.field_22753 * 60.0);
            this.method_25355(class_2561.method_43470("Flash Warning: " + seconds + "s"));
            // This label update also writes the setting, so the value is stored here as well as in
            // method_25344.
            ModConfig.warningSeconds = seconds;
        }
        
        @Override
        protected void method_25344() {
            ModConfig.warningSeconds = (int)Math.round(this.field_22753 * 60.0);
        }
    }
}
