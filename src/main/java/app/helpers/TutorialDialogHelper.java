/*
 * Shows a backup tutorial as an alert dialog with an inflated layout and a positive button, and
 * records under shown_tutorial_backup in default shared preferences that it was seen. Both the
 * button and any dismissal write the flag, so closing by back press or outside touch also counts
 * as seen.
 */
package app.helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.lanvato.fiftytwoweeks.R;

public final class TutorialDialogHelper {

    public static void showBackupTutorial(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Inflating with a null root means the layout's own root layout parameters are not
        // applied.
        View dialogView = activity.getLayoutInflater().inflate(
                R.layout.dialog_tutorial_backup, null);

        builder.setPositiveButton(R.string.go_it,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        final SharedPreferences.Editor editor = PreferenceManager
                                .getDefaultSharedPreferences(activity)
                                .edit();
                        editor.putBoolean("shown_tutorial_backup", true);
                        // commit writes synchronously on the calling thread; because a positive
                        // press also dismisses the dialog, the dismiss listener writes the same
                        // true value again.
                        editor.commit();

                    }
                }).setView(dialogView);
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                             @Override
                                             public void onDismiss(DialogInterface dialog) {
                                                 final SharedPreferences.Editor editor = PreferenceManager
                                                         .getDefaultSharedPreferences(activity)
                                                         .edit();
                                                 editor.putBoolean("shown_tutorial_backup", true);
                                                 editor.commit();
                                             }
                                         }
        );
        builder.show();
    }
}
