/*
 * Keeps the order menu's view state by wrapping each OrderMenuView call in a command. The command
 * is recorded in the viewCommands queue, applied to every attached view, and replayed to views
 * that attach later. Setter methods carry a title string and hide methods carry nothing. Every
 * command uses AddToEndSingleStrategy, so the queue holds at most one command of each class, the
 * most recent, and a returning view gets the latest text and hidden state for each menu item
 * without replaying repeated calls. Each command's apply casts the view and delegates to dispatch,
 * which repeats the same OrderMenuView call.
 */
package ru.mibetec.client.ui.orders_list.menu;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * MvpViewState supplies viewCommands and views; this subclass adds one command class and one
 * recording wrapper for each OrderMenuView method it overrides.
 */
public class OrderMenuViewState extends MvpViewState<OrderMenuView> implements OrderMenuView {

    @Override
    public void setDetailsText(String title) {
        SetDetailsTitleCommand setDetailsTitleCommand = new SetDetailsTitleCommand(title);
        // Recording comes before the view check so that a call made while no view is attached is
        // still stored. For example, setDetailsText("A") then setDetailsText("B") with no view
        // leaves only the "B" command queued, and a view that attaches then receives
        // setDetailsText("B") once.
        viewCommands.beforeApply(setDetailsTitleCommand);
        // With no view attached the method stops here: the command stays queued for replay and
        // afterApply is not called.
        if (hasNotView())
            return;
        // Each attached view receives the call directly, not through the command object.
        for (OrderMenuView orderMenuView: views)
            orderMenuView.setDetailsText(title);
        // afterApply runs only after every attached view has handled the call, giving the strategy
        // its post-apply step.
        viewCommands.afterApply(setDetailsTitleCommand);
    }

    @Override
    public void hideCallCourier() {
        HideCallCourierActionCommand hideCallCourierActionCommand = new HideCallCourierActionCommand();
        // Hide commands carry no data; calling hideCallCourier twice still leaves a single queued
        // entry, replayed once to a view that attaches later.
        viewCommands.beforeApply(hideCallCourierActionCommand);
        if (hasNotView())
            return;
        for (OrderMenuView orderMenuView: views)
            orderMenuView.hideCallCourier();
        viewCommands.afterApply(hideCallCourierActionCommand);
    }

    @Override
    public void setEditText(String title) {
        SetEditTitleCommand setEditTitleCommand = new SetEditTitleCommand(title);
        // As with the details title, an earlier SetEditTitleCommand still in the queue is dropped,
        // so replay shows only the newest edit text.
        viewCommands.beforeApply(setEditTitleCommand);
        if (hasNotView())
            return;
        for (OrderMenuView orderMenuView: views)
            orderMenuView.setEditText(title);
        viewCommands.afterApply(setEditTitleCommand);
    }

    @Override
    public void hideDetails() {
        HideDetailsActionCommand hideDetailsActionCommand = new HideDetailsActionCommand();
        viewCommands.beforeApply(hideDetailsActionCommand);
        // Returning early still leaves hideDetails queued, so a view attached later starts with
        // the details item hidden.
        if (hasNotView())
            return;
        for (OrderMenuView orderMenuView: views)
            orderMenuView.hideDetails();
        viewCommands.afterApply(hideDetailsActionCommand);
    }

    @Override
    public void setRepeatText(String title) {
        SetRepeatTitleCommand setRepeatTitleCommand = new SetRepeatTitleCommand(title);
        viewCommands.beforeApply(setRepeatTitleCommand);
        if (hasNotView())
            return;
        for (OrderMenuView orderMenuView: views)
            orderMenuView.setRepeatText(title);
        viewCommands.afterApply(setRepeatTitleCommand);
    }

    @Override
    public void hideCancel() {
        HideCancelActionCommand hideCancelActionCommand = new HideCancelActionCommand();
        viewCommands.beforeApply(hideCancelActionCommand);
        if (hasNotView())
            return;
        for (OrderMenuView orderMenuView: views)
            orderMenuView.hideCancel();
        viewCommands.afterApply(hideCancelActionCommand);
    }

    @Override
    public void hideEdit() {
        HideEditActionCommand hideEditActionCommand = new HideEditActionCommand();
        viewCommands.beforeApply(hideEditActionCommand);
        if (hasNotView())
            return;
        for (OrderMenuView orderMenuView: views)
            orderMenuView.hideEdit();
        viewCommands.afterApply(hideEditActionCommand);
    }

    @Override
    public void hideRepeat() {
        HideRepeatActionCommand hideRepeatActionCommand = new HideRepeatActionCommand();
        viewCommands.beforeApply(hideRepeatActionCommand);
        if (hasNotView())
            return;
        for (OrderMenuView orderMenuView: views)
            orderMenuView.hideRepeat();
        viewCommands.afterApply(hideRepeatActionCommand);
    }

    @Override
    public void setCancelText(String title) {
        SetCancelTitleCommand setCancelTitleCommand = new SetCancelTitleCommand(title);
        viewCommands.beforeApply(setCancelTitleCommand);
        if (hasNotView())
            return;
        for (OrderMenuView orderMenuView: views)
            orderMenuView.setCancelText(title);
        viewCommands.afterApply(setCancelTitleCommand);
    }

    @Override
    public void setCallCourierText(String title) {
        SetCallCourierTitleCommand setCallCourierTitleCommand = new SetCallCourierTitleCommand(title);
        // Setters and hide methods use separate command classes, so setCallCourierText and
        // hideCallCourier both stay queued and both replay.
        viewCommands.beforeApply(setCallCourierTitleCommand);
        if (hasNotView())
            return;
        for (OrderMenuView orderMenuView: views)
            orderMenuView.setCallCourierText(title);
        viewCommands.afterApply(setCallCourierTitleCommand);
    }

    /**
     * Holds one setDetailsText argument so the queue can replay it to views that attach later.
     */
    public class SetDetailsTitleCommand extends ViewCommand {
        public final String title;

        SetDetailsTitleCommand(String title) {
            // The tag and strategy class go to ViewCommand; replacement under this strategy
            // matches commands by class, not by this tag.
            super("setDetailsTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        /**
         * Replays the stored title unchanged, including null if null was passed in, since no check
         * is made.
         */
        public void dispatch(OrderMenuView mvpView) {
            mvpView.setDetailsText(title);
        }

        @Override
        public void apply(MvpView view) {
            // Replay hands the view over as MvpView; the cast relies on this state being typed to
            // OrderMenuView.
            dispatch((OrderMenuView) view);
        }
    }

    /**
     * Stateless command: every instance behaves alike, so replacing an older one only moves it to
     * the end of the queue.
     */
    public class HideCallCourierActionCommand extends ViewCommand {
        HideCallCourierActionCommand() {
            super("hideCallCourierAction", AddToEndSingleStrategy.class);
        }

        public void dispatch(OrderMenuView mvpView) {
            mvpView.hideCallCourier();
        }

        @Override
        public void apply(MvpView view) {
            dispatch((OrderMenuView) view);
        }
    }

    public class SetEditTitleCommand extends ViewCommand {
        public final String title;

        SetEditTitleCommand(String title) {
            super("setEditTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        public void dispatch(OrderMenuView mvpView) {
            mvpView.setEditText(title);
        }

        @Override
        public void apply(MvpView view) {
            dispatch((OrderMenuView) view);
        }
    }

    public class HideDetailsActionCommand extends ViewCommand {
        HideDetailsActionCommand() {
            super("hideDetailsAction", AddToEndSingleStrategy.class);
        }

        public void dispatch(OrderMenuView mvpView) {
            mvpView.hideDetails();
        }

        @Override
        public void apply(MvpView view) {
            dispatch((OrderMenuView) view);
        }
    }

    public class SetRepeatTitleCommand extends ViewCommand {
        public final String title;

        SetRepeatTitleCommand(String title) {
            super("setRepeatTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        public void dispatch(OrderMenuView mvpView) {
            mvpView.setRepeatText(title);
        }

        @Override
        public void apply(MvpView view) {
            dispatch((OrderMenuView) view);
        }
    }

    public class HideCancelActionCommand extends ViewCommand {
        HideCancelActionCommand() {
            super("hideCancelAction", AddToEndSingleStrategy.class);
        }

        public void dispatch(OrderMenuView mvpView) {
            mvpView.hideCancel();
        }

        @Override
        public void apply(MvpView view) {
            dispatch((OrderMenuView) view);
        }
    }

    public class HideEditActionCommand extends ViewCommand {
        HideEditActionCommand() {
            super("hideEditAction", AddToEndSingleStrategy.class);
        }

        public void dispatch(OrderMenuView mvpView) {
            mvpView.hideEdit();
        }

        @Override
        public void apply(MvpView view) {
            dispatch((OrderMenuView) view);
        }
    }

    public class HideRepeatActionCommand extends ViewCommand {
        HideRepeatActionCommand() {
            super("hideRepeatAction", AddToEndSingleStrategy.class);
        }

        public void dispatch(OrderMenuView mvpView) {
            mvpView.hideRepeat();
        }

        @Override
        public void apply(MvpView view) {
            dispatch((OrderMenuView) view);
        }
    }

    public class SetCancelTitleCommand extends ViewCommand {
        public final String title;

        SetCancelTitleCommand(String title) {
            super("setCancelTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        public void dispatch(OrderMenuView mvpView) {
            mvpView.setCancelText(title);
        }

        @Override
        public void apply(MvpView view) {
            dispatch((OrderMenuView) view);
        }
    }

    public class SetCallCourierTitleCommand extends ViewCommand {
        public final String title;

        SetCallCourierTitleCommand(String title) {
            super("setCallCourierTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        /**
         * dispatch is public and typed, so it can be called directly on an OrderMenuView without
         * the cast that apply performs.
         */
        public void dispatch(OrderMenuView mvpView) {
            mvpView.setCallCourierText(title);
        }

        @Override
        public void apply(MvpView view) {
            // Used for replays and direct applies alike; a view of another type fails the cast
            // with ClassCastException.
            dispatch((OrderMenuView) view);
        }
    }
}
