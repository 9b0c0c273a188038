package delegate

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Works like Kotlin's ObservableProperty but with untyped values. Subclasses can veto writes or
 * react to them.
 */
abstract class ObservableValue(private var value: Any?): ReadWriteProperty<Any?, Any?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? = value

    /**
     * The stored value is replaced only when beforeChange allows it. afterChange runs only after
     * the new value is stored, and it receives both the old and the new value.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, newValue: Any?) {
        val oldValue = this.value

        if (!beforeChange(property, oldValue, newValue)) {
            return
        }

        this.value = newValue
        afterChange(property, oldValue, newValue)
    }

    /**
     * Override this function to be notified after the value of property has changed
     */
    protected open fun afterChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) {

    }

    /**
     * Override this function to be able to veto changes. If it returns true, the change goes ahead.
     * If false the value will not change
     */
    protected open fun beforeChange(property: KProperty<*>, oldValue: Any?, newValue: Any?): Boolean {
        return true
    }

    override fun toString(): String {
        return "ObservableProperty(value=$value)"
    }

}
