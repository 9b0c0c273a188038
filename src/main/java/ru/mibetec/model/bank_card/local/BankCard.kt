/*
 * Builds a local bank-card model from a BankCardItemDto. The card type is resolved by a
 * case-insensitive match on the enum name, the provider by an exact label match, and the
 * expiration string is parsed with Joda DateTime. The class also derives a display title, and its
 * equality and hash cover all six constructor fields.
 */
package ru.mibetec.model.bank_card.local

import org.joda.time.DateTime
import zb.BankCardItemDto
import java.util.Locale

class BankCard(
    val id: Int,
    val bankCardNumberMask: String,
    val type: BankCardType?,
    val isLastUsed: Boolean,
    val expirationDate: DateTime?,
    val provider: BankCard.Provider
) {

  private val upperTypeName = type?.typeName?.uppercase(Locale.US)
  /**
   * A null or blank type name leaves an empty prefix but the space stays, so type VISA with mask
   * "**** 1234" gives "VISA **** 1234", while a null type gives " **** 1234".
   */
  val displayTitle = "${upperTypeName.takeUnless { it.isNullOrBlank() } ?: ""} $bankCardNumberMask"

  /**
   * A missing expiration stays null and an unknown type becomes null, but an expiration string
   * DateTime.parse cannot read makes this constructor throw.
   */
  constructor(dto: BankCardItemDto) : this(
      dto.id,
      dto.bankCardNumberMask,
      BankCardType.findByName(dto.type),
      dto.isLastUsed,
      dto.expirationDate?.let { DateTime.parse(it) },
      Provider.findByLabel(dto.provider)
  )

  enum class Provider(val label: String) {
    RFI_BANK("rfi_bank"),
    SBERBANK("sberbank"),
    OPENPAY("openpay"),
    QIWI_PAY("qiwi_pay"),
    CIELO("cielo"),
    RAZORPAY("razorpay"),
    RAZORPAY_UPI_AUTOPAY("razorpay_upi_autopay"),
    PAYTR("paytr"),
    CONEKTA("conekta"),
    UNKNOWN("unknown"),
    ;

    companion object {
      /**
       * The match is exact and case-sensitive, and any unmatched label, such as "Cielo" or
       * "paypal", falls back to UNKNOWN instead of throwing.
       */
      fun findByLabel(label: String): Provider =
          values().find {
            it.label == label
          } ?: UNKNOWN
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BankCard) return false
    if (id != other.id) return false
    if (bankCardNumberMask != other.bankCardNumberMask) return false
    if (type != other.type) return false
    if (isLastUsed != other.isLastUsed) return false
    if (expirationDate != other.expirationDate) return false
    return provider == other.provider
  }

  /**
   * Hashes the same fields equals compares, with 0 for null ones, so equal cards always hash
   * equally.
   */
  override fun hashCode(): Int {
    var result = id
    result = 31 * result + bankCardNumberMask.hashCode()
    result = 31 * result + (type?.hashCode() ?: 0)
    result = 31 * result + isLastUsed.hashCode()
    result = 31 * result + (expirationDate?.hashCode() ?: 0)
    result = 31 * result + provider.hashCode()
    return result
  }

  override fun toString(): String {
    return "BankCard(id=$id, bankCardNumberMask=$bankCardNumberMask, type=$type, " +
        "isLastUsed=$isLastUsed, expirationDate=$expirationDate, provider=$provider)"
  }
}
