// Stand-in for Minecraft's KeyBinding.
package net.minecraft;

public class class_304 {
    public final int keyCode;
    private int timesPressed;

    /**
     * Only the key code is kept; Minecraft's key binding also stores the name, input type and
     * category.
     */
    public class_304(String name, class_3675.class_307 type, int keyCode, class_11900 category) {
        this.keyCode = keyCode;
    }

    public void press() {
        timesPressed++;
    }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    public enum class_11900 {
        field_62556
    }
}
