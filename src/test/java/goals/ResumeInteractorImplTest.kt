/*
 * Adds the data modules to the running Koin, seeds a user reference and a MAIN_PREF draft for the
 * goal "Trip", and saves it through ResumeInteractor. The result is then read back along three
 * paths: the goal Firestore service, the week service, and the SQLite helper's goals_details
 * table. Finally the draft is checked as cleared. With no @Config here, Robolectric uses the
 * application class from the manifest.
 */
package goals

import android.content.Context
import android.os.Looper
import android.preference.PreferenceManager
import app.di3.DataModule
import app.di3.dataModule
import app.goal3.GoalFirebase
import app.goal3.GoalRecurrenceType
import app.goals.firestore.Callback
import app.goals.firestore.GoalFirestoreService
import app.goals.firestore.WeekGoalService
import android.database.sqlite.SQLiteOpenHelper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ResumeInteractorImplTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // loadKoinModules adds to a Koin that is already running rather than starting one.
        loadKoinModules(listOf(dataModule, DataModule.module))
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString("userReference", "users/saver").apply()
        // The draft the interactor turns into a goal: name, weekly value, start date, hour,
        // weekday and goal type.
        context.getSharedPreferences("MAIN_PREF", Context.MODE_PRIVATE).edit()
            .putString("goal", "Trip")
            .putString("value_to_save", "10.0")
            .putString("when_start", "01/05/2026")
            .putString("hour", "9:30")
            .putInt("week_day", 2)
            .putInt("goal_type", 0)
            .apply()
    }

    @After
    fun tearDown() {
        // Stops Koin so the definitions loaded here do not reach later tests.
        stopKoin()
    }

    @Test
    fun savedProgressiveGoalReadsBackWithItsWeeks() {
        val interactor = GlobalContext.get().get<ResumeInteractor>()

        val result = runBlocking {
            // The total and end date are passed already formatted; 13,780.00 equals 10 × (1 + … +
            // 52).
            interactor.saveGoal("$ 13,780.00", "12/31/2026", GoalRecurrenceType.WEEKLY)
        }

        // Any other result type fails here, before the cast on the next line.
        assertTrue(result is ResumeSaveResult.SuccessProgressive)
        val saved = (result as ResumeSaveResult.SuccessProgressive).goalFirebase

        var goals: List<GoalFirebase> = emptyList()
        val service = GoalFirestoreService(context)
        // queryAll answers through a callback, so the main looper is idled before goals is read.
        service.queryAll(service.collectionRef(), object : Callback<List<GoalFirebase>> {
            override fun onResult(value: List<GoalFirebase>) {
                goals = value
            }
        })
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one goal is stored, and it has the saved id.
        assertEquals(listOf(saved.id), goals.map { it.id })
        assertEquals("Trip", goals[0].name)

        val weeks = runBlocking { WeekGoalService(context, saved.id).queryAllWeeks() }
        // A weekly goal produces 52 weeks.
        assertEquals(52, weeks.size)
        // Progressive: week n deposits n times the first value.
        assertEquals(30.0, weeks.first { it.week == 3 }.value!!, 0.0)

        val db = GlobalContext.get().get<SQLiteOpenHelper>().readableDatabase
        // use closes the cursor; the table must hold one detail row per week, so 52 rows.
        db.rawQuery("SELECT COUNT(*) FROM goals_details", null).use {
            it.moveToFirst()
            assertEquals(52, it.getInt(0))
        }
        // The draft is cleared once the goal is stored.
        assertEquals("", context.getSharedPreferences("MAIN_PREF", Context.MODE_PRIVATE)
            .getString("goal", null))
    }
}
