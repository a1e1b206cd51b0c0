/*
 * Keeps the comment on the activity's feedback in step with a text field by copying the whole text
 * after every edit.
 */
package app.bottomsheet

import android.text.Editable
import android.text.TextWatcher
import com.lanvato.fiftytwoweeks.presentation.dialogs.FeedbackBottomSheetActivity

class FeedbackCommentWatcher(private val activity: FeedbackBottomSheetActivity): TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    override fun afterTextChanged(p0: Editable?) {
        activity.feedback.apply {
            // A null Editable becomes the text "null" here, because Kotlin's toString on null
            // returns that.
            commentary = p0.toString()
        }
    }

}
