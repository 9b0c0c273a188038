/*
 * Holds the edit state for one setting and writes it to KeyValueStore. onFirstViewAttach picks a
 * mode from fieldType and putValue collects edits. save or resetValue then ends the screen after
 * asking the view to refresh.
 */
package com.zenberel.delivery.client.ui.test_utils.override_configs

import com.github.terrakok.cicerone.Router
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import storage.KeyValueStore

class OverrideValuePresenter(
    private val router: Router,
    private val fieldStorage: KeyValueStore,
    private val fieldKey: String,
    private val fieldType: Class<*>,
    private val currentValue: Any,
) : BaseMoxyPresenter<OverrideConfigView>() {
    private var mode = OverrideValueMode.TYPE
    private val values = mutableMapOf<String, Any>()

    fun save() {
        when (mode) {
            // Nothing is written if putValue was never called for fieldKey. A value of the wrong
            // type makes the cast throw.
            OverrideValueMode.STRING -> values[fieldKey]?.let { fieldStorage.put(fieldKey, it as String) }
            OverrideValueMode.BOOLEAN -> values[fieldKey]?.let { fieldStorage.put(fieldKey, it as Boolean) }
            else -> {}
        }
        viewState.setRefreshNeeded()
        router.exit()
    }

    fun resetValue() {
        fieldStorage.remove(fieldKey)
        viewState.setRefreshNeeded()
        router.exit()
    }

    fun putValue(key: String, value: Any) {
        values[key] = value
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        when (fieldType) {
            // Matches only the primitive boolean class. A boxed java.lang.Boolean class falls to
            // the unsupported branch and leaves mode at TYPE, so save writes nothing.
            java.lang.Boolean.TYPE -> {
                mode = OverrideValueMode.BOOLEAN
                viewState.applyBooleanMode(fieldKey, currentValue as Boolean)
            }
            String::class.java -> {
                mode = OverrideValueMode.STRING
                viewState.applyStringMode(fieldKey, currentValue as String)
            }
            else -> {
                viewState.applyTypeIsNotSupported(fieldType.typeName)
            }
        }
    }
}
