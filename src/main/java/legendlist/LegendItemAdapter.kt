package legendlist

import adapter.BaseDelegateAdapter
import com.zenberel.delivery.client.ui.orders.detailv2.legend.items.legend.legendDelegate

/** The order map legend's rows. */
class LegendItemAdapter : BaseDelegateAdapter(legendDelegate())
