/*
 * Keeps the signed-in user's profile in a RoomNetworkResource: fetchRemote pulls it from AuthApi
 * as a UserDto, saveToDatabase replaces the stored User with it, and loadData reads that row back
 * through UserDao.
 */
package ru.mibetec.client.model.auth.local

import app.user.UserDto
import io.reactivex.Completable
import io.reactivex.Single
import org.joda.time.Period
import org.json.JSONException
import app.model.room.ServiceRegistry
import ru.mibetec.base.model.base.RoomNetworkResource
import ru.mibetec.client.model.auth.remote.AuthApi
import time.Clock

class UserNetworkResource(
    private val api: AuthApi,
    private val database: ServiceRegistry,
    clock: Clock,
) : RoomNetworkResource<UserDto, User >(clock, database) {

    /**
     * Fixed owner id shared by every call.
     */
    override fun getOwnerId(): String = "single"
    override fun getUpdatePeriod(): Period = Period.minutes(15)

    private val userDao: UserDao = database.getService(UserDao::class.java)

    @Throws(JSONException::class)
    override fun loadData(): User? {
        return userDao.getUser()
    }

    /**
     * Clears then saves inside the same addListener block, so the old user is removed before the
     * new one is written.
     */
    override fun saveToDatabase(data: UserDto) {
        val user = User(data)
        database.addListener {
            userDao.clearUser()
            userDao.saveUser(user)
        }
    }

    fun reset(): Completable = Completable.fromAction { database.addListener { userDao.clearUser() } }
        .doOnComplete { notifyDataChanged() }

    override fun fetchRemote(): Single<UserDto> {
        val profileResponse = api.getProfile()
        return profileResponse.map { user -> UserDto(user) }
    }
}
