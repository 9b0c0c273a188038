/*
 * Converts font sizes between sp and dp through a table of paired points, interpolating linearly
 * between neighbouring points. One private interpolate routine serves both directions: toDp
 * searches the sp column and reads the dp column, and toSp does the reverse. The sign is stripped
 * before the lookup and put back afterwards, so negative inputs mirror positive ones.
 */
package app.fontscale

import androidx.compose.ui.unit.fontscaling.MathUtils
import kotlin.math.abs
import kotlin.math.sign

internal class FontScaleConverter(
    private val fromSpValues: FloatArray,
    private val toDpValues: FloatArray,
) : FontScaleMapper {

    /**
     * Both columns must pair up one to one and hold at least one point, because interpolate reads
     * the last entry; each column must also be sorted ascending for the binary search.
     */
    init {
        if (fromSpValues.size != toDpValues.size || fromSpValues.isEmpty()) {
            throw IllegalArgumentException("Array lengths must match and be nonzero")
        }
    }

    override fun toSp(dp: Float): Float {
        return interpolate(dp, toDpValues, fromSpValues)
    }

    override fun toDp(sp: Float): Float {
        return interpolate(sp, fromSpValues, toDpValues)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is FontScaleConverter) return false
        return fromSpValues.contentEquals(other.fromSpValues) && toDpValues.contentEquals(other.toDpValues)
    }

    override fun hashCode(): Int {
        return 31 * fromSpValues.contentHashCode() + toDpValues.contentHashCode()
    }

    override fun toString(): String {
        return "FontScaleConverter{" + "fromSpValues=" + fromSpValues.contentToString() + ", toDpValues=" + toDpValues.contentToString() + "}"
    }

    companion object {

        private fun interpolate(sourceValue: Float, sourceValues: FloatArray, targetValues: FloatArray): Float {
            val sourceAbs = abs(sourceValue)
            val sign = sign(sourceValue)
            val index = sourceValues.binarySearch(sourceAbs)
            return if (index >= 0) {
                sign * targetValues[index]
            } else {
                // Example with sp [8,10,12] and dp [8,14,20]: sp 9 gives index -2 and insertion
                // point 1, so 9 on [8,10] maps to 11 on [8,14]; sp 24 runs past the end and
                // becomes 24 * 20/12 = 40.
                val insertionPoint = -(index + 1)
                if (insertionPoint >= sourceValues.size) {
                    // Beyond the table: scale by the ratio of the last pair
                    if (sourceValues.last() == 0f) {
                        0f
                    } else {
                        val ratio = targetValues.last() / sourceValues.last()
                        sourceValue * ratio
                    }
                } else {
                    // Below the first entry the range starts at zero
                    val source1 = if (insertionPoint == 0) 0f else sourceValues[insertionPoint - 1]
                    val source2 = sourceValues[insertionPoint]
                    val target1 = if (insertionPoint == 0) 0f else targetValues[insertionPoint - 1]
                    val target2 = targetValues[insertionPoint]
                    sign * MathUtils.constrainedMap(target1, target2, source1, source2, sourceAbs)
                }
            }
        }
    }
}
