/*
 * Checks ObservableValue as a property delegate. beforeChange refuses null writes and afterChange
 * logs each accepted change by property name, so a refused write keeps the old value and logs
 * nothing.
 */
package delegate

import kotlin.reflect.KProperty
import org.junit.Assert.assertEquals
import org.junit.Test

class ObservableValueTest {
    private val changes = ArrayList<String>()

    private var amount: Any? by object : ObservableValue(1) {
        override fun beforeChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) = newValue != null

        override fun afterChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) {
            changes += "${property.name}: $oldValue->$newValue"
        }
    }

    @Test
    fun vetoedWritesKeepTheValueAndAcceptedOnesAreReported() {
        amount = 2
        amount = null
        assertEquals(2, amount)
        assertEquals(listOf("amount: 1->2"), changes)
    }
}
