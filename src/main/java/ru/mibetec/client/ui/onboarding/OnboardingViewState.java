/*
 * Sits between an onboarding presenter and its attached views, forwarding every OnboardingView
 * call and recording those that should survive a missing view. Each method builds a command and
 * lets viewCommands.beforeApply apply that command's strategy to the queue. It returns early when
 * no view is attached, and otherwise calls the method on each view before afterApply. Caption,
 * mode and scroll commands use AddToEndSingleStrategy and are replayed to a view that attaches
 * later. The two list commands use SkipStrategy, so they reach only the views attached at call
 * time.
 */
package ru.mibetec.client.ui.onboarding;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class OnboardingViewState extends MvpViewState<OnboardingView> implements OnboardingView {

    @Override
    public void setSkipCaption(String text) {
        SetSkipCaptionCommand command = new SetSkipCaptionCommand(text);
        // beforeApply has to come before the view check, because that is where the queue records
        // the caption for later replay.
        viewCommands.beforeApply(command);
        // Without a view the method returns here. Queued commands wait for the next attachment,
        // and skipped ones are simply dropped.
        if (hasNotView()) return;

        for (OnboardingView view : views) {
            view.setSkipCaption(text);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void measureItems(List items) {
        // The measuring command is skipped by its strategy. A call made while no view is attached
        // is lost, and nothing resends it when a view attaches.
        MeasureItemsCommand command = new MeasureItemsCommand(items);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (OnboardingView view : views) {
            view.measureItems(items);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setGlobalMode() {
        // Global and legacy modes are separate command classes, so both can sit in the queue, and
        // each new call moves its own class to the end. Example: setGlobalMode, setLegacyMode,
        // setGlobalMode leaves [SetLegacyMode, SetGlobalMode], so a reattached view replays legacy
        // first and ends in global mode.
        SetGlobalModeCommand command = new SetGlobalModeCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (OnboardingView view : views) {
            view.setGlobalMode();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void applyItemsToAdapter(List images) {
        // Like measureItems, this call reaches only views attached right now. If none is attached,
        // the items never reach an adapter through this call.
        ApplyItemsToAdapterCommand command = new ApplyItemsToAdapterCommand(images);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (OnboardingView view : views) {
            view.applyItemsToAdapter(images);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setLegacyMode() {
        SetLegacyModeCommand command = new SetLegacyModeCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (OnboardingView view : views) {
            view.setLegacyMode();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void smoothScrollToPosition(int position) {
        // The scroll request is queued as well. A view that attaches later receives
        // smoothScrollToPosition with the last requested position during replay, never the
        // intermediate ones.
        SmoothScrollToPositionCommand command = new SmoothScrollToPositionCommand(position);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (OnboardingView view : views) {
            view.smoothScrollToPosition(position);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setNextCaption(String text) {
        SetNextCaptionCommand command = new SetNextCaptionCommand(text);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (OnboardingView view : views) {
            view.setNextCaption(text);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setAcceptCaption(String text) {
        SetAcceptCaptionCommand command = new SetAcceptCaptionCommand(text);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (OnboardingView view : views) {
            view.setAcceptCaption(text);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The tag string names the command. Under AddToEndSingleStrategy a newer skip caption replaces
     * the queued one of the same class, so replay shows only the latest text.
     */
    public class SetSkipCaptionCommand extends ViewCommand<OnboardingView> {
        public final String text;

        SetSkipCaptionCommand(String text) {
            super("setSkipCaption", AddToEndSingleStrategy.class);
            this.text = text;
        }

        public void dispatch(OnboardingView view) {
            view.setSkipCaption(text);
        }

        @Override
        public void apply(OnboardingView view) {
            dispatch(view);
        }
    }

    public class SetNextCaptionCommand extends ViewCommand<OnboardingView> {
        public final String text;

        SetNextCaptionCommand(String text) {
            super("setNextCaption", AddToEndSingleStrategy.class);
            this.text = text;
        }

        public void dispatch(OnboardingView view) {
            view.setNextCaption(text);
        }

        @Override
        public void apply(OnboardingView view) {
            dispatch(view);
        }
    }

    public class SetAcceptCaptionCommand extends ViewCommand<OnboardingView> {
        public final String text;

        SetAcceptCaptionCommand(String text) {
            super("setAcceptCaption", AddToEndSingleStrategy.class);
            this.text = text;
        }

        public void dispatch(OnboardingView view) {
            view.setAcceptCaption(text);
        }

        @Override
        public void apply(OnboardingView view) {
            dispatch(view);
        }
    }

    public class SetGlobalModeCommand extends ViewCommand<OnboardingView> {
        SetGlobalModeCommand() {
            super("setGlobalMode", AddToEndSingleStrategy.class);
        }

        public void dispatch(OnboardingView view) {
            view.setGlobalMode();
        }

        @Override
        public void apply(OnboardingView view) {
            dispatch(view);
        }
    }

    public class SetLegacyModeCommand extends ViewCommand<OnboardingView> {
        SetLegacyModeCommand() {
            super("setLegacyMode", AddToEndSingleStrategy.class);
        }

        public void dispatch(OnboardingView view) {
            view.setLegacyMode();
        }

        @Override
        public void apply(OnboardingView view) {
            dispatch(view);
        }
    }

    /**
     * Only the newest position survives in the queue. Example: scrolling to 1, then 2, then 3 with
     * no view attached leaves one command holding 3.
     */
    public class SmoothScrollToPositionCommand extends ViewCommand<OnboardingView> {
        public final int position;

        SmoothScrollToPositionCommand(int position) {
            super("smoothScrollToPosition", AddToEndSingleStrategy.class);
            this.position = position;
        }

        public void dispatch(OnboardingView view) {
            view.smoothScrollToPosition(position);
        }

        @Override
        public void apply(OnboardingView view) {
            dispatch(view);
        }
    }

    /**
     * SkipStrategy leaves the queue untouched, so this command is built only for delivery and is
     * never replayed.
     */
    public class ApplyItemsToAdapterCommand extends ViewCommand<OnboardingView> {
        /**
         * The list is stored by reference as passed, without copying.
         */
        public final List items;

        ApplyItemsToAdapterCommand(List items) {
            super("applyItemsToAdapter", SkipStrategy.class);
            this.items = items;
        }

        public void dispatch(OnboardingView view) {
            view.applyItemsToAdapter(items);
        }

        @Override
        public void apply(OnboardingView view) {
            dispatch(view);
        }
    }

    /**
     * The command is delivered immediately or not at all. apply is reached only if the strategy
     * ever placed it in the queue, which SkipStrategy does not.
     */
    public class MeasureItemsCommand extends ViewCommand<OnboardingView> {
        public final List items;

        MeasureItemsCommand(List items) {
            super("measureItems", SkipStrategy.class);
            this.items = items;
        }

        public void dispatch(OnboardingView view) {
            view.measureItems(items);
        }

        @Override
        public void apply(OnboardingView view) {
            dispatch(view);
        }
    }
}
