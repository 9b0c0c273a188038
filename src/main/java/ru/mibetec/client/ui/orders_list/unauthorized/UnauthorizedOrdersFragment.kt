/*
 * Shows the orders screen for a signed-out user as the passive Moxy view of
 * UnauthorizedOrdersPresenter. The presenter pushes the title, description, button text, HTML
 * authorize text and an optional holiday illustration through the view interface, and the fragment
 * only writes them into the bound views. Input flows back the other way: the action button calls
 * onCloseClicked, and links in the authorize text go to onAuthorizeLinkClicked, which may answer
 * with openExternal.
 */
package ru.mibetec.client.ui.orders_list.unauthorized

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import app.ui.resources.DrawableResources

import databinding.FragmentUnauthorizedOrdersBinding

import moxy.ktx.moxyPresenter

import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.utils.setLinkClickListener
import ru.mibetec.base.utils.viewBinding

class UnauthorizedOrdersFragment() :
    BaseMoxyFragment<UnauthorizedOrdersPresenter>(),
    UnauthorizedOrdersView {

    companion object {
        fun newInstance() = UnauthorizedOrdersFragment()
    }

    override val presenter: UnauthorizedOrdersPresenter by moxyPresenter {
        presenterProvider.get()
    }

    private val binding by viewBinding(FragmentUnauthorizedOrdersBinding::inflate)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout = binding.root

    override fun setDescription(text: String) {
        binding.subtitleText.setText(text)
    }

    override fun setTitle(text: String) {
        binding.captionText.setText(text)
    }

    override fun setButtonText(text: String) {
        binding.actionButton.setText(text)
    }

    override fun setAuthorizeText(text: String) {
        // Parsing the HTML turns its anchors into link spans, and each tapped link is handed to
        // the presenter to route.
        binding.titleText.text = Html.fromHtml(text)

        binding.titleText.setLinkClickListener {
            presenter.onAuthorizeLinkClicked(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.setOnClickListener {
            presenter.onCloseClicked()
        }
    }

    override fun openExternal(url: String) {
        // If no installed app handles the ACTION_VIEW intent, startActivity throws
        // ActivityNotFoundException.
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(url)
            )
        )
    }

    override fun setNewYearMode() {
        // Holiday modes only swap the illustration.
        binding.iconImage.setImageResource(DrawableResources.newYearIllustration)
    }

    override fun setDiwaliMode() {
        binding.iconImage.setImageResource(DrawableResources.diwaliIllustration)
    }
}
