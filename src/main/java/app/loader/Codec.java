package app.loader;

/**
 * Maps one int value to another; the helpers that build values piece by piece hand each sum to it.
 */
public interface Codec {
    int transformValue(int value);
}
