/*
 * Moxy view state that stands between callers and the attached RegionSelectionView instances. Each
 * interface call becomes a ViewCommand and is registered in viewCommands under its strategy. It is
 * then applied to every attached view and finally passed to afterApply. When no view is attached,
 * the method returns right after registration, so the command waits in the queue and is replayed
 * when a view attaches. Commands using AddToEndSingleStrategy keep only their latest instance as
 * lasting state. Commands using OneExecutionStateStrategy stay queued until they have been
 * delivered once and are then removed.
 */
package com.zenberel.delivery.client.ui.select_region;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SelectRegionViewState extends MvpViewState<RegionSelectionView> implements RegionSelectionView {

    @Override
    public void setCountryButtonText(String countryButtonText) {
        SetCountryButtonTextCommand command = new SetCountryButtonTextCommand(countryButtonText);
        // Registration comes before the view check so the text survives detachment;
        // AddToEndSingleStrategy drops any earlier command of this class, so only the newest text
        // is replayed.
        viewCommands.beforeApply(command);
        // With no view attached, this returns before the loop and before afterApply, leaving the
        // queued command to be applied on the next attach.
        if (hasNotView()) return;


        for (RegionSelectionView view : views) {
            view.setCountryButtonText(countryButtonText);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void updateListItem(int position) {
        // For example, if updateListItem(2) and then updateListItem(5) arrive with no view
        // attached, only position 5 stays queued, so the replay refreshes item 5 alone.
        UpdateListItemCommand command = new UpdateListItemCommand(position);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;


        for (RegionSelectionView view : views) {
            view.updateListItem(position);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void displayRegions(List regions) {
        // The command stores the caller's List reference as is; if that list is changed later, a
        // replay shows the changed contents.
        DisplayRegionsCommand command = new DisplayRegionsCommand(regions);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;


        for (RegionSelectionView view : views) {
            view.displayRegions(regions);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void openCountrySelectionScreen() {
        OpenCountrySelectionScreenCommand command = new OpenCountrySelectionScreenCommand();
        // OneExecutionStateStrategy keeps this command queued only until it has been applied once,
        // so opening the country screen is not repeated on a later attach.
        viewCommands.beforeApply(command);
        if (hasNotView()) return;


        for (RegionSelectionView view : views) {
            view.openCountrySelectionScreen();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setTitle(String title) {
        SetTitleCommand command = new SetTitleCommand(title);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;


        for (RegionSelectionView view : views) {
            view.setTitle(title);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorMessage(String message) {
        // An error raised while no view is attached is still delivered once to the next attached
        // view and is then dropped.
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;


        for (RegionSelectionView view : views) {
            view.showErrorMessage(message);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void exit() {
        // If several views are attached, each receives exit within this single call before
        // afterApply removes the command.
        ExitCommand command = new ExitCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;


        for (RegionSelectionView view : views) {
            view.exit();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showOnboardingSurvey() {
        ShowOnboardingSurveyCommand command = new ShowOnboardingSurveyCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;


        for (RegionSelectionView view : views) {
            view.showOnboardingSurvey();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showRegularOnboarding() {
        ShowRegularOnboardingCommand command = new ShowRegularOnboardingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;


        for (RegionSelectionView view : views) {
            view.showRegularOnboarding();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Inner non-static class, so each command holds a reference to the enclosing view state; the
     * public final field fixes the value it replays.
     */
    public class SetCountryButtonTextCommand extends ViewCommand<RegionSelectionView> {
        public final String countryButtonText;

        SetCountryButtonTextCommand(String countryButtonText) {
            // AddToEndSingleStrategy keeps at most one command of this class in the queue,
            // replacing older ones.
            super("setCountryButtonText", AddToEndSingleStrategy.class);
            this.countryButtonText = countryButtonText;
        }

        @Override
        public void apply(RegionSelectionView mvpView) {
            mvpView.setCountryButtonText(countryButtonText);
        }
    }

    public class UpdateListItemCommand extends ViewCommand<RegionSelectionView> {
        public final int position;

        UpdateListItemCommand(int position) {
            super("updateListItem", AddToEndSingleStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(RegionSelectionView mvpView) {
            mvpView.updateListItem(position);
        }
    }

    public class DisplayRegionsCommand extends ViewCommand<RegionSelectionView> {
        public final List regions;

        DisplayRegionsCommand(List regions) {
            // Like the other list-state commands, only the latest region list is kept for replay.
            super("displayRegions", AddToEndSingleStrategy.class);
            this.regions = regions;
        }

        @Override
        public void apply(RegionSelectionView mvpView) {
            mvpView.displayRegions(regions);
        }
    }

    public class OpenCountrySelectionScreenCommand extends ViewCommand<RegionSelectionView> {
        OpenCountrySelectionScreenCommand() {
            // One-shot command: it is removed from the queue after its first application.
            super("openCountrySelectionScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RegionSelectionView mvpView) {
            mvpView.openCountrySelectionScreen();
        }
    }

    public class SetTitleCommand extends ViewCommand<RegionSelectionView> {
        public final String title;

        SetTitleCommand(String title) {
            super("setTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(RegionSelectionView mvpView) {
            mvpView.setTitle(title);
        }
    }

    public class ShowErrorMessageCommand extends ViewCommand<RegionSelectionView> {
        public final String message;

        ShowErrorMessageCommand(String message) {
            // Error messages are one-shot too, so a view attaching later does not see a message
            // that was already shown.
            super("showErrorMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(RegionSelectionView mvpView) {
            mvpView.showErrorMessage(message);
        }
    }

    public class ExitCommand extends ViewCommand<RegionSelectionView> {
        ExitCommand() {
            // One-shot, so a view attached after exit has been delivered does not receive it
            // again.
            super("exit", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RegionSelectionView mvpView) {
            mvpView.exit();
        }
    }

    public class ShowOnboardingSurveyCommand extends ViewCommand<RegionSelectionView> {
        ShowOnboardingSurveyCommand() {
            // One-shot; the survey screen is requested only once, even if views detach and
            // reattach.
            super("showOnboardingSurvey", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RegionSelectionView mvpView) {
            mvpView.showOnboardingSurvey();
        }
    }

    public class ShowRegularOnboardingCommand extends ViewCommand<RegionSelectionView> {
        ShowRegularOnboardingCommand() {
            // One-shot like the survey command, so regular onboarding is not replayed on a later
            // attach.
            super("showRegularOnboarding", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RegionSelectionView mvpView) {
            mvpView.showRegularOnboarding();
        }
    }
}
