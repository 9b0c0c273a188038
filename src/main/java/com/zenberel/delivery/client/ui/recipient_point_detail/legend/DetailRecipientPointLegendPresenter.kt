/*
 * Feeds the legend view once, on its first attach: legend items from RecipientPointMarkers and
 * three localized texts looked up by string id. Closing the legend exits the current router
 * screen.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.legend

import app.res.StringIds
import com.zenberel.delivery.client.ui.recipient_point_detail.map.RecipientPointMarkers
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import com.github.terrakok.cicerone.Router
import strings.StringProvider

class DetailRecipientPointLegendPresenter(
    private val router: Router,
    private val strings: StringProvider,
    private val coordinator: DetailRecipientPointLegendCoordinator
) : BaseMoxyPresenter<DetailRecipientPointLegendView>() {

    private val itemMapper = RecipientPointMarkers(strings)

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Sent only from onFirstViewAttach, so later attaches of the same presenter do not rebuild
        // the items.
        viewState.setLegendItems(itemMapper.createLegendItems())
        viewState.setLegendHint(strings.getString(StringIds.legend_hint))
        viewState.setLegendHintTitle(strings.getString(StringIds.legend_hint_title))
        viewState.setLegendPointsHint(strings.getString(StringIds.legend_points_hint))
    }

    fun close() {
        router.exit()
    }
}
