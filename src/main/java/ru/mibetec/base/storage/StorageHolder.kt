package ru.mibetec.base.storage

import com.talledor.base.jsonstorage.JsonStorage2

import ru.mibetec.base.core.MainApplication

class StorageHolder {

    private var backing: JsonStorage2? = null

    var storage: JsonStorage2
        get() {
            // Хранилище внедряется при первом обращении
            if (backing == null)
                (MainApplication.application() as MainApplication).component().inject(this)
            // Relies on injection having set backing; if it did not, this throws
            // NullPointerException.
            return backing!!
        }
        set(value) {
            // Lets injection or tests supply the storage directly, skipping the lazy injection.
            backing = value
        }
}
