package com.zenberel.delivery.client.ui.orders.compose

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.findByText
import com.zenberel.delivery.client.rearrange_address_ui.RearrangeAddressFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.ComposeOrderFormTypeFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.insurance_v2.ComposeOrderInsuranceFragmentV2
import com.zenberel.delivery.client.ui.orders.compose.blocks.matter.ComposeOrderMatterFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.payment.ComposeOrderPaymentFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code.ComposeOrderPromoCodeFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization.OptimizeRouteProgressDialogFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.transport.ComposeOrderVehicleTypeFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.weight.ComposeOrderWeightFragment
import com.zenberel.delivery.client.ui.orders.compose.trucks.TrucksErrorFragment
import com.zenberel.delivery.client.ui.orders.detail.DetailOrderScreenTest.Companion.texts
import com.zenberel.delivery.client.ui.orders.gst.SelfAddGstinFragment
import com.zenberel.delivery.client.ui.profile.flow.appField
import com.zenberel.delivery.client.ui.profile.flow.idle
import com.zenberel.delivery.client.ui.profile.flow.startup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.mibetec.client.model.experiments.ExperimentsRepository
import ru.mibetec.client.ui.orders_list.OrdersTab
import ru.mibetec.client.ui.orders_list.StandIn
import ru.mibetec.ui.tariff_details.page.SyveViaPageFragment

/** The order form's blocks and the screens they open, from the form MainActivity opens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ComposeOrderBlocksScreenTest {
    companion object {
        @get:ClassRule @JvmStatic
        val standIn = StandIn()
    }

    private val form = OrderFormDriver()

    @After
    fun close() = form.close()

    private fun type(tag: String, text: String) = form.view<EditText>(tag)!!.text.run { replace(0, length, text) }

    /** D9: the order contents offer the stand-in's matters; a tapped one fills the field. */
    @Test
    fun aSuggestedMatterFillsTheOrderContents() {
        form.open { startup().composeOrderInfoProvider.getOrderInfo().matters.size == 5 }
        val chips = form.blocks<ComposeOrderMatterFragment>().single().requireView().findViewById<ViewGroup>(R.id.matter_suggestions_row)!!
        assertTrue(form.waitFor { chips.childCount == 5 })
        (chips.getChildAt(2) as TextView).also { assertEquals("Flowers", it.text.toString()) }.performClick()
        assertTrue(form.waitFor { form.view<EditText>("matter")!!.text.toString() == "Flowers" })
    }

    /** D2: the weight field of the standard form hints the form's maximum weight. */
    @Test
    fun theWeightFieldHintsTheFormsMaximumWeight() {
        form.open()
        val field = { form.blocks<ComposeOrderWeightFragment>().single().view?.findViewById<EditText>(R.id.weight_edit_text) }
        assertTrue(form.waitFor { field()?.hint?.toString() == "1500 kg" })
    }

    /** D2: a weight typed digit by digit, the field keeping its unit after the number, is the one priced. */
    @Test
    fun aWeightTypedIntoTheFieldIsPriced() {
        form.open()
        type("customWeight", "5")
        form.view<EditText>("customWeight")!!.text.insert(1, "0")
        assertTrue(form.waitFor { standIn.backend.received("calculate-order").lastOrNull()?.get("total_weight")?.asInt == 50 })
    }

    /** D10: under the stand-in's default config a declared value over the limit shows the limit error; a valid one is priced and goes into the order. */
    @Test
    fun aDeclaredValueIsSentToTheCalculationAndTheOrder() {
        form.open()
        val field = form.view<EditText>("insurance")!!
        val layout = generateSequence(field.parent) { it.parent }.filterIsInstance<TextInputLayout>().first()
        type("insurance", "60000")
        assertTrue(form.waitFor { !layout.error.isNullOrBlank() })

        type("insurance", "2000")
        assertTrue(form.waitFor { standIn.backend.received("calculate-order").lastOrNull()?.get("insurance")?.asString == "2000" })
        assertTrue("Asha's segment of the insurance experiment offers no templates", form.blocks<ComposeOrderInsuranceFragmentV2>().isEmpty())
        assertTrue(form.waitFor { layout.error.isNullOrBlank() })
        form.pickAddress(0, "1 Janpath, New Delhi", 28.6200, 77.2190)
        form.pickAddress(1, "10 Connaught Place, New Delhi", 28.6315, 77.2167)
        form.typeMatterAndSubmit(standIn.backend)
        form.createOnConfirmation()
        assertTrue(form.waitFor { standIn.backend.received("create-order").lastOrNull()?.get("insurance")?.asString == "2000" })
    }

    /** D10: a declared value shows on the order's confirmation. */
    @Test
    fun theDeclaredValueShowsOnTheConfirmation() {
        createOn(0, "₹2,000") { type("insurance", "2000") }
    }

    /** D10: Ravi's segment of the insurance experiment (the stand-in splits people by id) offers the catalogue's templates, the first chosen; the one tapped is sent and its fee priced. */
    @Test
    fun aChosenInsuranceTemplateIsPriced() {
        form.open("919000000002", "secret2") { appField<ExperimentsRepository>("experiments").isEnabled() }
        form.pickAddress(0, "1 Janpath, New Delhi", 28.6200, 77.2190)
        form.pickAddress(1, "10 Connaught Place, New Delhi", 28.6315, 77.2167)
        assertNull(form.view<EditText>("insurance"))
        val block = form.blocks<ComposeOrderInsuranceFragmentV2>().single().requireView()
        val rows = form.activity.findViewById<ViewGroup>(R.id.priceDescriptionInnerContainer)!!
        val fee = { rows.findByText("Insurance fee")?.let { (it.parent as View).findViewById<TextView>(R.id.textViewValue)!!.text.toString() } }
        assertTrue(form.waitFor { fee() == "₹10" })
        OrdersTab.layOut(form.activity)
        assertTrue("the block's texts", listOf(R.id.insurance_conditions_text, R.id.insurance_description).all { block.findViewById<TextView>(it)!!.text.isNotBlank() })
        val templates = listOf("Basic", "Extended").map { block.findByText(it)!! }
        assertTrue("the templates' sizes ${templates.map { "${it.width}x${it.height}" }}", templates.all { it.isShown && it.width > 0 && it.height > 0 })
        templates[1].performClick()
        assertTrue(form.waitFor { standIn.backend.received("calculate-order").lastOrNull()?.get("insurance_template_code")?.asString == "extended" })
        assertTrue(form.waitFor { fee() == "₹50" })
    }

    /** D12: a code the stand-in refuses shows its error; a valid one is applied by the recalculation and its discount shows in the field. */
    @Test
    fun aPromoCodeIsAppliedByTheRecalculation() {
        form.open()
        form.pickAddress(0, "1 Janpath, New Delhi", 28.6200, 77.2190)
        form.pickAddress(1, "Sector 18, Noida", 28.5700, 77.3260)
        val block = form.blocks<ComposeOrderPromoCodeFragment>().single().requireView()
        val action = form.view<TextView>("promoAction")!!
        type("promoField", "NOPE")
        idle()
        action.performClick()
        assertTrue(form.waitFor { !block.findViewById<TextInputLayout>(R.id.promo_code_input_layout)!!.error.isNullOrBlank() })

        type("promoField", "FIRST50")
        idle()
        action.performClick()
        assertTrue(form.waitFor { action.text.toString() == action.resources.getString(app.res.StringIds.promo_code_remove) })
        assertEquals("FIRST50", standIn.backend.received("calculate-order").last()["promo_code"].asString)
        val field = block.findViewById<TextInputLayout>(R.id.promo_code_input_layout)!!
        assertTrue(form.waitFor { field.suffixText?.toString() == "- ₹50" })
        OrdersTab.layOut(form.activity)
        val suffix = field.suffixTextView
        assertTrue("the discount ${suffix.width}x${suffix.height} in the field, which ends at ${field.right}, before the action at ${(action.parent as View).left}",
            suffix.isShown && suffix.width > 0 && suffix.height > 0 && field.right <= (action.parent as View).left)
    }

    /** Three addresses on the form: Janpath, Lodhi Road, then Connaught Place (nearer Janpath than Lodhi Road). */
    private fun threeAddresses() {
        form.open()
        form.pickAddress(0, "1 Janpath, New Delhi", 28.6200, 77.2190)
        form.pickAddress(1, "25 Lodhi Road, New Delhi", 28.5910, 77.2270)
        form.view<View>("addAddress")!!.performClick()
        assertTrue(form.waitFor { form.view<EditText>("address2_address") != null })
        form.pickAddress(2, "10 Connaught Place, New Delhi", 28.6315, 77.2167)
    }

    /** D14: the route the stand-in optimises is the form's new order, here each of the last three addresses moving (a place it cannot locate goes last); the dialog's button closes it. */
    @Test
    fun anOptimisedRouteReordersTheAddresses() {
        threeAddresses()
        form.view<View>("addAddress")!!.performClick()
        assertTrue(form.waitFor { form.view<EditText>("address3_address") != null })
        form.pickAddress(2, "7 Nowhere Lane, New Delhi", 28.6000, 77.2000)
        form.pickAddress(3, "10 Connaught Place, New Delhi", 28.6315, 77.2167)
        assertTrue(form.waitFor { form.view<View>("optimizeRoute") != null })
        form.view<View>("optimizeRoute")!!.performClick()
        val route = listOf("1 Janpath, New Delhi", "10 Connaught Place, New Delhi", "25 Lodhi Road, New Delhi", "7 Nowhere Lane, New Delhi")
        assertTrue(form.waitFor { (0..3).map { form.view<EditText>("address${it}_address")!!.text.toString() } == route })
        assertEquals(1, standIn.backend.received("optimize-route").size)

        // The outcome's button closes the progress dialog and tells its owner once.
        val dialog = form.fragments().filterIsInstance<OptimizeRouteProgressDialogFragment>().single()
        var dismissals = 0
        dialog.setListener(object : OptimizeRouteProgressDialogFragment.Listener {
            override fun onCancel() {}
            override fun onRetry() {}
            override fun onDismiss() { dismissals++ }
        })
        val button = dialog.requireView().findViewById<TextView>(R.id.optimize_route_primary_button)!!
        val cancel = form.activity.getString(app.res.StringIds.optimize_route_cancel)
        assertTrue(form.waitFor { button.text.isNotBlank() && button.text.toString() != cancel })
        button.performClick()
        idle()
        assertEquals(1, dismissals)
    }

    /** D15: an address removed on the rearrange screen leaves the form. */
    @Test
    fun anAddressRemovedOnTheRearrangeScreenLeavesTheForm() {
        threeAddresses()
        form.view<View>("rearrangeAddress")!!.performClick()
        val screen = { form.fragments().filterIsInstance<RearrangeAddressFragment>().firstOrNull()?.view }
        val row = { screen()?.findViewById<RecyclerView>(R.id.rearrange_address_list)?.findViewHolderForAdapterPosition(0)?.itemView }
        assertTrue(form.waitFor { row() != null })
        OrdersTab.layOut(row()!!.rootView)
        for (id in listOf(R.id.rearrangeAddressDelete, R.id.rearrangeAddressDragger)) {
            val image = row()!!.findViewById<ImageView>(id)!!
            assertTrue("the row's delete or drag image ${image.drawable}, size ${image.width}x${image.height}", image.drawable != null && image.isShown && image.width > 0 && image.height > 0)
        }
        row()!!.findViewById<View>(R.id.rearrangeAddressDelete)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<ViewGroup>(R.id.buttonsContainer)!!.getChildAt(0).performClick()
        screen()!!.findViewById<View>(R.id.rearrange_address_action)!!.performClick()
        assertTrue(form.waitFor { form.view<EditText>("address0_address")?.text.toString() == "25 Lodhi Road, New Delhi" && form.view<View>("address2_address") == null })
    }

    /** D16: with no truck free on the stand-in, creating the order shows the "service unavailable" screen. */
    @Test
    fun noTruckFreeShowsTheServiceUnavailableScreen() {
        standIn.backend.trucksUnavailable()
        form.open()
        form.pickAddress(0, "1 Janpath, New Delhi", 28.6200, 77.2190)
        form.pickAddress(1, "10 Connaught Place, New Delhi", 28.6315, 77.2167)
        form.typeMatterAndSubmit(standIn.backend)
        form.createOnConfirmation()
        val screen = { form.fragments().filterIsInstance<TrucksErrorFragment>().firstOrNull { it.isResumed } }
        assertTrue(form.waitFor { screen() != null })

        // "Back to order" leaves the form shown; nothing pushes the confirmation anew.
        screen()!!.viewModel.onCtaClicked()
        val formShown = { form.confirmation() == null && screen() == null && form.root().isResumed }
        assertTrue(form.waitFor { formShown() })
        idle()
        assertTrue(formShown())
    }

    /** D17: the shipped config turns GST on: the GST line shows under the price; its link leads to the popup, and a GSTIN entered there is saved on the client's profile. */
    @Test
    fun aGstinEnteredOnThePopupIsSavedOnTheProfile() {
        form.open()
        form.pickAddress(0, "1 Janpath, New Delhi", 28.6200, 77.2190)
        form.pickAddress(1, "10 Connaught Place, New Delhi", 28.6315, 77.2167)
        val line = form.root().requireView().findViewById<View>(R.id.gstInfoContainer)!!
        assertTrue(form.waitFor { line.isShown && form.root().requireView().findViewById<TextView>(R.id.gstInfoText)!!.text.isNotBlank() })
        line.findViewById<TextView>(R.id.gstLink)!!.also { assertTrue(it.text.isNotBlank()) }.performClick()
        idle()
        val add = line.resources.getString(app.res.StringIds.gstin_number_hint)
        ShadowDialog.getLatestDialog().window!!.decorView.findByText(add)!!.performClick()
        val popup = { form.fragments().filterIsInstance<SelfAddGstinFragment>().firstOrNull { it.isResumed } }
        assertTrue(form.waitFor { popup() != null })
        popup()!!.viewModel.updateGstin("07AAACZ1234A1Z5")
        idle()
        popup()!!.viewModel.saveGstDetails()
        assertTrue(form.waitFor { standIn.backend.received("edit-client").lastOrNull()?.get("gstin_number")?.asString == "07AAACZ1234A1Z5" })
    }

    /** D11: the payment block's sheet offers the stand-in's methods; one picked is the one the form's calculation sends, and the sheet closes. */
    @Test
    fun aPaymentMethodPickedOnTheSheetIsSentToTheCalculation() {
        form.open()
        form.blocks<ComposeOrderPaymentFragment>().single().requireView().findViewById<View>(R.id.payment_top_container)!!.performClick()
        val offered = listOf(app.res.StringIds.cashTitle, app.res.StringIds.legalEntityTitle, app.res.StringIds.addBankCard).map { form.activity.getString(it) } + "Payment system title Card"
        assertTrue(form.waitFor { offered.all { form.paymentRow(it) != null } })
        form.pickPayment("Payment system title Card")
        // The picked row shows its selection mark.
        val mark = form.paymentRow("Payment system title Card")!!.findViewById<ImageView>(R.id.icon)!!
        assertTrue("the picked row's mark ${mark.drawable}, size ${mark.width}x${mark.height}", mark.drawable != null && mark.isShown && mark.width > 0 && mark.height > 0)
        assertTrue(form.waitFor { standIn.backend.received("calculate-order").lastOrNull()?.get("payment_method")?.asString == "payment_system" })
        // The panel's collapse animation ends the sheet: its frames run as the looper's clock moves.
        assertTrue(form.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); form.paymentSheet() == null })
    }

    /** D6: a tap on the chosen form type opens its tariff details, paged by form type. */
    @Test
    fun theChosenFormTypeOpensItsTariffDetails() {
        form.open()
        val card = formTypeCard(0)
        val disclosure = card.findViewById<ImageView>(R.id.endIcon)!!
        assertTrue("the tariff disclosure's image ${disclosure.drawable}, size ${disclosure.width}x${disclosure.height}", disclosure.drawable != null && disclosure.isShown && disclosure.width > 0 && disclosure.height > 0)
        card.performClick()
        val title = { form.fragments().filterIsInstance<SyveViaPageFragment>().firstOrNull()?.view?.findViewById<TextView>(R.id.syve_via_title) }
        assertTrue(form.waitFor { title()?.text?.toString() == "Standard" })
    }

    private fun formTypes() = form.blocks<ComposeOrderFormTypeFragment>().single().view?.findViewById<RecyclerView>(R.id.form_type_list)

    /** The form-type row's card at [position], scrolled into the row as the user swipes to it. */
    private fun formTypeCard(position: Int): View {
        assertTrue(form.waitFor { (formTypes()?.adapter?.itemCount ?: 0) > position })
        formTypes()!!.scrollToPosition(position)
        OrdersTab.layOut(formTypes()!!.rootView)
        return formTypes()!!.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** D6: the form-type row lists each form type the stand-in offers, its cards side by side. */
    @Test
    fun theFormTypeRowListsStandardAsapSameDayAndTrucks() {
        form.open()
        val first = formTypeCard(0)
        assertTrue("the first card ${first.width} wide leaves room for the next in the row ${formTypes()!!.width}", first.right < formTypes()!!.width && formTypes()!!.findViewHolderForAdapterPosition(1)!!.itemView.isShown)
        val titles = (0..3).map { formTypeCard(it).findViewById<TextView>(R.id.labelOne)!!.text.toString() }
        assertEquals(listOf("Standard", "ASAP", "Same day", "Trucks"), titles)
        assertEquals(4, formTypes()!!.adapter!!.itemCount)
    }

    /** Picks the form type at [position] on the row, fills the route and contents, and creates the order once its confirmation shows [detail]; returns its request. */
    private fun createOn(position: Int, detail: String? = null, fill: () -> Unit = {}): JsonObject {
        form.open()
        formTypeCard(position).performClick()
        assertTrue(form.waitFor { formTypeCard(position).isSelected })
        fill()
        form.pickAddress(0, "1 Janpath, New Delhi", 28.6200, 77.2190)
        form.pickAddress(1, "10 Connaught Place, New Delhi", 28.6315, 77.2167)
        form.typeMatterAndSubmit(standIn.backend)
        val created = standIn.backend.received("create-order").size
        form.createOnConfirmation { if (detail != null) assertTrue(form.waitFor { texts(form.confirmation()!!.requireView()).any { detail in it } }) }
        assertTrue(form.waitFor { form.activity.isFinishing })
        return standIn.backend.received("create-order").drop(created).single()
    }

    /** D6: an order is created on the ASAP form. */
    @Test
    fun anOrderIsCreatedOnTheAsapForm() {
        assertEquals("asap", createOn(1)["form_type"].asString)
    }

    /** D6: the truck form offers the truck's two bodies, the default one chosen; its order's cargo dimensions show in the order's details. */
    @Test
    fun aTruckOrderShowsItsCargoDimensionsInItsDetails() {
        val request = createOn(3, "2 x 1 x 1 m, pickup") {
            val row = form.blocks<ComposeOrderVehicleTypeFragment>().single().requireView().findViewById<ViewGroup>(R.id.vehicle_types_row)!!
            assertTrue(form.waitFor { row.childCount == 2 && form.view<EditText>("dimensions") != null })
            type("dimensions", "2 x 1 x 1 m")
            assertTrue(form.waitFor { standIn.backend.received("calculate-order").lastOrNull()?.get("cargo_dimensions")?.asString == "2 x 1 x 1 m" })
        }
        assertEquals("trucks", request["form_type"].asString)
        assertEquals(4, request["vehicle_type_id"].asInt)
        assertEquals("2 x 1 x 1 m", request["cargo_dimensions"].asString)
    }
}
