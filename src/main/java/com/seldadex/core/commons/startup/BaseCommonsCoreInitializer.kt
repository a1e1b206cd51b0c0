/*
 * Base androidx.startup initializer that reads its configuration from abstract properties supplied
 * by a subclass. It declares the subclass's Koin initializer as a dependency, so Koin is running
 * before create executes. When the subclass is night-mode aware, create reads the stored theme
 * mode through Koin and maps it onto the AppCompat default night mode.
 */
package com.seldadex.core.commons.startup

import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.startup.Initializer
import org.koin.java.KoinJavaComponent
import preferences.ThemeStore

abstract class BaseCommonsCoreInitializer : Initializer<Unit> 
{
    abstract val appName: String
    abstract val libraryName: String
    abstract val buildFlavor: String
    abstract val appVersion: String
    abstract val koinInitializerClass: Class<out BaseKoinInitializer>
    abstract val isKoinEnabled: Boolean
    abstract val isNightModeAware: Boolean
    
    /**
     * Startup runs the listed initializers first, which is what lets the inject call in create
     * resolve ThemeStore.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = arrayListOf(koinInitializerClass)
    
    override fun create(context: Context) 
    {    
        // Query the subclass configuration in startup order
        appName
        isKoinEnabled
        buildFlavor
        libraryName
        appVersion
        
        if (isNightModeAware) 
        {
            val themeStore = KoinJavaComponent.inject<ThemeStore>(ThemeStore::class.java).value
                
            // Mode 1 selects MODE_NIGHT_YES (2), and mode 2 picks follow-system or auto-battery
            // depending on the API level. Any other value matches no branch and leaves the default
            // night mode unchanged.
            when (themeStore.getThemeMode()) 
            {
                0 -> AppCompatDelegate.setDefaultNightMode(1)       //MODE_NIGHT_NO = 1
                1 -> AppCompatDelegate.setDefaultNightMode(2)
                2 -> 
                {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) 
                    {
                        AppCompatDelegate.setDefaultNightMode(-1)  //MODE_NIGHT_FOLLOW_SYSTEM = -1
                    } 
                    else 
                    {
                        AppCompatDelegate.setDefaultNightMode(3)   //MODE_NIGHT_AUTO_BATTERY = 3
                    }
                }
            }
        }
    }
}
