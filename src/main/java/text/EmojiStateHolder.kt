/*
 * Lazily creates one shared EmojiCompatState and sets its loaded state only when g_2.c() returns
 * true; otherwise it leaves it null.
 */
package text

import androidx.emoji2.text.g_2

object EmojiStateHolder {
    val state = EmojiCompatState()

    init {
        val emojiCompat = g_2.c()
        val isEmojiLoadedState = if (emojiCompat) {
            state.createLoadedState()
        } else {
            null
        }
        state.loaded = isEmojiLoadedState
    }
}
