/*
 * Shows the top-up email entry screen and forwards typing, submit and close taps to its Moxy
 * presenter. The presenter drives the screen back through the TopUpEmailView callbacks. The
 * presenter comes from presenterProvider through moxyPresenter, and the layout comes from the view
 * binding whose root onCreateView returns. The three icon methods switch among the card, bonus and
 * promo drawables, and only resetFab shows the hint.
 */
package ru.mibetec.client.ui.top_up.email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.utils.TextChangeWatcher
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.ui.top_up.TopUpDrawableIds
import ru.mibetec.client.ui.top_up.databinding.FragmentTopUpEmailBinding

class TopUpEmailFragment : BaseMoxyFragment<TopUpEmailPresenter>(), TopUpEmailView {
    companion object {
        fun createFragment(): TopUpEmailFragment = TopUpEmailFragment()
    }

    override val presenter: TopUpEmailPresenter by moxyPresenter { presenterProvider.get() }

    private val binding by viewBinding(FragmentTopUpEmailBinding::inflate)

    override fun setTitle(text: String) {
        binding.titleView.text = text
    }

    override fun setSubTitle(text: String) {
        binding.subTitleView.text = text
    }

    override fun showInputError(errorText: String) {
        binding.emailLayout.error = errorText
    }

    /**
     * Setting isErrorEnabled to false also removes the space the layout keeps for error text, not
     * just the message.
     */
    override fun clearInputError() {
        binding.emailLayout.error = null
        binding.emailLayout.isErrorEnabled = false
    }

    override fun showFab() {
        binding.iconView.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                TopUpDrawableIds.cardIcon,
                null
            )
        )
        // The presenter calls this when the typed address is valid, so the hint is hidden while
        // the card icon shows.
        binding.hintView.visibility = View.GONE
    }

    override fun resetFab() {
        binding.iconView.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                TopUpDrawableIds.bonusIcon,
                null
            )
        )
        binding.hintView.visibility = View.VISIBLE
    }

    override fun hideFab() {
        binding.iconView.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                TopUpDrawableIds.promoIcon,
                null
            )
        )
        // The presenter calls this for an invalid address and after an invalid-parameters failure.
        binding.hintView.visibility = View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.submitButton.setOnClickListener {
            // A null Editable becomes an empty string, so onSubmit always receives a non-null
            // String to validate.
            presenter.onSubmit(binding.emailInput.text?.toString() ?: "")
        }
        binding.closeButton.setOnClickListener {
            presenter.onCancel()
        }
        binding.emailInput.addTextChangedListener(
            TextChangeWatcher {
                // Every text change goes to the presenter, which clears any error and re-checks
                // validity, so the icon follows the input as it is typed.
                presenter.onEmailChanged(it)
            }
        )
    }
}
