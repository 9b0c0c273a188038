/*
 * Result values the onboarding screen sends to its parent under RESULT_KEY.
 */
package ru.mibetec.client.ui.onboarding

enum class OnBoardingFragmentResult {
    SKIP,
    CREATE_ORDER;

    companion object {
        const val RESULT_KEY = "OnBoardingFragmentResult"
    }
}
