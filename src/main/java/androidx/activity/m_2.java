/*
 * Dispatches deferred work for many unrelated components from one Runnable: the constructor pairs
 * a target with a type code, and run casts the target to what that code expects before calling
 * into it. Codes 0 to 13 each pick a case, and any other code reaches the goal-editing screen
 * case. Most cases delegate to a static or instance method; case 6 creates two database tables,
 * case 7 times out a messaging intent, and the default clears a window flag and passes two loading
 * views to DimenUtils.Z.
 */
package androidx.activity;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.inmobi.media.d2_2;
import com.inmobi.media.f2_2;
import com.inmobi.media.i7_2;
import com.inmobi.media.k4_2;
import com.inmobi.media.y7_2;
import com.lanvato.fiftytwoweeks.presentation.views.EditGoalActivity;

import databinding.EditGoalBinding;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;
import o.z0_2;

import qe.d1_2;

import util.DimenUtils;

// Runs one of several deferred tasks, selected by the type code
public final class m_2 implements Runnable {
    public final int c;
    public final Object d;

    public m_2(Object target, int type) {
        this.c = type;
        this.d = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.c;
        Object target = this.d;
        switch (type) {
            case 0:
                n_2.a((n_2) target);
                return;
            case 1:
                ((z0_2) target).c(false);
                return;
            case 2:
                j0.o_2.a((j0.o_2) target);
                return;
            case 3:
                ((oq.a_2) target).invoke();
                return;
            case 4:
                Fragment.c((Fragment) target);
                return;
            case 5:
                com.facebook.internal.k_2.g((com.facebook.internal.k_2) target);
                return;
            case 6: {
                SQLiteDatabase database = ((d1_2) target).a;
                // Both statements use plain CREATE TABLE with no IF NOT EXISTS, so SQLite throws
                // if either table already exists; if the second one fails, the first table stays
                // created unless an enclosing transaction rolls it back.
                database.execSQL("CREATE TABLE bundles (bundle_id TEXT PRIMARY KEY, create_time_seconds INTEGER, create_time_nanos INTEGER, schema_version INTEGER, total_documents INTEGER, total_bytes INTEGER)");
                database.execSQL("CREATE TABLE named_queries (name TEXT PRIMARY KEY, read_time_seconds INTEGER, read_time_nanos INTEGER, bundled_query_proto BLOB)");
                return;
            }
            case 7: {
                com.google.firebase.messaging.e_2.a_2 pendingIntent = (com.google.firebase.messaging.e_2.a_2) target;
                // The warning names the intent's action, and the task in b is then completed with
                // null so whoever waits on it is released; trySetResult leaves an already
                // completed task unchanged instead of throwing.
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + pendingIntent.a.getAction() + " finishing.");
                pendingIntent.b.trySetResult(null);
                return;
            }
            case 8:
                com.inmobi.ads.controllers.d_2.z((com.inmobi.ads.controllers.d_2) target);
                return;
            case 9:
                com.inmobi.ads.controllers.e_2.q((com.inmobi.ads.controllers.e_2) target);
                return;
            case 10:
                f2_2.a((d2_2) target);
                return;
            case 11:
                // The target here is the WeakReference itself, not the object it refers to, and
                // i7_2.a receives it as is.
                i7_2.a((WeakReference) target);
                return;
            case 12:
                k4_2.a((k4_2) target);
                return;
            case 13:
                y7_2.A((y7_2) target);
                return;
            // Codes above 13 and negative codes reach this case, which expects an EditGoalActivity
            // target.
            default: {
                EditGoalActivity editGoalActivity = (EditGoalActivity) target;
                int unused = EditGoalActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(editGoalActivity, "this$0");
                // Clearing it lets the window take touches again.
                editGoalActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                EditGoalBinding binding = editGoalActivity.binding;
                // An unset binding is reported by name through
                // Intrinsics.throwUninitializedPropertyAccessException. The throw makes sure
                // execution never carries on with a null binding.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                FrameLayout frameLayout = binding.editLayoutLoading;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "editLayoutLoading");
                DimenUtils.Z(frameLayout);
                // binding is read a second time instead of being reused, so it is null-checked
                // again before the progress bar is taken from it.
                EditGoalBinding binding2 = editGoalActivity.binding;
                if (binding2 != null) {
                    ProgressBar progressBar = binding2.editProgress;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "editProgress");
                    DimenUtils.Z(progressBar);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
