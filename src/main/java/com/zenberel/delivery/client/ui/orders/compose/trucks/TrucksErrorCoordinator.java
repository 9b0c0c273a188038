/*
 * Two separate calls toggle the truck error; this contract keeps no record of whether it is
 * showing.
 */
package com.zenberel.delivery.client.ui.orders.compose.trucks;

/**
 * View contract for showing and hiding the truck-related error.
 */
public interface TrucksErrorCoordinator {

    void showTruckError();

    void dismissTruckError();
}
