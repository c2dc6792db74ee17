/*
 * Exercises the Room database provided by MarathonRepoModule: storing progress per event,
 * upgrading a hand-written version 1 file, and the pushed flag on FCM tokens. JUnit creates a new
 * instance for each case, so each case builds its own module and database object from the
 * application context. The DAO calls suspend, so each case runs inside runBlocking.
 */
package com.dalvitor.pythiangames.database

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import com.dalvitor.pythiangames.data.modal.MarathonProgress
import com.dalvitor.pythiangames.data.modal.MarathonRepoModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MarathonDatabaseTest {
    private val module = MarathonRepoModule()
    private val database = module.provideMarathonDatabase(ApplicationProvider.getApplicationContext())

    @Test
    fun progressIsKeptPerEvent() = runBlocking {
        val dao = module.provideMarathonProgressDao(database)
        // Rows for event 11 go in with the later timestamp first, 2000 then 1000.
        dao.insert(MarathonProgress(eventid = 11, activityid = 1, latitude = 12.9, longitude = 77.5, timestamp = 2000, distance = 40, speed = 2.5f))
        dao.insert(MarathonProgress(eventid = 11, activityid = 1, latitude = 12.8, longitude = 77.4, timestamp = 1000, distance = 10, speed = 1.5f))
        dao.insert(MarathonProgress(eventid = 12, activityid = 2, latitude = 1.0, longitude = 2.0, timestamp = 3000, distance = 5, speed = 1f))

        val rows = dao.getProgressByEvent(11)
        // They come back ordered by timestamp: the row at 1000 with distance 10 comes before the
        // row at 2000 with 40, not in insert order.
        assertEquals(listOf(10, 40), rows.map { it.distance })
        // Two distinct ids show that each inserted row gets its own id.
        assertEquals(2, rows.map { it.id }.toSet().size)
        dao.deleteProgressByEvent(11)
        assertEquals(listOf(12), dao.getAllProgress().map { it.eventid })
        dao.clearAll()
        assertEquals(0, dao.getAllProgress().size)
    }

    @Test
    fun aVersion1DatabaseKeepsItsProgressAndGainsTheTokenTable() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The file is written before any DAO call. Room opens the database on its first query, so
        // that query finds this version 1 file, which has no token table.
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("marathon_db").apply { parentFile!!.mkdirs() }, null).use {
            it.execSQL("CREATE TABLE `marathon_progress` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eventid` INTEGER NOT NULL, `activityid` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `timestamp` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `speed` REAL NOT NULL)")
            it.execSQL("INSERT INTO marathon_progress (eventid, activityid, latitude, longitude, timestamp, distance, speed) VALUES (?, ?, ?, ?, ?, ?, ?)", arrayOf<Any>(11, 1, 12.9, 77.5, 1000, 40, 2.5))
            // Setting the user version marks the file as version 1, so opening it through Room has
            // to upgrade it.
            it.version = 1
        }
        // The row written by hand survives the upgrade.
        assertEquals(listOf(40), module.provideMarathonProgressDao(database).getAllProgress().map { it.distance })
        // Inserting and reading a token works only if the upgrade created the token table.
        module.provideFcmTokenDao(database).insertToken(FcmTokenEntity(0, "token-a", "Pixel", "device-1"))
        assertEquals("token-a", module.provideFcmTokenDao(database).getLastToken()!!.token)
    }

    @Test
    fun tokensWaitUntilPushed() = runBlocking {
        val dao = module.provideFcmTokenDao(database)
        // An empty table gives null, not an exception.
        assertNull(dao.getLastToken())
        dao.insertToken(FcmTokenEntity(0, "token-a", "Pixel", "device-1"))
        dao.insertToken(FcmTokenEntity(0, "token-b", "Pixel", "device-1"))
        // Of two unpushed tokens, the newer one is returned.
        assertEquals("token-b", dao.getUnpushedToken()!!.token)

        dao.markAsPushed("token-b")
        // Once token-b is pushed, the older token-a comes next; once both are pushed, there is
        // none.
        assertEquals("token-a", dao.getUnpushedToken()!!.token)
        dao.markAsPushed("token-a")
        assertNull(dao.getUnpushedToken())

        // Clearing the flag on the newest token makes token-b the unpushed one again.
        dao.markLastTokenAsUnpushed()
        assertEquals("token-b", dao.getUnpushedToken()!!.token)
        // getAllTokens lists the newest token first.
        assertEquals(listOf("token-b", "token-a"), dao.getAllTokens().map { it.token })
    }
}
