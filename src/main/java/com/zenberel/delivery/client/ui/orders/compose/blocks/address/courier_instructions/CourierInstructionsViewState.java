package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state for CourierInstructionsView. Each call is recorded as a command and sent to
 * every attached view. A view that attaches later gets the recorded commands replayed, so it
 * reaches the same screen state without the presenter repeating its calls.
 */
public class CourierInstructionsViewState extends MvpViewState<CourierInstructionsView>
	implements CourierInstructionsView
{
	@Override
	public void showCod()
	{
		showCodCommand command = new showCodCommand();
		// The command is recorded before checking for views. A call made while no view is attached
		// is therefore kept and shown once a view attaches, not lost.
		viewCommands.beforeApply(command);

		// With no view attached, afterApply is skipped. A one-execution command stays queued until
		// a view arrives to receive it.
		if(hasNotView())
		{
			return;
		}

		for(CourierInstructionsView view : views)
		{
			view.showCod();
		}

		// afterApply runs only after every view has handled the call. For
		// OneExecutionStateStrategy this is when the command leaves the queue, so it is not
		// replayed on the next attach.
		viewCommands.afterApply(command);
	}
	@Override
	public void setCommentError(String text)
	{
		setCommentErrorCommand command = new setCommentErrorCommand(text);
		viewCommands.beforeApply(command);

		if(hasNotView())
		{
			return;
		}

		for(CourierInstructionsView view : views)
		{
			view.setCommentError(text);
		}

		viewCommands.afterApply(command);
	}
	@Override
	public void showErrorMessage(String text, boolean isError)
	{
		// The error message is a one-shot event. Replaying it after a configuration change would
		// show the same message twice.
		showErrorMessageCommand command = new showErrorMessageCommand(text, isError);
		viewCommands.beforeApply(command);

		if(hasNotView())
		{
			return;
		}

		for(CourierInstructionsView view : views)
		{
			view.showErrorMessage(text, isError);
		}

		viewCommands.afterApply(command);
	}
	@Override
	public void setCodText(String text)
	{
		SetCodTextCommand command = new SetCodTextCommand(text);
		viewCommands.beforeApply(command);

		if(hasNotView())
		{
			return;
		}

		for(CourierInstructionsView view : views)
		{
			view.setCodText(text);
		}

		viewCommands.afterApply(command);
	}
	@Override
	public void hideCodFee()
	{
		hideCodFeeCommand command = new hideCodFeeCommand();
		viewCommands.beforeApply(command);

		if(hasNotView())
		{
			return;
		}

		for(CourierInstructionsView view : views)
		{
			view.hideCodFee();
		}

		viewCommands.afterApply(command);
	}
	@Override
	public void disableInstructionsInput()
	{
		disableInstructionsInputCommand command = new disableInstructionsInputCommand();
		viewCommands.beforeApply(command);

		if(hasNotView())
		{
			return;
		}

		for(CourierInstructionsView view : views)
		{
			view.disableInstructionsInput();
		}

		viewCommands.afterApply(command);
	}
	@Override
	public void hideTaking()
	{
		hideTakingCommand command = new hideTakingCommand();
		viewCommands.beforeApply(command);

		if(hasNotView())
		{
			return;
		}

		for(CourierInstructionsView view : views)
		{
			view.hideTaking();
		}

		viewCommands.afterApply(command);
	}
	@Override
	public void setInstructionsHint(String placeholder)
	{
		setInstructionsHintCommand command = new setInstructionsHintCommand(placeholder);
		viewCommands.beforeApply(command);

		if(hasNotView())
		{
			return;
		}

		for(CourierInstructionsView view : views)
		{
			view.setInstructionsHint(placeholder);
		}

		viewCommands.afterApply(command);
	}
	@Override
	public void unselectCod()
	{
		unselectCodCommand command = new unselectCodCommand();
		viewCommands.beforeApply(command);

		if(hasNotView())
		{
			return;
		}

		for(CourierInstructionsView view : views)
		{
			view.unselectCod();
		}

		viewCommands.afterApply(command);
	}
	@Override
	public void showCardNumberChangeMessage(String title, String message)
	{
		// A one-shot message. The matching hide command, by contrast, is kept for replay, so a
		// reattached view still receives the hidden state.
		showCardNumberChangeMessageCommand command = new showCardNumberChangeMessageCommand(title, message);
		viewCommands.beforeApply(command);

		if(hasNotView())
		{
			return;
		}

		for(CourierInstructionsView view : views)
		{
			view.showCardNumberChangeMessage(title, message);
		}

		viewCommands.afterApply(command);
	}
	@Override
	public void hideSpecialWarning()
	{
		hideSpecialWarningCommand command = new hideSpecialWarningCommand();
		viewCommands.beforeApply(command);

		if(hasNotView())
		{
			return;
		}

		for(CourierInstructionsView view : views)
		{
			view.hideSpecialWarning();
		}

		viewCommands.afterApply(command);
	}
	@Override
	public void showCodFee(String text)
	{
		showCodFeeCommand command = new showCodFeeCommand(text);
		viewCommands.beforeApply(command);

		if(hasNotView())
		{
			return;
		}

		for(CourierInstructionsView view : views)
		{
			view.showCodFee(text);
		}

		viewCommands.afterApply(command);
	}
	@Override
	public void setTitle(String text)
	{
		setTitleCommand command = new setTitleCommand(text);
		viewCommands.beforeApply(command);

		if(hasNotView())
		{
			return;
		}

		for(CourierInstructionsView view : views)
		{
			view.setTitle(text);
		}

		viewCommands.afterApply(command);
	}
	@Override
	public void unselectTaking()
	{
		unselectTakingCommand command = new unselectTakingCommand();
		viewCommands.beforeApply(command);

		if(hasNotView())
		{
			return;
		}

		for(CourierInstructionsView view : views)
		{
			view.unselectTaking();
		}

		viewCommands.afterApply(command);
	}
	@Override
	public void setInstructionsPlaceholder(String text)
	{
		setInstructionsPlaceholderCommand command = new setInstructionsPlaceholderCommand(text);
		viewCommands.beforeApply(command);

		if(hasNotView())
		{
			return;
		}

		for(CourierInstructionsView view : views)
		{
			view.setInstructionsPlaceholder(text);
		}

		viewCommands.afterApply(command);
	}
	@Override
	public void exit()
	{
		exitCommand command = new exitCommand();
		viewCommands.beforeApply(command);

		if(hasNotView())
		{
			return;
		}

		for(CourierInstructionsView view : views)
		{
			view.exit();
		}

		viewCommands.afterApply(command);
	}
	@Override
	public void setButtonText(String text)
	{
		SetButtonTextCommand command = new SetButtonTextCommand(text);
		viewCommands.beforeApply(command);

		if(hasNotView())
		{
			return;
		}

		for(CourierInstructionsView view : views)
		{
			view.setButtonText(text);
		}

		viewCommands.afterApply(command);
	}
	@Override
	public void hideCardNumberChangeMessage()
	{
		hideCardNumberChangeMessageCommand command = new hideCardNumberChangeMessageCommand();
		viewCommands.beforeApply(command);

		if(hasNotView())
		{
			return;
		}

		for(CourierInstructionsView view : views)
		{
			view.hideCardNumberChangeMessage();
		}

		viewCommands.afterApply(command);
	}
	@Override
	public void setCommentText(String text)
	{
		setCommentTextCommand command = new setCommentTextCommand(text);
		viewCommands.beforeApply(command);

		if(hasNotView())
		{
			return;
		}

		for(CourierInstructionsView view : views)
		{
			view.setCommentText(text);
		}

		viewCommands.afterApply(command);
	}
	@Override
	public void unselectBuyout()
	{
		unselectBuyoutCommand command = new unselectBuyoutCommand();
		viewCommands.beforeApply(command);

		if(hasNotView())
		{
			return;
		}

		for(CourierInstructionsView view : views)
		{
			view.unselectBuyout();
		}

		viewCommands.afterApply(command);
	}
	@Override
	public void hideBuyout()
	{
		hideBuyoutCommand command = new hideBuyoutCommand();
		viewCommands.beforeApply(command);

		if(hasNotView())
		{
			return;
		}

		for(CourierInstructionsView view : views)
		{
			view.hideBuyout();
		}

		viewCommands.afterApply(command);
	}
	@Override
	public void collapse()
	{
		// Collapsing is an event, not a lasting state, so it runs once and is dropped from the
		// queue after delivery.
		collapseCommand command = new collapseCommand();
		viewCommands.beforeApply(command);

		if(hasNotView())
		{
			return;
		}

		for(CourierInstructionsView view : views)
		{
			view.collapse();
		}

		viewCommands.afterApply(command);
	}
	@Override
	public void hideCod()
	{
		// showCod and hideCod use different tags, so AddToEndSingleStrategy keeps one of each. The
		// later call stays last and wins on replay. For example, showCod, hideCod, showCod leaves
		// [hideCod, showCod] in the queue, and the view ends up shown.
		hideCodCommand command = new hideCodCommand();
		viewCommands.beforeApply(command);

		if(hasNotView())
		{
			return;
		}

		for(CourierInstructionsView view : views)
		{
			view.hideCod();
		}

		viewCommands.afterApply(command);
	}
	@Override
	public void hideCardNumberInput()
	{
		hideCardNumberInputCommand command = new hideCardNumberInputCommand();
		viewCommands.beforeApply(command);

		if(hasNotView())
		{
			return;
		}

		for(CourierInstructionsView view : views)
		{
			view.hideCardNumberInput();
		}

		viewCommands.afterApply(command);
	}
	@Override
	public void selectCod()
	{
		selectCodCommand command = new selectCodCommand();
		viewCommands.beforeApply(command);

		if(hasNotView())
		{
			return;
		}

		for(CourierInstructionsView view : views)
		{
			view.selectCod();
		}

		viewCommands.afterApply(command);
	}
	@Override
	public void hideMoneyAmountInput()
	{
		hideMoneyAmountInputCommand command = new hideMoneyAmountInputCommand();
		viewCommands.beforeApply(command);

		if(hasNotView())
		{
			return;
		}

		for(CourierInstructionsView view : views)
		{
			view.hideMoneyAmountInput();
		}

		viewCommands.afterApply(command);
	}
	/**
	 * All command classes follow one pattern. The constructor fixes the tag and the strategy, and
	 * apply forwards the stored arguments to the view. Under AddToEndSingleStrategy, a new command
	 * removes any queued command with the same tag and then goes to the end. Changing a tag string
	 * can therefore let stale values pile up or let unrelated commands replace each other.
	 */
	public class setTitleCommand	extends ViewCommand<CourierInstructionsView>
	{
		/**
		 * Holds the argument so a replay passes the value from the latest call, not from the first
		 * one.
		 */
		public final String text;

		setTitleCommand(String text)
		{
			// Only the most recent title is kept. Three setTitle calls before a view attaches
			// replay as one call with the last text.
			super("setTitle", AddToEndSingleStrategy.class);
			this.text = text;
		}

		@Override
		public void apply(CourierInstructionsView mvpView)
		{
			mvpView.setTitle(text);
		}
	}
	public class SetButtonTextCommand	extends ViewCommand<CourierInstructionsView>
	{
		public final String text;

		SetButtonTextCommand(String text)
		{
			super("setButtonText", AddToEndSingleStrategy.class);
			this.text = text;
		}

		@Override
		public void apply(CourierInstructionsView mvpView)
		{
			mvpView.setButtonText(text);
		}
	}
	public class SetCodTextCommand	extends ViewCommand<CourierInstructionsView>
	{
		public final String text;

		SetCodTextCommand(String text)
		{
			super("setCodText", AddToEndSingleStrategy.class);
			this.text = text;
		}

		@Override
		public void apply(CourierInstructionsView mvpView)
		{
			mvpView.setCodText(text);
		}
	}
	/**
	 * selectCod and unselectCod have separate tags. Their relative order in the queue, not a
	 * shared slot, decides which one a reattached view ends in.
	 */
	public class selectCodCommand	extends ViewCommand<CourierInstructionsView>
	{
		selectCodCommand()
		{
			super("selectCod", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(CourierInstructionsView mvpView)
		{
			mvpView.selectCod();
		}
	}
	public class unselectTakingCommand	extends ViewCommand<CourierInstructionsView>
	{
		unselectTakingCommand()
		{
			super("unselectTaking", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(CourierInstructionsView mvpView)
		{
			mvpView.unselectTaking();
		}
	}
	public class unselectBuyoutCommand	extends ViewCommand<CourierInstructionsView>
	{
		unselectBuyoutCommand()
		{
			super("unselectBuyout", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(CourierInstructionsView mvpView)
		{
			mvpView.unselectBuyout();
		}
	}
	public class unselectCodCommand	extends ViewCommand<CourierInstructionsView>
	{
		unselectCodCommand()
		{
			super("unselectCod", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(CourierInstructionsView mvpView)
		{
			mvpView.unselectCod();
		}
	}
	public class hideTakingCommand	extends ViewCommand<CourierInstructionsView>
	{
		hideTakingCommand()
		{
			super("hideTaking", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(CourierInstructionsView mvpView)
		{
			mvpView.hideTaking();
		}
	}
	public class hideBuyoutCommand	extends ViewCommand<CourierInstructionsView>
	{
		hideBuyoutCommand()
		{
			super("hideBuyout", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(CourierInstructionsView mvpView)
		{
			mvpView.hideBuyout();
		}
	}
	public class showCodCommand	extends ViewCommand<CourierInstructionsView>
	{
		showCodCommand()
		{
			super("showCod", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(CourierInstructionsView mvpView)
		{
			mvpView.showCod();
		}
	}
	public class hideCodCommand	extends ViewCommand<CourierInstructionsView>
	{
		hideCodCommand()
		{
			super("hideCod", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(CourierInstructionsView mvpView)
		{
			mvpView.hideCod();
		}
	}
	public class disableInstructionsInputCommand	extends ViewCommand<CourierInstructionsView>
	{
		disableInstructionsInputCommand()
		{
			super("disableInstructionsInput", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(CourierInstructionsView mvpView)
		{
			mvpView.disableInstructionsInput();
		}
	}
	public class showCodFeeCommand	extends ViewCommand<CourierInstructionsView>
	{
		public final String text;

		showCodFeeCommand(String text)
		{
			super("showCodFee", AddToEndSingleStrategy.class);
			this.text = text;
		}

		@Override
		public void apply(CourierInstructionsView mvpView)
		{
			mvpView.showCodFee(text);
		}
	}
	public class hideCodFeeCommand	extends ViewCommand<CourierInstructionsView>
	{
		hideCodFeeCommand()
		{
			super("hideCodFee", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(CourierInstructionsView mvpView)
		{
			mvpView.hideCodFee();
		}
	}
	/**
	 * Kept apart from setInstructionsPlaceholderCommand by its own tag, so setting one never
	 * removes the other from the queue.
	 */
	public class setInstructionsHintCommand	extends ViewCommand<CourierInstructionsView>
	{
		/**
		 * The constructor argument is named placeholder in the calling method but is stored here
		 * as text. It is passed unchanged to setInstructionsHint.
		 */
		public final String text;

		setInstructionsHintCommand(String text)
		{
			super("setInstructionsHint", AddToEndSingleStrategy.class);
			this.text = text;
		}

		@Override
		public void apply(CourierInstructionsView mvpView)
		{
			mvpView.setInstructionsHint(text);
		}
	}
	public class setInstructionsPlaceholderCommand	extends ViewCommand<CourierInstructionsView>
	{
		public final String text;

		setInstructionsPlaceholderCommand(String text)
		{
			super("setInstructionsPlaceholder", AddToEndSingleStrategy.class);
			this.text = text;
		}

		@Override
		public void apply(CourierInstructionsView mvpView)
		{
			mvpView.setInstructionsPlaceholder(text);
		}
	}
	public class hideCardNumberInputCommand	extends ViewCommand<CourierInstructionsView>
	{
		hideCardNumberInputCommand()
		{
			super("hideCardNumberInput", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(CourierInstructionsView mvpView)
		{
			mvpView.hideCardNumberInput();
		}
	}
	/**
	 * Each hide command for an input keeps its own tag. Hiding one field leaves the queued state
	 * of the others unchanged.
	 */
	public class hideMoneyAmountInputCommand	extends ViewCommand<CourierInstructionsView>
	{
		hideMoneyAmountInputCommand()
		{
			super("hideMoneyAmountInput", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(CourierInstructionsView mvpView)
		{
			mvpView.hideMoneyAmountInput();
		}
	}
	public class setCommentTextCommand	extends ViewCommand<CourierInstructionsView>
	{
		public final String text;

		setCommentTextCommand(String text)
		{
			super("setCommentText", AddToEndSingleStrategy.class);
			this.text = text;
		}

		@Override
		public void apply(CourierInstructionsView mvpView)
		{
			mvpView.setCommentText(text);
		}
	}
	public class setCommentErrorCommand	extends ViewCommand<CourierInstructionsView>
	{
		public final String text;

		setCommentErrorCommand(String text)
		{
			super("setCommentError", AddToEndSingleStrategy.class);
			this.text = text;
		}

		@Override
		public void apply(CourierInstructionsView mvpView)
		{
			mvpView.setCommentError(text);
		}
	}
	/**
	 * Only the hide side of the special warning goes through this view state. A replay can hide
	 * the warning but never show it.
	 */
	public class hideSpecialWarningCommand	extends ViewCommand<CourierInstructionsView>
	{
		hideSpecialWarningCommand()
		{
			super("hideSpecialWarning", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(CourierInstructionsView mvpView)
		{
			mvpView.hideSpecialWarning();
		}
	}
	/**
	 * Both strings are stored together and replayed as one call. A title can never be paired with
	 * a message from a different call.
	 */
	public class showCardNumberChangeMessageCommand	extends ViewCommand<CourierInstructionsView>
	{
		public final String title;
		public final String message;

		showCardNumberChangeMessageCommand(String title, String message)
		{
			super("showCardNumberChangeMessage", OneExecutionStateStrategy.class);
			this.title = title;
			this.message = message;
		}

		@Override
		public void apply(CourierInstructionsView mvpView)
		{
			mvpView.showCardNumberChangeMessage(title, message);
		}
	}
	public class hideCardNumberChangeMessageCommand	extends ViewCommand<CourierInstructionsView>
	{
		hideCardNumberChangeMessageCommand()
		{
			super("hideCardNumberChangeMessage", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(CourierInstructionsView mvpView)
		{
			mvpView.hideCardNumberChangeMessage();
		}
	}
	/**
	 * isError travels with the text, so one queued command always carries both values from the
	 * same call.
	 */
	public class showErrorMessageCommand	extends ViewCommand<CourierInstructionsView>
	{
		public final String text;
		public final boolean isError;

		showErrorMessageCommand(String text, boolean isError)
		{
			// Dropped from the queue once delivered to the attached views. A view that attaches
			// later does not see it.
			super("showErrorMessage", OneExecutionStateStrategy.class);
			this.text = text;
			this.isError = isError;
		}

		@Override
		public void apply(CourierInstructionsView mvpView)
		{
			mvpView.showErrorMessage(text, isError);
		}
	}
	public class collapseCommand	extends ViewCommand<CourierInstructionsView>
	{
		collapseCommand()
		{
			// Runs once and is then dropped. Collapse state is not restored on reattach by this
			// command.
			super("collapse", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(CourierInstructionsView mvpView)
		{
			mvpView.collapse();
		}
	}
	public class exitCommand	extends ViewCommand<CourierInstructionsView>
	{
		exitCommand()
		{
			// Recorded with AddToEndSingleStrategy, so it stays queued after delivery and is
			// replayed to any view that attaches later.
			super("exit", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(CourierInstructionsView mvpView)
		{
			mvpView.exit();
		}
	}

}
