/*
 * Keeps the last entered phone and name in key-value storage. The reads and writes are wrapped in
 * Rx types, so the storage is touched only when a caller subscribes, not when the method is
 * called.
 */
package ru.mibetec.client.ui.auth

import com.talledor.base.jsonstorage.KeyValueStorage
import com.talledor.base.jsonstorage.nullableStringPreference
import io.reactivex.Completable
import io.reactivex.Single
import ru.mibetec.client.model.auth.local.CredentialsStorage

internal class AuthLocalStorage(private val storage: KeyValueStorage) : CredentialsStorage {
    private var savedPhone by storage.nullableStringPreference("savedPhone")
    private var savedName by storage.nullableStringPreference("savedName")

    override fun saveName(name: String?): Completable = Completable.fromAction {
        savedName = name
    }

    override fun savePhone(phone: String?): Completable = Completable.fromAction {
        savedPhone = phone
    }

    override fun getPhone(): Single<String> {
        // A missing value is returned as an empty string, so callers cannot tell "never saved"
        // from an empty value that was saved.
        return Single.fromCallable { savedPhone ?: "" }
    }

    override fun getName(): Single<String> {
        return Single.fromCallable { savedName ?: "" }
    }
}
