/*
 * View commands for the login screen's person and store tabs: selection, pages, tab labels and
 * title.
 */
package com.zenberel.delivery.client.login_ui;

import moxy.MvpView;

public interface LoginFlowView extends MvpView {
   void selectPersonTab();

   void setTitle(String text);

   void unselectStoreTab();

   void unselectPersonTab();

   void selectStoreTab();

   void selectPersonPage();

   void setStoreTabText(String title);

   void setPersonTabText(String title);

   void selectStorePage();
}
