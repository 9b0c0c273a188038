package app.descriptors

import kotlin.reflect.jvm.internal.impl.resolve.deprecation.DeprecationLevelValue

/**
 * Orders items by deprecation level, then by visibility.
 */
abstract class RankedItem : Comparable<RankedItem> {
    abstract val deprecationLevel: DeprecationLevelValue
    abstract val isHidden: Boolean

    fun compareByRank(other: RankedItem) =
        when (val result = deprecationLevel.compareTo(other.deprecationLevel)) {
            0 -> when {
                // At equal level, a visible item ranks above a hidden one. A hidden item compared
                // with a visible one gives -1.
                !isHidden && other.isHidden -> 1
                isHidden && !other.isHidden -> -1
                else -> 0
            }
            else -> result
        }

    override fun compareTo(other: RankedItem) = compareByRank(other)
}
