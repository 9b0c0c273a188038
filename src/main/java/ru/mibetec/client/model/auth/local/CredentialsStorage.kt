/*
 * Writes return Completable and reads return Single. io.reactivex Singles cannot emit null, so a
 * read yields a String or an error.
 */
package ru.mibetec.client.model.auth.local

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Keeps the phone and name typed during registration; null clears the value.
 */
interface CredentialsStorage {
    fun saveName(name: String?): Completable

    fun savePhone(phone: String?): Completable

    fun getPhone(): Single<String>

    fun getName(): Single<String>
}
