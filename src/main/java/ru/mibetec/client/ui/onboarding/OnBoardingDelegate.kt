/*
 * Builds two list adapter delegates that show an OnBoardingItem (from a list of Any) as a title, a
 * text, an optional main image, an optional small icon and an optional custom image size. Both run
 * the same steps and differ only in binding class and view names. The outer block runs once per
 * created holder and records the image's layout size. bind runs for each item shown, so a recycled
 * holder can be reset to that recorded size.
 */
package ru.mibetec.client.ui.onboarding

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import onboarding.binding.OnBoardingGlobalItemBinding
import onboarding.binding.OnBoardingLegacyItemBinding

fun onBoardingDelegateGlobal() = adapterDelegateViewBinding<OnBoardingItem, Any, OnBoardingGlobalItemBinding>(
    { inflater, parent -> OnBoardingGlobalItemBinding.inflate(inflater, parent, false) }
) {
    // Size from the inflated layout, restored for items without a custom image size
    val defaultImageHeight = binding.banner.layoutParams.height
    // These values are read before any bind has changed the shared layout params, so they are the
    // layout's own and not an earlier item's. Without margin params, the margins default to 0.
    val defaultImageTopMargin = (binding.banner.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
    val defaultImageBottomMargin = (binding.banner.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0

    // Every branch sets both states, because a recycled holder still carries the visibility and
    // size left by the item it showed before.
    bind {
        binding.title.text = item.title
        binding.message.text = item.description

        // With no iconRes, GONE hides the banner and removes it from the layout.
        if (item.iconRes != null) {
            binding.banner.setImageDrawable(
                ContextCompat.getDrawable(binding.banner.context, item.iconRes!!)
            )
            binding.banner.visibility = View.VISIBLE
        } else {
            binding.banner.visibility = View.GONE
        }

        if (item.secondaryIconRes != null) {
            binding.icon.setImageDrawable(
                ContextCompat.getDrawable(itemView.context, item.secondaryIconRes!!)
            )
            binding.icon.visibility = View.VISIBLE
        } else {
            binding.icon.visibility = View.GONE
        }

        // Custom image size: the same margin is applied above and below the image
        if (item.imageHeight != null && item.imageMargin != null) {
            // If only one of the two values is set, the defaults are used instead. For example,
            // imageHeight 200 with imageMargin 16 gives a 200 px height with 16 px above and
            // below.
            binding.banner.layoutParams.height = item.imageHeight!!
            (binding.banner.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                item.imageMargin!!
            (binding.banner.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                item.imageMargin!!
            // The layout-param fields were changed in place, so this call makes the view lay out
            // again with the new size.
            binding.banner.requestLayout()
        } else {
            binding.banner.layoutParams.height = defaultImageHeight
            (binding.banner.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.topMargin = defaultImageTopMargin
                it.bottomMargin = defaultImageBottomMargin
            }
            binding.banner.requestLayout()
        }
    }
}

/**
 * Same steps as onBoardingDelegateGlobal, using the image and description views.
 */
fun onBoardingDelegateLegacy() = adapterDelegateViewBinding<OnBoardingItem, Any, OnBoardingLegacyItemBinding>(
    { inflater, parent -> OnBoardingLegacyItemBinding.inflate(inflater, parent, false) }
) {
    // Size from the inflated layout, restored for items without a custom image size
    val defaultImageHeight = binding.image.layoutParams.height
    val defaultImageTopMargin = (binding.image.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
    val defaultImageBottomMargin = (binding.image.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0

    bind {
        binding.title.text = item.title
        binding.description.text = item.description

        if (item.iconRes != null) {
            binding.image.setImageDrawable(
                ContextCompat.getDrawable(binding.image.context, item.iconRes!!)
            )
            binding.image.visibility = View.VISIBLE
        } else {
            binding.image.visibility = View.GONE
        }

        if (item.secondaryIconRes != null) {
            binding.icon.setImageDrawable(
                ContextCompat.getDrawable(itemView.context, item.secondaryIconRes!!)
            )
            binding.icon.visibility = View.VISIBLE
        } else {
            binding.icon.visibility = View.GONE
        }

        // Custom image size: the same margin is applied above and below the image
        if (item.imageHeight != null && item.imageMargin != null) {
            binding.image.layoutParams.height = item.imageHeight!!
            (binding.image.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                item.imageMargin!!
            (binding.image.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                item.imageMargin!!
            binding.image.requestLayout()
        } else {
            // Undoes any custom size set on this holder by an earlier item.
            binding.image.layoutParams.height = defaultImageHeight
            (binding.image.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.topMargin = defaultImageTopMargin
                it.bottomMargin = defaultImageBottomMargin
            }
            binding.image.requestLayout()
        }
    }
}
