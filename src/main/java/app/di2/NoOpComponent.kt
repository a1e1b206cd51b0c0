/*
 * Implements DeviceInfoSource with an empty body and adds no members of its own.
 */
package app.di2

class NoOpComponent : DeviceInfoSource {}
