/*
 * Holds the three URLs from a BankCardDto that drive a card-binding flow. Two instances are equal
 * when all three strings match.
 */
package ru.mibetec.model.bank_card.local

import zb.BankCardDto

class BankCardBinding(
    val bindingUrl: String,
    val successUrl: String,
    val failUrl: String
) {

  constructor(dto: BankCardDto) :
      this(dto.bindingUrl, dto.successUrl, dto.failUrl)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BankCardBinding) return false
    if (bindingUrl != other.bindingUrl) return false
    if (successUrl != other.successUrl) return false
    if (failUrl != other.failUrl) return false
    return true
  }

  /**
   * Combines the same three URLs that equals compares, so equal bindings hash equally.
   */
  override fun hashCode(): Int {
    var result = bindingUrl.hashCode()
    result = 31 * result + successUrl.hashCode()
    result = 31 * result + failUrl.hashCode()
    return result
  }

  override fun toString(): String {
    return "BankCardBindingConfig(bindingUrl=$bindingUrl, successUrl=$successUrl, " +
        "failUrl=$failUrl)"
  }
}
