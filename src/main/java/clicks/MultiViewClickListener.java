package clicks;

import android.content.Intent;
import android.view.View;

import com.lanvato.fiftytwoweeks.presentation.views.LoginActivity;
import com.lanvato.fiftytwoweeks.presentation.views.MoreOptionsActivity;

/**
 * Click handler shared by several screens; kind selects the screen target is cast to. Kind 2 is
 * the options screen's sign-in button, shown to signed-out and anonymous users.
 */
public final class MultiViewClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public MultiViewClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2:
                MoreOptionsActivity moreOptionsActivity = (MoreOptionsActivity) target;
                moreOptionsActivity.startActivity(new Intent(moreOptionsActivity, LoginActivity.class));
                return;
            default:
                return;
        }
    }
}
