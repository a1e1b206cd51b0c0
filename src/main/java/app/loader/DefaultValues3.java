/*
 * Holds two mutable static defaults, a zero ratio and a label, shared by all callers.
 */
package app.loader;

public class DefaultValues3 {

	public static double ratio = 0;
	public static String label = "";

	public DefaultValues3() {
	}

}
