/*
 * Records each call on the matter view as a Moxy command and forwards it to every attached view,
 * so state can be replayed to views that attach later. Each method builds its command, hands it to
 * viewCommands.beforeApply, returns early if no view is attached (the command stays queued),
 * otherwise calls each view and then afterApply. The command's strategy decides what stays queued:
 * AddToEndSingleStrategy keeps only the newest command of its kind, while
 * OneExecutionStateStrategy drops the command once it has been applied.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.matter;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ComposeOrderMatterViewState extends MvpViewState<ComposeOrderMatterView> implements ComposeOrderMatterView {
    @Override
    public void showMatterError(CharSequence text) {
        ShowMatterErrorCommand command = new ShowMatterErrorCommand(text);
        // beforeApply has to run before the no-view check, so a call made while detached is still
        // queued and replayed when a view attaches.
        viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (ComposeOrderMatterView view : this.views) {
            view.showMatterError(text);
        }

        // afterApply lets the strategy prune the queue after delivery; it is skipped on the early
        // return when no view was attached.
        viewCommands.afterApply(command);
    }

    @Override
    public void displayMatter(CharSequence matter) {
        DisplayMatterCommand command = new DisplayMatterCommand(matter);
        viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (ComposeOrderMatterView view : this.views) {
            view.displayMatter(matter);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void openExternalUrl(String url) {
        OpenExternalUrlCommand command = new OpenExternalUrlCommand(url);
        // Under OneExecutionStateStrategy the URL is opened once: it waits in the queue while no
        // view is attached, and afterApply removes it after delivery, so a reattached view does
        // not open it again.
        viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (ComposeOrderMatterView view : this.views) {
            view.openExternalUrl(url);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void displaySuggestions(List suggestions) {
        DisplaySuggestionsCommand command = new DisplaySuggestionsCommand(suggestions);
        viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (ComposeOrderMatterView view : this.views) {
            view.displaySuggestions(suggestions);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setMatterHint(String value) {
        SetMatterHintCommand command = new SetMatterHintCommand(value);
        viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (ComposeOrderMatterView view : this.views) {
            view.setMatterHint(value);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replayed on reattach; a newer displayMatter call replaces an older queued one, so only the
     * latest matter is redrawn.
     */
    public class DisplayMatterCommand extends ViewCommand<ComposeOrderMatterView> {
        public final CharSequence matter;

        DisplayMatterCommand(CharSequence matter) {
            super("displayMatter", AddToEndSingleStrategy.class);
            this.matter = matter;
        }

        public void apply(ComposeOrderMatterView mvpView) {
            mvpView.displayMatter(this.matter);
        }
    }

    public class ShowMatterErrorCommand extends ViewCommand<ComposeOrderMatterView> {
        public final CharSequence error;

        ShowMatterErrorCommand(CharSequence error) {
            // Tagged "displayMatterError"; with AddToEndSingleStrategy only the newest error stays
            // queued and is replayed on reattach.
            super("displayMatterError", AddToEndSingleStrategy.class);
            this.error = error;
        }

        public void apply(ComposeOrderMatterView mvpView) {
            mvpView.showMatterError(this.error);
        }
    }

    public class OpenExternalUrlCommand extends ViewCommand<ComposeOrderMatterView> {
        public final String url;

        OpenExternalUrlCommand(String url) {
            super("openExternalUrl", OneExecutionStateStrategy.class);
            this.url = url;
        }

        public void apply(ComposeOrderMatterView mvpView) {
            mvpView.openExternalUrl(this.url);
        }
    }

    /**
     * Only the newest hint is kept for replay.
     */
    public class SetMatterHintCommand extends ViewCommand<ComposeOrderMatterView> {
        public final String hint;

        SetMatterHintCommand(String hint) {
            super("setMatterHint", AddToEndSingleStrategy.class);
            this.hint = hint;
        }

        public void apply(ComposeOrderMatterView mvpView) {
            mvpView.setMatterHint(this.hint);
        }
    }

    /**
     * Stores the list exactly as it was passed; only the most recent set of suggestions is
     * replayed.
     */
    public class DisplaySuggestionsCommand extends ViewCommand<ComposeOrderMatterView> {
        public final List suggestions;

        DisplaySuggestionsCommand(List suggestions) {
            super("displaySuggestions", AddToEndSingleStrategy.class);
            this.suggestions = suggestions;
        }

        public void apply(ComposeOrderMatterView mvpView) {
            mvpView.displaySuggestions(this.suggestions);
        }
    }
}
