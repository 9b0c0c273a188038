/*
 * Shows a notification permission prompt whose four texts are set by the presenter and whose two
 * buttons pass clicks back to it. When the presenter asks for settings, navigateToSettings
 * requests POST_NOTIFICATIONS through PermissionManager on Android 13 and newer. On older versions
 * it opens system settings directly. The caller type travels as an enum ordinal in the fragment
 * arguments and is read lazily, and the presenter factory reads it. systemSettingsNavigation must
 * be assigned before navigateToSettings runs.
 */
package com.zenberel.delivery.client.ui.permission_dialog.notification

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenberel.delivery.client.R
import com.talledor.base.permissions.PermissionListener
import com.talledor.base.permissions.PermissionManager
import com.talledor.base.permissions.PermissionsRationale
import com.talledor.base.permissions.PermissionsReport
import com.zenberel.delivery.client.databinding.FragmentPermissionBinding
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.utils.viewBinding
import settings.PermissionRouterHolder

class NotificationPermissionFragment : BaseMoxyFragment<NotificationPermissionPresenter>(), NotificationPermissionView {
    override val presenter: NotificationPermissionPresenter by moxyPresenter {
        presenterProvider.get()
    }
    private val binding by viewBinding(FragmentPermissionBinding::inflate)

    /**
     * The ordinal from newInstance is turned back into the enum, so reordering CallerType entries
     * changes what stored arguments mean. A missing argument gives 0, the first entry, and an
     * index past the end throws.
     */
    val callerType by lazy<CallerType> {
        val index = requireArguments().getInt(EXTRA_CALLER_TYPE, 0)
        CallerType.entries[index]
    }

    /**
     * Reading this lateinit before it is injected throws UninitializedPropertyAccessException, so
     * injection must happen before the allow button can be pressed.
     */
    lateinit var systemSettingsNavigation: PermissionRouterHolder

    /**
     * Decline text goes on submitButton, which onViewCreated wires to onSkipClicked; accept text
     * goes on backButton, wired to onAllowClicked.
     */
    override fun setDeclineButtonText(text: String) {
        binding.submitButton.text = text
    }

    override fun setAcceptButtonText(text: String) {
        binding.backButton.text = text
    }

    override fun setTitle(title: String) {
        binding.footerText.text = title
    }

    override fun navigateToSettings() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices cannot
        // show the system dialog at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permission = Manifest.permission.POST_NOTIFICATIONS
            PermissionManager.requestPermission(
                activity = requireActivity(),
                permission = permission,
                listener = object : PermissionListener {
                    override fun onRationale(rationale: PermissionsRationale) {
                        // Proceeding at once means no custom explanation is shown before the
                        // system dialog appears again.
                        rationale.proceed()
                    }

                    override fun onResult(report: PermissionsReport) {
                        // The system dialog will not be shown again, so only the settings screen can grant it
                        if (report.hasPermanentlyDenied()) {
                            systemSettingsNavigation.openSystemSettings(this@NotificationPermissionFragment)
                        }
                        // The screen closes after every report, whether or not settings were
                        // opened.
                        presenter.closeScreenAfterReport()
                    }

                    // On grant the screen closes and Mindbox is told to re-read the permission
                    // state.
                    override fun onGranted() {
                        presenter.closeScreenAfterDenial()
                        presenter.enableMindboxPush(requireContext())
                    }
                }
            )
        } else {
            // Here the screen stays open and no report comes back.
            systemSettingsNavigation.openSystemSettings(this)
        }
    }

    override fun setMessage(message: String) {
        binding.titleText.text = message
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.icon.setImageResource(R.drawable.notifications_small)
        binding.backButton.setOnClickListener { presenter.onAllowClicked() }
        binding.submitButton.setOnClickListener { presenter.onSkipClicked() }
    }

    companion object {
        private const val EXTRA_CALLER_TYPE = "callerType"

        /**
         * Only the ordinal is stored, which callerType reads back by index.
         */
        fun newInstance(caller: CallerType): NotificationPermissionFragment {
            val fragment = NotificationPermissionFragment()
            val bundle = Bundle()
            bundle.putInt(EXTRA_CALLER_TYPE, caller.ordinal)
            fragment.arguments = bundle
            return fragment
        }
    }
}
