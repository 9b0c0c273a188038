/*
 * Sits between the presenter and any attached cargo dimensions views and records each call as a
 * command so it can be replayed later. Each interface method wraps its arguments in a command and
 * registers it with viewCommands. It then forwards the call to every attached view and finally
 * reports the command as applied. Every command uses AddToEndSingleStrategy, so for each tag only
 * the most recent call is kept and replayed when a view attaches.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.cargo_dimensions;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class CargoDimensionsViewState extends MvpViewState<CargoDimensionsView> implements CargoDimensionsView {

    @Override
    public void setCargoDimensionsHint(String hint) {
        ViewCommand<CargoDimensionsView> command = new SetCargoDimensionsHintCommand(hint);
        // Registering before the view check lets the strategy drop the older same-tag command even
        // when no view is attached.
        viewCommands.beforeApply(command);

        // With no view attached, the command stays queued from beforeApply and the method returns
        // without calling afterApply. A view that attaches later receives the command on replay.
        if (hasNotView()) {
            return;
        }

        for (CargoDimensionsView v : views) {
            v.setCargoDimensionsHint(hint);
        }

        viewCommands.afterApply(command);
    }

    public class SetCargoDimensionsHintCommand extends ViewCommand<CargoDimensionsView> {

        public final String hint;

        SetCargoDimensionsHintCommand(String hint) {
            // The tag decides which earlier command is replaced. A new hint drops only the
            // previous hint command and leaves any stored error or text command in place.
            super("setCargoDimensionsHint", AddToEndSingleStrategy.class);
            this.hint = hint;
        }

        public void dispatchTo(CargoDimensionsView v) {
            v.setCargoDimensionsHint(this.hint);
        }

        @Override
        public void apply(CargoDimensionsView v) {
            dispatchTo(v);
        }
    }

    @Override
    public void showCargoDimensionsError(CharSequence error) {
        ViewCommand<CargoDimensionsView> command = new DisplayCargoDimensionsErrorCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CargoDimensionsView v : views) {
            v.showCargoDimensionsError(error);
        }

        viewCommands.afterApply(command);
    }

    public class DisplayCargoDimensionsErrorCommand extends ViewCommand<CargoDimensionsView> {

        public final CharSequence text;

        DisplayCargoDimensionsErrorCommand(CharSequence error) {
            // This tag differs from the method name. Matching commands are compared on the tag,
            // not on the name.
            super("displayCargoDimensionsError", AddToEndSingleStrategy.class);
            this.text = error;
        }

        public void dispatchTo(CargoDimensionsView v) {
            v.showCargoDimensionsError(this.text);
        }

        @Override
        public void apply(CargoDimensionsView v) {
            dispatchTo(v);
        }
    }

    @Override
    public void showCargoDimensions(CharSequence text) {
        ViewCommand<CargoDimensionsView> command = new DisplayCargoDimensionsCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CargoDimensionsView v : views) {
            v.showCargoDimensions(text);
        }

        viewCommands.afterApply(command);
    }

    public class DisplayCargoDimensionsCommand extends ViewCommand<CargoDimensionsView> {

        public final CharSequence text;

        DisplayCargoDimensionsCommand(CharSequence text) {
            super("displayCargoDimensions", AddToEndSingleStrategy.class);
            this.text = text;
        }

        public void dispatchTo(CargoDimensionsView v) {
            v.showCargoDimensions(this.text);
        }

        @Override
        public void apply(CargoDimensionsView v) {
            dispatchTo(v);
        }
    }

}
