/*
 * Callback contract that receives a chosen AddressSelection through onAddressSelected.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

import ru.mibetec.model.brivavan.local.AddressSelection;

public interface AddressSelectionResultView {

    void onAddressSelected(AddressSelection addressSelection);
}
