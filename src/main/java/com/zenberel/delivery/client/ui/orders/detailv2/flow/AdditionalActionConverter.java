/*
 * Maps an AdditionalAction to an item a code selection dialog can show.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.flow;

import ru.mibetec.base.utils.CodeSelectionDialog;

public interface AdditionalActionConverter {
  CodeSelectionDialog.Item convert(AdditionalAction action);
}
