/*
 * Records each call the presenter makes on CourierInstructionsView and forwards it to all attached
 * views, so that a view attaching later can be brought up to date. Each interface method builds a
 * command object and passes it to viewCommands.beforeApply so the queue's strategy can place it.
 * It then calls the same method on every attached view and finishes with afterApply. Most commands
 * use AddToEndSingleStrategy and keep only their newest instance for replay. showAlert, showHint
 * and hideKeyboard use OneExecutionStateStrategy, so they are delivered once and then dropped.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Inherits views and viewCommands from MvpViewState. views holds the attached views, and
 * viewCommands is the replay queue that each command's strategy edits in beforeApply and
 * afterApply.
 */
public class CourierInstructionsViewState extends MvpViewState<CourierInstructionsView>
	implements CourierInstructionsView
{
	@Override
	public void enableSaveButton()
	{
		showCodCommand command = new showCodCommand();
		// beforeApply runs before the view check, so the command is queued even when nothing is
		// attached. Under AddToEndSingleStrategy an earlier enableSaveButton entry is removed and
		// this one is appended at the end.
		viewCommands.beforeApply(command);

		// With no attached view the method returns before afterApply. The command stays queued and
		// is applied from the queue when a view attaches.
		if(hasNotView())
		{
			return;
		}

		for(CourierInstructionsView view : views)
		{
			view.enableSaveButton();
		}

		// afterApply lets the strategy adjust the queue after delivery. For AddToEndSingleStrategy
		// the command stays queued, so a view that detaches and reattaches receives it again.
		viewCommands.afterApply(command);
	}
	@Override
	public void showErrorMessage(String text)
	{
		// The text goes both into the command for replay and straight to the live views. A later
		// showErrorMessage displaces this entry, so replay shows only the newest text.
		setCommentErrorCommand command = new setCommentErrorCommand(text);
		viewCommands.beforeApply(command);

		if(hasNotView())
		{
			return;
		}

		for(CourierInstructionsView view : views)
		{
			view.showErrorMessage(text);
		}

		viewCommands.afterApply(command);
	}
	@Override
	public void showHint(String text, boolean isError)
	{
		// Under OneExecutionStateStrategy, beforeApply appends without removing older hints, and
		// afterApply removes the command once it has reached the attached views, so it never
		// replays.
		showErrorMessageCommand command = new showErrorMessageCommand(text, isError);
		viewCommands.beforeApply(command);

		// When detached, the early return skips afterApply, so the hint waits in the queue. It is
		// shown once on the next attach. Two hints sent while detached are both kept and shown in
		// order.
		if(hasNotView())
		{
			return;
		}

		for(CourierInstructionsView view : views)
		{
			view.showHint(text, isError);
		}

		viewCommands.afterApply(command);
	}
	@Override
	public void showMessage(String text)
	{
		// Each showMessage displaces the previous one in the queue, so a view attaching late sees
		// only the latest message rather than every one sent.
		ShowMessageCommand command = new ShowMessageCommand(text);
		viewCommands.beforeApply(command);

		if(hasNotView())
		{
			return;
		}

		for(CourierInstructionsView view : views)
		{
			view.showMessage(text);
		}

		viewCommands.afterApply(command);
	}
	@Override
	public void hideProgress()
	{
		// showLoading and hideProgress keep separate entries. After showLoading, hideProgress,
		// showLoading, the queue ends with showLoading, so a view attaching then is left showing
		// progress.
		hideCodFeeCommand command = new hideCodFeeCommand();
		viewCommands.beforeApply(command);

		if(hasNotView())
		{
			return;
		}

		for(CourierInstructionsView view : views)
		{
			view.hideProgress();
		}

		viewCommands.afterApply(command);
	}
	@Override
	public void disableSaveButton()
	{
		// disableSaveButton and enableSaveButton each keep one entry, and the later call sits
		// later in the queue. For example, disable, enable, disable leaves [enableSaveButton,
		// disableSaveButton], so replay ends with the button disabled.
		disableInstructionsInputCommand command = new disableInstructionsInputCommand();
		viewCommands.beforeApply(command);

		if(hasNotView())
		{
			return;
		}

		for(CourierInstructionsView view : views)
		{
			view.disableSaveButton();
		}

		viewCommands.afterApply(command);
	}
	@Override
	public void showEmptyState()
	{
		// showEmptyState and hideEmptyState are queued separately. After show, hide, show the
		// queue holds hideEmptyState then showEmptyState, and replay leaves the empty state shown.
		hideTakingCommand command = new hideTakingCommand();
		viewCommands.beforeApply(command);

		if(hasNotView())
		{
			return;
		}

		for(CourierInstructionsView view : views)
		{
			view.showEmptyState();
		}

		viewCommands.afterApply(command);
	}
	@Override
	public void showHelperText(String placeholder)
	{
		setInstructionsHintCommand command = new setInstructionsHintCommand(placeholder);
		viewCommands.beforeApply(command);

		if(hasNotView())
		{
			return;
		}

		for(CourierInstructionsView view : views)
		{
			view.showHelperText(placeholder);
		}

		viewCommands.afterApply(command);
	}
	@Override
	public void finishScreen()
	{
		// The entry stays in the queue after delivery, so finishScreen is applied again whenever a
		// view later attaches to this state.
		unselectCodCommand command = new unselectCodCommand();
		viewCommands.beforeApply(command);

		if(hasNotView())
		{
			return;
		}

		for(CourierInstructionsView view : views)
		{
			view.finishScreen();
		}

		viewCommands.afterApply(command);
	}
	@Override
	public void showAlert(String title, String message)
	{
		// title and message travel together in one command. The alert is shown once, either now or
		// on the next attach if no view is present, and is then removed from the queue.
		showCardNumberChangeMessageCommand command = new showCardNumberChangeMessageCommand(title, message);
		viewCommands.beforeApply(command);

		if(hasNotView())
		{
			return;
		}

		for(CourierInstructionsView view : views)
		{
			view.showAlert(title, message);
		}

		viewCommands.afterApply(command);
	}
	@Override
	public void hideWarning()
	{
		// hideWarning and showWarning hold separate entries. Whichever of the two was called last
		// is applied last on replay, so warning then hide leaves the warning hidden.
		hideSpecialWarningCommand command = new hideSpecialWarningCommand();
		viewCommands.beforeApply(command);

		if(hasNotView())
		{
			return;
		}

		for(CourierInstructionsView view : views)
		{
			view.hideWarning();
		}

		viewCommands.afterApply(command);
	}
	@Override
	public void showWarning(String text)
	{
		// Only the latest warning text is kept. Two showWarning calls replay as one call with the
		// second text.
		showCodFeeCommand command = new showCodFeeCommand(text);
		viewCommands.beforeApply(command);

		if(hasNotView())
		{
			return;
		}

		for(CourierInstructionsView view : views)
		{
			view.showWarning(text);
		}

		viewCommands.afterApply(command);
	}
	@Override
	public void showTitle(String text)
	{
		setTitleCommand command = new setTitleCommand(text);
		viewCommands.beforeApply(command);

		if(hasNotView())
		{
			return;
		}

		for(CourierInstructionsView view : views)
		{
			view.showTitle(text);
		}

		viewCommands.afterApply(command);
	}
	@Override
	public void showNoInstructions()
	{
		// showNoInstructions keeps its own entry alongside showInstructionsText. Replay runs both
		// in the order they were last called.
		unselectTakingCommand command = new unselectTakingCommand();
		viewCommands.beforeApply(command);

		if(hasNotView())
		{
			return;
		}

		for(CourierInstructionsView view : views)
		{
			view.showNoInstructions();
		}

		viewCommands.afterApply(command);
	}
	@Override
	public void showPlaceholder(String text)
	{
		setInstructionsPlaceholderCommand command = new setInstructionsPlaceholderCommand(text);
		viewCommands.beforeApply(command);

		if(hasNotView())
		{
			return;
		}

		for(CourierInstructionsView view : views)
		{
			view.showPlaceholder(text);
		}

		viewCommands.afterApply(command);
	}
	@Override
	public void closeScreen()
	{
		// Like finishScreen, this is queued with AddToEndSingleStrategy, so it remains part of
		// what every newly attached view receives.
		exitCommand command = new exitCommand();
		viewCommands.beforeApply(command);

		if(hasNotView())
		{
			return;
		}

		for(CourierInstructionsView view : views)
		{
			view.closeScreen();
		}

		viewCommands.afterApply(command);
	}
	@Override
	public void showSubtitle(String text)
	{
		ShowSubtitleCommand command = new ShowSubtitleCommand(text);
		viewCommands.beforeApply(command);

		if(hasNotView())
		{
			return;
		}

		for(CourierInstructionsView view : views)
		{
			view.showSubtitle(text);
		}

		viewCommands.afterApply(command);
	}
	@Override
	public void hideError()
	{
		// hideError has its own entry, separate from showErrorMessage. After hideError then
		// showErrorMessage, replay hides and then shows the error, so the error ends up visible.
		hideCardNumberChangeMessageCommand command = new hideCardNumberChangeMessageCommand();
		viewCommands.beforeApply(command);

		if(hasNotView())
		{
			return;
		}

		for(CourierInstructionsView view : views)
		{
			view.hideError();
		}

		viewCommands.afterApply(command);
	}
	@Override
	public void showInstructionsText(String text)
	{
		// A reattached view receives only the latest instructions text. clearInstructions and
		// resetInstructions hold separate entries, so their position relative to this one decides
		// what the field ends with.
		setCommentTextCommand command = new setCommentTextCommand(text);
		viewCommands.beforeApply(command);

		if(hasNotView())
		{
			return;
		}

		for(CourierInstructionsView view : views)
		{
			view.showInstructionsText(text);
		}

		viewCommands.afterApply(command);
	}
	@Override
	public void hideEmptyState()
	{
		unselectBuyoutCommand command = new unselectBuyoutCommand();
		viewCommands.beforeApply(command);

		if(hasNotView())
		{
			return;
		}

		for(CourierInstructionsView view : views)
		{
			view.hideEmptyState();
		}

		viewCommands.afterApply(command);
	}
	@Override
	public void clearInstructions()
	{
		hideBuyoutCommand command = new hideBuyoutCommand();
		viewCommands.beforeApply(command);

		if(hasNotView())
		{
			return;
		}

		for(CourierInstructionsView view : views)
		{
			view.clearInstructions();
		}

		viewCommands.afterApply(command);
	}
	@Override
	public void hideKeyboard()
	{
		// The command is removed once it reaches a view, while showKeyboard stays queued. A view
		// attaching later therefore gets showKeyboard on replay, even if hideKeyboard was the last
		// call made while a view was attached.
		collapseCommand command = new collapseCommand();
		viewCommands.beforeApply(command);

		if(hasNotView())
		{
			return;
		}

		for(CourierInstructionsView view : views)
		{
			view.hideKeyboard();
		}

		viewCommands.afterApply(command);
	}
	@Override
	public void resetInstructions()
	{
		// enableSaveButton and resetInstructions use different tags, so AddToEndSingleStrategy keeps one of each. The
		// later call stays last and wins on replay. For example, enableSaveButton, resetInstructions, enableSaveButton leaves
		// [resetInstructions, enableSaveButton] in the queue, and the view ends up shown.
		hideCodCommand command = new hideCodCommand();
		viewCommands.beforeApply(command);

		if(hasNotView())
		{
			return;
		}

		for(CourierInstructionsView view : views)
		{
			view.resetInstructions();
		}

		viewCommands.afterApply(command);
	}
	@Override
	public void showLoading()
	{
		hideCardNumberInputCommand command = new hideCardNumberInputCommand();
		viewCommands.beforeApply(command);

		if(hasNotView())
		{
			return;
		}

		for(CourierInstructionsView view : views)
		{
			view.showLoading();
		}

		viewCommands.afterApply(command);
	}
	@Override
	public void showKeyboard()
	{
		selectCodCommand command = new selectCodCommand();
		viewCommands.beforeApply(command);

		if(hasNotView())
		{
			return;
		}

		for(CourierInstructionsView view : views)
		{
			view.showKeyboard();
		}

		viewCommands.afterApply(command);
	}
	@Override
	public void navigateBack()
	{
		// Stays queued after delivery, like closeScreen and finishScreen, so navigateBack is
		// applied again on each later attach.
		hideMoneyAmountInputCommand command = new hideMoneyAmountInputCommand();
		viewCommands.beforeApply(command);

		if(hasNotView())
		{
			return;
		}

		for(CourierInstructionsView view : views)
		{
			view.navigateBack();
		}

		viewCommands.afterApply(command);
	}
	/**
	 * Holds the text to pass to showTitle when the queue replays this command. The same pattern is
	 * repeated by each command class below.
	 */
	public class setTitleCommand	extends ViewCommand<CourierInstructionsView>
	{
		public final String text;

		setTitleCommand(String text)
		{
			// Only the most recent title is kept. Three showTitle calls before a view attaches
			// replay as one call with the last text.
			super("showTitle", AddToEndSingleStrategy.class);
			this.text = text;
		}

		/**
		 * The queue calls apply when it replays the command to a newly attached view. It repeats
		 * the original call with the stored arguments.
		 */
		@Override
		public void apply(CourierInstructionsView mvpView)
		{
			mvpView.showTitle(text);
		}
	}
	public class ShowSubtitleCommand	extends ViewCommand<CourierInstructionsView>
	{
		public final String text;

		ShowSubtitleCommand(String text)
		{
			super("showSubtitle", AddToEndSingleStrategy.class);
			this.text = text;
		}

		@Override
		public void apply(CourierInstructionsView mvpView)
		{
			mvpView.showSubtitle(text);
		}
	}
	public class ShowMessageCommand	extends ViewCommand<CourierInstructionsView>
	{
		public final String text;

		ShowMessageCommand(String text)
		{
			// Each constructor passes a tag equal to the view method name and a strategy class.
			// The strategy alone decides whether the command is kept for replay.
			super("showMessage", AddToEndSingleStrategy.class);
			this.text = text;
		}

		@Override
		public void apply(CourierInstructionsView mvpView)
		{
			mvpView.showMessage(text);
		}
	}
	/**
	 * showKeyboard and finishScreen have separate tags. Their relative order in the queue, not a
	 * shared slot, decides which one a reattached view ends in.
	 */
	public class selectCodCommand	extends ViewCommand<CourierInstructionsView>
	{
		selectCodCommand()
		{
			super("showKeyboard", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(CourierInstructionsView mvpView)
		{
			mvpView.showKeyboard();
		}
	}
	public class unselectTakingCommand	extends ViewCommand<CourierInstructionsView>
	{
		unselectTakingCommand()
		{
			// The command takes no arguments, so every instance replays the same call. Only its
			// position in the queue matters.
			super("showNoInstructions", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(CourierInstructionsView mvpView)
		{
			mvpView.showNoInstructions();
		}
	}
	public class unselectBuyoutCommand	extends ViewCommand<CourierInstructionsView>
	{
		unselectBuyoutCommand()
		{
			super("hideEmptyState", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(CourierInstructionsView mvpView)
		{
			mvpView.hideEmptyState();
		}
	}
	public class unselectCodCommand	extends ViewCommand<CourierInstructionsView>
	{
		unselectCodCommand()
		{
			super("finishScreen", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(CourierInstructionsView mvpView)
		{
			mvpView.finishScreen();
		}
	}
	public class hideTakingCommand	extends ViewCommand<CourierInstructionsView>
	{
		hideTakingCommand()
		{
			super("showEmptyState", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(CourierInstructionsView mvpView)
		{
			mvpView.showEmptyState();
		}
	}
	public class hideBuyoutCommand	extends ViewCommand<CourierInstructionsView>
	{
		hideBuyoutCommand()
		{
			super("clearInstructions", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(CourierInstructionsView mvpView)
		{
			mvpView.clearInstructions();
		}
	}
	public class showCodCommand	extends ViewCommand<CourierInstructionsView>
	{
		showCodCommand()
		{
			super("enableSaveButton", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(CourierInstructionsView mvpView)
		{
			mvpView.enableSaveButton();
		}
	}
	public class hideCodCommand	extends ViewCommand<CourierInstructionsView>
	{
		hideCodCommand()
		{
			super("resetInstructions", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(CourierInstructionsView mvpView)
		{
			mvpView.resetInstructions();
		}
	}
	public class disableInstructionsInputCommand	extends ViewCommand<CourierInstructionsView>
	{
		disableInstructionsInputCommand()
		{
			super("disableSaveButton", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(CourierInstructionsView mvpView)
		{
			mvpView.disableSaveButton();
		}
	}
	public class showCodFeeCommand	extends ViewCommand<CourierInstructionsView>
	{
		public final String text;

		showCodFeeCommand(String text)
		{
			// The stored text is final, so a queued warning replays the text it was created with.
			super("showWarning", AddToEndSingleStrategy.class);
			this.text = text;
		}

		@Override
		public void apply(CourierInstructionsView mvpView)
		{
			mvpView.showWarning(text);
		}
	}
	public class hideCodFeeCommand	extends ViewCommand<CourierInstructionsView>
	{
		hideCodFeeCommand()
		{
			super("hideProgress", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(CourierInstructionsView mvpView)
		{
			mvpView.hideProgress();
		}
	}
	public class setInstructionsHintCommand	extends ViewCommand<CourierInstructionsView>
	{
		/**
		 * The constructor argument is named placeholder in the calling method but is stored here
		 * as text. It is passed unchanged to showHelperText.
		 */
		public final String text;

		setInstructionsHintCommand(String text)
		{
			super("showHelperText", AddToEndSingleStrategy.class);
			this.text = text;
		}

		@Override
		public void apply(CourierInstructionsView mvpView)
		{
			mvpView.showHelperText(text);
		}
	}
	public class setInstructionsPlaceholderCommand	extends ViewCommand<CourierInstructionsView>
	{
		public final String text;

		setInstructionsPlaceholderCommand(String text)
		{
			super("showPlaceholder", AddToEndSingleStrategy.class);
			this.text = text;
		}

		@Override
		public void apply(CourierInstructionsView mvpView)
		{
			mvpView.showPlaceholder(text);
		}
	}
	public class hideCardNumberInputCommand	extends ViewCommand<CourierInstructionsView>
	{
		hideCardNumberInputCommand()
		{
			super("showLoading", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(CourierInstructionsView mvpView)
		{
			mvpView.showLoading();
		}
	}
	public class hideMoneyAmountInputCommand	extends ViewCommand<CourierInstructionsView>
	{
		hideMoneyAmountInputCommand()
		{
			super("navigateBack", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(CourierInstructionsView mvpView)
		{
			mvpView.navigateBack();
		}
	}
	public class setCommentTextCommand	extends ViewCommand<CourierInstructionsView>
	{
		public final String text;

		setCommentTextCommand(String text)
		{
			super("showInstructionsText", AddToEndSingleStrategy.class);
			this.text = text;
		}

		@Override
		public void apply(CourierInstructionsView mvpView)
		{
			mvpView.showInstructionsText(text);
		}
	}
	public class setCommentErrorCommand	extends ViewCommand<CourierInstructionsView>
	{
		public final String text;

		setCommentErrorCommand(String text)
		{
			super("showErrorMessage", AddToEndSingleStrategy.class);
			this.text = text;
		}

		@Override
		public void apply(CourierInstructionsView mvpView)
		{
			mvpView.showErrorMessage(text);
		}
	}
	public class hideSpecialWarningCommand	extends ViewCommand<CourierInstructionsView>
	{
		hideSpecialWarningCommand()
		{
			super("hideWarning", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(CourierInstructionsView mvpView)
		{
			mvpView.hideWarning();
		}
	}
	public class showCardNumberChangeMessageCommand	extends ViewCommand<CourierInstructionsView>
	{
		public final String title;
		public final String message;

		showCardNumberChangeMessageCommand(String title, String message)
		{
			// OneExecutionStateStrategy makes this alert one-shot. Unlike the AddToEndSingle
			// commands, it is absent from the queue once any view has shown it.
			super("showAlert", OneExecutionStateStrategy.class);
			this.title = title;
			this.message = message;
		}

		@Override
		public void apply(CourierInstructionsView mvpView)
		{
			mvpView.showAlert(title, message);
		}
	}
	public class hideCardNumberChangeMessageCommand	extends ViewCommand<CourierInstructionsView>
	{
		hideCardNumberChangeMessageCommand()
		{
			super("hideError", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(CourierInstructionsView mvpView)
		{
			mvpView.hideError();
		}
	}
	public class showErrorMessageCommand	extends ViewCommand<CourierInstructionsView>
	{
		public final String text;
		public final boolean isError;

		/**
		 * The isError flag is stored beside the text, so a hint queued while detached is delivered
		 * with the same flag it was sent with.
		 */
		showErrorMessageCommand(String text, boolean isError)
		{
			super("showHint", OneExecutionStateStrategy.class);
			this.text = text;
			this.isError = isError;
		}

		@Override
		public void apply(CourierInstructionsView mvpView)
		{
			mvpView.showHint(text, isError);
		}
	}
	public class collapseCommand	extends ViewCommand<CourierInstructionsView>
	{
		collapseCommand()
		{
			// One-shot like showAlert and showHint. It reaches at most the views present when it
			// is delivered and is then removed from the queue.
			super("hideKeyboard", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(CourierInstructionsView mvpView)
		{
			mvpView.hideKeyboard();
		}
	}
	public class exitCommand	extends ViewCommand<CourierInstructionsView>
	{
		exitCommand()
		{
			// Kept queued after delivery under AddToEndSingleStrategy, so closeScreen is applied
			// again to any view that attaches after it was sent.
			super("closeScreen", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(CourierInstructionsView mvpView)
		{
			mvpView.closeScreen();
		}
	}

}
