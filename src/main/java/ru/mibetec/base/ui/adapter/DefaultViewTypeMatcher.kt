package ru.mibetec.base.ui.adapter

/**
 * The list and integer arguments are ignored, so only nullness decides.
 */
object DefaultViewTypeMatcher : Function3<Any?, List<Any>, Int, Boolean> {
    // The item type is erased here, so every non-null item matches
    override fun invoke(p1: Any?, p2: List<Any>, p3: Int): Boolean {
        return p1 is Any
    }
}
