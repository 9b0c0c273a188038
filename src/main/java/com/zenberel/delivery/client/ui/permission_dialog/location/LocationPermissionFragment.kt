/*
 * Shows the location-permission dialog. The fragment keeps the caller type in its arguments,
 * renders the texts the presenter supplies and sends button taps back to it. The allow path ends
 * in navigateToSettings, which opens system settings through the injected PermissionRouterHolder.
 */
package com.zenberel.delivery.client.ui.permission_dialog.location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.databinding.FragmentPermissionBinding
import settings.PermissionRouterHolder
import com.zenberel.delivery.client.ui.permission_dialog.notification.CallerType
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.utils.viewBinding

class LocationPermissionFragment : BaseMoxyFragment<LocationPermissionPresenter>(), LocationPermissionView {

  companion object {
    private const val CALLER_TYPE = "callerType"

    fun newInstance(caller: CallerType): LocationPermissionFragment {
      val fragment = LocationPermissionFragment()
      fragment.arguments = Bundle().apply {
        // The enum is stored by ordinal, so reordering CallerType constants changes what existing
        // arguments decode to.
        this.putInt(CALLER_TYPE, caller.ordinal)
      }
      return fragment
    }
  }

  override val presenter: LocationPermissionPresenter by moxyPresenter { presenterProvider.get() }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.icon.setImageResource(R.drawable.location_permission_image)
    // backButton carries the accept text and triggers the allow path; submitButton carries the
    // decline text and triggers cancel.
    binding.backButton.setOnClickListener { presenter.onAllowClicked() }
    binding.submitButton.setOnClickListener { presenter.onCancelClicked() }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

    return binding.root
  }

  override fun setAcceptButtonText(text: String) {
    binding.backButton.text = text
  }

  override fun setDeclineButtonText(text: String) {
    binding.submitButton.text = text
  }

  override fun navigateToSettings() {
    systemSettingsNavigation.openSystemSettings(this)
  }

  override fun setTitle(title: String) {
    binding.footerText.text = title
  }

  override fun setMessage(message: String) {
    binding.titleText.text = message
  }

  /**
   * This lateinit property must be assigned before navigateToSettings runs, or reading it throws
   * UninitializedPropertyAccessException.
   */
  lateinit var systemSettingsNavigation: PermissionRouterHolder

  private val binding by viewBinding(FragmentPermissionBinding::inflate)

  // Restored from the ordinal stored by newInstance
  val callerType: CallerType by lazy {
    // A missing key falls back to ordinal 0, the first constant; requireArguments throws if the
    // fragment has no arguments.
    CallerType.values()[requireArguments().getInt(CALLER_TYPE, 0)]
  }
}
