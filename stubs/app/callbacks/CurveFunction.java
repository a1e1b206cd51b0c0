// Stands in for the obfuscated transfer-function type of Compose's colour spaces that the
// decompiled curves implement: evaluate maps one colour component.
package app.callbacks;

public interface CurveFunction {
    double evaluate(double value);
}
