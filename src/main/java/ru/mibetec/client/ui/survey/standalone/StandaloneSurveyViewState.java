/*
 * Records each call made on the survey view as a replayable command and forwards it to any views
 * currently attached, so that a view attaching later is brought to the same state by replay. Each
 * public method builds one command object and hands it to the shared viewCommands queue. It then
 * calls the same method on every attached view and notifies the queue again. The nested command
 * classes keep the call's arguments and repeat the call through apply when the queue is replayed.
 * All commands use AddToEndSingleStrategy, so the queue keeps only the latest call of each command
 * class.
 */
package ru.mibetec.client.ui.survey.standalone;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import ru.mibetec.model.survey.local.Survey;

/**
 * Implements the view interface itself so it can stand between callers and the real views; views,
 * viewCommands and hasNotView are inherited from MvpViewState and are shared by every method
 * below.
 */
public class StandaloneSurveyViewState
    extends MvpViewState<StandaloneSurveyView>
    implements StandaloneSurveyView
{
    @Override
    public void blockUserInteraction()
    {
        // A new command is built on every call, even with no view attached, because the command is
        // what the queue stores for later replay.
        ViewCommand command = new BlockUserInteractionCommand();
        // Queued before the view check, so the call is remembered while no view is attached; with
        // AddToEndSingleStrategy this step also drops any earlier BlockUserInteractionCommand from
        // the queue.
        viewCommands.beforeApply( command );
        // With no view there is nothing to update now; the queued command is applied when a view
        // attaches, and afterApply is skipped on this path.
        if (hasNotView()) {
            return;
        }
        // Attached views receive the call directly rather than through the command object.
        for (StandaloneSurveyView view : views) {
            view.blockUserInteraction();
        }
        // Runs only after all views were updated; the strategy then decides whether the command
        // stays queued, and AddToEndSingleStrategy leaves it in place.
        viewCommands.afterApply( command );
    }

    @Override
    public void closeScreen()
    {
        // Because this command stays queued, a view attached after this call also receives
        // closeScreen on replay.
        ViewCommand command = new CloseScreenCommand();
        viewCommands.beforeApply( command );
        if (hasNotView()) {
            return;
        }
        for (StandaloneSurveyView view : views) {
            view.closeScreen();
        }
        viewCommands.afterApply( command );
    }

    @Override
    public void disableActionButton()
    {
        // Disable and enable use different command classes, so the queue can hold one of each, and
        // the one called last replays last and sets the final state. Example: enable, disable,
        // enable leaves disable then enable queued, so a reattached view ends with the button
        // enabled.
        ViewCommand command = new DisableActionButtonCommand();
        viewCommands.beforeApply( command );
        if (hasNotView()) {
            return;
        }
        for (StandaloneSurveyView view : views) {
            view.disableActionButton();
        }
        viewCommands.afterApply( command );
    }

    @Override
    public void enableActionButton()
    {
        // Replaces only an earlier enable in the queue, not a queued disable; replay order settles
        // which one wins.
        ViewCommand command = new EnableActionButtonCommand();
        viewCommands.beforeApply( command );
        if (hasNotView()) {
            return;
        }
        for (StandaloneSurveyView view : views) {
            view.enableActionButton();
        }
        viewCommands.afterApply( command );
    }

    @Override
    public void hideActionButton()
    {
        // Paired with showActionButton the same way enable and disable are paired: both may be
        // queued at once.
        ViewCommand command = new HideActionButtonCommand();
        viewCommands.beforeApply( command );
        if (hasNotView()) {
            return;
        }
        for (StandaloneSurveyView view : views) {
            view.hideActionButton();
        }
        viewCommands.afterApply( command );
    }

    @Override
    public void hideActionProgress()
    {
        // Example: show, hide, show progress leaves hide then show queued, so a view attaching
        // afterwards ends with progress visible.
        ViewCommand command = new HideActionProgressCommand();
        viewCommands.beforeApply( command );
        if (hasNotView()) {
            return;
        }
        for (StandaloneSurveyView view : views) {
            view.hideActionProgress();
        }
        viewCommands.afterApply( command );
    }

    @Override
    public void hideSurvey()
    {
        // Does not remove a queued ShowSurveyCommand; both stay queued and replay in the order of
        // their latest calls, so the queue still holds the survey arguments after hiding.
        ViewCommand command = new HideSurveyCommand();
        viewCommands.beforeApply( command );
        if (hasNotView()) {
            return;
        }
        for (StandaloneSurveyView view : views) {
            view.hideSurvey();
        }
        viewCommands.afterApply( command );
    }

    @Override
    public void hideThankYouScreen()
    {
        // Pairs with showThankYouScreen; the later of the two calls decides what a reattached view
        // shows.
        ViewCommand command = new HideThankYouScreenCommand();
        viewCommands.beforeApply( command );
        if (hasNotView()) {
            return;
        }
        for (StandaloneSurveyView view : views) {
            view.hideThankYouScreen();
        }
        viewCommands.afterApply( command );
    }

    @Override
    public void resumeUserInteraction()
    {
        // Counterpart of blockUserInteraction; after block then resume, replay blocks and then
        // resumes, leaving interaction enabled.
        ViewCommand command = new ResumeUserInteractionCommand();
        viewCommands.beforeApply( command );
        if (hasNotView()) {
            return;
        }
        for (StandaloneSurveyView view : views) {
            view.resumeUserInteraction();
        }
        viewCommands.afterApply( command );
    }

    @Override
    public void setActionButtonTitle( CharSequence text )
    {
        // The text is stored in the command so replay passes the same reference; a second call
        // replaces the earlier title command, so only the latest title is kept.
        ViewCommand command = new SetActionButtonTitleCommand( text );
        viewCommands.beforeApply( command );
        if (hasNotView()) {
            return;
        }
        for (StandaloneSurveyView view : views) {
            view.setActionButtonTitle( text );
        }
        viewCommands.afterApply( command );
    }

    @Override
    public void setCloseButtonTitle( CharSequence text )
    {
        // Same handling as the action button title, kept under its own command class so the two
        // titles never replace each other.
        ViewCommand command = new SetCloseButtonTitleCommand( text );
        viewCommands.beforeApply( command );
        if (hasNotView()) {
            return;
        }
        for (StandaloneSurveyView view : views) {
            view.setCloseButtonTitle( text );
        }
        viewCommands.afterApply( command );
    }

    @Override
    public void showActionButton()
    {
        // A later hideActionButton does not remove this command; both replay in order.
        ViewCommand command = new ShowActionButtonCommand();
        viewCommands.beforeApply( command );
        if (hasNotView()) {
            return;
        }
        for (StandaloneSurveyView view : views) {
            view.showActionButton();
        }
        viewCommands.afterApply( command );
    }

    @Override
    public void showActionProgress()
    {
        // Each call drops the previous ShowActionProgressCommand and appends a new one at the end
        // of the queue.
        ViewCommand command = new ShowActionProgressCommand();
        viewCommands.beforeApply( command );
        if (hasNotView()) {
            return;
        }
        for (StandaloneSurveyView view : views) {
            view.showActionProgress();
        }
        viewCommands.afterApply( command );
    }

    @Override
    public void showErrorMessage( String message )
    {
        // Only the latest message is kept, and a view attaching later is shown that message again
        // on replay, since no method here removes the command.
        ViewCommand command = new ShowErrorMessageCommand( message );
        viewCommands.beforeApply( command );
        if (hasNotView()) {
            return;
        }
        for (StandaloneSurveyView view : views) {
            view.showErrorMessage( message );
        }
        viewCommands.afterApply( command );
    }

    @Override
    public void showSurvey( String message, String message1, Survey survey )
    {
        // All three arguments are captured together so replay repeats the call exactly as made; a
        // later showSurvey replaces this one in the queue.
        ViewCommand command = new ShowSurveyCommand( message, message1, survey );
        viewCommands.beforeApply( command );
        if (hasNotView()) {
            return;
        }
        for (StandaloneSurveyView view : views) {
            view.showSurvey( message, message1, survey );
        }
        viewCommands.afterApply( command );
    }

    @Override
    public void showThankYouScreen( CharSequence text )
    {
        // The text is kept with the command and shown again to any view that attaches later.
        ViewCommand command = new ShowThankYouScreenCommand( text );
        viewCommands.beforeApply( command );
        if (hasNotView()) {
            return;
        }
        for (StandaloneSurveyView view : views) {
            view.showThankYouScreen( text );
        }
        viewCommands.afterApply( command );
    }

    /**
     * Command for blockUserInteraction; like every command class below it is a non-static inner
     * class, so each instance also holds a reference to the enclosing view state.
     */
    public class BlockUserInteractionCommand
        extends ViewCommand
    {
        BlockUserInteractionCommand()
        {
            // The string is the command's tag and the strategy class decides how the queue treats
            // the command; every other command passes its own method name in the same way.
            super( "blockUserInteraction", AddToEndSingleStrategy.class );
        }
        @Override
        public void apply(MvpView view) {
            // The queue hands over a plain MvpView, so the cast requires every attached view to be
            // a StandaloneSurveyView; any other type throws ClassCastException here.
            call((StandaloneSurveyView) view);
        }

        /**
         * Performs the real call; apply only adapts the type.
         */
        public void call( StandaloneSurveyView view )
        {
            view.blockUserInteraction();
        }
    }
    /**
     * Replays closeScreen on each replay of the queue while it stays queued.
     */
    public class CloseScreenCommand
        extends ViewCommand
    {
        CloseScreenCommand()
        {
            super( "closeScreen", AddToEndSingleStrategy.class );
        }
        @Override
        public void apply(MvpView view) {
            call((StandaloneSurveyView) view);
        }

        public void call( StandaloneSurveyView view )
        {
            view.closeScreen();
        }
    }
    /**
     * Carries no arguments; its presence and its place in the queue are all it records.
     */
    public class DisableActionButtonCommand
        extends ViewCommand
    {
        DisableActionButtonCommand()
        {
            super( "disableActionButton", AddToEndSingleStrategy.class );
        }
        @Override
        public void apply(MvpView view) {
            call((StandaloneSurveyView) view);
        }

        public void call( StandaloneSurveyView view )
        {
            view.disableActionButton();
        }
    }
    public class EnableActionButtonCommand
        extends ViewCommand
    {
        EnableActionButtonCommand()
        {
            super( "enableActionButton", AddToEndSingleStrategy.class );
        }
        @Override
        public void apply(MvpView view) {
            call((StandaloneSurveyView) view);
        }

        public void call( StandaloneSurveyView view )
        {
            view.enableActionButton();
        }
    }
    /**
     * Its position relative to ShowActionButtonCommand decides visibility after replay.
     */
    public class HideActionButtonCommand
        extends ViewCommand
    {
        HideActionButtonCommand()
        {
            super( "hideActionButton", AddToEndSingleStrategy.class );
        }
        @Override
        public void apply(MvpView view) {
            call((StandaloneSurveyView) view);
        }

        public void call( StandaloneSurveyView view )
        {
            view.hideActionButton();
        }
    }
    /**
     * Replay order against ShowActionProgressCommand decides whether progress ends up shown.
     */
    public class HideActionProgressCommand
        extends ViewCommand
    {
        HideActionProgressCommand()
        {
            super( "hideActionProgress", AddToEndSingleStrategy.class );
        }
        @Override
        public void apply(MvpView view) {
            call((StandaloneSurveyView) view);
        }

        public void call( StandaloneSurveyView view )
        {
            view.hideActionProgress();
        }
    }
    /**
     * Holds no survey data; the data stays in any queued ShowSurveyCommand.
     */
    public class HideSurveyCommand
        extends ViewCommand
    {
        HideSurveyCommand()
        {
            super( "hideSurvey", AddToEndSingleStrategy.class );
        }
        @Override
        public void apply(MvpView view) {
            call((StandaloneSurveyView) view);
        }

        public void call( StandaloneSurveyView view )
        {
            view.hideSurvey();
        }
    }
    public class HideThankYouScreenCommand
        extends ViewCommand
    {
        HideThankYouScreenCommand()
        {
            super( "hideThankYouScreen", AddToEndSingleStrategy.class );
        }
        @Override
        public void apply(MvpView view) {
            call((StandaloneSurveyView) view);
        }

        public void call( StandaloneSurveyView view )
        {
            view.hideThankYouScreen();
        }
    }
    /**
     * Undoes BlockUserInteractionCommand only when it replays after it.
     */
    public class ResumeUserInteractionCommand
        extends ViewCommand
    {
        ResumeUserInteractionCommand()
        {
            super( "resumeUserInteraction", AddToEndSingleStrategy.class );
        }
        @Override
        public void apply(MvpView view) {
            call((StandaloneSurveyView) view);
        }

        public void call( StandaloneSurveyView view )
        {
            view.resumeUserInteraction();
        }
    }
    public class SetActionButtonTitleCommand
        extends ViewCommand
    {
        /**
         * Keeps the reference passed in; no copy is made here.
         */
        public final CharSequence text;

        SetActionButtonTitleCommand( CharSequence text )
        {
            super( "setActionButtonTitle", AddToEndSingleStrategy.class );
            this.text = text;
        }
        @Override
        public void apply(MvpView view) {
            call((StandaloneSurveyView) view);
        }

        public void call( StandaloneSurveyView view )
        {
            view.setActionButtonTitle( text );
        }
    }
    public class SetCloseButtonTitleCommand
        extends ViewCommand
    {
        /**
         * Held separately from the action button title so each title replays on its own.
         */
        public final CharSequence text;

        SetCloseButtonTitleCommand( CharSequence text )
        {
            super( "setCloseButtonTitle", AddToEndSingleStrategy.class );
            this.text = text;
        }
        @Override
        public void apply(MvpView view) {
            call((StandaloneSurveyView) view);
        }

        public void call( StandaloneSurveyView view )
        {
            view.setCloseButtonTitle( text );
        }
    }
    /**
     * Counterpart of HideActionButtonCommand.
     */
    public class ShowActionButtonCommand
        extends ViewCommand
    {
        ShowActionButtonCommand()
        {
            super( "showActionButton", AddToEndSingleStrategy.class );
        }
        @Override
        public void apply(MvpView view) {
            call((StandaloneSurveyView) view);
        }

        public void call( StandaloneSurveyView view )
        {
            view.showActionButton();
        }
    }
    /**
     * Counterpart of HideActionProgressCommand.
     */
    public class ShowActionProgressCommand
        extends ViewCommand
    {
        ShowActionProgressCommand()
        {
            super( "showActionProgress", AddToEndSingleStrategy.class );
        }
        @Override
        public void apply(MvpView view) {
            call((StandaloneSurveyView) view);
        }

        public void call( StandaloneSurveyView view )
        {
            view.showActionProgress();
        }
    }
    public class ShowErrorMessageCommand
        extends ViewCommand
    {
        /**
         * Null is stored as given and passed to the view unchanged on replay.
         */
        public final String message;

        ShowErrorMessageCommand( String message )
        {
            super( "showErrorMessage", AddToEndSingleStrategy.class );
            this.message = message;
        }
        @Override
        public void apply(MvpView view) {
            call((StandaloneSurveyView) view);
        }

        public void call( StandaloneSurveyView view )
        {
            view.showErrorMessage( message );
        }
    }
    public class ShowSurveyCommand
        extends ViewCommand
    {
        /**
         * The three fields are passed back in the same order as showSurvey's parameters.
         */
        public final String message;
        public final String message1;
        public final Survey survey;

        ShowSurveyCommand( String message, String message1, Survey survey )
        {
            super( "showSurvey", AddToEndSingleStrategy.class );
            this.message = message;
            this.message1 = message1;
            this.survey = survey;
        }
        @Override
        public void apply(MvpView view) {
            call((StandaloneSurveyView) view);
        }

        /**
         * Replays with the values captured at construction, not the values of any later call.
         */
        public void call( StandaloneSurveyView view )
        {
            view.showSurvey( message, message1, survey );
        }
    }
    public class ShowThankYouScreenCommand
        extends ViewCommand
    {
        public final CharSequence text;

        ShowThankYouScreenCommand( CharSequence text )
        {
            // Tag and strategy match the other commands, so only the latest thank-you text is
            // kept.
            super( "showThankYouScreen", AddToEndSingleStrategy.class );
            this.text = text;
        }
        @Override
        public void apply(MvpView view) {
            call((StandaloneSurveyView) view);
        }

        public void call( StandaloneSurveyView view )
        {
            // Passes the stored text to the view unchanged.
            view.showThankYouScreen( text );
        }
    }
}
