/*
 * Holds the notification bottom sheet's views: its scrolling root, the title and description
 * texts, the action button and the not-now text. The sheet finds them and passes them to the
 * constructor. The fields are never reassigned, and getRoot returns the scroll view.
 */
package databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/** View binding of bottom_sheet_notification, built by the sheet once it has found its views. */
public final class NotificationBinding implements ViewBinding {
    private final NestedScrollView rootView;
    public final AppCompatTextView bottomSheetButtonNotNow;
    public final MaterialButton bottomSheetLanvatoButtonLanvato;
    public final AppCompatTextView bottomSheetLanvatoDesc;
    public final AppCompatTextView bottomSheetLanvatoTitle;

    /**
     * Three of these arguments are AppCompatTextView, so the compiler cannot catch them passed in
     * the wrong order.
     */
    public NotificationBinding(NestedScrollView rootView, AppCompatTextView bottomSheetButtonNotNow,
            MaterialButton bottomSheetLanvatoButtonLanvato, AppCompatTextView bottomSheetLanvatoDesc,
            AppCompatTextView bottomSheetLanvatoTitle) {
        this.rootView = rootView;
        this.bottomSheetButtonNotNow = bottomSheetButtonNotNow;
        this.bottomSheetLanvatoButtonLanvato = bottomSheetLanvatoButtonLanvato;
        this.bottomSheetLanvatoDesc = bottomSheetLanvatoDesc;
        this.bottomSheetLanvatoTitle = bottomSheetLanvatoTitle;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
