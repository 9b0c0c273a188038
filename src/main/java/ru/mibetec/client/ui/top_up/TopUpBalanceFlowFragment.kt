/*
 * Hosts the top-up balance flow. The fragment inflates a layout with a child container and reports
 * that container's id as containerId. It gets its presenter from presenterProvider through a Moxy
 * delegate, keyed by the presenter's class name. When the presenter asks it to exit, it ends the
 * whole activity.
 */
package ru.mibetec.client.ui.top_up

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.ktx.MoxyKtxDelegate
import ru.mibetec.base.ui.base.BaseMoxyFlowFragment

class TopUpBalanceFlowFragment : BaseMoxyFlowFragment<TopUpBalanceFlowPresenter>(), TopUpFlowView {

    override val containerId: Int
        get() = R.id.topUpFlowContainer

    // region Presenter
    override val presenter: TopUpBalanceFlowPresenter by MoxyKtxDelegate(
        mvpDelegate,
        "${TopUpBalanceFlowPresenter::class.java.name}.presenter"
    ) { presenterProvider.get() }
    // endregion

    override fun exit() {
        // Finishes the host activity rather than popping this fragment, so every screen of the
        // flow closes together.
        requireActivity().finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_top_up_balance_flow, container, false)
    }

    companion object Factory {

        fun create(): TopUpBalanceFlowFragment {
            return TopUpBalanceFlowFragment()
        }
    }
}
