/*
 * Describes each promo popup variant by the resource IDs its UI needs: title, body, the show,
 * later and close texts, an image, and a web view title.
 */
package com.zenberel.delivery.client.model.promo

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.zenberel.delivery.client.R
import app.res.StringIds

/**
 * webViewTitleRes is nullable, so a variant may omit the web view title, although both constants
 * here provide one.
 */
enum class PromoPopupType(
    @StringRes val titleRes: Int,
    @StringRes val bodyRes: Int,
    @StringRes val showRes: Int,
    @StringRes val laterRes: Int,
    @StringRes val closeRes: Int,
    @DrawableRes val imageRes: Int,
    @StringRes val webViewTitleRes: Int?,
) {
    REFERRAL_PROGRAM(
        titleRes = StringIds.referralProgramTitle,
        bodyRes = StringIds.referralProgramBody,
        showRes = StringIds.referralProgramShow,
        laterRes = StringIds.referralProgramLater,
        closeRes = StringIds.referralProgramClose,
        imageRes = R.drawable.referral_program_image,
        webViewTitleRes = StringIds.referralProgramWebViewTitle
    ),
    SUBSCRIPTION_PLAN(
        titleRes = StringIds.subscriptionPlanTitle,
        bodyRes = StringIds.subscriptionPlanBody,
        showRes = StringIds.subscriptionPlanShow,
        laterRes = StringIds.subscriptionPlanLater,
        closeRes = StringIds.subscriptionPlanClose,
        imageRes = R.drawable.subscription_plan_image,
        webViewTitleRes = StringIds.subscriptionPlanWebViewTitle
    )
}
