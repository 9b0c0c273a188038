/*
 * Acts for every attached VolumeDiscountView, so a presenter can call the interface whether or not
 * a view exists. Each method wraps its arguments in a command and hands it to Moxy's
 * viewCommands.beforeApply. It then forwards the call to each attached view, if there is one, and
 * calls afterApply. Moxy replays the queue kept by viewCommands on any view that attaches later,
 * so calls made while no view is attached are not lost. Every command uses AddToEndSingleStrategy
 * except the tooltip, which uses OneExecutionStateStrategy.
 */
package ru.mibetec.ui.volume_discount;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class VolumeDiscountViewState extends MvpViewState<VolumeDiscountView> implements VolumeDiscountView {

    
    public VolumeDiscountViewState() {
    }

    @Override
    public void showEntireView() {
        // beforeApply must come first: it queues the command even when no view is attached, which
        // is what lets a later view receive it.
        ShowEntireViewCommand showEntireViewCommand = new ShowEntireViewCommand();
        viewCommands.beforeApply(showEntireViewCommand);

        // With no view, the method returns before afterApply, so the command stays queued as
        // beforeApply left it.
        if (hasNotView()) {
            return;
        }

        // views can hold several attached views, and each gets the same call with the same
        // arguments.
        for (VolumeDiscountView view : views) {
            view.showEntireView();
        }

        viewCommands.afterApply(showEntireViewCommand);
    }

    
    /**
     * Show and hide use separate command classes, so AddToEndSingleStrategy keeps one of each. For
     * example, showEntireView, hideEntireView, showEntireView leaves hide followed by the newer
     * show, and a reattached view replays both in that order, ending visible.
     */
    public class ShowEntireViewCommand extends ViewCommand<VolumeDiscountView> {
        ShowEntireViewCommand() {
            // The string is the command's tag for Moxy; AddToEndSingleStrategy drops any earlier
            // queued command of the same class, then adds this one at the end.
            super("showEntireView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VolumeDiscountView mvpView) {
            mvpView.showEntireView();
        }
    }

    @Override
    public void hideEntireView() {
        HideEntireViewCommand hideEntireViewCommand = new HideEntireViewCommand();
        viewCommands.beforeApply(hideEntireViewCommand);

        if (hasNotView()) {
            return;
        }

        for (VolumeDiscountView view : views) {
            view.hideEntireView();
        }

        viewCommands.afterApply(hideEntireViewCommand);
    }

    
    public class HideEntireViewCommand extends ViewCommand<VolumeDiscountView> {
        HideEntireViewCommand() {
            super("hideEntireView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VolumeDiscountView mvpView) {
            mvpView.hideEntireView();
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        
        // The command stores the title reference without copying it, so a replay shows whatever
        // that CharSequence holds at replay time.
        SetTitleCommand setTitleCommand = new SetTitleCommand(title);
        viewCommands.beforeApply(setTitleCommand);

        if (hasNotView()) {
            return;
        }

        for (VolumeDiscountView view : views) {
            view.setTitle(title);
        }

        viewCommands.afterApply(setTitleCommand);
    }

    
    /**
     * Older SetTitleCommands are dropped. So setTitle("A") then setTitle("B") with no view
     * attached leaves only B queued, and a view that attaches later receives only B.
     */
    public class SetTitleCommand extends ViewCommand<VolumeDiscountView> {
        public final CharSequence title;

        SetTitleCommand( CharSequence title) {
            super("setTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(VolumeDiscountView mvpView) {
            mvpView.setTitle(title);
        }
    }

    @Override
    public void showCompletedStep(CharSequence stepTitle, CharSequence stepDescription) {
        
        ShowCompletedStepCommand showCompletedStepCommand = new ShowCompletedStepCommand(stepTitle, stepDescription);
        viewCommands.beforeApply(showCompletedStepCommand);

        if (hasNotView()) {
            return;
        }

        for (VolumeDiscountView view : views) {
            view.showCompletedStep(stepTitle, stepDescription);
        }

        viewCommands.afterApply(showCompletedStepCommand);
    }

    
    /**
     * Holds the last completed step's title and description for replay; a HideCompletedStepCommand
     * is a different class and is queued beside it, not in its place.
     */
    public class ShowCompletedStepCommand extends ViewCommand<VolumeDiscountView> {
        public final CharSequence stepTitle;
        public final CharSequence stepDescription;

        ShowCompletedStepCommand( CharSequence stepTitle, CharSequence stepDescription) {
            super("showCompletedStep", AddToEndSingleStrategy.class);
            this.stepTitle = stepTitle;
            this.stepDescription = stepDescription;
        }

        @Override
        public void apply(VolumeDiscountView mvpView) {
            mvpView.showCompletedStep(stepTitle, stepDescription);
        }
    }

    @Override
    public void showPendingStep(CharSequence stepTitle, CharSequence stepDescription, float stepProgress) {
        
        // stepProgress is passed on unchanged and no range is checked here, so any float,
        // including negative values or NaN, reaches the view.
        ShowPendingStepCommand showPendingStepCommand = new ShowPendingStepCommand(stepTitle, stepDescription, stepProgress);
        viewCommands.beforeApply(showPendingStepCommand);

        if (hasNotView()) {
            return;
        }

        for (VolumeDiscountView view : views) {
            view.showPendingStep(stepTitle, stepDescription, stepProgress);
        }

        viewCommands.afterApply(showPendingStepCommand);
    }

    
    public class ShowPendingStepCommand extends ViewCommand<VolumeDiscountView> {
        public final CharSequence stepTitle;
        public final CharSequence stepDescription;
        public final float stepProgress;

        ShowPendingStepCommand( CharSequence stepTitle, CharSequence stepDescription, float stepProgress) {
            super("showPendingStep", AddToEndSingleStrategy.class);
            this.stepTitle = stepTitle;
            this.stepDescription = stepDescription;
            this.stepProgress = stepProgress;
        }

        @Override
        public void apply(VolumeDiscountView mvpView) {
            mvpView.showPendingStep(stepTitle, stepDescription, stepProgress);
        }
    }

    @Override
    public void hidePendingStep() {
        HidePendingStepCommand hidePendingStepCommand = new HidePendingStepCommand();
        viewCommands.beforeApply(hidePendingStepCommand);

        if (hasNotView()) {
            return;
        }

        for (VolumeDiscountView view : views) {
            view.hidePendingStep();
        }

        viewCommands.afterApply(hidePendingStepCommand);
    }

    
    /**
     * Queued alongside any ShowPendingStepCommand, so on replay whichever of the two was called
     * last runs last.
     */
    public class HidePendingStepCommand extends ViewCommand<VolumeDiscountView> {
        HidePendingStepCommand() {
            super("hidePendingStep", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VolumeDiscountView mvpView) {
            mvpView.hidePendingStep();
        }
    }

    @Override
    public void hideCompletedStep() {
        HideCompletedStepCommand hideCompletedStepCommand = new HideCompletedStepCommand();
        viewCommands.beforeApply(hideCompletedStepCommand);

        if (hasNotView()) {
            return;
        }

        for (VolumeDiscountView view : views) {
            view.hideCompletedStep();
        }

        viewCommands.afterApply(hideCompletedStepCommand);
    }

    
    public class HideCompletedStepCommand extends ViewCommand<VolumeDiscountView> {
        HideCompletedStepCommand() {
            super("hideCompletedStep", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VolumeDiscountView mvpView) {
            mvpView.hideCompletedStep();
        }
    }

    @Override
    public void showDescriptionTooltip(CharSequence tooltipTitle, CharSequence tooltipText) {
        
        // Only the tooltip uses OneExecutionStateStrategy, so it is shown once rather than again
        // on each reattach.
        ShowDescriptionTooltipCommand showDescriptionTooltipCommand = new ShowDescriptionTooltipCommand(tooltipTitle, tooltipText);
        viewCommands.beforeApply(showDescriptionTooltipCommand);

        if (hasNotView()) {
            return;
        }

        for (VolumeDiscountView view : views) {
            view.showDescriptionTooltip(tooltipTitle, tooltipText);
        }

        viewCommands.afterApply(showDescriptionTooltipCommand);
    }

    
    public class ShowDescriptionTooltipCommand extends ViewCommand<VolumeDiscountView> {
        public final CharSequence tooltipTitle;
        public final CharSequence tooltipText;

        ShowDescriptionTooltipCommand( CharSequence tooltipTitle, CharSequence tooltipText) {
            // OneExecutionStateStrategy queues the command in beforeApply and removes it in
            // afterApply. When no view is attached, the early return skips afterApply, so the
            // tooltip waits in the queue and is shown once to the next view that attaches.
            super("showDescriptionTooltip", OneExecutionStateStrategy.class);
            this.tooltipTitle = tooltipTitle;
            this.tooltipText = tooltipText;
        }

        @Override
        public void apply(VolumeDiscountView mvpView) {
            mvpView.showDescriptionTooltip(tooltipTitle, tooltipText);
        }
    }

}
