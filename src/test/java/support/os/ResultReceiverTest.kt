/*
 * Parcels a ResultReceiver and reads it back in the same process. The copy must hold the very stub
 * the original holds, so a result sent through the copy reaches the original's onReceiveResult.
 */
package support.os

import android.os.Bundle
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResultReceiverTest {

    @Test
    fun parceledReceiverInSameProcessDeliversToOriginal() {
        val codes = mutableListOf<Int>()
        val original = object : ResultReceiver(Parcel.obtain()) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                codes.add(resultCode)
            }
        }
        val parcel = Parcel.obtain()
        original.writeToParcel(parcel, 0)
        // Rewinds the parcel so that reading starts at the data that was written.
        parcel.setDataPosition(0)
        val copy = ResultReceiver.CREATOR.createFromParcel(parcel)

        // assertSame: the copy shares the original's stub rather than holding a new one.
        assertSame(original.receiver, copy.receiver)
        (copy.receiver as ResultReceiver.LocalStub).send(7, Bundle())
        assertEquals(listOf(7), codes)
    }
}
