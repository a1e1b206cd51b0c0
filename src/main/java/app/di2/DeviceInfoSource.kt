package app.di2

/**
 * Device details the share screen's repository reads.
 */
interface DeviceInfoSource
