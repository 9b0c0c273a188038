package ru.mibetec.base.storage

import com.talledor.base.jsonstorage.JsonStorage2

import core.AppContextHolder
import dagger.android.HasAndroidInjector

class StorageHolder {

    private var backing: JsonStorage2? = null

    var storage: JsonStorage2
        get() {
            // Хранилище внедряется при первом обращении
            if (backing == null)
                (AppContextHolder.context as HasAndroidInjector).androidInjector().inject(this)
            // Relies on injection having set backing; if it did not, this throws
            // NullPointerException.
            return backing!!
        }
        set(value) {
            // Lets injection or tests supply the storage directly, skipping the lazy injection.
            backing = value
        }
}
