// Stands in for the crash reporter (com.vungle.warren.utility.a0_2) under the name the Koin module uses.
package app.sdk

typealias SdkConfig = com.vungle.warren.utility.a0_2
