/*
 * Implements MaintenanceView as a Moxy view state that both forwards each call and remembers it.
 * Each interface method wraps its argument in a command, registers it in viewCommands through that
 * command's strategy, and, when views are attached, calls the same method on each one before
 * calling afterApply. Recorded commands are replayed through apply to views that attach later, so
 * a recreated screen gets the last title, texts, image and optional-text visibility.
 */
package ru.mibetec.client.ui.maintenance_mode;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class MaintenanceViewState extends MvpViewState<MaintenanceView> implements MaintenanceView {
    public MaintenanceViewState() {
    }

    /**
     * Queued under the optionalText tag, so it replaces a pending showOptionalText; visibility and
     * the text content are queued separately.
     */
    @Override
    public void hideOptionalText() {
        MaintenanceViewState.HideOptionalTextCommand command = new MaintenanceViewState.HideOptionalTextCommand();
        // beforeApply runs first so the command is queued even when no view is attached; in that
        // case the call ends here and afterApply is skipped.
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                MaintenanceView view = (MaintenanceView)iterator.next();
                view.hideOptionalText();
            }

            // Runs only after every attached view has received the call, giving the strategy its
            // after-delivery hook.
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The URL is captured in the command at call time, so a later replay loads that same image.
     */
    @Override
    public void loadImage(String imageUrl) {
        MaintenanceViewState.LoadImageCommand command = new MaintenanceViewState.LoadImageCommand(imageUrl);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                MaintenanceView view = (MaintenanceView)iterator.next();
                view.loadImage(imageUrl);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Example: hide, show, hide leaves only the final hide queued, since the tag strategy drops
     * earlier commands that share its tag.
     */
    @Override
    public void showOptionalText() {
        MaintenanceViewState.ShowOptionalTextCommand command = new MaintenanceViewState.ShowOptionalTextCommand();
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                MaintenanceView view = (MaintenanceView)iterator.next();
                view.showOptionalText();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Calling setTitle with "A" then with "B" leaves only the "B" command queued, so a view
     * attached afterwards shows B.
     */
    @Override
    public void setTitle(String title) {
        MaintenanceViewState.SetTitleCommand command = new MaintenanceViewState.SetTitleCommand(title);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                MaintenanceView view = (MaintenanceView)iterator.next();
                view.setTitle(title);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Queued apart from show and hide: after setOptionalText then hideOptionalText both stay
     * queued, and replay sets the text, then hides it.
     */
    @Override
    public void setOptionalText(String optionalText) {
        MaintenanceViewState.SetOptionalTextCommand command = new MaintenanceViewState.SetOptionalTextCommand(optionalText);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                MaintenanceView view = (MaintenanceView)iterator.next();
                view.setOptionalText(optionalText);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The text is stored and forwarded as given; this class checks no argument.
     */
    @Override
    public void setText(String text) {
        MaintenanceViewState.SetTextCommand command = new MaintenanceViewState.SetTextCommand(text);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                MaintenanceView view = (MaintenanceView)iterator.next();
                view.setText(text);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Views receive the label in the iteration order of views; only the last label given is kept
     * for replay.
     */
    @Override
    public void setActionButtonText(String buttonText) {
        MaintenanceViewState.SetActionButtonTextCommand command = new MaintenanceViewState.SetActionButtonTextCommand(buttonText);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                MaintenanceView view = (MaintenanceView)iterator.next();
                view.setActionButtonText(buttonText);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Shares the optionalText tag with ShowOptionalTextCommand, so under the tag strategy the two
     * overwrite each other in the queue.
     */
    public class HideOptionalTextCommand extends ViewCommand<MaintenanceView> {
        HideOptionalTextCommand() {
            super("optionalText", AddToEndSingleTagStrategy.class);
        }

        public void execute(MaintenanceView view) {
            view.hideOptionalText();
        }

        /**
         * Replay of a saved command reaches the view only through apply, which delegates to
         * execute.
         */
        @Override
        public void apply(MaintenanceView view) {
            execute(view);
        }
    }

    public class ShowOptionalTextCommand extends ViewCommand<MaintenanceView> {
        ShowOptionalTextCommand() {
            super("optionalText", AddToEndSingleTagStrategy.class);
        }

        public void execute(MaintenanceView view) {
            view.showOptionalText();
        }

        @Override
        public void apply(MaintenanceView view) {
            execute(view);
        }
    }

    /**
     * AddToEndSingleStrategy keeps only the newest command of this class, so replacing the text
     * never disturbs a queued show or hide.
     */
    public class SetOptionalTextCommand extends ViewCommand<MaintenanceView> {
        /**
         * Final value captured at call time; replay uses it rather than any newer state of the
         * caller.
         */
        public final String optionalText;

        SetOptionalTextCommand(String optionalText) {
            super("setOptionalText", AddToEndSingleStrategy.class);
            this.optionalText = optionalText;
        }

        public void execute(MaintenanceView view) {
            view.setOptionalText(this.optionalText);
        }

        @Override
        public void apply(MaintenanceView view) {
            execute(view);
        }
    }

    public class SetTextCommand extends ViewCommand<MaintenanceView> {
        public final String text;

        SetTextCommand(String text) {
            super("setText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        public void execute(MaintenanceView view) {
            view.setText(this.text);
        }

        @Override
        public void apply(MaintenanceView view) {
            execute(view);
        }
    }

    public class SetActionButtonTextCommand extends ViewCommand<MaintenanceView> {
        public final String buttonText;

        SetActionButtonTextCommand(String buttonText) {
            super("setActionButtonText", AddToEndSingleStrategy.class);
            this.buttonText = buttonText;
        }

        public void execute(MaintenanceView view) {
            view.setActionButtonText(this.buttonText);
        }

        @Override
        public void apply(MaintenanceView view) {
            execute(view);
        }
    }

    public class LoadImageCommand extends ViewCommand<MaintenanceView> {
        public final String imageUrl;

        LoadImageCommand(String imageUrl) {
            // Only the latest image command survives in the queue; earlier URLs are dropped.
            super("loadImage", AddToEndSingleStrategy.class);
            this.imageUrl = imageUrl;
        }

        public void execute(MaintenanceView view) {
            view.loadImage(this.imageUrl);
        }

        @Override
        public void apply(MaintenanceView view) {
            execute(view);
        }
    }

    public class SetTitleCommand extends ViewCommand<MaintenanceView> {
        public final String title;

        SetTitleCommand(String title) {
            super("setTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        public void execute(MaintenanceView view) {
            view.setTitle(this.title);
        }

        @Override
        public void apply(MaintenanceView view) {
            execute(view);
        }
    }
}
