/*
 * Moxy view for account deletion: it hosts the flow's nested screens in flowContainer and shows
 * the snackbars its presenter asks for. The presenter comes from presenterProvider through
 * moxyPresenter, and the layout is a trivial flow layout inflated through view binding. Errors
 * show at once on this fragment's activity. Success messages wait one second and then go to the
 * activity BaseActivity reports as current.
 */
package com.zenberel.delivery.client.profile_ui.account_delete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.res.ViewIds
import com.zenberel.delivery.client.ui.BaseActivity
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFlowFragment
import ru.mibetec.base.ui.base.RetainedInstance
import ru.mibetec.base.ui.databinding.TrivialFlowFragmentBinding
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.utils.viewBinding

class DeleteAccountFlowFragment :
    BaseMoxyFlowFragment<DeleteAccountFlowPresenter>(),
    DeleteAccountFlowView,
    RetainedInstance<Any> {

    override val presenter by moxyPresenter { presenterProvider.get() }
    private val binding by viewBinding(TrivialFlowFragmentBinding::inflate)

    override val containerId: Int
        get() = ViewIds.flowContainer

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FrameLayout {
        return binding.root
    }

    override fun showError(text: String) {
        val currentActivity = requireActivity()
        SnackbarPlus.make(currentActivity, SnackbarPlus.Style.ERROR, text).show()
    }

    override fun showSuccessMessage(text: String) {
        // The presenter exits the flow right before calling this, so the snackbar is posted one
        // second later on the main looper and not tied to this fragment's activity.
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(Runnable { showSuccessSnackbar(text) }, 1000)
    }

    private fun showSuccessSnackbar(text: String) {
        SnackbarPlus.make(BaseActivity.getCurrentActivity(), SnackbarPlus.Style.SUCCESS, text).show()
    }

    companion object {

        fun createInstance(): DeleteAccountFlowFragment {
            return DeleteAccountFlowFragment()
        }
    }
}
