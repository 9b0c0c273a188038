/*
 * Defines a one-method conversion from a DownloadDocumentItem to a CodeSelectionDialog.Item.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.flow;

import ru.mibetec.base.utils.CodeSelectionDialog;

public interface SignatureResultMapper {
  CodeSelectionDialog.Item convert(DownloadDocumentItem item);
}
