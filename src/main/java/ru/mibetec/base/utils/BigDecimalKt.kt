/*
 * BigDecimal helpers where the zero and whole checks allow a 0.001 tolerance and the sign checks
 * compare exactly against zero.
 */
package ru.mibetec.base.utils

import java.math.BigDecimal
import ru.mibetec.base.model.money.Money

/**
 * Проверяет, отличаются ли два значения меньше, чем на 0.001
 * */
fun BigDecimal.isApproximatelyEqual(other: BigDecimal) = subtract(other).abs() < BigDecimal("0.001")

fun BigDecimal.isNotZero() = !isZero()

fun BigDecimal.isPositive() = compareTo(BigDecimal.ZERO) > 0

fun BigDecimal.isNegative() = compareTo(BigDecimal.ZERO) < 0

/**
 * Drops the fraction and compares, so 2.0004 counts as whole but 2.9996 does not.
 */
fun BigDecimal.isWhole() = toBigInteger().toBigDecimal().isApproximatelyEqual(this)

fun BigDecimal.isZero() = isApproximatelyEqual(BigDecimal.ZERO)

fun BigDecimal.toMoney() = Money(this)
