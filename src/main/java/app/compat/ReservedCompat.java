package app.compat;

public final class ReservedCompat {
    /**
     * Has no body, so calling it changes no state.
     */
    public static void placeholder() {
    }
}
