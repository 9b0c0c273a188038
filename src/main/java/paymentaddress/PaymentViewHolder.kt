/*
 * Binds one address row and reports taps to the callback.
 */
package paymentaddress

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AvatarRowBinding

/** One address row of the cash payment place list: its text, marked when payment is taken there. */
class PaymentViewHolder(
    private val binding: AvatarRowBinding,
    private val onPaymentAddressClicked: (AddressItem) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: AddressItem) {
        binding.nameView.text = item.address
        // Both the avatar and the row are marked, so both selected states follow the item.
        binding.avatarView.isSelected = item.isOrderPaymentHere
        binding.root.isSelected = item.isOrderPaymentHere
        // A disabled row does not deliver clicks, so finished addresses cannot be chosen.
        binding.root.isEnabled = !item.isFinished
        // The tag is, for example, "paymentAddress_2" for index 2.
        binding.root.tag = "paymentAddress_${item.index}"
        binding.root.setOnClickListener { onPaymentAddressClicked(item) }
    }
}
