// Stand-in for Minecraft's StatusEffectInstance.
package net.minecraft;

public record class_1293(class_6880<class_1291> type, int duration, int amplifier) {
    public int method_5584() {
        return duration;
    }

    public int method_5578() {
        return amplifier;
    }

    public class_6880<class_1291> method_5579() {
        return type;
    }
}
