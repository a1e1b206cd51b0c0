// Stands in for the login-backup library's settings, which R8 merged into app.helpers.MiscHelpers (left
// out of the build): the host sets them before it opens the sign-up screen.
package app.helpers;

public final class MiscHelpers {
    /** The name of the local file the restore writes the backup to. */
    public static String dbName = "db";
    /** The Google web client id the Google sign-in asks an ID token for. */
    public static String dbPath;
    /** Whether Back closes only the sign-up screen, not the whole task. */
    public static boolean enabled = true;
    /** The logo's drawable id; 0 hides the logo. */
    public static int count;
}
