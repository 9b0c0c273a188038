/*
 * Launches the order-composition screen and rebuilds its arguments from intent extras. Callers
 * build the intent either from typed values or from a string key-value map that is matched against
 * OrderParameter labels; onCreate reads the extras back and hands them to the root fragment. Saved
 * state reaches the base class only while ComposeOrderFormSharedReferenceHolder still caches a
 * form for the same origin and reference order id. When the static cache is empty, for example
 * after the process is recreated, the screen starts fresh instead of restoring fragments whose
 * form is gone.
 */
package com.zenberel.delivery.client.ui.orders.compose

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.IdRes
import com.zenberel.delivery.client.ui.FragmentAnimation
import com.zenberel.delivery.client.ui.FragmentStackActivity
import javax.inject.Inject
import app.logging.logDefault
import app.res.LayoutIds
import app.res.ViewIds
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.brivavan.local.ComposeOrderOrigin
import ru.mibetec.model.brivavan.remote.OrderParameter
import ru.mibetec.model.order.local.Order

class ComposeOrderActivity : FragmentStackActivity() {

    /**
     * Read by isChatVisible; as a lateinit property it throws if accessed before injection.
     */
    @Inject
    public lateinit var appConfigProvider: AppConfigRepository

    override val containerId: Int
        @IdRes get() = ViewIds.fragmentContainer

    /**
     * Chat visibility follows the client config flag.
     */
    override fun isChatVisible(): Boolean = appConfigProvider.clientConfigDao.isChatSupportEnabled

    override fun onCreate(savedInstanceState: Bundle?) {
        // Every launch must carry an origin; a missing or differently typed extra makes this
        // non-null cast throw.
        val origin = intent.getSerializableExtra(ARG_ORIGIN) as ComposeOrderOrigin
        // The hasExtra check separates "no reference order" (null) from a stored id, since
        // getLongExtra alone would return the 0 default.
        val referenceOrderIdLong: Long? = if (intent.hasExtra(ARG_REFERENCE_ORDER_ID)) {
            intent.getLongExtra(ARG_REFERENCE_ORDER_ID, 0L)
        } else {
            null
        }
        // Saved state is only restored while the shared form is still cached
        val restoredState =
            if (ComposeOrderFormSharedReferenceHolder.hasCachedInstance(origin, referenceOrderIdLong)) savedInstanceState
            else null
        // Passing null makes the base class start without restored fragments, so the branch below
        // runs and creates a new root fragment.
        super.onCreate(restoredState)

        setContentView(LayoutIds.activityComposeOrder)

        setupEdgeToEdge(findViewById(ViewIds.fragmentContainer))

        if (restoredState == null) {
            // as? yields null when the extra is absent or of another type.
            val formType = intent.getSerializableExtra(ARG_FORM_TYPE) as? OrderFormType
            // getLong returns 0 for a missing key, so containsKey is checked first; with no
            // vehicle extra the result is null, not 0.
            val vehicleTypeId = intent.extras?.let {
                if (it.containsKey(ARG_VEHICLE_TYPE_ID)) {
                    it.getLong(ARG_VEHICLE_TYPE_ID)
                } else {
                    null
                }
            }
            val promoCode: String? = intent.extras?.get(
                ARG_PROMOTION_CODE) as? String
            val latitude: Double? = intent.extras?.get(ARG_LATITUDE)?.toString()?.toDoubleOrNull()
            val longitude: Double? = intent.extras?.get(ARG_LONGITUDE)?.toString()?.toDoubleOrNull()
            val placeName: String? = intent.extras?.get(ARG_PLACE_NAME) as? String

            showFragment(
                fragment = ComposeOrderRootFragment.newInstance(
                    origin = origin,
                    referenceOrderId = referenceOrderIdLong,
                    orderFormType = formType,
                    vehicleTypeId = vehicleTypeId,
                    promocode = promoCode,
                    latitude = latitude,
                    longitude = longitude,
                    placeName = placeName
                ),
                animation = FragmentAnimation.NONE
            )
        }
    }

    companion object {

        /**
         * These keys are shared by the intent builders and onCreate; renaming one leaves intents
         * built elsewhere unreadable.
         */
        private const val ARG_ORIGIN = "origin"
        private const val ARG_REFERENCE_ORDER_ID = "reference_order_id"
        private const val ARG_FORM_TYPE = "order_form_type"
        private const val ARG_VEHICLE_TYPE_ID = "vehicle_type_id"
        private const val ARG_PROMOTION_CODE = "promocode"
        private const val ARG_LATITUDE = "latitude"
        private const val ARG_LONGITUDE = "longitude"
        private const val ARG_PLACE_NAME = "place_name"

        @JvmStatic
        fun start(context: Context, origin: ComposeOrderOrigin, referenceOrder: Order?) {
            startWithParams(context, origin, referenceOrder)
        }

        /**
         * Each map entry is matched to an OrderParameter by label. Form type and vehicle id are
         * converted, and entries that fail to parse are dropped silently. The other known
         * parameters are stored as raw strings, while unknown keys are logged and skipped. For
         * example, a VEHICLE_TYPE_ID value "12" stores Long 12, whereas "x12" stores nothing.
         */
        fun getIntent(
            context: Context,
            origin: ComposeOrderOrigin,
            referenceOrder: Order? = null,
            keyValues: Map<String, String>? = null
        ): Intent {

            val intent = Intent(context, ComposeOrderActivity::class.java)
            intent.putExtra(ARG_ORIGIN, origin)
            referenceOrder?.let {
                // Stores the numeric id value, which onCreate reads back as a Long.
                intent.putExtra(ARG_REFERENCE_ORDER_ID, it.orderIdValue)
            }
            keyValues?.forEach { (key, value) ->

                val param = OrderParameter.entries.find { it.label == key }
                when (param) {
                    // If fromLabel returns null, no extra is set and onCreate receives a null form
                    // type.
                    OrderParameter.FORM_TYPE -> OrderFormType.fromLabel(value)?.let {
                        intent.putExtra(ARG_FORM_TYPE, it)
                    }
                    OrderParameter.VEHICLE_TYPE_ID -> value.toLongOrNull()?.let {
                        intent.putExtra(ARG_VEHICLE_TYPE_ID, it)
                    }
                    OrderParameter.PROMO_CODE -> intent.putExtra(ARG_PROMOTION_CODE, value)
                    OrderParameter.LATITUDE -> intent.putExtra(ARG_LATITUDE, value)
                    OrderParameter.LONGITUDE -> intent.putExtra(ARG_LONGITUDE, value)
                    OrderParameter.PLACE_NAME -> intent.putExtra(ARG_PLACE_NAME, value)
                    else -> logDefault { "Unknown create order parameter: $key" }
                }
            }

            return intent
        }

        /**
         * Typed counterpart of getIntent that never sets location or place name, so those arrive
         * as null in onCreate; any null argument leaves its extra absent.
         */
        fun buildIntent(
            context: Context,
            origin: ComposeOrderOrigin,
            referenceOrder: Order?,
            orderFormType: OrderFormType?,
            vehicleTypeId: Long?,
            promoCode: String?
        ): Intent {
            val intent = Intent(context, ComposeOrderActivity::class.java)

            intent.putExtra(ARG_ORIGIN, origin)
            referenceOrder?.let {
                intent.putExtra(ARG_REFERENCE_ORDER_ID, it.orderIdValue)
            }
            orderFormType?.let {
                intent.putExtra(ARG_FORM_TYPE, it)
            }
            vehicleTypeId?.let {
                intent.putExtra(ARG_VEHICLE_TYPE_ID, it)
            }
            promoCode?.let {
                intent.putExtra(ARG_PROMOTION_CODE, it)
            }
            return intent
        }

        /**
         * The null defaults let callers pass only the values they have.
         */
        fun startWithParams(
            context: Context,
            origin: ComposeOrderOrigin,
            referenceOrder: Order? = null,
            orderFormType: OrderFormType? = null,
            vehicleTypeId: Long? = null,
            promoCode: String? = null,
        ) {
            context.startActivity(
                buildIntent(
                    context, origin,
                    referenceOrder, orderFormType, vehicleTypeId, promoCode
                )
            )
        }
    }
}
