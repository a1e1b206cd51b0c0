/*
 * Finishes a sign-in started on the intro screen. It checks the current Firebase user first: with
 * no user it shows an error toast whatever the task reported. With a user and a successful task it
 * marks the user registered and stores a uid-based reference and a parsedToFirestore flag in
 * default shared preferences. It then starts MainActivity in a fresh task. A user with a failed
 * task gets no feedback.
 */
package app.auth;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import app.prefs3.AppPreferences;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.lanvato.fiftytwoweeks.R;
import com.lanvato.fiftytwoweeks.presentation.views.IntroActivity;
import com.lanvato.fiftytwoweeks.presentation.views.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SignInCompleteListener implements OnCompleteListener<AuthResult> {

    public final IntroActivity activity;

    public SignInCompleteListener(IntroActivity introActivity) {
        activity = introActivity;
    }

    @Override
    public final void onComplete(Task<AuthResult> task) {
        int initialValue = IntroActivity.INITIAL_VALUE;
        IntroActivity introActivity = activity;
        Intrinsics.checkNotNullParameter(introActivity, "this$0");
        Intrinsics.checkNotNullParameter(task, "it");
        FirebaseAuth instance = FirebaseAuth.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
        FirebaseUser user = instance.getCurrentUser();
        // The user is read from FirebaseAuth rather than from the task result, so this check runs
        // before task success is looked at.
        if (user == null) {
            Toast.makeText(introActivity, introActivity.getString(R.string.error_login), 0).show();
        } else if (task.isSuccessful()) {
            AppPreferences appPreferences = introActivity.getPreferencesLazy();
            Boolean registered = true;
            appPreferences.setUserRegistered(registered);
            StringBuilder sb = new StringBuilder("users/");
            String id = user.getUid();
            sb.append(id);
            // Example: uid abc123 gives the reference users/abc123.
            String userReference = sb.toString();
            SharedPreferences.Editor edit = PreferenceManager
                    .getDefaultSharedPreferences(introActivity).edit();
            edit.putString("userReference", userReference);
            // apply writes to disk asynchronously, so MainActivity may start before the values are
            // persisted, though reads from the same preferences already see them.
            edit.apply();


            SharedPreferences.Editor firestoreEdit = PreferenceManager
                    .getDefaultSharedPreferences(introActivity).edit();
            firestoreEdit.putBoolean("parsedToFirestore", true);
            firestoreEdit.apply();

            Intent intent = new Intent(introActivity, MainActivity.class);
            // Together they drop the intro screen from the back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("open_splash", false);
            introActivity.startActivity(intent);
        }
    }
}
