/*
 * Loads the details for one order form type and pushes them field by field into the page view. On
 * first attach it requests the store's data for formType, observes on the main thread, and sets
 * the title, subtitle and icon only when each is present. Each badge and amount is shown and
 * filled when its text is non-null and hidden otherwise. Entries become list item models, and
 * failures are only logged, leaving the view unchanged.
 */
package ru.mibetec.ui.tariff_details.page

import app.logging.logError
import rx.Schedulers
import items.SyveViaItemModel
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.mvp.BaseMvpPresenter
import ru.mibetec.model.tariff_details.SyveViaStore

class SyveViaPagePresenter(
    private val syveViaProvider: SyveViaStore,
    private var formType: OrderFormType
) : BaseMvpPresenter<SyveViaPageView>() {

    fun loadData() {
        syveViaProvider.loadForOrderForm(formType)
            .observeOn(Schedulers.main())
            .subscribe({ details ->
                details.header?.title?.let { title ->
                    viewState.setTitle(title)
                }

                details.header?.subtitle?.let { subtitle ->
                    viewState.setSubtitle(subtitle)
                }

                details.header?.icon?.type?.let { iconType ->
                    viewState.setFormTypeIcon(iconType)
                }

                // A missing header or icon counts as not indicated, so the indicator is hidden.
                viewState.indicateFormTypeIcon(details.header?.icon?.badgeIndicated ?: false)

                val primaryBadgeText = details.header?.primaryBadgeText
                // Each optional field sets visibility explicitly in both branches, so a null value
                // hides its view instead of leaving its layout default.
                if (primaryBadgeText != null) {
                    viewState.showPrimaryBadge()
                    viewState.setPrimaryBadgeText(primaryBadgeText)
                } else {
                    viewState.hidePrimaryBadge()
                }

                val secondaryBadgeText = details.header?.secondaryBadgeText
                if (secondaryBadgeText != null) {
                    viewState.showSecondaryBadge()
                    viewState.setSecondaryBadgeText(secondaryBadgeText)
                } else {
                    viewState.hideSecondaryBadge()
                }

                val primaryAmountText = details.header?.primaryAmountText
                if (primaryAmountText != null) {
                    viewState.showPrimaryAmount()
                    viewState.setPrimaryAmountText(primaryAmountText)
                } else {
                    viewState.hidePrimaryAmount()
                }

                val secondaryAmountText = details.header?.secondaryAmountText
                if (secondaryAmountText != null) {
                    viewState.showSecondaryAmount()
                    viewState.setSecondaryAmountText(secondaryAmountText)
                } else {
                    viewState.hideSecondaryAmount()
                }

                // Missing icons become an empty list; for example an entry with icons null and
                // title "Insurance" maps to SyveViaItemModel(emptyList(), "Insurance").
                val viewItems = details.entries.map { item ->
                    SyveViaItemModel(item.icons ?: emptyList(), item.title)
                }
                viewState.updateList(viewItems)
            }, { throwable ->
                logError(throwable) { "Failed to load tariff details" }
            })
            .addDisposable()
    }

    override fun onFirstViewAttach() {
        // The base class hook runs first, then the single load for this page's form type.
        super.onFirstViewAttach()

        loadData()
    }
}
