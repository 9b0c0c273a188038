/*
 * Android fragment that renders the volume discount card as a Moxy view; VolumeDiscountPresenter,
 * obtained through moxyPresenter, drives it by calling the VolumeDiscountView methods below. The
 * card has a completed step group and a pending step group with a progress bar, and every show or
 * hide of a group re-evaluates the separator between them. A click on the details view asks the
 * presenter for details, and the presenter answers with showDescriptionTooltip, which pops up a
 * tooltip below tooltipAnchor. All views come from one FragmentVolumeDiscountBinding, whose root
 * is returned as the fragment view.
 */
package ru.mibetec.ui.volume_discount

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.zenberel.delivery.client.R
import databinding.FragmentVolumeDiscountBinding
import databinding.VolumeDiscountTooltipBinding
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.ui.views.PopUpViewTooltip
import ru.mibetec.base.utils.DisplayDensity
import ru.mibetec.base.utils.dpToPx
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding

class VolumeDiscountFragment : BaseMoxyFragment<VolumeDiscountPresenter>(), VolumeDiscountView {

    /**
     * The presenter instance comes from presenterProvider, which is inherited rather than declared
     * here, and moxyPresenter ties it to this fragment.
     */
    override val presenter: VolumeDiscountPresenter by moxyPresenter { presenterProvider.get() }
    private val binding by viewBinding(FragmentVolumeDiscountBinding::inflate)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FrameLayout {
        // The viewBinding delegate inflates the layout itself, so inflater and container go
        // unused; the root is a FrameLayout, which matches the narrowed return type.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.details.setOnClickListener {
            presenter.showDetails()
        }
        // Lets links in the description text, which setTitle fills, respond to taps.
        binding.description.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun showEntireView() {
        binding.rootView.show()
    }

    override fun hideEntireView() {
        binding.rootView.hide()
    }

    override fun showCompletedStep(hint: CharSequence, discount: CharSequence) {
        binding.completedDiscountGroup.show()
        binding.completedDiscount.text = discount
        binding.completedHint.text = hint

        // This runs after the group's visibility changes, so the separator check sees the new
        // state.
        updateGroupsSeparator()
    }

    override fun hideCompletedStep() {
        binding.completedDiscountGroup.hide()
        updateGroupsSeparator()
    }

    override fun showPendingStep(hint: CharSequence, discount: CharSequence, progress: Float) {
        binding.pendingDiscountGroup.show()
        binding.pendingDiscount.text = discount
        binding.pendingHint.text = hint

        // Доля заполнения полосы прогресса
        binding.pendingProgressBarForeground.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // For example, progress 0.4 makes the foreground 40% of the width its constraints
            // allow.
            matchConstraintPercentWidth = progress
        }

        updateGroupsSeparator()
    }

    override fun hidePendingStep() {
        binding.pendingDiscountGroup.hide()
        updateGroupsSeparator()
    }

    override fun showDescriptionTooltip(title: CharSequence, text: CharSequence) {
        val dialogViewBinding = VolumeDiscountTooltipBinding.inflate(layoutInflater)
        dialogViewBinding.title.text = title
        dialogViewBinding.description.text = text
        dialogViewBinding.description.movementMethod = LinkMovementMethod.getInstance()
        // A fresh tooltip view is inflated on each call and shown below tooltipAnchor; a tap on
        // the tooltip or outside it dismisses it.
        PopUpViewTooltip.create(this, binding.tooltipAnchor)
            .dismissOnClick(true)
            .dismissOnOutsideClick(true)
            .customView(dialogViewBinding.root, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            .color(ContextCompat.getColor(requireContext(), R.color.black))
            .arrowWidth(requireContext().dpToPx(6))
            .arrowHeight(requireContext().dpToPx(6))
            .distanceToView(requireContext().dpToPx(0))
            .position(PopUpViewTooltip.Position.BOTTOM)
            .shadowColor(ContextCompat.getColor(requireContext(), R.color.gray))
            .corner(DisplayDensity.dpToPx(8))
            .withShadow(true)
            .show()
    }

    override fun setTitle(title: CharSequence) {
        // The title goes into the description view, the same view whose links onViewCreated makes
        // clickable.
        binding.description.text = title
    }

    /**
     * Скрываем разделитель, если показан лишь один шаг
     */
    private fun updateGroupsSeparator() {
        if (binding.completedDiscountGroup.isVisible && binding.pendingDiscountGroup.isVisible) {
            binding.groupsSeparator.show()
        } else {
            binding.groupsSeparator.hide()
        }
    }

    companion object {
        fun create(): VolumeDiscountFragment {
            return VolumeDiscountFragment()
        }
    }
}
