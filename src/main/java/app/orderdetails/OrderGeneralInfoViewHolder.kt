/*
 * Binds a GeneralInfoViewItem to the card layout: weight, dimensions and vehicle are joined into
 * one line, labeled fields are colored by a PhraseColorizer built once per holder from the primary
 * and highlight colors, and the payment icon is tinted or left untinted.
 */
package app.orderdetails

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.ImageViewCompat
import app.res.ColorIds
import app.ui.binding.CardItemBinding
import recycler.BaseViewHolder
import recycler.BaseViewItem
import ru.mibetec.base.utils.PhraseColorizer
import ru.mibetec.base.utils.setTextOrHide

class OrderGeneralInfoViewHolder(
    private val binding: CardItemBinding
) : BaseViewHolder(binding.root) {

    private val resources = binding.root.resources
    private val statusSpans: PhraseColorizer =
        PhraseColorizer(
            ResourcesCompat.getColor(resources, ColorIds.primary, null),
            ResourcesCompat.getColor(resources, ColorIds.highlight, null)
        )

    /**
     * The cast throws for any other item type, so only GeneralInfoViewItem may reach this holder.
     */
    override fun bind(viewItem: BaseViewItem) = bindGeneralInfo(viewItem as GeneralInfoViewItem)

    fun bindGeneralInfo(generalInfo: GeneralInfoViewItem) {
        // Blank parts are dropped before joining, e.g. "5 kg", null and "truck" give "5 kg,
        // truck".
        listOf(generalInfo.totalWeight, generalInfo.cargoDimensions, generalInfo.vehicleType)
            .filterNot { it.isNullOrBlank() }
            .joinToString(", ")
            .let { binding.firstText.setTextOrHide(it) }

        binding.secondText.setTextOrHide(generalInfo.matter?.let { statusSpans.colorizeLabeledText(it) })
        binding.label.setTextOrHide(generalInfo.insurance?.let { statusSpans.colorizeLabeledText(it) })
        binding.subtitle.setTextOrHide(generalInfo.backpaymentDetails?.let { statusSpans.colorizeLabeledText(it) })
        binding.image.setImageResource(generalInfo.paymentIcon)
        binding.value.setTextOrHide(generalInfo.paymentText)

        if (generalInfo.shouldTintIcon) {
            ImageViewCompat.setImageTintList(
                binding.image,
                ColorStateList.valueOf(
                    ContextCompat.getColor(binding.root.context, ColorIds.highlight)
                )
            )
        } else {
            // Clearing the tint keeps a reused holder from carrying a previous item's tint onto
            // branded icons.
            ImageViewCompat.setImageTintList(binding.image, null)
        }
    }
}
