/*
 * An empty abstract class with no members, so only its type is used.
 */
package com.zenberel.delivery.client.di;

public abstract class AbstractDeliveryModule {
}
