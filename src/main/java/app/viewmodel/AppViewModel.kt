package app.viewmodel

import androidx.lifecycle.s0_2

/**
 * Holds no state or members of its own beyond what s0_2 provides.
 */
class AppViewModel: s0_2() {

}
