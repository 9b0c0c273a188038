/*
 * Hosts the password-restore flow; its own view is only a container (containerId) in which the
 * flow's inner screens are shown. newInstance puts the phone and login flag into the argument
 * bundle, and the phone and isLogin properties read them back on every access. The completion
 * callback is set directly on the instance instead of going into the bundle.
 */
package com.zenberel.delivery.client.login_ui.restore.person

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.mibetec.base.ui.databinding.TrivialFlowFragmentBinding
import com.zenberel.delivery.client.login_ui.person.ScreenFactoryContract
import moxy.MvpView
import moxy.ktx.moxyPresenter
import app.res.ViewIds
import ru.mibetec.base.ui.base.BaseMoxyFlowFragment
import ru.mibetec.base.ui.base.RetainedInstance
import ru.mibetec.base.utils.viewBinding

class RestorePersonPasswordFlowFragment : BaseMoxyFlowFragment<RestorePersonPasswordFlowPresenter>(), MvpView,
                                          RetainedInstance<(ScreenFactoryContract.Result) -> Unit> {

    override val presenter by moxyPresenter { presenterProvider.get() }

    /**
     * Null when newInstance got a null phone, because putString keeps null values.
     */
    val phone: String?
        get() = requireArguments().getString("phone")

    val isLogin: Boolean
        get() = requireArguments().getBoolean("is_login")

    private val binding by viewBinding(TrivialFlowFragmentBinding::inflate)

    override val containerId: Int get() = ViewIds.flowContainer

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    companion object {

        fun newInstance(
                phone: String?,
                isLogin: Boolean,
                onComplete: (ScreenFactoryContract.Result) -> Unit
        ): RestorePersonPasswordFlowFragment {
            return RestorePersonPasswordFlowFragment().apply {
                arguments = Bundle().apply {
                    putString("phone", phone)
                    putBoolean("is_login", isLogin)
                }
                // The callback is assigned to the instance, so it is not part of the saved
                // arguments.
                this.callback = onComplete
            }
        }
    }

}
