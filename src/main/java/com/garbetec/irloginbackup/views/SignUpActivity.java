/*
 * Sign-up screen offering two routes to a Firebase account: e-mail and password, or a Google ID
 * token exchanged for a Firebase credential. onCreate wires three click handlers. The sign-up
 * button validates the fields, opens a non-cancellable progress dialog and sets up the shared
 * AuthHelper singleton before creating the account. The Google button builds or reuses
 * googleClient, sets firebaseAuth and starts the sign-in intent, whose result comes back through
 * onActivityResult under RC_SIGN_IN. googleClient is shared with onDestroy, which releases it, and
 * a granted permission result leads to startSync, which fetches the backup.
 */
package com.garbetec.irloginbackup.views;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.FirebaseAuth;
import com.lanvato.fiftytwoweeks.R;
import com.lanvato.fiftytwoweeks.presentation.views.LoginActivity;

import auth.ProgressActivity;
import auth.SignUpAuthCallback;
import auth.SignUpBackupListener;
import auth.SignUpFailureListener;
import auth.SignUpSuccessListener;

import cache.UserCredentials;
import credential.GoogleTokenCredential;
import dialogs.PermissionDialog;
import app.helpers.MiscHelpers;
import app.helpers.TutorialDialogHelper;
import permissions.PermissionUtils;
import app.userbackup.AuthHelper;
import app.userbackup.BackupRepository;
import app.userbackup.FailureListener;
import app.userbackup.UserIdListener;
import zf.CommonUtils;

public class SignUpActivity extends ProgressActivity implements GoogleApiClient.OnConnectionFailedListener {
    public static final int WRITE_REQUEST_CODE = 0;
    private static final String TAG = "com.garbetec.irloginbackup.views.SignUpActivity";
    public EditText nameField;
    public EditText emailField;
    public EditText passwordField;
    public Button signUpButton;
    /**
     * Built by the Google button handler; released in onDestroy and whenever a disconnected client
     * is replaced.
     */
    public GoogleApiClient googleClient;
    /**
     * Assigned only in the Google button handler, before the sign-in intent starts, and read by
     * onActivityResult.
     */
    public FirebaseAuth firebaseAuth;

    /**
     * Request code for the Google sign-in intent; onActivityResult acts only on results that carry
     * it.
     */
    private static final int RC_SIGN_IN = 9001;

    /**
     * Does nothing unless PermissionUtils reports the permission held. The non-cancellable dialog
     * goes to SignUpBackupListener together with the activity, and that listener receives the
     * fetchBackup outcome.
     */
    public void startSync() {
        if (PermissionUtils.checkPermission(this)) {
            final ProgressDialog dialog = new ProgressDialog(this);
            dialog.setMessage(getString(R.string.sync));
            dialog.setCancelable(false);
            dialog.show();
            BackupRepository.getInstance(this).fetchBackup(
                    new SignUpBackupListener(this, dialog));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code are left to super alone.
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            // A failed or cancelled sign-in only shows a toast; no dialog has been opened on that
            // path.
            if (result.isSuccess()) {
                GoogleSignInAccount account = result.getSignInAccount();
                Log.d(TAG, "firebaseAuthWithGoogle:" + account.getId());
                final ProgressDialog dialog = new ProgressDialog(this);
                dialog.setMessage(getString(R.string.loading));
                dialog.setCancelable(false);
                dialog.show();

                // The ID token exists because the click handler asked for it with requestIdToken;
                // the second constructor argument is passed as null.
                GoogleTokenCredential credential = new GoogleTokenCredential(account.getIdToken(), null);
                // Success goes to SignUpSuccessListener, which also receives the dialog; failure
                // goes to SignUpFailureListener, which receives only the activity.
                firebaseAuth.signInWithCredential(credential)
                        .addOnSuccessListener(new SignUpSuccessListener(SignUpActivity.this, dialog))
                        .addOnFailureListener(new SignUpFailureListener(this));
            } else {
                Toast.makeText(this, R.string.error_login, Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    public void onBackPressed() {
        // When MiscHelpers.enabled is set, back closes only this screen; otherwise the whole task
        // is finished.
        if (MiscHelpers.enabled) finish();
        else ActivityCompat.finishAffinity(SignUpActivity.this);
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.d(TAG, "onConnectionFailed:" + connectionResult);
        Toast.makeText(this, "Google Play Services error.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        Window window = getWindow();
        // Setting FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS and clearing FLAG_TRANSLUCENT_STATUS are
        // needed for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));

        nameField = findViewById(R.id.editName);
        emailField = findViewById(R.id.editEmail);
        passwordField = findViewById(R.id.editPassword);
        signUpButton = findViewById(R.id.signUp);
        ScrollView scrollView = findViewById(com.applovin.sdk.R.id.scrollView);

        scrollView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        signUpButton.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        // The preference defaults to false, so the backup tutorial appears until
        // shown_tutorial_backup has been stored as true.
        if (!PreferenceManager.getDefaultSharedPreferences(SignUpActivity.this).getBoolean("shown_tutorial_backup", false))
            TutorialDialogHelper.showBackupTutorial(SignUpActivity.this);
        ImageView logo = findViewById(R.id.logo);
        logo.setImageResource(MiscHelpers.count);
        // MiscHelpers.count is used as a drawable resource id: a positive value shows that image,
        // while zero or less hides the logo.
        if (MiscHelpers.count > 0) logo.setImageResource(MiscHelpers.count);
        else logo.setVisibility(View.GONE);
        signUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: any empty field, then a password shorter than four
                // characters ("abc" is rejected, "abcd" passes), then network. A progress dialog
                // opens only after all three pass.
                if (emailField.getText().toString().isEmpty() ||
                        nameField.getText().toString().isEmpty() ||
                        passwordField.getText().toString().isEmpty()) {
                    Toast.makeText(SignUpActivity.this, R.string.fill_required_fields, Toast.LENGTH_SHORT).show();

                } else if (passwordField.getText().toString().length() < 4) {
                    Toast.makeText(SignUpActivity.this, R.string.validate_password_size, Toast.LENGTH_SHORT).show();
                } else if (!CommonUtils.isNetworkConnected(SignUpActivity.this)) {
                    Toast.makeText(SignUpActivity.this, R.string.need_internet, Toast.LENGTH_SHORT).show();
                } else {

                    final ProgressDialog dialog = new ProgressDialog(SignUpActivity.this);
                    dialog.setMessage(getString(R.string.loading));
                    dialog.setCancelable(false);
                    dialog.show();

                    UserCredentials user = new UserCredentials();
                    user.setEmail(emailField.getText().toString());
                    user.setName(nameField.getText().toString());
                    user.setPassword(passwordField.getText().toString());

                    // The singleton is created on first use, and its activity and auth fields are
                    // overwritten on each submission, so it always points at the current screen.
                    if (AuthHelper.instance == null) {
                        AuthHelper.instance = new AuthHelper();
                    }
                    final AuthHelper helper = AuthHelper.instance;
                    helper.activity = SignUpActivity.this;
                    helper.auth = FirebaseAuth.getInstance();

                    // A single callback holding the dialog is shared by the failure and success
                    // listeners below.
                    SignUpAuthCallback authCallback = new SignUpAuthCallback(SignUpActivity.this, dialog);

                    // Creates the account with e-mail and password
                    FirebaseAuth auth = helper.auth;
                    String email = user.getEmail();
                    String password = user.getPassword();
                    // checkNotEmpty throws IllegalArgumentException on an empty string; the
                    // isEmpty check above has already excluded that case.
                    Preconditions.checkNotEmpty(email);
                    Preconditions.checkNotEmpty(password);
                    // Account creation starts with the e-mail and password. Failures reach
                    // authCallback through FailureListener, and successes go to UserIdListener,
                    // which is given the helper, the user data and authCallback.
                    new com.google.firebase.auth.d_2(auth, email, password).a(auth, auth.i, auth.m)
                            .addOnFailureListener(new FailureListener(authCallback))
                            .addOnSuccessListener(new UserIdListener(helper, user, authCallback));
                }
            }
        });
        findViewById(R.id.alreadyAccount).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing first removes this screen from the back stack, so back from
                // LoginActivity does not return here.
                finish();
                Intent intent = new Intent(SignUpActivity.this, LoginActivity.class);
                startActivity(intent);
            }
        });
        findViewById(R.id.signInGoogle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network nothing is built and no intent is started.
                if (!CommonUtils.isNetworkConnected(SignUpActivity.this)) {
                    Toast.makeText(SignUpActivity.this, R.string.need_internet, Toast.LENGTH_SHORT).show();
                    return;
                }
                // MiscHelpers.dbPath is passed as the client id for requestIdToken; the resulting
                // ID token is what onActivityResult turns into a Firebase credential.
                GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken(MiscHelpers.dbPath)
                        .requestEmail()
                        .build();
                // A connected client is reused; otherwise any earlier client is released and a new
                // one is built. enableAutoManage ties connect and disconnect to this activity and
                // sends failures to onConnectionFailed.
                if (googleClient == null || !googleClient.isConnected()) {
                    if (googleClient != null) {
                        googleClient.stopAutoManage(SignUpActivity.this);
                        googleClient.disconnect();
                    }
                    // A build exception is only printed, and execution continues to the sign-in
                    // intent.
                    try {
                        googleClient = new GoogleApiClient.Builder(SignUpActivity.this)
                                .enableAutoManage(SignUpActivity.this, SignUpActivity.this)
                                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                                .build();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Set here because onActivityResult signs in through this field.
                firebaseAuth = FirebaseAuth.getInstance();
                Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleClient);
                startActivityForResult(signInIntent, RC_SIGN_IN);

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Same release sequence as when a stale client is replaced: stop auto-management for this
        // activity, then disconnect.
        if (googleClient != null) {
            googleClient.stopAutoManage(this);
            googleClient.disconnect();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If request is cancelled, the result arrays are empty.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.v(TAG, "Permission: " + permissions[0] + "was " + grantResults[0]);
            startSync();
        } else {
            PermissionDialog.show(this, null);
        }
    }
}
