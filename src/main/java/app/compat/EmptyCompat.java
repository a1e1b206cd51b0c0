package app.compat;

public final class EmptyCompat {
    /**
     * Has no body, so calling it has no effect.
     */
    public static void noopAction() {
    }
}
