// Stand-in for Minecraft's SliderWidget.
package net.minecraft;

public abstract class class_357 extends class_339 {
    protected double field_22753;

    public class_357(int x, int y, int width, int height, class_2561 message, double value) {
        super(x, y, width, height, message);
        field_22753 = value;
    }

    /**
     * Both hooks run on every call, even when the value does not change; Minecraft's slider
     * applies the value only when it changes and then updates the message.
     */
    public void slide(double value) {
        field_22753 = Math.max(0, Math.min(1, value));
        method_25344();
        method_25346();
    }

    protected abstract void method_25346();

    protected abstract void method_25344();
}
