/*
 * Public static mutable fields, so any code can read or overwrite these shared defaults.
 */
package app.loader;

public class Defaults {
    public static String defaultName = "";
    public static double defaultValue = 0.0;
}
