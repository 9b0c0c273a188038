/*
 * Describes every block that can appear on the order-composition screen as one closed set of
 * variants. For its block, each variant builds the matching fragment through that fragment's
 * factory, passing itself in. It also reports which OrderParameter values the block covers and
 * supplies the layout params for the block's container. Every variant is Parcelable with a
 * hand-written writer and CREATOR pair, so blocks can be passed through Android bundles. Singleton
 * variants write a single placeholder int and restore to the same instance, while data-carrying
 * variants write their fields in a fixed order that their CREATOR reads back in exactly that
 * order.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks

import android.os.Parcel
import android.os.Parcelable
import android.view.ViewGroup.LayoutParams

import com.zenberel.delivery.client.ui.orders.compose.blocks.add_address.ComposeOrderAddAddressFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.ComposeOrderAddressFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.cargo_dimensions.ComposeOrderCargoDimensionsFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.client_phone.ComposeOrderClientPhoneFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.completed_address.ComposeOrderCompletedAddressFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.ComposeOrderFormTypeFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type_unavailable.ComposeOrderFormTypeUnavailableFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.insurance.ComposeOrderInsuranceFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.insurance_v2.ComposeOrderInsuranceFragmentV2
import com.zenberel.delivery.client.ui.orders.compose.blocks.matter.ComposeOrderMatterFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.payment.ComposeOrderPaymentFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.payment_address.ComposeOrderPaymentAddressFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code.ComposeOrderPromoCodeFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address.ComposeOrderRearrangeAddressFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization.ComposeOrderRouteOptimizationFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.service_availability_info.ServiceAvailabilityInfoFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.space.ComposeOrderSpaceFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.subtitle.ComposeOrderSubtitleFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.switch_option.ComposeOrderSwitchFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.title.ComposeOrderTitleFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.transport.ComposeOrderVehicleTypeFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.transport.transport_and_formtype.ComposeOrderVehicleAndFormTypeFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight.ComposeOrderTransportAndWeightFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.weight.ComposeOrderWeightFragment

import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.model.brivavan.remote.OrderParameter

/**
 * Sealed, so every variant lives in this file and a when over ComposeOrderBlock is exhaustive
 * without an else branch; each variant must also implement describeContents, writeToParcel and a
 * static CREATOR itself, because nothing here supplies a default Parcelable implementation.
 */
sealed class ComposeOrderBlock : Parcelable {
    /**
     * Each override narrows the return type to its concrete fragment class and hands this to the
     * fragment's factory, so the fragment gets the exact block instance, including any fields such
     * as an address index or switch type.
     */
    abstract fun createFragment(): ComposeOrderBlockFragment<*>

    /**
     * The default is an empty list, meaning the block is tied to no order parameter; variants that
     * edit order data override it, for example Payment returns three parameters and Weight returns
     * only TOTAL_WEIGHT.
     */
    open fun getRequiredParameters(): List<OrderParameter> {
        return emptyList()
    }

    /**
     * A new LayoutParams is built on every call with full width and content height; in this file
     * only FormTypeUnavailable overrides it, to fill the parent in both directions.
     */
    open fun createLayoutParams(): LayoutParams {
        return LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * Stateless singleton, so every AddAddress block is the same instance and compares equal to
     * any other.
     */
    object AddAddress : ComposeOrderBlock() {
        override fun createFragment(): ComposeOrderAddAddressFragment {
            return ComposeOrderAddAddressFragment.create(this)
        }

        override fun describeContents(): Int = 0

        /**
         * A placeholder 1 is written so the block occupies one int in the parcel; the CREATOR must
         * read exactly that one int back, or any values written after this block in the same
         * parcel would be read from the wrong position.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) { parcel.writeInt(1) }

        @JvmField val CREATOR: Parcelable.Creator<AddAddress> = object : Parcelable.Creator<AddAddress> {
            override fun createFromParcel(parcel: Parcel): AddAddress {
                // The placeholder value is discarded; returning the existing singleton rather than
                // constructing anything keeps identity checks against AddAddress true after a
                // round trip.
                parcel.readInt()
                return AddAddress
            }

            override fun newArray(i: Int): Array<AddAddress?> = arrayOfNulls(i)
        }
    }

    /**
     * Carries a single int, so two Address blocks are equal exactly when their index values match,
     * by data class equality.
     */
    data class Address(val index: Int) : ComposeOrderBlock() {
        override fun createFragment(): ComposeOrderAddressFragment {
            return ComposeOrderAddressFragment.create(this)
        }

        override fun describeContents(): Int = 0

        /**
         * Only the index is written, as one int, and the CREATOR below reads that one int back
         * into a new Address.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) { parcel.writeInt(index) }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Address> = object : Parcelable.Creator<Address> {
                override fun createFromParcel(parcel: Parcel) = Address(parcel.readInt())
                override fun newArray(i: Int): Array<Address?> = arrayOfNulls(i)
            }
        }
    }

    /**
     * Stateless singleton tied to the cargo dimensions parameter; its parcel layout is the same
     * placeholder int used by the other singleton variants.
     */
    object CargoDimensions : ComposeOrderBlock() {
        override fun getRequiredParameters(): List<OrderParameter> {
            return listOf(OrderParameter.CARGO_DIMENSIONS)
        }

        override fun createFragment(): ComposeOrderCargoDimensionsFragment {
            return ComposeOrderCargoDimensionsFragment.newInstance(this)
        }

        override fun describeContents(): Int = 0

        /**
         * Placeholder int, consumed by the readInt in createFromParcel below.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) { parcel.writeInt(1) }

        @JvmField val CREATOR: Parcelable.Creator<CargoDimensions> = object : Parcelable.Creator<CargoDimensions> {
            override fun createFromParcel(parcel: Parcel): CargoDimensions {
                parcel.readInt()
                return CargoDimensions
            }

            override fun newArray(i: Int): Array<CargoDimensions?> = arrayOfNulls(i)
        }
    }

    /**
     * Stateless singleton covering CLIENT_PHONE; serialized with the shared placeholder pattern.
     */
    object ClientPhone : ComposeOrderBlock() {
        override fun getRequiredParameters(): List<OrderParameter> {
            return listOf(OrderParameter.CLIENT_PHONE)
        }

        override fun createFragment(): ComposeOrderClientPhoneFragment {
            return ComposeOrderClientPhoneFragment.newInstance(this)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) { parcel.writeInt(1) }

        @JvmField val CREATOR: Parcelable.Creator<ClientPhone> = object : Parcelable.Creator<ClientPhone> {
            override fun createFromParcel(parcel: Parcel): ClientPhone {
                parcel.readInt()
                return ClientPhone
            }

            override fun newArray(i: Int): Array<ClientPhone?> = arrayOfNulls(i)
        }
    }

    /**
     * Holds the address text as a non-null String; equality compares that text.
     */
    data class CompletedAddress(
            val address: String
    ) : ComposeOrderBlock() {
        override fun createFragment(): ComposeOrderCompletedAddressFragment {
            return ComposeOrderCompletedAddressFragment.newInstance(this)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) { parcel.writeString(address) }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<CompletedAddress> = object : Parcelable.Creator<CompletedAddress> {
                // The !! makes restoring throw NullPointerException if a null string was read,
                // which cannot come from writeToParcel above because address is non-null.
                override fun createFromParcel(parcel: Parcel) = CompletedAddress(parcel.readString()!!)
                override fun newArray(i: Int): Array<CompletedAddress?> = arrayOfNulls(i)
            }
        }
    }

    /**
     * Stateless singleton with no required parameters, so it contributes nothing to the parameter
     * list collected from blocks.
     */
    object FormType : ComposeOrderBlock() {
        override fun createFragment(): ComposeOrderFormTypeFragment {
            return ComposeOrderFormTypeFragment.newInstance(this)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) { parcel.writeInt(1) }

        @JvmField val CREATOR: Parcelable.Creator<FormType> = object : Parcelable.Creator<FormType> {
            override fun createFromParcel(parcel: Parcel): FormType {
                parcel.readInt()
                return FormType
            }

            override fun newArray(i: Int): Array<FormType?> = arrayOfNulls(i)
        }
    }

    /**
     * Three non-null strings shown by the unavailable-form-type fragment; unlike every other
     * variant here it also overrides createLayoutParams.
     */
    data class FormTypeUnavailable(
            val title: String,
            val subtitle: String,
            val badge: String
    ) : ComposeOrderBlock() {
        override fun createFragment(): ComposeOrderFormTypeUnavailableFragment {
            return ComposeOrderFormTypeUnavailableFragment.newInstance(this)
        }

        /**
         * MATCH_PARENT height, not the base WRAP_CONTENT, so this block expands to the full height
         * of its parent.
         */
        override fun createLayoutParams(): LayoutParams {
            return LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }

        override fun describeContents(): Int = 0

        /**
         * The write order title, subtitle, badge is the parcel layout; all three are strings, so
         * reordering only one side would swap values without any error.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(subtitle)
            parcel.writeString(badge)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<FormTypeUnavailable> = object : Parcelable.Creator<FormTypeUnavailable> {
                // Arguments are evaluated left to right, so the three reads map to title, subtitle
                // and badge in the order they were written.
                override fun createFromParcel(parcel: Parcel) = FormTypeUnavailable(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                )

                override fun newArray(i: Int): Array<FormTypeUnavailable?> = arrayOfNulls(i)
            }
        }
    }

    /**
     * The Boolean is stored as an int because the writer here uses writeInt; true becomes 1 and
     * false becomes 0.
     */
    data class Insurance(val isLastItemInBlock: Boolean) : ComposeOrderBlock() {
        override fun getRequiredParameters(): List<OrderParameter> {
            return listOf(OrderParameter.INSURANCE)
        }

        override fun createFragment(): ComposeOrderInsuranceFragment {
            return ComposeOrderInsuranceFragment.newInstance(this)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Encodes the flag as 1 or 0, matching the != 0 test in createFromParcel.
            parcel.writeInt(if (isLastItemInBlock) 1 else 0)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Insurance> = object : Parcelable.Creator<Insurance> {
                // Any nonzero int restores as true, so only 0 yields false.
                override fun createFromParcel(parcel: Parcel) = Insurance(parcel.readInt() != 0)
                override fun newArray(i: Int): Array<Insurance?> = arrayOfNulls(i)
            }
        }
    }

    /**
     * Reports the same INSURANCE parameter as Insurance and has the same parcel layout, but builds
     * its fragment through a create factory rather than newInstance.
     */
    data class InsuranceV2(val isLastItemInBlock: Boolean) : ComposeOrderBlock() {
        override fun getRequiredParameters(): List<OrderParameter> {
            return listOf(OrderParameter.INSURANCE)
        }

        override fun createFragment(): ComposeOrderInsuranceFragmentV2 {
            return ComposeOrderInsuranceFragmentV2.create(this)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isLastItemInBlock) 1 else 0)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<InsuranceV2> = object : Parcelable.Creator<InsuranceV2> {
                // Same 1/0 decoding as Insurance: nonzero means true.
                override fun createFromParcel(parcel: Parcel) = InsuranceV2(parcel.readInt() != 0)
                override fun newArray(i: Int): Array<InsuranceV2?> = arrayOfNulls(i)
            }
        }
    }

    /**
     * Singleton covering the MATTER parameter, with the shared placeholder-int parcel layout.
     */
    object Matter : ComposeOrderBlock() {
        override fun getRequiredParameters(): List<OrderParameter> {
            return listOf(OrderParameter.MATTER)
        }

        override fun createFragment(): ComposeOrderMatterFragment {
            return ComposeOrderMatterFragment.newInstance(this)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<Matter> = object : Parcelable.Creator<Matter> {
            override fun createFromParcel(parcel: Parcel): Matter {
                parcel.readInt()
                return Matter
            }

            override fun newArray(i: Int): Array<Matter?> = arrayOfNulls(i)
        }
    }

    /**
     * Covers three parameters at once, so a single payment block accounts for the primary method,
     * the alternative method and the bank card id.
     */
    object Payment : ComposeOrderBlock() {
        override fun getRequiredParameters(): List<OrderParameter> {
            return listOf(
                    OrderParameter.PAYMENT_METHOD,
                    OrderParameter.PAYMENT_METHOD_ALTERNATIVE,
                    OrderParameter.BANK_CARD_ID
            )
        }

        override fun createFragment(): ComposeOrderPaymentFragment {
            return ComposeOrderPaymentFragment.newInstance(this)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<Payment> = object : Parcelable.Creator<Payment> {
            override fun createFromParcel(parcel: Parcel): Payment {
                parcel.readInt()
                return Payment
            }

            override fun newArray(i: Int): Array<Payment?> = arrayOfNulls(i)
        }
    }

    /**
     * Singleton with no required parameters; serialized with the placeholder int like the other
     * singletons.
     */
    object PaymentAddress : ComposeOrderBlock() {
        override fun createFragment(): ComposeOrderPaymentAddressFragment {
            return ComposeOrderPaymentAddressFragment.newInstance(this)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<PaymentAddress> = object : Parcelable.Creator<PaymentAddress> {
            override fun createFromParcel(parcel: Parcel): PaymentAddress {
                parcel.readInt()
                return PaymentAddress
            }

            override fun newArray(i: Int): Array<PaymentAddress?> = arrayOfNulls(i)
        }
    }

    /**
     * Singleton covering PROMO_CODE.
     */
    object PromoCode : ComposeOrderBlock() {
        override fun getRequiredParameters(): List<OrderParameter> {
            return listOf(OrderParameter.PROMO_CODE)
        }

        override fun createFragment(): ComposeOrderPromoCodeFragment {
            return ComposeOrderPromoCodeFragment.newInstance(this)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<PromoCode> = object : Parcelable.Creator<PromoCode> {
            override fun createFromParcel(parcel: Parcel): PromoCode {
                parcel.readInt()
                return PromoCode
            }

            override fun newArray(i: Int): Array<PromoCode?> = arrayOfNulls(i)
        }
    }

    /**
     * Singleton with no required parameters whose fragment comes from a create factory.
     */
    object RearrangeAddress : ComposeOrderBlock() {
        override fun createFragment(): ComposeOrderRearrangeAddressFragment {
            return ComposeOrderRearrangeAddressFragment.create(this)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<RearrangeAddress> = object : Parcelable.Creator<RearrangeAddress> {
            override fun createFromParcel(parcel: Parcel): RearrangeAddress {
                parcel.readInt()
                return RearrangeAddress
            }

            override fun newArray(i: Int): Array<RearrangeAddress?> = arrayOfNulls(i)
        }
    }

    /**
     * Carries only the isLastItemInBlock flag and reports no required parameters, unlike
     * Insurance, which carries the same flag.
     */
    data class RouteOptimization(
            val isLastItemInBlock: Boolean
    ) : ComposeOrderBlock() {
        override fun createFragment(): ComposeOrderRouteOptimizationFragment {
            return ComposeOrderRouteOptimizationFragment.newInstance(this)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Flag stored as 1 or 0; createFromParcel treats any nonzero value as true.
            parcel.writeInt(if (isLastItemInBlock) 1 else 0)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<RouteOptimization> = object : Parcelable.Creator<RouteOptimization> {
                override fun createFromParcel(parcel: Parcel) = RouteOptimization(parcel.readInt() != 0)
                override fun newArray(i: Int) : Array<RouteOptimization?> = arrayOfNulls(i)
            }
        }
    }

    /**
     * Holds the info text as its only state; the parcel layout is one string.
     */
    data class ServiceAvailabilityInfo(val text: String): ComposeOrderBlock() {
        override fun createFragment(): ServiceAvailabilityInfoFragment {
            return ServiceAvailabilityInfoFragment.newInstance(this)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) { parcel.writeString(text) }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ServiceAvailabilityInfo> = object : Parcelable.Creator<ServiceAvailabilityInfo> {
                // Restoring throws if the stored string is null; writeToParcel only writes the
                // non-null text.
                override fun createFromParcel(parcel: Parcel) = ServiceAvailabilityInfo(parcel.readString()!!)

                // The element type is inferred from the arrayOfNulls call, giving an Array of
                // nullable ServiceAvailabilityInfo like the other creators.
                override fun newArray(i: Int) = arrayOfNulls<ServiceAvailabilityInfo?>(i)
            }
        }
    }

    /**
     * A spacer block: heightDp and color are required, the two margin values default to 0, and tag
     * is private yet still part of equals and hashCode, so two spacers with identical sizes and
     * colours differ when their tags differ.
     */
    data class Space(
            val heightDp: Int,
            val color: Int,
            private val tag: String,
            val marginStartWidthDp: Int = 0,
            val marginColor: Int = 0
    ) : ComposeOrderBlock() {
        override fun createFragment(): ComposeOrderSpaceFragment {
            return ComposeOrderSpaceFragment.newInstance(this)
        }

        override fun describeContents(): Int = 0

        /**
         * Field order here is the parcel layout: height, color, tag, margin width, margin color;
         * the CREATOR must read in this same sequence.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(heightDp)
            parcel.writeInt(color)
            parcel.writeString(tag)
            parcel.writeInt(marginStartWidthDp)
            parcel.writeInt(marginColor)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Space> = object : Parcelable.Creator<Space> {
                // Named arguments are still evaluated in the order they appear, so the reads
                // follow the listed order, which matches the write order; reordering these lines
                // would change which value each field receives.
                override fun createFromParcel(parcel: Parcel) = Space(
                        heightDp = parcel.readInt(),
                        color = parcel.readInt(),
                        tag = parcel.readString()!!,
                        marginStartWidthDp = parcel.readInt(),
                        marginColor = parcel.readInt()
                )

                override fun newArray(i: Int): Array<Space?> = arrayOfNulls(i)
            }
        }
    }

    /**
     * Holds only a text; equality compares that text.
     */
    data class Subtitle(val text: String) : ComposeOrderBlock() {
        override fun createFragment(): ComposeOrderSubtitleFragment {
            return ComposeOrderSubtitleFragment.newInstance(this)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) { parcel.writeString(text) }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Subtitle> = object : Parcelable.Creator<Subtitle> {
                // A null read throws here, while writeToParcel always writes the non-null text.
                override fun createFromParcel(parcel: Parcel) = Subtitle(parcel.readString()!!)
                override fun newArray(i: Int): Array<Subtitle?> = arrayOfNulls(i)
            }
        }
    }

    /**
     * Identifies one toggleable option through type; isLastItemInBlock is private with default
     * false, so callers building a Switch usually pass only the type.
     */
    data class Switch(
            val type: Type,
            private val isLastItemInBlock: Boolean = false
    ) : ComposeOrderBlock() {
        override fun createFragment(): ComposeOrderSwitchFragment {
            return ComposeOrderSwitchFragment.newInstance(this)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The enum is stored by name, and the flag follows as a 1 or 0 int.
            parcel.writeString(type.name)
            parcel.writeInt(if (isLastItemInBlock) 1 else 0)
        }

        /**
         * Order of constants does not affect parcels because values are stored by name; renaming a
         * constant does, since the old name would no longer resolve.
         */
        enum class Type {
            SMS_NOTIFICATION,
            RECIPIENTS_SMS_NOTIFICATIONS,
            DOOR_TO_DOOR,
            MOTOBOX,
            LOADING,
            THERMOBOX,
            IS_OVERSIZED_ITEM
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Switch> = object : Parcelable.Creator<Switch> {
                override fun createFromParcel(parcel: Parcel) = Switch(
                        Type.valueOf(parcel.readString()!!),
                        parcel.readInt() != 0
                )

                override fun newArray(i: Int): Array<Switch?> = arrayOfNulls(i)
            }
        }
    }

    /**
     * Holds only a title text; the parcel layout is a single string.
     */
    data class Title(val text: String) : ComposeOrderBlock() {
        override fun createFragment(): ComposeOrderTitleFragment {
            return ComposeOrderTitleFragment.newInstance(this)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) { parcel.writeString(text) }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Title> = object : Parcelable.Creator<Title> {
                override fun createFromParcel(parcel: Parcel) = Title(parcel.readString()!!)
                override fun newArray(i: Int): Array<Title?> = arrayOfNulls(i)
            }
        }
    }

    /**
     * Declared as a plain class, not a data class, so equality is by reference: two instances with
     * the same formType are not equal.
     */
    class TransportAndWeight(
            val formType: OrderFormType
    ) : ComposeOrderBlock() {
        override fun getRequiredParameters(): List<OrderParameter> {
            // Covers TOTAL_WEIGHT, the same parameter reported by Weight, VehicleType and
            // VehicleAndFormType.
            return listOf(OrderParameter.TOTAL_WEIGHT)
        }

        override fun createFragment(): ComposeOrderTransportAndWeightFragment {
            return ComposeOrderTransportAndWeightFragment.newInstance(this)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The form type is stored by its enum name and restored with OrderFormType.valueOf,
            // which throws for an unknown name.
            parcel.writeString(formType.name)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<TransportAndWeight> = object : Parcelable.Creator<TransportAndWeight> {
                override fun createFromParcel(parcel: Parcel): TransportAndWeight {
                    return TransportAndWeight(OrderFormType.valueOf(parcel.readString()!!))
                }

                override fun newArray(i: Int): Array<TransportAndWeight?> = arrayOfNulls(i)
            }
        }
    }

    /**
     * A data object, so it behaves like the other singletons but gets a generated toString that
     * prints its name.
     */
    data object VehicleAndFormType : ComposeOrderBlock() {
        override fun getRequiredParameters(): List<OrderParameter> {
            return listOf(OrderParameter.TOTAL_WEIGHT)
        }

        override fun createFragment(): ComposeOrderVehicleAndFormTypeFragment {
            return ComposeOrderVehicleAndFormTypeFragment.newInstance(this)
        }

        override fun describeContents(): Int = 0

        /**
         * Same placeholder int as the other singletons, read and discarded in the CREATOR.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) { parcel.writeInt(1) }

        @JvmField val CREATOR: Parcelable.Creator<VehicleAndFormType> = object : Parcelable.Creator<VehicleAndFormType> {
            override fun createFromParcel(parcel: Parcel): VehicleAndFormType {
                parcel.readInt()
                return VehicleAndFormType
            }

            override fun newArray(i: Int): Array<VehicleAndFormType?> = arrayOfNulls(i)
        }
    }

    /**
     * Data object covering TOTAL_WEIGHT, with the same placeholder parcel layout as
     * VehicleAndFormType.
     */
    data object VehicleType : ComposeOrderBlock() {
        override fun getRequiredParameters(): List<OrderParameter> {
            return listOf(OrderParameter.TOTAL_WEIGHT)
        }

        override fun createFragment(): ComposeOrderVehicleTypeFragment {
            return ComposeOrderVehicleTypeFragment.newInstance(this)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) { parcel.writeInt(1) }

        @JvmField val CREATOR: Parcelable.Creator<VehicleType> = object : Parcelable.Creator<VehicleType> {
            override fun createFromParcel(parcel: Parcel): VehicleType {
                parcel.readInt()
                return VehicleType
            }

            override fun newArray(i: Int): Array<VehicleType?> = arrayOfNulls(i)
        }
    }

    /**
     * Singleton covering TOTAL_WEIGHT and building its fragment with newInstance.
     */
    object Weight : ComposeOrderBlock() {
        override fun getRequiredParameters(): List<OrderParameter> {
            return listOf(OrderParameter.TOTAL_WEIGHT)
        }

        override fun createFragment(): ComposeOrderWeightFragment {
            return ComposeOrderWeightFragment.newInstance(this)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Placeholder int, which must stay paired with the single readInt in the CREATOR
            // below.
            parcel.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<Weight> = object : Parcelable.Creator<Weight> {
            override fun createFromParcel(parcel: Parcel): Weight {
                // Discards the placeholder and returns the singleton, so restored blocks stay
                // identical to Weight.
                parcel.readInt()
                return Weight
            }

            override fun newArray(i: Int): Array<Weight?> = arrayOfNulls(i)
        }
    }
}
