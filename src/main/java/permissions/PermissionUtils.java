package permissions;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.garbetec.irloginbackup.views.SignUpActivity;

public final class PermissionUtils {

    /**
     * Whether the app may write the restored backup to external storage. When not, the permission
     * is asked for with the sign-up screen's request code, and the answer reaches the screen's
     * onRequestPermissionsResult.
     */
    public static boolean checkPermission(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, SignUpActivity.WRITE_REQUEST_CODE);
        return false;
    }
}
