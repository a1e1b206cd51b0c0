package app.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Holds no state or members of its own beyond what ViewModel provides.
 */
class AppViewModel: ViewModel() {

}
