/*
 * Shell fragment for the login flow: it inflates a plain flow layout whose flowContainer holds the
 * nested screens, and gets its LoginFlowPresenter through Moxy from the inherited presenter
 * provider.
 */
package com.zenberel.delivery.client.login_ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenberel.delivery.client.R
import moxy.MvpView
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFlowFragment
import ru.mibetec.base.ui.databinding.TrivialFlowFragmentBinding
import ru.mibetec.base.utils.viewBinding

class LoginFlowFragment : BaseMoxyFlowFragment<LoginFlowPresenter>(), MvpView {

    private val binding by viewBinding(TrivialFlowFragmentBinding::inflate)

    override val containerId: Int
        get() = R.id.flowContainer

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view comes from the binding delegate, so inflater and container go unused here.
        return binding.root
    }

    override val presenter: LoginFlowPresenter by moxyPresenter {
        // The cast throws ClassCastException if the provider yields any other presenter type.
        presenterProvider.get() as LoginFlowPresenter
    }

    companion object {
        fun create(): LoginFlowFragment {
            return LoginFlowFragment()
        }
    }
}
