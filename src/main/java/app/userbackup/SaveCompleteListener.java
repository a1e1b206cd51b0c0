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
        if(task.isSuccessful()) {
            callback.onResult(this.entry);
        }
    }
}
