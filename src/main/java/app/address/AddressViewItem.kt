/*
 * Turns one stop of an order into display-ready text for a row in a recycler list. The secondary
 * constructor does all the formatting: it takes the domain Address and Order, the order form, the
 * stop's position and the formatting helpers, and fills the primary constructor's fields. Parts
 * that should not show get null or an empty string. The primary constructor takes values that are
 * already formatted. equals, hashCode and toString are written by hand over every field, so a new
 * field must be added to all three.
 */
package app.address

import app.res.LayoutIds
import app.res.StringIds
import com.zenberel.delivery.client.ui.orders.utils.OrderDateFormatter
import com.zenberel.delivery.client.ui.utils.formatAddress
import currency.input.CurrencyFormatProvider
import strings.StringProvider
import phone.PhoneFormatUtils
import ru.mibetec.base.formatter.date.DateFormatter
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.utils.LabeledText
import ru.mibetec.model.order.local.Address
import ru.mibetec.model.order.local.Order
import recycler.BaseViewItem

class AddressViewItem(
  val id: Address.Id,
  val address: CharSequence?,
  val addressNumber: CharSequence?,
  val invisibleMileNavigationInstructions: CharSequence?,
  val phone: CharSequence?,
  val weight: LabeledText?,
  val insurance: LabeledText?,
  val contactPerson: CharSequence?,
  val note: LabeledText?,
  val clientOrderId: LabeledText?,
  val deliveryTime: CharSequence?,
  val showDivider: Boolean,
  val isOrderPaymentHere: Boolean,
  val orderPaymentHereNote: String,
  val isContactless: Boolean,
  val contactlessDeliveryLabel: String
) : BaseViewItem() {

  /**
   * Position is zero-based, so position 0 gives addressNumber "1" and position 4 gives "5". Weight
   * and insurance appear only for SAME_DAY orders on stops whose sequence is not 0, and every
   * other case gets null.
   */
  constructor(
    address: Address,
    order: Order,
    orderForm: OrderFormType,
    position: Int,
    phoneFormatUtils: PhoneFormatUtils,
    strings: StringProvider,
    currencyFormatProvider: CurrencyFormatProvider,
    showDivider: Boolean = false
  ) : this(
    id = address.id,
    address = address.formatAddress(strings),
    addressNumber = (position + 1).toString(),
    invisibleMileNavigationInstructions = address.invisibleMileNavigationInstructions,
    phone = phoneFormatUtils.format(address.phone?.raw),
    weight = if (orderForm == OrderFormType.SAME_DAY && address.sequence != 0) {
      // The order's own totalWeightLabel wins. Only when it is null is totalWeight's toString
      // filled into the named template under the key "weight".
      LabeledText(
        strings.getString(StringIds.weightLabel),
        order.totalWeightLabel ?: strings.getFormattedNamed(StringIds.weightTemplate, mapOf("weight" to order.totalWeight.toString()))
      )
    } else {
      null
    },
    insurance = if (orderForm == OrderFormType.SAME_DAY && address.sequence != 0) {
      // Insurance is kept only when the value is positive, and dropped when null.
      order.insurance
        ?.takeIf { it.isPositive }
        ?.let {
          LabeledText(strings.getString(StringIds.insuranceLabel), currencyFormatProvider.formatter.format(it))
        }
    } else {
      null
    },
    contactPerson = address.contactPerson,
    note = address.note
      ?.let {
        // A note that is empty or only whitespace counts as missing, so the row gets no labeled
        // note at all.
        if (it.isNotBlank()) {
          LabeledText(
            strings.getString(StringIds.noteLabel),
            it
          )
        } else {
          null
        }
      },
    clientOrderId = address.clientOrderId
      ?.let {
        // Same blank rule as the note: an id made only of spaces yields null, not an empty label.
        if (it.isNotBlank()) {
          LabeledText(
            strings.getString(StringIds.clientOrderIdLabel),
            it
          )
        } else {
          null
        }
      },
    deliveryTime = if (orderForm != OrderFormType.ASAP && (address.clientStartDateTime != null || address.clientFinishDateTime != null)) {
      // Shown only for forms other than ASAP and only when at least one end of the client window
      // is set; a missing end is passed on as null. Otherwise the field is an empty string, not
      // null, so callers must test for emptiness rather than null.
      OrderDateFormatter
        .formatDateRange(address.clientStartDateTime, address.clientFinishDateTime, DateFormatter.getInstance(), strings, address.isEmptyTimeStart)
    } else {
      ""
    },
    showDivider = showDivider,
    isOrderPaymentHere = address.isOrderPaymentHere,
    orderPaymentHereNote = strings.getString(StringIds.orderPaymentHereNoteText),
    isContactless = address.isContactlessDelivery,
    contactlessDeliveryLabel = strings.getString(StringIds.contactlessDeliveryText)
  )

  /**
   * Every item reports the same row layout.
   */
  override val viewType: Int
    get() = LayoutIds.itemRow

  /**
   * Compares all sixteen fields, including the resolved label strings. CharSequence fields use
   * their own equals, so a plain String and a styled text with the same characters can count as
   * different.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AddressViewItem) return false

    if (id != other.id) return false
    if (address != other.address) return false
    if (addressNumber != other.addressNumber) return false
    if (invisibleMileNavigationInstructions != other.invisibleMileNavigationInstructions) return false
    if (phone != other.phone) return false
    if (weight != other.weight) return false
    if (insurance != other.insurance) return false
    if (contactPerson != other.contactPerson) return false
    if (note != other.note) return false
    if (clientOrderId != other.clientOrderId) return false
    if (deliveryTime != other.deliveryTime) return false
    if (showDivider != other.showDivider) return false
    if (isOrderPaymentHere != other.isOrderPaymentHere) return false
    if (orderPaymentHereNote != other.orderPaymentHereNote) return false
    if (isContactless != other.isContactless) return false
    if (contactlessDeliveryLabel != other.contactlessDeliveryLabel) return false

    return true
  }

  /**
   * Folds the same fields as equals, in the same order, with the usual multiplier 31 and null
   * mapped to 0, so items that are equal always get equal hashes.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + (address?.hashCode() ?: 0)
    result = 31 * result + (addressNumber?.hashCode() ?: 0)
    result = 31 * result + (invisibleMileNavigationInstructions?.hashCode() ?: 0)
    result = 31 * result + (phone?.hashCode() ?: 0)
    result = 31 * result + (weight?.hashCode() ?: 0)
    result = 31 * result + (insurance?.hashCode() ?: 0)
    result = 31 * result + (contactPerson?.hashCode() ?: 0)
    result = 31 * result + (note?.hashCode() ?: 0)
    result = 31 * result + (clientOrderId?.hashCode() ?: 0)
    result = 31 * result + (deliveryTime?.hashCode() ?: 0)
    result = 31 * result + showDivider.hashCode()
    result = 31 * result + isOrderPaymentHere.hashCode()
    result = 31 * result + orderPaymentHereNote.hashCode()
    result = 31 * result + isContactless.hashCode()
    result = 31 * result + contactlessDeliveryLabel.hashCode()
    return result
  }

  override fun toString(): String {
    return "AddressViewItem(" +
      "id=$id, " +
      "address=$address, " +
      "addressNumber=$addressNumber, " +
      "invisibleMileNavigationInstructions=$invisibleMileNavigationInstructions, " +
      "phone=$phone, " +
      "weight=$weight, " +
      "insurance=$insurance, " +
      "contactPerson=$contactPerson, " +
      "note=$note, " +
      "clientOrderId=$clientOrderId, " +
      "deliveryTime=$deliveryTime, " +
      "showDivider=$showDivider, " +
      "isOrderPaymentHere=$isOrderPaymentHere, " +
      "orderPaymentHereNote=$orderPaymentHereNote, " +
      "isContactless=$isContactless, " +
      "contactlessDeliveryLabel=$contactlessDeliveryLabel" +
      ")"
  }
}
