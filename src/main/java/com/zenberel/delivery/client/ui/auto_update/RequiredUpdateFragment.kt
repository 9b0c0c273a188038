/*
 * Moxy view for the mandatory update screen. It fills the title, subtitle, button and chat footer
 * from StringProvider and forwards the three taps to the presenter. The presenter answers through
 * the RequiredUpdateView callbacks, which open the store page, the chat messenger or the test
 * utilities screen, or reveal the icon that leads there. The presenter comes from an injected
 * Provider, and moxyPresenter keeps one instance alive across view recreation.
 */
package com.zenberel.delivery.client.ui.auto_update

import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.StoreNavigator
import com.zenberel.delivery.client.R
import app.ui.binding.RequiredUpdateFragmentBinding
import com.zenberel.delivery.client.ui.BaseFragment
import com.zenberel.delivery.client.ui.test_utils.TestUtilsActivity
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import javax.inject.Provider
import ru.mibetec.base.utils.removeUnderlineFromLinks
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.ui.chat.ChatMessengerFacade
import strings.StringProvider

class RequiredUpdateFragment : BaseFragment(), RequiredUpdateView {
    @Inject lateinit var strings: StringProvider
    @Inject lateinit var presenterProvider: Provider<RequiredUpdatePresenter>
    @Inject
    lateinit var chat: ChatMessengerFacade

    /**
     * The provider is only called when Moxy has no retained presenter for this view, so rotation
     * reuses the same presenter and its state.
     */
    private val presenter: RequiredUpdatePresenter by moxyPresenter { presenterProvider.get() }

    private val binding by viewBinding(RequiredUpdateFragmentBinding::inflate)

    override fun getScreenName(): String = "RequiredUpdateFragment"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.titleText.text = strings.getString(R.string.required_update_title)
        binding.subtitleText.text = strings.getString(R.string.required_update_subtitle)

        binding.confirmButton.text = strings.getString(R.string.required_update_button)

        // The chat hint is parsed as HTML so its link markup shows as a link; the whole footer
        // view, not only the link text, forwards taps to onChatClick.
        val chatHintText = Html.fromHtml(
            strings.getString(R.string.chat_hint_html)
        ) as Spannable
        binding.footerText.text = chatHintText
        binding.footerText.removeUnderlineFromLinks()
        binding.footerText.visibility = View.VISIBLE

        binding.confirmButton.setOnClickListener(::onUpdateClick)
        binding.footerText.setOnClickListener(::onChatClick)
        // The icon tap always reaches the presenter, but the presenter only makes the icon visible
        // in developer mode.
        binding.iconImage.setOnClickListener(::onDevMenuClick)
    }

    private fun onUpdateClick(view: View) {
        // The hosting activity is passed through as the activity that receives the in-app update
        // flow's result.
        presenter.onUpdateClicked(requireActivity())
    }

    private fun onChatClick(view: View) {
        presenter.onChatClicked()
    }

    private fun onDevMenuClick(view: View) {
        presenter.onDevMenuClicked()
    }

    override fun openMarket() {
        // Opens the store listing for this app's own package name, whatever build variant is
        // installed.
        StoreNavigator.openStoreByPackage(requireContext(), requireContext().packageName)
    }

    override fun openChat() {
        chat.displayMessenger(requireContext())
    }

    override fun showDevMenuButton() {
        binding.iconImage.show()
    }

    override fun openDevMenu() {
        TestUtilsActivity.start(requireContext())
    }

    companion object {
        fun newInstance(): RequiredUpdateFragment {
            return RequiredUpdateFragment()
        }
    }
}
