/*
 * Base startup initializer that starts Koin with the application context and the modules its
 * subclass provides. With no dependencies it can run before the initializers that list it.
 */
package com.seldadex.core.commons.startup

import android.content.Context
import androidx.startup.Initializer
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.module.Module

abstract class BaseKoinInitializer : Initializer<Any> 
{
    abstract val modules: List<Module>
    
    override fun dependencies(): List<Class<out Initializer<*>>> = arrayListOf()
    
    /**
     * The KoinApplication returned by startKoin becomes this initializer's result, which is why
     * the type parameter is Any.
     */
    override fun create(context: Context) = startKoin {
        androidContext(context)
        modules(this@BaseKoinInitializer.modules)
    }
}
