/*
 * Shows the order legend as a list of marker rows under three hint texts, all pushed in by the
 * presenter through the view interface. The marker mapper is built when the view is created. The
 * list adapter is built on the first setLegendItems call, and each call after that only replaces
 * its rows. The close button hands off to the presenter, which leaves the screen through its
 * router.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.legend

import adapter.BaseDelegateAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.FragmentMapLegendV2Binding
import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.MarkerViewItem
import com.zenberel.delivery.client.ui.orders.utils.MarkerOptionsV2Mapper
import legendlist.LegendItemAdapter
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.utils.viewBinding

class DetailOrderLegendV2Fragment : BaseMoxyFragment<DetailOrderLegendV2Presenter>(), DetailOrderLegendV2View {
    companion object {
        fun newInstance(): DetailOrderLegendV2Fragment {
            return DetailOrderLegendV2Fragment()
        }
    }

    private val orderId by lazy {
        requireArguments().getLong("orderId")
    }

    private val firstPointId by lazy {
        requireArguments().getLong("firstPointId")
    }

    private var adapter: BaseDelegateAdapter? = null
    private val binding by viewBinding(FragmentMapLegendV2Binding::inflate)

    override val presenter: DetailOrderLegendV2Presenter by moxyPresenter {
        presenterProvider.get()
    }

    private var markerOptionsMapper: MarkerOptionsV2Mapper? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The mapper needs the fragment's resources, which are only reachable once the fragment is
        // attached, so it is built here rather than in a field initializer.
        markerOptionsMapper = MarkerOptionsV2Mapper(resources)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener(this::onCloseClick)
    }

    override fun setLegendItems(viewItemList: List<MarkerViewItem>) {
        // The adapter is built and attached to the list once, and later calls reuse it.
        if (adapter == null) {
            adapter = LegendItemAdapter().also {
                binding.itemList.adapter = it
            }
        }
        // Marker items are turned into legend rows by the mapper. If the mapper is still null
        // because onCreateView has not run yet, this call shows nothing.
        markerOptionsMapper?.let { mapper -> adapter?.setItems(mapper.toLegendItems(viewItemList)) }
    }

    private fun onCloseClick(view: View?) {
        presenter.close()
    }

    override fun setLegendHint(hint: String) {
        binding.titleView.text = hint
    }

    override fun setLegendHintTitle(title: String) {
        binding.subtitleView.text = title
    }

    override fun setLegendPointsHint(hint: String) {
        binding.priceView.text = hint
    }
}
