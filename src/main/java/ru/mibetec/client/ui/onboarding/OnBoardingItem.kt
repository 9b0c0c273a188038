/*
 * Data model for one onboarding carousel page.
 */
package ru.mibetec.client.ui.onboarding

/**
 * One page of the onboarding carousel. The image size is measured by the screen once its height is
 * known: [imageHeight] and the margin above and below it, [imageMargin].
 */
data class OnBoardingItem(
    val title: String?,
    val description: String?,
    val iconRes: Int?,
    val secondaryIconRes: Int? = null,
) {
    /**
     * These are body properties, so both sizes stay out of equals, hashCode, toString and copy,
     * and a copied item starts with them null.
     */
    var imageHeight: Int? = null
    var imageMargin: Int? = null
}
