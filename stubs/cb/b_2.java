// Stands in for the obfuscated alert dialog builder (androidx.appcompat.app.AlertDialog.Builder):
// e sets the title, b the negative and c the positive button, a() builds the dialog; the field a
// holds the message (f) and whether the dialog is cancelable (k).
package cb;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class b_2 extends AlertDialog.Builder {
    public final Params a = new Params();

    public b_2(Context context) {
        super(context);
    }

    public b_2 e(int titleId) {
        setTitle(titleId);
        return this;
    }

    public b_2 b(int textId, DialogInterface.OnClickListener listener) {
        setNegativeButton(textId, listener);
        return this;
    }

    public b_2 c(int textId, DialogInterface.OnClickListener listener) {
        setPositiveButton(textId, listener);
        return this;
    }

    public AlertDialog a() {
        setMessage(a.f);
        setCancelable(a.k);
        return create();
    }

    public static final class Params {
        public CharSequence f;
        public boolean k = true;
    }
}
