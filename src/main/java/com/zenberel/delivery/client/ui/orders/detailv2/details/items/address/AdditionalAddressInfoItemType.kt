package com.zenberel.delivery.client.ui.orders.detailv2.details.items.address

/** What a line under an address on the order details is: a photo or signature, a phone, a note, a time. */
enum class AdditionalAddressInfoItemType { DOWNLOAD_PHOTO_OR_SIGN, PHONE, INFO, TIME }
