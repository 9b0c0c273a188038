/*
 * Shows a popup whose texts come from the presenter and hands the confirm tap back to the host
 * activity. onStart attaches the presenter, which at once pushes the subtitle, body and button
 * text into the binding. onStop detaches it. A tap goes to the presenter, which calls
 * notifyListener, which casts the host activity to Listener.
 */
package com.zenberel.delivery.client.ui.welcome_back

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui.binding.WelcomeBackPopupFragmentBinding
import com.zenberel.delivery.client.ui.BaseFragment
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.WelcomeBackPopupShowed

class WelcomeBackFragment : BaseFragment(), WelcomeBackView {
    companion object {
        @JvmStatic
        fun create(): WelcomeBackFragment = WelcomeBackFragment()
    }

    /** Implemented by the host activity to be notified when the popup is confirmed. */
    interface Listener {
        fun onConfirmed()
    }

    private val binding by viewBinding(WelcomeBackPopupFragmentBinding::inflate)

    /**
     * Has to be assigned before onStart, or reading it throws.
     */
    lateinit var presenter: WelcomeBackPresenter

    /**
     * The presenter's title text becomes the confirm button label.
     */
    override fun setTitle(title: CharSequence) {
        binding.confirmButton.text = title
    }

    override fun getScreenName() = "welcome_back_popup_screen"

    override fun setSubtitle(title: String) {
        binding.subtitleTextView.text = title
    }

    override fun setBody(body: String) {
        binding.bodyTextView.text = body
    }

    /**
     * Throws ClassCastException if the host activity does not implement Listener.
     */
    override fun notifyListener() {
        (requireActivity() as Listener).onConfirmed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): LinearLayout {
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Attaching fills the texts at once, so the binding has to exist already; onStart comes
        // after onViewCreated.
        presenter.attachView(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.confirmButton.setOnClickListener { presenter.onConfirmClicked() }
        // Logged again each time the view is recreated.
        Analytics.trackEvent(WelcomeBackPopupShowed.instance)
    }
}
