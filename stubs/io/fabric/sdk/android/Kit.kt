// Stands in for Fabric's Kit, the base of the kits Fabric.with takes.
package io.fabric.sdk.android

abstract class Kit
