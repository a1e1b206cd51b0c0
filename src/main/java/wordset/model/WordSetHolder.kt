/*
 * Pairs source text with its word set, which the w override returns unchanged.
 */
package wordset.model

import a5.d_2

class WordSetHolder(val text: String, val words: HashSet<String>) : d_2() {
    override fun w(): HashSet<String> {
        return words
    }
}
