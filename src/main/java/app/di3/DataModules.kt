/*
 * Declares the data-layer Koin definitions: a database helper, Firestore, storage and preference
 * wrappers as singletons, plus factories that build a new object on every injection. Singletons
 * are created once and then shared, so state held in them outlives any one caller. The three
 * SharedPreferences singletons share one type, so only their string qualifiers tell them apart,
 * and a caller must ask with the matching qualifier or resolution fails.
 */
package app.di3

import android.database.sqlite.SQLiteOpenHelper
import com.google.firebase.firestore.FirebaseFirestore
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module

val dataModule =
    module {
        // Type named explicitly so FirestoreProvider's result is bound as FirebaseFirestore.
        single<FirebaseFirestore> { FirestoreProvider(this, it) }

        single<SQLiteOpenHelper> { ContextInstanceProvider(this, it) }

        single { ContextServiceProvider(this, it) }

        single { ContextHelperProvider(this, it) }

        single { ContextWrapperProvider(this, it) }

        single(qualifier = StringQualifier("MAIN_PREF")) { MainPreferencesProvider(this, it) }

        single(qualifier = StringQualifier("DEFAULT_PREF")) { DefaultPreferencesProvider(this, it) }

        single(qualifier = StringQualifier("app")) { AppPreferencesProvider(this, it) }

        factory { DateProviderFactory(this, it) }

        factory { DateHelperFactory(this, it) }

        factory { TimeFormatterFactory(this, it) }

        factory { CalendarHelperFactory(this, it) }

        factory { UserDataFactory(this, it) }

        factory { MainPreferencesFactory(this, it) }

        factory { PreferencesReaderFactory(this, it) }

        factory { PreferencesWriterFactory(this, it) }

        factory { GoalListFactory(this, it) }

        factory { GoalMapperFactory(this, it) }

        factory { GoalStatsFactory(this, it) }

        factory { MoneyOpsFactory(this, it) }

        factory { NumberFormatterFactory(this, it) }

        // This factory pulls the DateHelper and DateProvider factories above, so each
        // CalendarSource gets its own fresh instances of both.
        factory { RepositoryFactory(this, it) }
    }
