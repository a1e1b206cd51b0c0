/*
 * Raises the input to the stored exponent after clamping negative inputs to zero.
 */
package app.callbacks;

public final class PowerCurve implements CurveFunction {
    public final double value;

    public PowerCurve(double value) {
        this.value = value;
    }

    @Override
    public final double evaluate(double value) {
        if (value < 0.0d) {
            value = 0.0d;
        }
        return Math.pow(value, this.value);
    }
}
