package com.zenberel.delivery.client.ui.recipient_point_detail.error

/** Why a recipient point could not be loaded; the error screen travels with its ordinal. */
enum class DetailRecipientPointError { NO_INTERNET, SOMETHING_WENT_WRONG }
