/*
 * Maps a PaymentType to its toString text and back through valueOf, passing null through both
 * ways. A name that matches no constant makes valueOf throw IllegalArgumentException.
 */
package ru.mibetec.client.model.shared;

public final class PaymentTypeConverter {
    public final String fromPaymentType(PaymentType paymentType) {
        return paymentType != null ? paymentType.toString() : null;
    }

    public final PaymentType toPaymentType(String paymentType) {
        return paymentType == null ? null : PaymentType.valueOf(paymentType);
    }
}
