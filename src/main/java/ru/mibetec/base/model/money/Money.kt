/*
 * Wraps a BigDecimal amount so it can be parcelled, ordered and checked for sign; compareTo
 * ignores scale, so 1.0 and 1.00 compare as 0.
 */
package ru.mibetec.base.model.money

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import ru.mibetec.base.utils.isNegative
import ru.mibetec.base.utils.isPositive
import ru.mibetec.base.utils.isZero

@Parcelize
class Money(val bigDecimal: BigDecimal) : Comparable<Money>, Parcelable {

  /**
   * A comma is accepted as the decimal separator: "12,50" becomes 12.50, while any other
   * non-numeric text makes BigDecimal throw NumberFormatException.
   */
  constructor(value: String) : this(BigDecimal(value.replace(",", ".")))
  constructor(value: Double) : this(BigDecimal(value))

  override fun compareTo(other: Money): Int = this.bigDecimal.compareTo(other.bigDecimal)

  val isZero: Boolean get() = bigDecimal.isZero()
  val isNegative: Boolean get() = bigDecimal.isNegative()
  val isPositive: Boolean get() = bigDecimal.isPositive()

  fun toInt(): Int = bigDecimal.toInt()
  fun toPlainString(): String = bigDecimal.toPlainString()
  override fun toString(): String = bigDecimal.toString()
}
