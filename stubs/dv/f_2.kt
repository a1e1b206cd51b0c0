// Stands in for the obfuscated MaterialTapTargetPrompt: f_3 is its prompt state listener, told the new state.
package dv

class f_2 {

    fun interface f_3 {
        fun a(state: Int)
    }
}
