/*
 * Produces a state that tracks whether emoji compat has loaded. When the status is already 1, the
 * state is a fixed true state. Otherwise it is a mutable false state that a registered callback
 * sets to true on success. The callback also replaces the owner's loaded field, with a fixed true
 * state or with zf.b_2.e on failure.
 */
package text

import androidx.emoji2.text.g_2
import k0.e1_2
import k0.x2_2

class EmojiCompatState {
    /**
     * Set by EmojiStateHolder and later replaced by the callback.
     */
    var loaded: x2_2<Boolean>? = null

    fun createLoadedState(): x2_2<Boolean> {
        val emojiCompat = g_2.a()
        val emojiCompatStatus = emojiCompat.b()

        val loadedState: x2_2<Boolean> = if (emojiCompatStatus == 1) {
            // emoji compat has already finished loading, so the state is known immediately
            BooleanState(true)
        } else {
            val initialValue: Boolean = false
            val state = ep.c_2.N(initialValue)
            emojiCompat.h(EmojiInitCallback(state, this))
            state
        }

        return loadedState
    }

    class EmojiInitCallback(
        private val loadedState: e1_2<Boolean>,
        private val owner: EmojiCompatState
    ) : g_2.f_2() {

        override fun b() {
            val loadedValue: Boolean = true
            loadedState.setValue(loadedValue)

            val newLoadedState: x2_2<Boolean> = BooleanState(loadedValue)
            owner.loaded = newLoadedState
        }

        override fun a() {
            val errorState = zf.b_2.e
            owner.loaded = errorState
        }
    }

}
