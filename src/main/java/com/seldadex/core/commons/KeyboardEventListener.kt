/*
 * Observes a lifecycle owner through the annotation-based observer API and reacts only to its
 * pause event.
 */
package com.seldadex.core.commons

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class KeyboardEventListener : LifecycleObserver 
{
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onLifecyclePause() 
    {
        throw NullPointerException()
    }
}
