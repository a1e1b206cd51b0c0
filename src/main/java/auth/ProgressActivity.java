/*
 * Base activity that the restore screen's upload callback reads and closes a shared progress
 * dialog through; its two-argument onCreate only passes both bundles to the superclass.
 */
package auth;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.PersistableBundle;

import app.core.BaseActivity;

public class ProgressActivity extends BaseActivity {
    /**
     * Public and not final, so it stays null until some code assigns it; RestoreSuccessListener
     * checks for null before dismissing.
     */
    public ProgressDialog progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }
}
