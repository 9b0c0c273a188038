package com.zenberel.delivery.client.ui.orders.select_delivery_type

import androidx.fragment.app.Fragment
import com.talledor.base.jsonstorage.JsonStorage
import di.BaseFactory
import com.github.terrakok.cicerone.Router
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.model.tariff_details.SyveViaStore
import ru.mibetec.ui.tariff_details.details.SyveViaNavigator
import strings.StringProvider
import app.viewmodel.ViewModelCache

class DeliveryTypeSelectorPresentationModule : BaseFactory() {
    /**
     * Creates a [DeliveryTypeSelectorViewModel] for the [DeliveryTypeSelectorFragment].
     * The view model is retrieved from the [ViewModelCache] using the unique ID of the fragment.
     * The [SyveViaNavigator] is looked up among the parent fragments, their presenters
     * and finally the activity.
     *
     * @param fragment - The [DeliveryTypeSelectorFragment] that needs a [DeliveryTypeSelectorViewModel]
     * @param router - The [Router] used by the [DeliveryTypeSelectorViewModel]
     * @param strings - The [StringProvider] used by the [DeliveryTypeSelectorViewModel]
     * @param storage - The [JsonStorage] used by the [DeliveryTypeSelectorViewModel]
     * @param syveViaProvider - The [SyveViaStore] used by the [DeliveryTypeSelectorViewModel]
     * @return - The [DeliveryTypeSelectorViewModel] instance
     */
    fun createViewModel(
        fragment: DeliveryTypeSelectorFragment,
        router: Router,
        strings: StringProvider,
        storage: JsonStorage,
        syveViaProvider: SyveViaStore,
    ): DeliveryTypeSelectorViewModel {
        // The view model is cached by the fragment's unique ID, so the parent lookup below runs
        // only on first creation and the instance is reused while that ID stays cached.
        return ViewModelCache.getOrCreate(fragment.uniqueId) {
            var parentFragment: Fragment? = fragment.parentFragment
            var coordinator: Any? = null
            while (parentFragment != null) {
                var candidate: Any? = null
                // createPresenter is called on every BaseMoxyFragment parent, even when the result
                // is not a navigator.
                val p1 = (parentFragment as? BaseMoxyFragment<*>)?.createPresenter()
                if (parentFragment is BaseMoxyFragment<*> && p1 != null) {
                    candidate = p1
                } else {
                    if (parentFragment is BaseMoxyBottomPanelFlowFragment<*>) {
                        candidate =
                            (parentFragment as BaseMoxyBottomPanelFlowFragment<*>).createPresenter()
                    }
                }
                // A presenter that is a navigator takes priority over the fragment itself at the
                // same level; the walk stops at the nearest ancestor that supplies one.
                if (candidate is SyveViaNavigator) {
                    coordinator = candidate
                    break
                }
                if (parentFragment is SyveViaNavigator) {
                    coordinator = parentFragment as SyveViaNavigator
                    break
                }
                parentFragment = parentFragment.parentFragment
            }
            // With no navigator anywhere in the parent chain, the activity is tried last; if it is
            // not one either, creation fails with an exception naming this fragment's class.
            coordinator = coordinator ?: fragment.activity as? SyveViaNavigator
                ?: throw IllegalStateException("Fragment ${fragment.javaClass.simpleName} has no parent coordinator of ${SyveViaNavigator::class.simpleName}")
            DeliveryTypeSelectorViewModel(
                router,
                strings,
                coordinator as SyveViaNavigator,
                storage,
                syveViaProvider,
            )
        }
    }
}
