/*
 * Koin module giving each FlowController injection a fresh FlowControllerImpl, whose one
 * dependency Koin resolves.
 */
package app.notify

import app.flow.FlowController
import app.flow.FlowControllerImpl
import org.koin.dsl.module

object SettingsModule {

    val module = module {
        factory<FlowController> {
            FlowControllerImpl(get())
        }
    }
}
