/*
 * Shows a full-screen dialog that loads a captcha page in a WebView and reports the outcome
 * through CaptchaManager's shared state. The fragment must be built with create, because onCreate
 * reads both arguments back and throws without them. A finished page load at any URL other than
 * the captcha URL counts as a redirect and closes the dialog. However it closes, it then publishes
 * Pending after a redirect or Empty otherwise. While started, it also closes itself when the state
 * turns Empty, and it hides chat messages until dismissed.
 */
package com.zenberel.delivery.client.ui.registration.presentation

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import app.state.CaptchaManager
import app.state.Command
import com.zenberel.delivery.client.ui.BaseActivity
import databinding.CaptchaFragmentLayoutBinding
import dialogs.BaseDialogFragment
import io.reactivex.disposables.Disposable
import javax.inject.Inject

import strings.StringProvider
import app.res.StringIds
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.ui.chat.ChatMessengerFacade

class CaptchaDialogFragment : BaseDialogFragment() {

  @Inject
  lateinit var strings: StringProvider
  @Inject
  lateinit var chat: ChatMessengerFacade
  @Inject
  lateinit var captchaManager: CaptchaManager

  private lateinit var captchaUrl: String
  private lateinit var methodName: String
  private var redirected: Boolean = false
  private var subscription: Disposable? = null
  private val binding by viewBinding(CaptchaFragmentLayoutBinding::inflate)

  companion object {
    @JvmStatic
    fun create(captchaUrl: String, methodName: String): CaptchaDialogFragment {
      return CaptchaDialogFragment().apply {
        arguments = Bundle().apply {
          putString("CAPTCHA_URL", captchaUrl)
          putString("METHOD_NAME", methodName)
        }
      }
    }
  }

  /**
   * URLs are compared ignoring case, so only a difference beyond letter case counts as leaving the
   * captcha page.
   */
  private fun createWebViewClient() = object : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
      super.onPageFinished(view, url)
      if (!url.equals(captchaUrl, true)) {
        redirected = true
        dismiss()
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): LinearLayout  {

    return binding.root
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    captchaUrl = requireArguments().getString("CAPTCHA_URL")!!
    methodName = requireArguments().getString("METHOD_NAME")!!
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    // Disposing before publishing keeps this dialog's own listener from receiving the Empty it is
    // about to emit and calling dismiss again.
    subscription?.dispose()
    captchaManager.state.onNext(
      if (redirected) {
        Command.Pending
      } else {
        Command.Empty
      }
    )

    // Chat visibility is restored from the host, which must be a BaseActivity for the cast to
    // succeed. A fragment with no activity skips this step.
    val activity = activity
    if (activity != null) {
      chat.setMessageVisibility((activity as BaseActivity).isChatVisible())
    }
  }

  override fun onStart() {
    super.onStart()
    setFullScreen()
    chat.setMessageVisibility(false)

    // The listener is subscribed in onStart and disposed in onStop, so an Empty state closes the
    // dialog only while it is started.
    subscription = captchaManager.state.subscribe {
      if (it == Command.Empty ) dismiss()
    }
  }

  override fun onStop() {
    super.onStop()
    subscription?.dispose()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.titleText.setText(strings.getString(StringIds.captchaTitle))
    binding.backButton.setOnClickListener { dismiss() }
    binding.webView.webViewClient = createWebViewClient()
    // Scripts on the loaded page run only because JavaScript is enabled here, before loadUrl.
    binding.webView.settings.javaScriptEnabled = true
    binding.webView.loadUrl(captchaUrl)
  }

  /**
   * Called from onStart, when the dialog window exists. It stretches the window to match the
   * parent in both directions and makes its background transparent.
   */
  private fun setFullScreen() {
    dialog?.window?.let { window ->
      val params = window.attributes
      params.width = WindowManager.LayoutParams.MATCH_PARENT
      params.height = WindowManager.LayoutParams.MATCH_PARENT
      window.attributes = params
      window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
  }
}
