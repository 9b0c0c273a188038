/*
 * Shows the map legend: a list of marker entries plus header, subtitle and footer texts, all
 * pushed in by the presenter through the view interface. The mapper is built in onCreateView from
 * resources. setLegendItems runs marker items through it into LegendItem rows for an adapter
 * created on first use. The back button calls the presenter's close, which exits the router.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.legend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenberel.delivery.client.databinding.FragmentRecipientPointDetailsMapLegendBinding
import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.MarkerViewItem
import com.zenberel.delivery.client.ui.orders.utils.MarkerOptionsV2Mapper
import com.zenberel.delivery.client.ui.recipient_point_detail.legend.items.legend.LegendItem
import legendlist.LegendAdapter
import moxy.ktx.moxyPresenter
import adapter.BaseDelegateAdapter
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.utils.viewBinding

class DetailRecipientPointLegendFragment : BaseMoxyFragment<DetailRecipientPointLegendPresenter>(),
    DetailRecipientPointLegendView {

    private val binding by viewBinding(FragmentRecipientPointDetailsMapLegendBinding::inflate)
    /**
     * Created in onCreateView; while it is null, setLegendItems leaves the list unchanged.
     */
    private var mapper: MarkerOptionsV2Mapper? = null
    /**
     * Held by the fragment rather than the binding, so one adapter instance serves every inflated
     * list.
     */
    private var adapter: BaseDelegateAdapter? = null

    override val presenter: DetailRecipientPointLegendPresenter by moxyPresenter {
        presenterProvider.get()
            as DetailRecipientPointLegendPresenter
    }

    override fun createPresenter() = presenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must run before setLegendItems can render anything, since the items are mapped through
        // this.
        mapper = MarkerOptionsV2Mapper(resources)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            backButton.setOnClickListener { onCloseClick(it) }
        }
    }

    override fun setLegendHint(hint: String) {
        binding.titleView.text = hint
    }

    override fun setLegendHintTitle(title: String) {
        binding.subtitleView.text = title
    }

    override fun setLegendItems(viewItemList: List<MarkerViewItem>) {
        if (adapter == null) {
            adapter = LegendAdapter()
        }
        // Reattaches only when the list holds a different adapter, such as after the view is
        // inflated again, so an unchanged list is not reset.
        if (binding.itemsView.adapter !== adapter) {
            binding.itemsView.adapter = adapter
        }

        // Each marker item becomes a LegendItem carrying the mapper's type, description and
        // bitmap, and the whole list goes to the adapter in one setItems call.
        mapper?.let { mapper ->
            adapter?.setItems(
                mapper.toLegendItems(viewItemList).map {
                    LegendItem(
                        it.type,
                        it.description,
                        it.bitmap
                    )
                }
            )
        }
    }

    override fun setLegendPointsHint(hint: String) {
        binding.footerView.text = hint
    }

    private fun onCloseClick(view: View) {
        presenter.close()
    }

    companion object Factory {
        fun create(): DetailRecipientPointLegendFragment = DetailRecipientPointLegendFragment()
    }
}
