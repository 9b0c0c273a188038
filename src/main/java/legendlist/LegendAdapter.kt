package legendlist

import adapter.BaseDelegateAdapter
import com.zenberel.delivery.client.ui.recipient_point_detail.legend.items.legend.legendDelegate

/** The recipient point map legend's rows. */
class LegendAdapter : BaseDelegateAdapter(legendDelegate())
