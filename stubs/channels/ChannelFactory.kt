// Stands in for the obfuscated holder of kotlinx.coroutines.channels.Channel() (rendezvous).
package channels

import kotlinx.coroutines.channels.Channel

object ChannelFactory {
    @JvmStatic
    fun <T> create(): Channel<T> = Channel()
}
