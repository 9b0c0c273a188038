/*
 * Both directions take and return Float, leaving any rounding to callers.
 */
package app.fontscale

/** Converts text sizes between sp and dp for one font scale. */
interface FontScaleMapper {
    fun toSp(dp: Float): Float

    fun toDp(sp: Float): Float
}
