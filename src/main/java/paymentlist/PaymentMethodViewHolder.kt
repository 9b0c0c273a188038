/*
 * Renders a PaymentMethodItemView into a profile-card layout and reports clicks with the row's
 * payment type and card id. Because holders are recycled, bind rewrites the listener, badge tint,
 * texts and check visibility on every call.
 */
package paymentlist

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.res.ColorIds
import app.ui.binding.ProfileCardBinding
import ru.mibetec.base.utils.setTextOrHide
import ru.mibetec.client.model.shared.PaymentType

class PaymentMethodViewHolder(
    private val binding: ProfileCardBinding,
    private val onPaymentTypeClicked: (PaymentType, Int?) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(viewItem: PaymentMethodItemView) {
        // The listener is replaced on each bind, so a click reports the item bound now rather than
        // one from an earlier position.
        binding.root.setOnClickListener { onRootClick(viewItem, it) }

        viewItem.icon?.let { binding.badge.setImageResource(it) }

        // The else branch clears any tint so that a recycled holder that last showed a tinted icon
        // does not tint a brand icon.
        if (viewItem.shouldTintIcon)
            ImageViewCompat.setImageTintList(
                binding.badge,
                ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, ColorIds.iconTint)),
            )
        else
            ImageViewCompat.setImageTintList(binding.badge, null)

        binding.title.setTextOrHide(viewItem.title)
        binding.subtitle.setTextOrHide(viewItem.subtitle)

        // INVISIBLE rather than GONE keeps the check mark's space in the layout when the row is
        // not selected.
        val visibility = if (viewItem.isSelected) View.VISIBLE else View.INVISIBLE
        binding.icon.visibility = visibility
    }

    private fun onRootClick(viewItem: PaymentMethodItemView, view: View) {
        onPaymentTypeClicked(viewItem.paymentType, viewItem.bankCardId)
    }
}
