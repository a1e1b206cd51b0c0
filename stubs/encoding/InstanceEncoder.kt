// Stands in for an obfuscated library encoder (encoding.InstanceEncoder) that NotificationWorker
// holds but never calls; only its shared instance is asked for.
package encoding

class InstanceEncoder private constructor() {
    companion object {
        private val instance = InstanceEncoder()

        fun getInstance(): InstanceEncoder = instance
    }
}
