/*
 * Obtains the shared KeyValueStorage lazily by having the application's Dagger Android injector
 * fill this holder on first read.
 */
package ru.mibetec.base.storage

import com.talledor.base.jsonstorage.KeyValueStorage

import core.AppContextHolder
import dagger.android.HasAndroidInjector

class StorageHolder {

    private var backing: KeyValueStorage? = null

    var storage: KeyValueStorage
        get() {
            // Хранилище внедряется при первом обращении
            if (backing == null)
                (AppContextHolder.context as HasAndroidInjector).androidInjector().inject(this)
            // If injection leaves backing unset, the !! throws NullPointerException.
            return backing!!
        }
        set(value) {
            backing = value
        }
}
