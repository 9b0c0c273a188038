/*
 * Declares the commands a presenter sends to the app report screen. They show or hide topic and
 * comment errors, open the screenshot chooser and show its preview and button, and set label and
 * button texts. They also toggle the submit button and progress, and offer a topic list to pick
 * from.
 */
package ru.mibetec.client.ui.app_report.report;

import java.util.List;

import moxy.MvpView;

public interface AppReportView extends MvpView {
  void hideTopicError();
  void showTopicError(String message);
  void hideCommentError();
  void showCommentError(String message);
  void openScreenshotChooser();
  void setScreenshotPreview(String previewPath);
  void showError(String message);
  void showScreenshotButton();
  void hideScreenshotButton();
  void showScreenshotPreview();
  void hideScreenshotPreview();
  void setTitleText(String text);
  void setScreenshotTitle(String text);
  void setTopicText(String text);
  void setCommentHint(String text);
  void setScreenshotButtonText(String text);
  void setSubmitButtonText(String text);
  void setSubmitButtonVisible(boolean isVisible);
  void setSubmitProgressVisible(boolean isVisible);
  void showTopicSelection(List topics);
}
