/*
 * Opens a JSON key-value file through the app's StorageModule chain and writes values at the top
 * level and in named sections. It then reopens fresh instances to check what reached the file.
 * Changes are written either by a task posted to the main looper or at once by flush. A section
 * lives under a key of its parent, so that key cannot hold a plain value, and removing the key
 * disposes the section object.
 */
package com.talledor.base.jsonstorage

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import android.content.Context
import com.talledor.base.jsonstorage.error.SectionDisposedException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.mibetec.base.storage.StorageModule

@RunWith(RobolectricTestRunner::class)
class JsonStorageTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    // Opens the storage file the way the app's StorageModule does.
    private fun open(): KeyValueStorage = StorageModule().run {
        provideJsonStorage(provideJsonFileAccess(provideRawDataAccess(context)))
    }

    @Test
    fun valuesSurviveReopenAfterScheduledWriteAndFlush() {
        val storage = open()
        val region = storage.namespace("region_model")
        region.putBoolean("isRegionSelected", true)
        region.putString("name", "north")
        storage.putLong("launches", 3L)
        shadowOf(Looper.getMainLooper()).idle() // the write scheduled on change

        val reopened = open()
        assertEquals(3L, reopened.getLong("launches", 0L))
        assertEquals(true, reopened.namespace("region_model").getBooleanOrNull("isRegionSelected"))

        reopened.namespace("region_model").remove("name")
        reopened.putInt("count", 7)
        // No looper idling follows, so the third instance sees these changes only because flush
        // wrote them.
        reopened.flush()

        val third = open()
        assertNull(third.namespace("region_model").getStringOrNull("name"))
        assertEquals(7, third.getInt("count", 0))
        assertFalse(third.contains("missing"))
    }

    @Test
    fun sectionErrors() {
        val storage = open()
        storage.putInt("plain", 1)
        // The key already holds an int, so opening it as a section fails with a cast error.
        assertThrows(ClassCastException::class.java) { storage.namespace("plain") }

        val section = storage.namespace("auth_ui")
        storage.remove("auth_ui")
        assertThrows(SectionDisposedException::class.java) { section.putInt("x", 1) }
    }
}
