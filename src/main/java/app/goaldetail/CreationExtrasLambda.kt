/*
 * Wraps an activity so its default view-model creation extras can be supplied wherever a
 * no-argument function is expected.
 */
package app.goaldetail

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasLambda(
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}
