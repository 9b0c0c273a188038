/*
 * Relays client phone updates from the presenter to every attached view and records each one as a
 * command for later replay. Each method builds its command, registers it through
 * viewCommands.beforeApply, and calls the same method on each view. It then marks the command
 * applied. Under AddToEndSingleStrategy only the latest command per tag survives, so a view that
 * attaches later sees the current error, text and hint rather than their whole history.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.client_phone;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ClientPhoneViewState extends MvpViewState<ClientPhoneView> implements ClientPhoneView {

    @Override
    public void showClientPhoneError(CharSequence error) {
        ViewCommand<ClientPhoneView> command = new DisplayClientPhoneErrorCommand(error);
        viewCommands.beforeApply(command);

        // When no view is attached, the queued command is the only effect. afterApply is skipped,
        // and the command is delivered once a view attaches.
        if (hasNotView()) {
            return;
        }

        for (ClientPhoneView v : views) {
            v.showClientPhoneError(error);
        }

        viewCommands.afterApply(command);
    }

    public class DisplayClientPhoneErrorCommand extends ViewCommand<ClientPhoneView> {

        public final CharSequence text;

        DisplayClientPhoneErrorCommand(CharSequence error) {
            // The tag here is displayClientPhoneError. Commands are replaced by tag, so this tag
            // must stay distinct from the text command's tag, or an error would overwrite the
            // stored phone text.
            super("displayClientPhoneError", AddToEndSingleStrategy.class);
            this.text = error;
        }

        public void dispatchTo(ClientPhoneView v) {
            v.showClientPhoneError(this.text);
        }

        @Override
        public void apply(ClientPhoneView v) {
            dispatchTo(v);
        }
    }

    @Override
    public void showClientPhone(CharSequence text) {
        ViewCommand<ClientPhoneView> command = new DisplayClientPhoneCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ClientPhoneView v : views) {
            v.showClientPhone(text);
        }

        viewCommands.afterApply(command);
    }

    public class DisplayClientPhoneCommand extends ViewCommand<ClientPhoneView> {

        public final CharSequence text;

        DisplayClientPhoneCommand(CharSequence text) {
            // Each command kind has its own tag. A new phone text therefore replaces only the
            // previous text command, and the last error and hint stay queued for replay.
            super("displayClientPhone", AddToEndSingleStrategy.class);
            this.text = text;
        }

        public void dispatchTo(ClientPhoneView v) {
            v.showClientPhone(this.text);
        }

        @Override
        public void apply(ClientPhoneView v) {
            dispatchTo(v);
        }
    }

    @Override
    public void setPhoneHint(String hint) {
        ViewCommand<ClientPhoneView> command = new SetClientPhoneHintCommand(hint);
        // beforeApply runs first so the queue is updated even while no view is attached.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ClientPhoneView v : views) {
            v.setPhoneHint(hint);
        }

        viewCommands.afterApply(command);
    }

    public class SetClientPhoneHintCommand extends ViewCommand<ClientPhoneView> {

        public final String hint;

        SetClientPhoneHintCommand(String hint) {
            super("setPhoneHint", AddToEndSingleStrategy.class);
            this.hint = hint;
        }

        public void dispatchTo(ClientPhoneView v) {
            v.setPhoneHint(this.hint);
        }

        @Override
        public void apply(ClientPhoneView v) {
            dispatchTo(v);
        }
    }

}
