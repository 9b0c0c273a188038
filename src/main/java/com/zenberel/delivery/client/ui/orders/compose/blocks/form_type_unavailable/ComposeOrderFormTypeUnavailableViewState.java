/*
 * Queues and forwards presenter calls for the unavailable block using Moxy. Each setter creates a
 * command and records it with viewCommands.beforeApply. It returns early when no view is attached;
 * otherwise it forwards the value to every attached view and then calls afterApply. All commands
 * use AddToEndSingleStrategy, so only the newest badge, title and subtitle stay queued for a view
 * that attaches later.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type_unavailable;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ComposeOrderFormTypeUnavailableViewState extends MvpViewState<ComposeOrderFormTypeUnavailableView> implements ComposeOrderFormTypeUnavailableView {
    @Override
    public void setBadge(String badge) {
        SetBadgeCommand command = new SetBadgeCommand(badge);
        viewCommands.beforeApply(command);

        // Returning here leaves the command queued, so the badge is applied when a view attaches
        // later.
        if (hasNotView()) return;

        for (ComposeOrderFormTypeUnavailableView view : views) {
            view.setBadge(badge);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setTitle(String title) {
        SetTitleCommand command = new SetTitleCommand(title);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ComposeOrderFormTypeUnavailableView view : views) {
            view.setTitle(title);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setSubtitle(String subtitle) {
        SetSubtitleCommand command = new SetSubtitleCommand(subtitle);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ComposeOrderFormTypeUnavailableView view : views) {
            view.setSubtitle(subtitle);
        }

        viewCommands.afterApply(command);
    }

    public class SetTitleCommand extends ViewCommand<ComposeOrderFormTypeUnavailableView> {
        public final String title;

        SetTitleCommand(String title) {
            // The tag matches the method name. A later setTitle replaces this command in the
            // queue, while badge and subtitle commands stay.
            super("setTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(ComposeOrderFormTypeUnavailableView mvpView) {
            mvpView.setTitle(title);
        }
    }

    public class SetSubtitleCommand extends ViewCommand<ComposeOrderFormTypeUnavailableView> {
        public final String subtitle;

        SetSubtitleCommand(String subtitle) {
            super("setSubtitle", AddToEndSingleStrategy.class);
            this.subtitle = subtitle;
        }

        @Override
        public void apply(ComposeOrderFormTypeUnavailableView mvpView) {
            mvpView.setSubtitle(subtitle);
        }
    }

    public class SetBadgeCommand extends ViewCommand<ComposeOrderFormTypeUnavailableView> {
        public final String badge;

        SetBadgeCommand(String badge) {
            super("setBadge", AddToEndSingleStrategy.class);
            this.badge = badge;
        }

        @Override
        public void apply(ComposeOrderFormTypeUnavailableView mvpView) {
            mvpView.setBadge(badge);
        }
    }
}
