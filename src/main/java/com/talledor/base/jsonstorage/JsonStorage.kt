/*
 * Key-value storage kept in memory in a MapStorage that is loaded once from the JSON file, with
 * each get, put, remove and contains passed straight to it. Changes arriving through
 * onValueChanged call the optional onChanged callback and schedule a rewrite of the whole map on
 * mainScope, cancelling any write not yet run. flush drops the pending write and writes on the
 * calling thread instead.
 */
package com.talledor.base.jsonstorage

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext

/**
 * Key-Value JSON based storage
 *
 * @param jsonFileAccess [JsonFileAccess]
 * @param onChanged callback for observing data changes, for example can
 * be used to log all changes:
 *
 * ```
 * onChanged = { key, value ->
 *      Log.i("Storage", "$key changed to $value")
 * }
 * ```
 * @param mainScope [CoroutineScope]
 * @param context [CoroutineContext]
 */
public class JsonStorage internal constructor(
    public val jsonFileAccess: JsonFileAccess,
    private val onChanged: ((String, Any?) -> Unit)?,
    private val mainScope: CoroutineScope,
    context: CoroutineContext?,
    private val delegate: MapStorage,
) : KeyValueStorage,
    StorageChangeListener,
    CoroutineScope {

    public companion object Factory {
        public fun create(
            jsonFileAccess: JsonFileAccess,
            onChanged: ((String, Any?) -> Unit)? = null,
            mainScope: CoroutineScope = object : CoroutineScope {
                override val coroutineContext: CoroutineContext = Dispatchers.Main + SupervisorJob()
            },
            context: CoroutineContext? = null,
        ): JsonStorage {
            // Reads and parses the file synchronously on the calling thread; a parse error
            // propagates out of create.
            val delegate = MapStorage(jsonFileAccess.read())
            return JsonStorage(jsonFileAccess, onChanged, mainScope, context, delegate)
                .also { delegate.setParent(it) }
        }
    }

    /**
     * The ?: operator binds looser than +, so a given context is used unchanged, and only the
     * default single-thread dispatcher gets a SupervisorJob added.
     */
    override val coroutineContext: CoroutineContext =
        context ?: Executors.newSingleThreadExecutor().asCoroutineDispatcher() + SupervisorJob()

    init {
        delegate.setParent(this)
    }

    /**
     * The latest scheduled write; it is replaced under the lock in scheduleWrite and cleared by
     * flush.
     */
    private var writeJob: Job? = null

    @Synchronized
    private fun scheduleWrite() {
        Log.d("TAG", "scheduleWrite: ${writeJob?.isActive}")
        // Cancelling drops a write that has not started. getAll runs only when the job runs, so
        // three puts in a row on the main thread can end in one write holding all three values.
        writeJob?.cancel()
        // The inner launch is a child on mainScope's dispatcher (Dispatchers.Main by default), so
        // the write runs there and is cancelled along with writeJob.
        writeJob = mainScope.launch {
            launch {
                jsonFileAccess.write(getAll())
            }
        }
    }

    override fun getBoolean(key: String, default: Boolean): Boolean =
        delegate.getBoolean(key, default)

    override fun getInt(key: String, default: Int): Int =
        delegate.getInt(key, default)

    override fun getLong(key: String, default: Long): Long =
        delegate.getLong(key, default)

    override fun getString(key: String, defaultValue: String): String =
        delegate.getString(key, defaultValue)

    override fun putBoolean(key: String, value: Boolean): Unit =
        delegate.putBoolean(key, value)

    override fun putInt(key: String, value: Int): Unit =
        delegate.putInt(key, value)

    override fun putLong(key: String, value: Long): Unit =
        delegate.putLong(key, value)

    override fun putString(key: String, value: String): Unit =
        delegate.putString(key, value)

    override fun getBooleanOrNull(key: String): Boolean? =
        delegate.getBooleanOrNull(key)

    override fun getStringOrNull(key: String): String? =
        delegate.getStringOrNull(key)

    override fun remove(key: String): Unit =
        delegate.remove(key)

    override fun getLongOrNull(key: String): Long? =
        delegate.getLongOrNull(key)

    override fun getIntOrNull(key: String): Int? =
        delegate.getIntOrNull(key)

    override fun contains(key: String): Boolean =
        delegate.contains(key)

    override fun onValueChanged(
        childKey: String,
        key: String,
        value: Any?
    ) {
        // The callback runs on the caller's thread before the write is scheduled.
        onChanged?.invoke(key, value)
        scheduleWrite()
    }

    /**
     * Cancels the pending write and writes the current map at once, blocking the caller until the
     * write returns.
     */
    override fun flush() {
        writeJob?.cancel()
        writeJob = null
        jsonFileAccess.write(getAll())
    }

    override fun namespace(name: String): KeyValueStorage =
        delegate.namespace(name)

    /**
     * A copy taken under the delegate's lock, so a change made on another thread cannot alter the
     * map while it is written out.
     */
    public fun getAll(): Map<String, Any?> = synchronized(delegate) { delegate.getMap().toMap() }

    override fun removeAll(list: List<String>?): Unit =
        delegate.removeAll(list)
}
