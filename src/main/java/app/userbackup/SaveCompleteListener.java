package app.userbackup;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.cache.User;

public final class SaveCompleteListener implements OnCompleteListener<Void> {
    public final BackupRepository.ResultCallback callback;
    public final User entry;

    public SaveCompleteListener(BackupRepository.ResultCallback callback, User a) {
        this.callback = callback;
        this.entry = a;
    }
    @Override
    public final void onComplete(Task<Void> task) {
        // A failed write hands on the user too, so the sign-up goes on without its record instead
        // of waiting under its dialog.
        callback.onResult(this.entry);
    }
}
