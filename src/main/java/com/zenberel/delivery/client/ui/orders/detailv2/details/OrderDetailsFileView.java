/*
 * View contract for showing and hiding a file picker, a file list and a file error, uploading a
 * File, and reading back the current Order.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details;

import java.io.File;

import ru.mibetec.model.order.local.Order;

import ui.BaseView;

public interface OrderDetailsFileView extends BaseView {
    void showFilePicker();
    void hideFilePicker();
    void showFileList();
    void showFileError();
    void hideFileError();
    void uploadFile(File file);
    Order getOrder();
}
