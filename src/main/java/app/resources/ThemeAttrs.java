/*
 * Builds three static int arrays once at class load; every shape entry also appears in the tint
 * array, and four ids appear in all three arrays.
 */
package app.resources;

// Arrays of attribute resource ids.
public final class ThemeAttrs {
    public static final int[] colorAttrs;
    public static final int[] shapeAttrs;
    public static final int[] tintAttrs;

    static {
        int[] colors = {2130969094, 2130969095, 2130969096, 2130969097, 2130969100, 2130969748, 2130969801};
        colorAttrs = colors;
        int[] tints = {2130969056, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969880};
        tintAttrs = tints;
        shapeAttrs = new int[]{2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099};
    }
}
