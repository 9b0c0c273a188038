/*
 * Only declares the nested BoldMode enum; the outer class has no other members.
 */
package com.zenberel.delivery.client.ui.orders.utils

class TwoColorBoldTextBuilder {

  enum class BoldMode {
    FIRST, SECOND, WHOLE, NONE
  }
}
