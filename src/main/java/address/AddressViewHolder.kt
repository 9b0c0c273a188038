/*
 * Binds one address item into a fixed set of text views, formats labeled values in two colours,
 * and toggles the icon, second row and divider from the item's flags.
 */
package address

import app.address.AddressViewItem
import app.res.ColorIds
import app.ui.binding.ItemRowBinding
import androidx.core.content.res.ResourcesCompat
import recycler.BaseViewHolder
import recycler.BaseViewItem
import ru.mibetec.base.utils.PhraseColorizer
import ru.mibetec.base.utils.setTextOrHide
import ru.mibetec.base.utils.setVisible

/**
 * One address row of an order: number, address, time and phone on the first line, the details
 * below, and the payment and contactless notes on the last line. Empty values hide their views.
 */
class AddressViewHolder(
    private val binding: ItemRowBinding
) : BaseViewHolder(binding.root) {

    private val resources = binding.root.resources
    /**
     * Built once per holder; both colours are resolved with a null theme, so themed colour
     * attributes are not applied.
     */
    private val textFormatter = PhraseColorizer(
        primaryColor = ResourcesCompat.getColor(resources, ColorIds.regularText, null),
        highlightColor = ResourcesCompat.getColor(resources, ColorIds.highlightedText, null)
    )

    /**
     * Casts without checking, so binding any other item type throws ClassCastException.
     */
    override fun bind(item: BaseViewItem) {
        bindAddress(item as AddressViewItem)
    }

    fun bindAddress(item: AddressViewItem) = with(binding) {
        firstText.setTextOrHide(item.addressNumber)
        secondText.setTextOrHide(item.address)
        thirdText.setTextOrHide(item.deliveryTime)
        fourthText.setTextOrHide(item.phone)
        iconImage.setVisible(item.isOrderPaymentHere)
        fifthText.setTextOrHide(item.invisibleMileNavigationInstructions)
        sixthText.setTextOrHide(item.contactPerson)
        // A null value stays null through let, so its view hides; only non-null values are
        // colourized.
        seventhText.setTextOrHide(item.note?.let { textFormatter.colorizeLabeledText(it) })
        eighthText.setTextOrHide(item.clientOrderId?.let { textFormatter.colorizeLabeledText(it) })
        ninthText.setTextOrHide(item.weight?.let { textFormatter.colorizeLabeledText(it) })
        tenthText.setTextOrHide(item.insurance?.let { textFormatter.colorizeLabeledText(it) })
        // takeIf drops the note unless the flag is set; e.g. isOrderPaymentHere false gives null
        // and the view hides.
        eleventhText.setTextOrHide(item.orderPaymentHereNote.takeIf { item.isOrderPaymentHere })
        twelfthText.setTextOrHide(item.contactlessDeliveryLabel.takeIf { item.isContactless })
        // Visible if any of the three holds; e.g. insurance null, payment-here false and
        // contactless true still shows the row.
        secondRow.setVisible(item.insurance != null || item.isOrderPaymentHere || item.isContactless)
        dividerView.setVisible(item.showDivider)
    }
}
