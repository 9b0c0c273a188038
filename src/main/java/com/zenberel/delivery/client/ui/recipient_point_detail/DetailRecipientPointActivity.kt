package com.zenberel.delivery.client.ui.recipient_point_detail

import android.os.Bundle
import com.zenberel.delivery.client.ui.FragmentStackActivity
import com.zenberel.delivery.client.ui.recipient_point_detail.flow.DetailRecipientPointFlowFragment
import app.res.LayoutIds
import app.res.ViewIds
import ru.mibetec.model.order.local.RecipientPoint

class DetailRecipientPointActivity : FragmentStackActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activityDetailRecipientPoint)
        setupEdgeToEdge(findViewById(ViewIds.fragmentContainer))

        // Only on first creation. After recreation the fragment stack is restored automatically,
        // and opening it again would duplicate it.
        if (savedInstanceState == null) {
            // The extras must be present, or this throws. A missing key reads as 0.
            val recipientPointId: Long =
                intent.extras!!.getLong("recipientPointIdKey")
            openClearStack(
                DetailRecipientPointFlowFragment.newInstance(RecipientPoint.PointId.unwrap(recipientPointId))
            )
        }
    }

    override fun getContainerId(): Int {
        return ViewIds.fragmentContainer
    }

    companion object
}
