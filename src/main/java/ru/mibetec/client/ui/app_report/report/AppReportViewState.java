/*
 * Records each AppReportView call as a Moxy ViewCommand and forwards it to the attached views, so
 * a view that attaches later can be brought up to date by replaying the queue. Every public method
 * follows the same order: build the command, let viewCommands.beforeApply run the command's
 * strategy on the queue, stop if no view is attached, call the same method on each attached view,
 * then call viewCommands.afterApply. The strategy named in each command constructor decides what
 * the queue keeps. Setters keep their newest value, paired show/hide calls keep whichever ran
 * last, and one-shot events such as errors and the chooser are dropped once delivered.
 */
package ru.mibetec.client.ui.app_report.report;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class AppReportViewState extends MvpViewState<AppReportView> implements
        AppReportView {

  /**
   * Carries the topic error text; its tag "topicError" is shared with HideTopicErrorCommand, so
   * the two replace each other in the queue.
   */
  public class ShowTopicErrorCommand extends ViewCommand<AppReportView> {
    public final String message;

    ShowTopicErrorCommand(String message) {
      // AddToEndSingleTagStrategy removes any earlier command tagged "topicError" before adding
      // this one at the end; e.g. showTopicError("a"), showTopicError("b"), hideTopicError()
      // leaves only the hide command to replay.
      super("topicError", AddToEndSingleTagStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(AppReportView view) {
      view.showTopicError(message);
    }
  }

  /**
   * The command is queued before the view check, so the error is restored on the next attach even
   * when no view is attached now.
   */
  @Override
  public void showTopicError(String message) {
    ShowTopicErrorCommand command = new ShowTopicErrorCommand(message);
    // beforeApply applies the strategy to the queue before any view sees the call, keeping the
    // replay history in step with what live views were told.
    viewCommands.beforeApply(command);

    // With no view attached the command stays queued for replay on attach, and afterApply is not
    // reached.
    if (hasNotView()) {
      return;
    }


    // The argument goes straight to each view instead of through command.apply; both paths call
    // the same view method.
    for (AppReportView view : views) {
      view.showTopicError(message);
    }

    // afterApply is the strategy's post-delivery step; the tag strategy leaves the queue as is,
    // while one-shot commands are removed at this point.
    viewCommands.afterApply(command);
  }

  public class HideTopicErrorCommand extends ViewCommand<AppReportView> {
    HideTopicErrorCommand() {
      // Same tag as ShowTopicErrorCommand, so whichever of the pair ran last is the only one
      // replayed.
      super("topicError", AddToEndSingleTagStrategy.class);
    }

    @Override
    public void apply(AppReportView view) {
      view.hideTopicError();
    }
  }

  @Override
  public void hideTopicError() {
    HideTopicErrorCommand command = new HideTopicErrorCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }


    for (AppReportView view : views) {
      view.hideTopicError();
    }

    viewCommands.afterApply(command);
  }

  public class ShowCommentErrorCommand extends ViewCommand<AppReportView> {
    public final String message;

    ShowCommentErrorCommand(String message) {
      // Tag "commentError" pairs this with HideCommentErrorCommand; it differs from the topic tag
      // so the two fields' error states never overwrite each other.
      super("commentError", AddToEndSingleTagStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(AppReportView view) {
      view.showCommentError(message);
    }
  }

  @Override
  public void showCommentError(String message) {
    // Same flow as showTopicError: queue first, deliver to attached views, then finish with
    // afterApply.
    ShowCommentErrorCommand command = new ShowCommentErrorCommand(message);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }


    for (AppReportView view : views) {
      view.showCommentError(message);
    }

    viewCommands.afterApply(command);
  }

  public class HideCommentErrorCommand extends ViewCommand<AppReportView> {
    HideCommentErrorCommand() {
      super("commentError", AddToEndSingleTagStrategy.class);
    }

    @Override
    public void apply(AppReportView view) {
      view.hideCommentError();
    }
  }

  @Override
  public void hideCommentError() {
    HideCommentErrorCommand command = new HideCommentErrorCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }


    for (AppReportView view : views) {
      view.hideCommentError();
    }

    viewCommands.afterApply(command);
  }

  public class ShowErrorCommand extends ViewCommand<AppReportView> {
    public final String message;

    ShowErrorCommand(String message) {
      // OneExecutionStateStrategy keeps the command only until it has been delivered, so an error
      // already shown is not shown again when a view reattaches.
      super("showError", OneExecutionStateStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(AppReportView view) {
      view.showError(message);
    }
  }

  @Override
  public void showError(String message) {
    ShowErrorCommand command = new ShowErrorCommand(message);
    viewCommands.beforeApply(command);

    // If no view is attached afterApply is skipped, so this one-shot error stays queued and is
    // shown once when a view next attaches.
    if (hasNotView()) {
      return;
    }


    for (AppReportView view : views) {
      view.showError(message);
    }

    viewCommands.afterApply(command);
  }

  public class OpenScreenshotChooserCommand extends ViewCommand<AppReportView> {
    OpenScreenshotChooserCommand() {
      // One-shot as well: after delivery, a reattaching view does not open the chooser again.
      super("openScreenshotChooser", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(AppReportView view) {
      view.openScreenshotChooser();
    }
  }

  @Override
  public void openScreenshotChooser() {
    OpenScreenshotChooserCommand command = new OpenScreenshotChooserCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }


    for (AppReportView view : views) {
      view.openScreenshotChooser();
    }

    // Removes the one-shot chooser command from the queue now that the attached views have run it.
    viewCommands.afterApply(command);
  }

  public class SetScreenshotPreviewCommand extends ViewCommand<AppReportView> {
    public final String previewPath;

    SetScreenshotPreviewCommand(String previewPath) {
      // AddToEndSingleStrategy keeps only the newest command of this class, so after two calls
      // only the last path is replayed; it is independent of the "screenshotPreview" show/hide
      // tag, so the path and the visibility are both kept.
      super("setScreenshotPreview", AddToEndSingleStrategy.class);
      this.previewPath = previewPath;
    }

    @Override
    public void apply(AppReportView view) {
      view.setScreenshotPreview(previewPath);
    }
  }

  @Override
  public void setScreenshotPreview(String previewPath) {
    SetScreenshotPreviewCommand command = new SetScreenshotPreviewCommand(previewPath);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }


    for (AppReportView view : views) {
      view.setScreenshotPreview(previewPath);
    }

    viewCommands.afterApply(command);
  }

  public class HideScreenshotPreviewCommand extends ViewCommand<AppReportView> {
    HideScreenshotPreviewCommand() {
      // Shares tag "screenshotPreview" with ShowScreenshotPreviewCommand; only the later of show
      // and hide survives in the queue.
      super("screenshotPreview", AddToEndSingleTagStrategy.class);
    }

    @Override
    public void apply(AppReportView view) {
      view.hideScreenshotPreview();
    }
  }

  @Override
  public void hideScreenshotPreview() {
    HideScreenshotPreviewCommand command = new HideScreenshotPreviewCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }


    for (AppReportView view : views) {
      view.hideScreenshotPreview();
    }

    viewCommands.afterApply(command);
  }

  public class ShowScreenshotPreviewCommand extends ViewCommand<AppReportView> {
    ShowScreenshotPreviewCommand() {
      // Replacing the hide command here means a reattached view gets the preview visible, along
      // with the path kept by SetScreenshotPreviewCommand.
      super("screenshotPreview", AddToEndSingleTagStrategy.class);
    }

    @Override
    public void apply(AppReportView view) {
      view.showScreenshotPreview();
    }
  }

  @Override
  public void showScreenshotPreview() {
    ShowScreenshotPreviewCommand command = new ShowScreenshotPreviewCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }


    for (AppReportView view : views) {
      view.showScreenshotPreview();
    }

    viewCommands.afterApply(command);
  }

  public class ShowScreenshotButtonCommand extends ViewCommand<AppReportView> {
    ShowScreenshotButtonCommand() {
      // Tag "screenshotButton" pairs show and hide; e.g. showScreenshotButton() then
      // hideScreenshotButton() replays as hidden only.
      super("screenshotButton", AddToEndSingleTagStrategy.class);
    }

    @Override
    public void apply(AppReportView view) {
      view.showScreenshotButton();
    }
  }

  @Override
  public void showScreenshotButton() {
    ShowScreenshotButtonCommand command = new ShowScreenshotButtonCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }


    for (AppReportView view : views) {
      view.showScreenshotButton();
    }

    viewCommands.afterApply(command);
  }

  public class HideScreenshotButtonCommand extends ViewCommand<AppReportView> {
    HideScreenshotButtonCommand() {
      // Same tag as the show command, so the button's last visibility is all that is replayed.
      super("screenshotButton", AddToEndSingleTagStrategy.class);
    }

    @Override
    public void apply(AppReportView view) {
      view.hideScreenshotButton();
    }
  }

  @Override
  public void hideScreenshotButton() {
    HideScreenshotButtonCommand command = new HideScreenshotButtonCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }


    for (AppReportView view : views) {
      view.hideScreenshotButton();
    }

    viewCommands.afterApply(command);
  }

  public class SetTitleTextCommand extends ViewCommand<AppReportView> {
    public final String text;

    SetTitleTextCommand(String text) {
      // Each text setter uses AddToEndSingleStrategy, so repeated calls replay only the latest
      // text, positioned where that latest call was made.
      super("setTitleText", AddToEndSingleStrategy.class);
      this.text = text;
    }

    @Override
    public void apply(AppReportView view) {
      view.setTitleText(text);
    }
  }

  @Override
  public void setTitleText(String text) {
    SetTitleTextCommand command = new SetTitleTextCommand(text);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }


    for (AppReportView view : views) {
      view.setTitleText(text);
    }

    viewCommands.afterApply(command);
  }

  public class SetTopicTextCommand extends ViewCommand<AppReportView> {
    public final String text;

    SetTopicTextCommand(String text) {
      // Topic text is kept apart from the "topicError" tag, so hiding the error does not drop the
      // chosen topic from the replay.
      super("setTopicText", AddToEndSingleStrategy.class);
      this.text = text;
    }

    @Override
    public void apply(AppReportView view) {
      view.setTopicText(text);
    }
  }

  @Override
  public void setTopicText(String text) {
    SetTopicTextCommand command = new SetTopicTextCommand(text);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }


    for (AppReportView view : views) {
      view.setTopicText(text);
    }

    viewCommands.afterApply(command);
  }

  public class SetCommentHintCommand extends ViewCommand<AppReportView> {
    public final String text;

    SetCommentHintCommand(String text) {
      // Only the latest hint survives; e.g. setCommentHint("x") then setCommentHint("y") replays
      // just "y".
      super("setCommentHint", AddToEndSingleStrategy.class);
      this.text = text;
    }

    @Override
    public void apply(AppReportView view) {
      view.setCommentHint(text);
    }
  }

  @Override
  public void setCommentHint(String text) {
    SetCommentHintCommand command = new SetCommentHintCommand(text);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }


    for (AppReportView view : views) {
      view.setCommentHint(text);
    }

    viewCommands.afterApply(command);
  }

  public class SetScreenshotTitleCommand extends ViewCommand<AppReportView> {
    public final String text;

    SetScreenshotTitleCommand(String text) {
      // Kept per class like the other setters, so the screenshot title and button text are
      // replayed independently.
      super("setScreenshotTitle", AddToEndSingleStrategy.class);
      this.text = text;
    }

    @Override
    public void apply(AppReportView view) {
      view.setScreenshotTitle(text);
    }
  }

  @Override
  public void setScreenshotTitle(String text) {
    SetScreenshotTitleCommand command = new SetScreenshotTitleCommand(text);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }


    for (AppReportView view : views) {
      view.setScreenshotTitle(text);
    }

    viewCommands.afterApply(command);
  }

  public class SetScreenshotButtonTextCommand extends ViewCommand<AppReportView> {
    public final String text;

    SetScreenshotButtonTextCommand(String text) {
      super("setScreenshotButtonText", AddToEndSingleStrategy.class);
      this.text = text;
    }

    @Override
    public void apply(AppReportView view) {
      view.setScreenshotButtonText(text);
    }
  }

  @Override
  public void setScreenshotButtonText(String text) {
    SetScreenshotButtonTextCommand command = new SetScreenshotButtonTextCommand(text);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }


    for (AppReportView view : views) {
      view.setScreenshotButtonText(text);
    }

    viewCommands.afterApply(command);
  }

  public class SetSubmitButtonTextCommand extends ViewCommand<AppReportView> {
    public final String text;

    SetSubmitButtonTextCommand(String text) {
      // Text and visibility of the submit button are separate commands, so changing one leaves the
      // other's queued value in place.
      super("setSubmitButtonText", AddToEndSingleStrategy.class);
      this.text = text;
    }

    @Override
    public void apply(AppReportView view) {
      view.setSubmitButtonText(text);
    }
  }

  @Override
  public void setSubmitButtonText(String text) {
    SetSubmitButtonTextCommand command = new SetSubmitButtonTextCommand(text);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }


    for (AppReportView view : views) {
      view.setSubmitButtonText(text);
    }

    viewCommands.afterApply(command);
  }

  public class SetSubmitButtonVisibleCommand extends ViewCommand<AppReportView> {
    public final boolean visible;

    SetSubmitButtonVisibleCommand(boolean visible) {
      // Only the newest visibility value is kept; e.g. true then false replays false.
      super("setSubmitButtonVisible", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(AppReportView view) {
      view.setSubmitButtonVisible(visible);
    }
  }

  @Override
  public void setSubmitButtonVisible(boolean visible) {
    SetSubmitButtonVisibleCommand command = new SetSubmitButtonVisibleCommand(visible);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }


    for (AppReportView view : views) {
      view.setSubmitButtonVisible(visible);
    }

    viewCommands.afterApply(command);
  }

  public class SetSubmitProgressVisibleCommand extends ViewCommand<AppReportView> {
    public final boolean visible;

    SetSubmitProgressVisibleCommand(boolean visible) {
      // Stored apart from the submit button command, so a reattached view gets both the button and
      // progress visibility as last set.
      super("setSubmitProgressVisible", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(AppReportView view) {
      view.setSubmitProgressVisible(visible);
    }
  }

  @Override
  public void setSubmitProgressVisible(boolean visible) {
    SetSubmitProgressVisibleCommand command = new SetSubmitProgressVisibleCommand(visible);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }


    for (AppReportView view : views) {
      view.setSubmitProgressVisible(visible);
    }

    viewCommands.afterApply(command);
  }

  public class ShowTopicSelectionCommand extends ViewCommand<AppReportView> {
    public final List topics;

    ShowTopicSelectionCommand(List topics) {
      // One-shot: the topic list is offered once and not offered again on reattach after it has
      // been delivered.
      super("showTopicSelection", OneExecutionStateStrategy.class);
      // The list reference is held as passed until the command is delivered.
      this.topics = topics;
    }

    @Override
    public void apply(AppReportView view) {
      view.showTopicSelection(topics);
    }
  }

  @Override
  public void showTopicSelection(List topics) {
    ShowTopicSelectionCommand command = new ShowTopicSelectionCommand(topics);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }


    for (AppReportView view : views) {
      view.showTopicSelection(topics);
    }

    // Drops the one-shot selection command from the queue now that the attached views have
    // received it.
    viewCommands.afterApply(command);
  }
}
