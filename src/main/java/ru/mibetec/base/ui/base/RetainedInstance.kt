package ru.mibetec.base.ui.base

/**
 * Interface for fragments that need to keep some non-ui resources between view recreation.
 * An instance of a fragment that implements this interface must have unique class name.
 *
 */
interface RetainedInstance<T> {

    /**
     * Called when Retained instance is going to be off-screen finally.
     * Last chance to release persistent resources.
     */
    fun onRelease() = removeInstance()

    /**
     * The object kept for this fragment, such as the callback given at its creation.
     */
    @Suppress("UNCHECKED_CAST")
    var callback: T
        get() = getInstance() as T
        set(value) = putInstance(value)

    /**
     * Removes the stored object of this fragment.
     */
    fun removeInstance() {
        // Keys are simple class names, so two fragment classes with the same simple name in
        // different packages share one slot.
        RetainedInstanceHelper.instances.remove(javaClass.simpleName)
    }

    /**
     * Gets the stored object of this fragment.
     */
    fun getInstance(): Any? {
        return RetainedInstanceHelper.instances[javaClass.simpleName]
    }

    /**
     * Stores an object for this fragment.
     */
    fun putInstance(o: Any?) {
        RetainedInstanceHelper.instances[javaClass.simpleName] = o
    }

    /**
     * Holds the stored objects, keyed by the simple class name of the fragment.
     */
    companion object RetainedInstanceHelper {

        /**
         * This map lives for the whole process and keeps stored objects until removeInstance is
         * called.
         */
        val instances = HashMap<String, Any?>()
    }
}
