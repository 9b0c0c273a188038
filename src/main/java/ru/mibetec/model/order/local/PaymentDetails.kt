/*
 * Represents one fee or discount line of an order's payment breakdown, usually built from a
 * PaymentDetailsDto through the secondary constructor. The slug and pay-type strings are matched
 * to enums without regard to case, and unmatched strings become UNKNOWN.
 */
package ru.mibetec.model.order.local

import delivery.dto.PaymentDetailsDto
import ru.mibetec.base.model.money.Money

data class PaymentDetails(
	val slug: Slug,
	val title: String,
	val money: Money?,
	val type: Type?
) {
	/**
	 * A missing amount or pay type gives null, but a pay type that does not match any entry gives
	 * Type.UNKNOWN rather than null.
	 */
	constructor(dto: PaymentDetailsDto): this(
		slug = Slug.fromId(dto.slug),
		title = dto.title,
		money = dto.amount?.let { Money(it) },
		type = dto.payType?.let { Type.fromId(it) }
	)

	enum class Slug(val id: String) {
		DELIVERY_FEE("delivery_fee"),
		DISPATCHER_MANUAL_FEE("dispatcher_manual_fee"),
		CHARGEFREE_DISCOUNT("chargefree_discount"),
		EARLY_DISCOUNT("early_discount"),
		LARGE_ORDER_DISCOUNT("large_order_discount"),
		PROMO_CODE_DISCOUNT_AMOUNT("promo_code_discount_amount"),
		ANNUAL_DISCOUNT("annual_discount"),
		PROMO_DISCOUNT("promo_discount"),
		ARRIVAL_TIME_SPAN_DISCOUNT_AMOUNT("arrival_time_span_discount_amount"),
		WEIGHT_FEE("weight_fee"),
		CARGO_FEE("cargo_fee"),
		INSURANCE_FEE("insurance_fee"),
		OPERATOR_FEE("operator_fee"),
		COD_FEE_AMOUNT("cod_fee_amount"),
		TAKING_TRANSFER_FEE("taking_transfer_fee"),
		OUTSIDE_FEE("outside_fee"),
		MOTOBOX_FEE_AMOUNT("motobox_fee_amount"),
		OVERNIGHT_FEE_AMOUNT("overnight_fee_amount"),
		LATE_CANCELLATION_FEE_AMOUNT("late_cancellation_fee_amount"),
		DOOR_TO_DOOR_FEE_AMOUNT("door_to_door_fee_amount"),
		UNKNOWN("unknown");

		companion object {
			/**
			 * Scans the entries in declaration order, ignoring case. For example, "Delivery_Fee"
			 * gives DELIVERY_FEE, and an unmatched "tips" gives UNKNOWN.
			 */
			fun fromId(id: String): Slug = values().firstOrNull { it.id.equals(id, ignoreCase = true) } ?: UNKNOWN
		}
	}

	enum class Type(val id: String) {
		FEE("fee"),
		DISCOUNT("discount"),
		UNKNOWN("unknown");

		companion object {
			/**
			 * Matches the same way as Slug.fromId, so "FEE" gives FEE and "refund" gives UNKNOWN.
			 */
			fun fromId(id: String): Type = values().firstOrNull { it.id.equals(id, ignoreCase = true) } ?: UNKNOWN
		}
	}
}
