/*
 * Static helpers that write dependencies straight into fields of a HuaweiNotificationService
 * instance, one field per method, with no null check. The message handler argument is stored in
 * detailOrderIntentFactory, and the notification display in notificationShowManagerContract.
 */
package com.zenberel.delivery.client.notifications.service;

import com.zenberel.delivery.client.notifications.display.NotificationDisplay;

import orderdetail.DetailOrderIntentFactory;

public abstract class HuaweiNotificationService_MembersInjector {
  public static void injectPresenter(
      HuaweiNotificationService instance, NotificationServicePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMessageHandler(
      HuaweiNotificationService instance, DetailOrderIntentFactory messageHandler) {
    instance.detailOrderIntentFactory = messageHandler;
  }

  public static void injectNotificationDisplay(
      HuaweiNotificationService instance, NotificationDisplay notificationDisplay) {
    instance.notificationShowManagerContract = notificationDisplay;
  }
}
