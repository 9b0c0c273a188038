/*
 * Static helpers that write dependencies straight into fields of a FirebaseNotificationService
 * instance, one field per method, with no null check. The message handler argument is stored in
 * detailOrderIntentFactory, and the notification display in notificationShowManagerContract.
 */
package com.zenberel.delivery.client.notifications.service;

import com.zenberel.delivery.client.notifications.display.NotificationDisplay;

import orderdetail.DetailOrderIntentFactory;

public abstract class FirebaseNotificationService_MembersInjector {
  public static void injectPresenter(
      FirebaseNotificationService instance, NotificationServicePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMessageHandler(
      FirebaseNotificationService instance, DetailOrderIntentFactory messageHandler) {
    instance.detailOrderIntentFactory = messageHandler;
  }

  public static void injectNotificationDisplay(
      FirebaseNotificationService instance, NotificationDisplay notificationDisplay) {
    instance.notificationShowManagerContract = notificationDisplay;
  }
}
