/*
 * Shows one tariff-details page for a single order form type: a title, subtitle, icon with
 * indicator, two badges, two amounts and a list of entries. The form type travels as its label in
 * the fragment arguments, written by newInstance and parsed lazily back. onCreateView uses it to
 * choose the primary badge colors before returning the bound root. The presenter comes from the
 * injected provider and fills the view through the setters and show/hide pairs below.
 */
package ru.mibetec.ui.tariff_details.page

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.resource.ColorRes
import app.resource.SyveViaIcons
import moxy.ktx.moxyPresenter
import items.SyveViaAdapter
import items.SyveViaItemModel
import javax.inject.Provider
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.model.tariff_details.local.SyveViaIcon
import ru.mibetec.ui.tariff_details.databinding.FragmentSyveViaPageBinding
import com.zenberel.delivery.client.ui.BaseFragment

class SyveViaPageFragment : BaseFragment(), SyveViaPageView {

    /**
     * Must be assigned before the moxyPresenter delegate first creates the presenter, otherwise
     * presenter creation fails.
     */
    lateinit var presenterProvider: Provider<SyveViaPagePresenter>

    private val presenter: SyveViaPagePresenter by moxyPresenter {
        presenterProvider.get() as SyveViaPagePresenter
    }

    val formType: OrderFormType by lazy {
        // Both non-null assertions throw if the argument is missing or the label yields null, so
        // instances need to come from newInstance.
        OrderFormType.fromLabelOrDefault(requireArguments().getString(ARG_FORM_TYPE)!!)!!
    }

    val binding by viewBinding(FragmentSyveViaPageBinding::inflate)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        // Same-day orders get their own badge colors
        if (formType == OrderFormType.SAME_DAY) {
            // Only SAME_DAY pages get the same-day colors; every other form type falls through to
            // the regular badge colors.
            setSecondaryDeliveryBadge()
        } else {
            setPrimaryDeliveryBadge()
        }

        // Coloring happens before the root is returned, so the badge is already tinted when the
        // presenter later sets its text and visibility.
        return binding.root
    }

    override fun setTitle(text: String) {
        binding.titleView.text = text
    }

    override fun setSubtitle(text: String) {
        binding.subtitleView.text = text
    }

    /**
     * The colored variant of the icon resource is always requested here.
     */
    override fun setFormTypeIcon(iconName: SyveViaIcon.Type) {
        binding.formTypeIcon.setImageResource(
            SyveViaIcons.resourceFor(iconName, colored = true)
        )
    }

    override fun indicateFormTypeIcon(indicated: Boolean) {
        if (indicated) {
            binding.formTypeIconIndicator.show()
        } else {
            binding.formTypeIconIndicator.hide()
        }
    }

    override fun setPrimaryBadgeText(text: String) {
        binding.badgePrimaryView.text = text
    }

    override fun showPrimaryBadge() {
        binding.badgePrimaryView.show()
    }

    override fun hidePrimaryBadge() {
        binding.badgePrimaryView.hide()
    }

    override fun setSecondaryBadgeText(text: String) {
        binding.badgeSecondaryView.text = text
    }

    override fun showSecondaryBadge() {
        binding.badgeSecondaryView.show()
    }

    override fun hideSecondaryBadge() {
        binding.badgeSecondaryView.hide()
    }

    override fun setPrimaryAmountText(text: String) {
        binding.primaryAmountView.text = text
    }

    override fun showPrimaryAmount() {
        binding.primaryAmountView.show()
    }

    override fun hidePrimaryAmount() {
        binding.primaryAmountView.hide()
    }

    override fun setSecondaryAmountText(text: String) {
        binding.secondaryAmountView.text = text
    }

    override fun showSecondaryAmount() {
        binding.secondaryAmountView.show()
    }

    override fun hideSecondaryAmount() {
        binding.secondaryAmountView.hide()
    }

    override fun updateList(viewItems: List<SyveViaItemModel>) {
        // The layout manager and adapter are created only on the first update; later calls reuse
        // the adapter and just replace its items.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerView.adapter = SyveViaAdapter()
        }

        (binding.recyclerView.adapter as? SyveViaAdapter)?.setItems(viewItems)
    }

    private fun setSecondaryDeliveryBadge() {
        // From Android 10 the tint uses BlendModeColorFilter; older versions fall back to the
        // PorterDuff overload, and both use SRC_ATOP so the color covers only the background's
        // drawn shape.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.badgePrimaryView.background.colorFilter = BlendModeColorFilter(
                ContextCompat.getColor(binding.root.context, ColorRes.sameDayBadgeBackground),
                BlendMode.SRC_ATOP
            )
        } else {
            binding.badgePrimaryView.background
                .setColorFilter(
                    ContextCompat.getColor(binding.root.context, ColorRes.sameDayBadgeBackground),
                    PorterDuff.Mode.SRC_ATOP
                )
        }

        // Text color is set alongside the background tint so the badge text matches the same-day
        // background.
        binding.badgePrimaryView
            .setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    ColorRes.sameDayBadgeText
                )
            )
    }

    /**
     * Mirrors setSecondaryDeliveryBadge with the regular badge colors; only the primary badge view
     * is tinted, never the secondary one.
     */
    private fun setPrimaryDeliveryBadge() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.badgePrimaryView.background.colorFilter = BlendModeColorFilter(
                ContextCompat.getColor(binding.root.context, ColorRes.badgeBackground),
                BlendMode.SRC_ATOP
            )
        } else {
            binding.badgePrimaryView.background
                .setColorFilter(
                    ContextCompat.getColor(binding.root.context, ColorRes.badgeBackground),
                    PorterDuff.Mode.SRC_ATOP
                )
        }

        binding.badgePrimaryView
            .setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    ColorRes.badgeText
                )
            )
    }

    companion object PageFactory {
        const val ARG_FORM_TYPE = "formType"

        /**
         * Stores formType.label, which the lazy formType property parses back with
         * fromLabelOrDefault.
         */
        fun newInstance(formType: OrderFormType) = SyveViaPageFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_FORM_TYPE, formType.label)
            }
        }
    }
}
