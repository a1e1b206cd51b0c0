// Stands in for the obfuscated receiver type the decompiled registration outline takes: a
// broadcast receiver.
package receivers

import android.content.BroadcastReceiver

abstract class AppBroadcastReceiver : BroadcastReceiver()
