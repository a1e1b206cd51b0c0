/*
 * Holds two mutable static fallbacks, a zero ratio and a label, shared by all callers.
 */
package app.loader;

public class FallbackValues {

	public static double ratio = 0;
	public static String label = "";

	public FallbackValues() {
	}

}
