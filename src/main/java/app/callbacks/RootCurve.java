/*
 * Raises the input to one over the stored value, so 2 takes square roots and 9 becomes 3; negative
 * inputs clamp to zero.
 */
package app.callbacks;

public final class RootCurve implements CurveFunction {
    public final double value;

    public RootCurve(double value) {
        this.value = value;
    }

    @Override
    public final double evaluate(double value) {
        if (value < 0.0d) {
            value = 0.0d;
        }
        return Math.pow(value, 1.0d / this.value);
    }
}
