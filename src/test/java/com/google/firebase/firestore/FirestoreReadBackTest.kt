package com.google.firebase.firestore

import com.google.firebase.Timestamp
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FirestoreReadBackTest {

    class Week {
        var week: Int = 0
        var value: Double? = null
        var paid: Boolean? = null
        var date: Date? = null
        @ServerTimestamp
        var updatedAt: Date? = null
    }

    private val firestore = FirebaseFirestore.getInstance()

    @Test
    fun batchWritesReadBackThroughTheCollectionAsObjects() {
        val weeks = firestore.collection("users/u1/goals/g1/weekGoals")
        val batch = firestore.batch()
        batch.set(weeks.document("w2"), Week().apply { week = 2; value = 20.0; paid = false })
        batch.set(weeks.document("w1"), mapOf("week" to 1, "value" to 10, "paid" to true, "date" to Timestamp(Date(86_400_000L))))
        assertTrue(weeks.get().result.isEmpty)

        batch.commit()
        val read = weeks.get().result.map { it.toObject(Week::class.java) }

        assertEquals(listOf(1, 2), read.map { it.week })
        assertEquals(10.0, read[0].value!!, 0.0)
        assertEquals(Date(86_400_000L), read[0].date)
        assertTrue(read[1].updatedAt != null)
        assertTrue(firestore.collection("users/u1/goals").get().result.isEmpty)
    }

    @Test
    fun updateChangesNamedFieldsAndFailsOnAMissingDocument() {
        val goal = firestore.collection("users/u2/goals").document("g1")
        goal.set(mapOf("name" to "Trip", "valueSaved" to 0.0))

        goal.c(35.5, "valueSaved", "weeksRemaining", 40)
        val missing = firestore.collection("users/u2/goals").document("none").update("name", "x")

        val snapshot = goal.get().result
        assertEquals("Trip", snapshot.getString("name"))
        assertEquals(35.5, snapshot.getDouble("valueSaved")!!, 0.0)
        assertEquals(40L, snapshot.getLong("weeksRemaining"))
        assertFalse(missing.isSuccessful)
        goal.delete()
        assertFalse(goal.get().result.exists())
    }
}
