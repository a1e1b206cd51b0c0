/*
 * Binds NoteState values to the note view of the given ResumeActivityV2: Idle clears it, ShowNote
 * shows state.text, and Error passes the exception to a0_2.p().a.
 */
package app.resume.ui

import app.resume.NoteState
import com.lanvato.fiftytwoweeks.presentationv2.resume.ResumeActivityV2
import com.vungle.warren.utility.a0_2
import kotlin.jvm.internal.Lambda

class ResumeNoteStateHandler(private val activity: ResumeActivityV2) : Lambda<Unit>(1), (NoteState) -> Unit {
    override fun invoke(state: NoteState) {
        // Any other NoteState subtype matches no branch and leaves the note untouched.
        if (state is NoteState.Idle) {
            activity.binding.note.text = null
        } else if (state is NoteState.ShowNote) {
            activity.binding.note.text = state.text
        } else if (state is NoteState.Error) {
            a0_2.p().a(state.exception)
        }
    }
}
