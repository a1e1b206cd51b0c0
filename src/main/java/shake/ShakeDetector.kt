/*
 * Detects shakes by dividing each event's three axis readings by standard gravity, combining them
 * into a magnitude in g, and notifying the listener when that magnitude exceeds a fixed threshold.
 * BelveRa gates both sensor callbacks and receives any exception thrown while handling them.
 */
package shake

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import app.belvera.BelveRa
import kotlin.math.sqrt

class ShakeDetector : SensorEventListener {
    var listener: ShakeListener? = null

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        if (BelveRa.isTracked(this)) {
            return
        }
        try {
        } catch (e2: Throwable) {
            BelveRa.report(this, e2)
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        // When BelveRa already tracks this detector, sensor events are ignored entirely.
        if (BelveRa.isTracked(this)) {
            return
        }
        try {
            // Without a listener the event is dropped before any computation.
            if (listener != null) {
                val x = event.values[0]
                val y = event.values[1]
                val z = event.values[2]
                // Acceleration per axis in multiples of standard gravity
                val gX = (x / SensorManager.GRAVITY_EARTH.toFloat()).toDouble()
                val gY = (y / SensorManager.GRAVITY_EARTH.toFloat()).toDouble()
                val gZ = (z / SensorManager.GRAVITY_EARTH.toFloat()).toDouble()
                // Example: a device at rest reading (0, 0, 9.81) gives about 1.0 g, well under the
                // threshold.
                val gForce = sqrt(gX * gX + gY * gY + gZ * gZ)
                if (gForce > SHAKE_THRESHOLD) {
                    listener!!.a()
                }
            }
        } catch (e2: Throwable) {
            BelveRa.report(this, e2)
        }
    }

    interface ShakeListener {
        fun a()
    }

    companion object {
        /**
         * 2.3 g corresponds to about 22.6 m/s² of total acceleration.
         */
        private const val SHAKE_THRESHOLD = 2.3
    }
}
