/*
 * Bare constants carrying no data; declaration order fixes their ordinals.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code

/** What the promo code field's button offers: wait, apply the typed code, remove the applied one, or nothing. */
enum class PromoCodeButtonState {
    LOADING,
    APPLY,
    REMOVE,
    INACTIVE,
}
