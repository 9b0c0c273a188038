/*
 * Lists card brands with display names, and the SerializedName values give the Gson wire names.
 * findByName matches only the constant's name, ignoring case, so "visa_electron" finds
 * VISA_ELECTRON, while "Diners" returns null.
 */
package ru.mibetec.model.bank_card.local

import com.google.gson.annotations.SerializedName

enum class BankCardType(val typeName: String) {
  /**
   * VISA_ELECTRON and VISA share the display name "Visa", so both show as "VISA" in
   * BankCard.displayTitle.
   */
  @SerializedName("visa_electron") VISA_ELECTRON("Visa"),
  @SerializedName("maestro") MAESTRO("Maestro"),
  @SerializedName("fbf") FBF("FBF"),
  @SerializedName("dankort") DANKORT("Dankort"),
  @SerializedName("visa") VISA("Visa"),
  @SerializedName("mastercard") MASTERCARD("MasterCard"),
  @SerializedName("AMEX") AMEX("AmEx"),
  @SerializedName("diners_club") DINERS_CLUB("Diners"),
  @SerializedName("discover") DISCOVER("Discover"),
  @SerializedName("unionpay") UNIONPAY("UnionPay"),
  @SerializedName("jcb") JCB("JCB");

  companion object {
    fun findByName(name: String?): BankCardType? =
        values().find {
          it.name.equals(name, ignoreCase = true)
        }
  }
}
