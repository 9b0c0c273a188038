/*
 * Binds a same-day info item to a titled row, coloring its labeled details with the regular and
 * highlight colors, and passes null to setTextOrHide when there are no details.
 */
package ui.sameday

import app.res.ColorIds
import app.ui.binding.TitledRowBinding
import recycler.BaseViewHolder
import recycler.BaseViewItem
import ru.mibetec.base.utils.PhraseColorizer
import ru.mibetec.base.utils.setTextOrHide
import androidx.core.content.res.ResourcesCompat

internal class SameDayInfoViewHolder(
    private val binding: TitledRowBinding
) : BaseViewHolder(binding.root) {

    private val resources = binding.root.resources
    /**
     * Both colors are resolved once per holder, with no theme.
     */
    private val textFormatter = PhraseColorizer(
        primaryColor = ResourcesCompat.getColor(resources, ColorIds.regularText, null),
        highlightColor = ResourcesCompat.getColor(resources, ColorIds.highlightedText, null)
    )

    override fun bind(item: BaseViewItem) {
        // Only SameDayInfoItem may be bound here; the cast throws for other items.
        bindSameDayInfo(item as SameDayInfoItem)
    }

    fun bindSameDayInfo(sameDayInfo: SameDayInfoItem) {
        with(binding) {
            titleText.setTextOrHide(
                sameDayInfo.details?.let {
                    textFormatter.colorizeLabeledText(it)
                }
            )
        }
    }
}
