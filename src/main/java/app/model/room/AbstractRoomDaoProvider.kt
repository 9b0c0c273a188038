/*
 * Finds DAO instances by reflection over the Room database's declared methods and caches each one
 * by requested class. The listener overrides call Room directly: addListener runs the block in a
 * transaction, and clearListeners clears all tables.
 */
package app.model.room

import androidx.room.RoomDatabase

/**
 * Common class to provide room dao object
 */
abstract class AbstractRoomDaoProvider(private val roomDatabase: RoomDatabase) : ServiceRegistry {

    private val daoCache = HashMap<Class<*>, Any>()

    override fun <S : Any?> getService(daoClass: Class<S>): S? {
        daoCache[daoClass]?.let {
            return it as? S
        }
        try {
            // The first declared method whose return type fits the requested class is used, and
            // its result is cached so later calls skip reflection.
            roomDatabase.javaClass.declaredMethods.forEach {
                if (daoClass.isAssignableFrom(it.returnType)) {
                    val daoImpl = it.invoke(roomDatabase)
                    daoCache[daoClass] = daoImpl as Any
                    return daoImpl as? S
                }
            }
            throw Exception("No method with assignable return type")
        } catch (e: Throwable) {
            // A missing match and an invocation error both end here, rethrown with the DAO and
            // database names.
            throw RuntimeException(
                "Cannot find dao ${daoClass.simpleName} in database ${roomDatabase.javaClass.simpleName}",
                e
            )
        }
    }

    override fun addListener(runnable: () -> Unit) {
        roomDatabase.runInTransaction(runnable)
    }

    override fun clearListeners() {
        roomDatabase.clearAllTables()
    }
}
