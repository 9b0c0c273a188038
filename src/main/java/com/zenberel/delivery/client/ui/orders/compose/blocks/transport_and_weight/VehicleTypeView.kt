/*
 * Builds one row for a vehicle choice by inflating an icon-row layout into itself and filling the
 * icon, title and subtitle from the constructor arguments. Selection is applied only at
 * construction. Together with the current theme, it picks the content layout's background drawable
 * and both text colours.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.ui.binding.IconRowBinding
import app.res.ColorIds
import app.res.ResourceIds
import ru.mibetec.base.utils.isDarkTheme

@SuppressLint("ViewConstructor")
class VehicleTypeView : FrameLayout {
    /**
     * The inflated content layout; it is public, so code outside the view can reach the container
     * whose background marks selection.
     */
    var vehicleTypeContainerFl: LinearLayout

    constructor(
        context: Context,
        @DrawableRes icon: Int?,
        subtitle: String?,
        title: String?,
        selected: Boolean
    ) : super(context) {
        // attachToRoot is true, so the inflated row becomes a child of this FrameLayout.
        val binding = IconRowBinding.inflate(LayoutInflater.from(context), this, true)
        vehicleTypeContainerFl = binding.contentLayout

        // A null icon skips setting any drawable on the image view.
        if (icon != null) {
            binding.iconImage.setImageDrawable(ContextCompat.getDrawable(context, icon))
        }
        binding.subtitleText.text = subtitle
        binding.titleText.text = title
        vehicleTypeContainerFl.background = when {
            selected -> ResourcesCompat.getDrawable(resources, ResourceIds.vehicleTypeBackgroundSelected, null)
            else -> ResourcesCompat.getDrawable(resources, ResourceIds.vehicleTypeBackground, null)
        }

        binding.subtitleText.setTextColor(
            ContextCompat.getColor(
                binding.root.context,
                when {
                    // Primary text is used only for a light theme with an unselected row. A
                    // selected row or a dark theme uses inverse text; for example, dark theme and
                    // unselected gives textInverse.
                    !binding.root.context.isDarkTheme && !selected -> ColorIds.textPrimary
                    else -> ColorIds.textInverse
                }
            )
        )
        binding.titleText.setTextColor(
            ContextCompat.getColor(
                binding.root.context,
                when {
                    // This is the same rule as the subtitle, but the light, unselected case uses
                    // textSecondary instead.
                    !binding.root.context.isDarkTheme && !selected -> ColorIds.textSecondary
                    else -> ColorIds.textInverse
                }
            )
        )
    }

}
