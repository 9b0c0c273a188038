/*
 * Moxy view state for the phone screen that turns each PhoneView call into a command, queues it
 * through viewCommands.beforeApply, forwards the call to the attached views and finishes with
 * afterApply. When no view is attached, the method returns right after queuing, so the queue is
 * what a view receives on its next attach. The strategy named in each command constructor shapes
 * that queue: title, subtitle, EULA text and FAB state keep only their latest value; the PDF,
 * viewer and URL actions, the input text and error messages run once; and the input error and its
 * clearing share one tag slot.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone;

import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class PhoneViewState extends MvpViewState<PhoneView> implements PhoneView {

    @Override
    public void openPdf(String param) {
        OpenPdfCommand command = new OpenPdfCommand(param);
        // This command is one-shot: with no view attached it waits in the queue and opens on the
        // next attach, and afterApply then removes it so a later reattach does not reopen the PDF.
        viewCommands.beforeApply(command);

        // Skipping afterApply here is what keeps a one-shot command queued for the next view.
        if(hasNotView()) return;

        for(PhoneView view : views) {view.openPdf(param);}

        viewCommands.afterApply(command);
    }

    @Override
    public void showPdfViewers(String param, String param2, String param3) {
        // All three arguments are held in the command, so a delayed replay passes the same url,
        // title and subject.
        ShowPdfViewersCommand command = new ShowPdfViewersCommand(param, param2, param3);
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for(PhoneView view : views) {view.showPdfViewers(param, param2, param3);}

        viewCommands.afterApply(command);
    }

    @Override
    public void setEulaText(String param) {
        // A newer EULA text replaces any queued one, so a reattaching view gets only the last text
        // set.
        SetEulaTextCommand command = new SetEulaTextCommand(param);
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for(PhoneView view : views) {view.setEulaText(param);}

        viewCommands.afterApply(command);
    }

    @Override
    public void setTitle(String param) {
        SetTitleCommand command = new SetTitleCommand(param);
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for(PhoneView view : views) {view.setTitle(param);}

        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorMessage(String param) {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(param);
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for(PhoneView view : views) {view.showErrorMessage(param);}

        viewCommands.afterApply(command);
    }

    @Override
    public void inputError(String param) {
        // Queued under the shared inputError tag: errors "A" then "B" while detached leave only
        // "B" to replay.
        InputErrorCommand command = new InputErrorCommand(param);
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for(PhoneView view : views) {view.inputError(param);}

        viewCommands.afterApply(command);
    }

    @Override
    public void setSubtitle(String param) {
        SetSubtitleCommand command = new SetSubtitleCommand(param);
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for(PhoneView view : views) {view.setSubtitle(param);}

        viewCommands.afterApply(command);
    }

    @Override
    public void clearInputError() {
        ClearInputErrorCommand command = new ClearInputErrorCommand();
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for(PhoneView view : views) {view.clearInputError();}

        viewCommands.afterApply(command);
    }

    @Override
    public void setUserInput(String param) {
        // Unlike the title and subtitle setters, the input text command is one-shot, so once it
        // has reached a view it is not replayed on a later reattach.
        SetUserInputCommand command = new SetUserInputCommand(param);
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for(PhoneView view : views) {view.setUserInput(param);}

        viewCommands.afterApply(command);
    }

    @Override
    public void setFabButtonState(FabButtonState param) {
        SetFabButtonStateCommand command = new SetFabButtonStateCommand(param);
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for(PhoneView view : views) {view.setFabButtonState(param);}

        viewCommands.afterApply(command);
    }

    @Override
    public void openExternalUrl(String param) {
        // One-shot commands are not deduplicated, so two calls while detached leave both URLs
        // queued, and they open in order on attach.
        OpenExternalUrlCommand command = new OpenExternalUrlCommand(param);
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for(PhoneView view : views) {view.openExternalUrl(param);}

        viewCommands.afterApply(command);
    }

    public class SetTitleCommand extends ViewCommand<PhoneView> {
        public final String param;

        SetTitleCommand(String param) {
            // AddToEndSingleStrategy matches by command class, so only the latest title is kept
            // for replay.
            super("setTitle", AddToEndSingleStrategy.class);
            this.param = param;
        }

        @Override
        public void apply(PhoneView view) {
            view.setTitle(param);
        }
    }

    public class SetSubtitleCommand extends ViewCommand<PhoneView> {
        public final String param;

        SetSubtitleCommand(String param) {
            super("setSubtitle", AddToEndSingleStrategy.class);
            this.param = param;
        }

        @Override
        public void apply(PhoneView view) {
            view.setSubtitle(param);
        }
    }

    public class OpenPdfCommand extends ViewCommand<PhoneView> {
        public final String param;

        OpenPdfCommand(String param) {
            super("openPdf", OneExecutionStateStrategy.class);
            this.param = param;
        }

        @Override
        public void apply(PhoneView view) {
            view.openPdf(param);
        }
    }

    public class ShowPdfViewersCommand extends ViewCommand<PhoneView> {
        public final String param;

        public final String param2;

        public final String param3;

        ShowPdfViewersCommand(String param, String param2, String param3) {
            super("showPdfViewers", OneExecutionStateStrategy.class);
            this.param = param;
            this.param2 = param2;
            this.param3 = param3;
        }

        @Override
        public void apply(PhoneView view) {
            view.showPdfViewers(param, param2, param3);
        }
    }

    public class OpenExternalUrlCommand extends ViewCommand<PhoneView> {
        public final String param;

        OpenExternalUrlCommand(String param) {
            super("openExternalUrl", OneExecutionStateStrategy.class);
            this.param = param;
        }

        @Override
        public void apply(PhoneView view) {
            view.openExternalUrl(param);
        }
    }

    public class SetEulaTextCommand extends ViewCommand<PhoneView> {
        public final String param;

        SetEulaTextCommand(String param) {
            super("setEulaText", AddToEndSingleStrategy.class);
            this.param = param;
        }

        @Override
        public void apply(PhoneView view) {
            view.setEulaText(param);
        }
    }

    public class SetUserInputCommand extends ViewCommand<PhoneView> {
        public final String param;

        SetUserInputCommand(String param) {
            super("setUserInput", OneExecutionStateStrategy.class);
            this.param = param;
        }

        @Override
        public void apply(PhoneView view) {
            view.setUserInput(param);
        }
    }

    public class InputErrorCommand extends ViewCommand<PhoneView> {
        public final String param;

        InputErrorCommand(String param) {
            // AddToEndSingleTagStrategy matches on the tag string passed here rather than on the
            // class, which is what lets ClearInputErrorCommand share this slot.
            super("inputError", AddToEndSingleTagStrategy.class);
            this.param = param;
        }

        @Override
        public void apply(PhoneView view) {
            view.inputError(param);
        }
    }

    // Uses the same "inputError" tag, so it replaces a pending input error command.
    public class ClearInputErrorCommand extends ViewCommand<PhoneView> {
        ClearInputErrorCommand() {
            // Matching works both ways: error "A", a clear, then error "B" while detached leaves
            // only error "B" queued.
            super("inputError", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(PhoneView view) {
            view.clearInputError();
        }
    }

    public class SetFabButtonStateCommand extends ViewCommand<PhoneView> {
        public final FabButtonState param;

        SetFabButtonStateCommand(FabButtonState param) {
            super("setFabButtonState", AddToEndSingleStrategy.class);
            this.param = param;
        }

        @Override
        public void apply(PhoneView view) {
            view.setFabButtonState(param);
        }
    }

    public class ShowErrorMessageCommand extends ViewCommand<PhoneView> {
        public final String param;

        ShowErrorMessageCommand(String param) {
            // A message queued while detached is shown once on attach and then dropped from the
            // queue.
            super("showErrorMessage", OneExecutionStateStrategy.class);
            this.param = param;
        }

        @Override
        public void apply(PhoneView view) {
            view.showErrorMessage(param);
        }
    }
}
