package app.compat;

import java.util.function.DoubleUnaryOperator;

public final class OetfAdapter implements DoubleUnaryOperator {
    public final functions.Function1 function;

    public OetfAdapter(OetfFunction function) {
        this.function = function;
    }

    @Override
    public final double applyAsDouble(double operand) {
        Double boxed = operand;
        // The operand is boxed for the call. The result must be a Number, or the cast throws.
        return ((Number) function.invoke(boxed)).doubleValue();
    }
}
