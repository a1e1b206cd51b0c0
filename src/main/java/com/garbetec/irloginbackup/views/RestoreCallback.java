/*
 * Upload callback: once a File is reported uploaded, it passes the listener's activity to a
 * helper, dismisses the listener's dialog, then finishes that activity.
 */
package com.garbetec.irloginbackup.views;

import androidx.activity.b0_2;

import app.userbackup.UploadManager;

import java.io.File;

public final class RestoreCallback implements UploadManager.UploadCallback<File> {

    public final SignInActivity.RestoreListener dialogHolder;

    public RestoreCallback(SignInActivity.RestoreListener dialogHolder) {
        this.dialogHolder = dialogHolder;
    }

    @Override
    public void onUploaded(File resource) {
        b0_2.i0(dialogHolder.activity);
        dialogHolder.dialog.dismiss();
        dialogHolder.activity.finish();
    }
}
