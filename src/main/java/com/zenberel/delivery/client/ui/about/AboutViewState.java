/*
 * Sits between the about presenter and its views. Each AboutView call is wrapped in a command
 * object, handed to the inherited viewCommands queue, then delivered to every attached view. The
 * queue keeps commands according to the strategy chosen in each command's constructor, so a view
 * that attaches later receives what it missed. Text, title, logo and visibility updates use
 * AddToEndSingleStrategy and keep only their latest value. Navigation, PDF, external-URL and error
 * commands use OneExecutionStateStrategy and are dropped once delivered. All forwarding methods
 * follow the same beforeApply, view check, loop, afterApply order.
 */
package com.zenberel.delivery.client.ui.about;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Implements AboutView itself, so the presenter talks to this object as if it were the screen,
 * while the inherited views set and viewCommands queue do the delivery and replay.
 */
public class AboutViewState extends MvpViewState<AboutView> implements AboutView {
    @Override
    public void setEulaButtonText(String text) {
        // The command captures the text now, because it may be replayed long after this call
        // returns, to a view that was not attached at the time.
        SetEulaButtonTextCommand command = new SetEulaButtonTextCommand(text);
        // beforeApply must come before the view check, because it lets the strategy update the
        // queue; the call is then recorded even when no view is attached.
        viewCommands.beforeApply(command);

        // Returning early skips both the loop and afterApply, so the command stays queued and is
        // applied when a view attaches instead of being lost.
        if (hasNotView()) return;

        // Each attached view gets the same call, and the early return above means this loop only
        // runs with at least one view.
        for (MvpView view : views) {
            ((AboutView) view).setEulaButtonText(text);
        }

        // afterApply comes last so the strategy sees a command that has already reached the views;
        // for an AddToEndSingleStrategy command like this one the queued text stays for views
        // attaching later.
        viewCommands.afterApply(command);
    }

    @Override
    public void setAppVersion(String text) {
        SetAppVersionCommand command = new SetAppVersionCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MvpView view : views) {
            ((AboutView) view).setAppVersion(text);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void openPdf(String url) {
        OpenPdfCommand command = new OpenPdfCommand(url);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MvpView view : views) {
            ((AboutView) view).openPdf(url);
        }

        // For this one-execution command afterApply removes it from the queue, so a recreated view
        // does not open the same PDF again; when no view was attached, the early return keeps it
        // queued until one attaches.
        viewCommands.afterApply(command);
    }

    @Override
    public void setPrivacyPolicyButtonText(String text) {
        SetPrivacyPolicyButtonTextCommand command = new SetPrivacyPolicyButtonTextCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MvpView view : views) {
            ((AboutView) view).setPrivacyPolicyButtonText(text);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showPdfViewers(String title, String termsOfServicePageTitle, String privacyPolicyPageTitle) {
        // All three titles travel in one command, so a delayed delivery passes the same trio the
        // presenter sent.
        ShowPdfViewersCommand command = new ShowPdfViewersCommand(title, termsOfServicePageTitle, privacyPolicyPageTitle);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MvpView view : views) {
            ((AboutView) view).showPdfViewers(title, termsOfServicePageTitle, privacyPolicyPageTitle);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setAppTitle(String text) {
        SetAppTitleCommand command = new SetAppTitleCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MvpView view : views) {
            ((AboutView) view).setAppTitle(text);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setAboutServiceButtonText(String text) {
        SetAboutServiceButtonTextCommand command = new SetAboutServiceButtonTextCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MvpView view : views) {
            ((AboutView) view).setAboutServiceButtonText(text);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void openReportScreen() {
        // The command carries no data; its tag and one-execution strategy are all the queue needs.
        OpenReportScreenCommand command = new OpenReportScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MvpView view : views) {
            ((AboutView) view).openReportScreen();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setReportButtonText(String text) {
        SetReportButtonTextCommand command = new SetReportButtonTextCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MvpView view : views) {
            ((AboutView) view).setReportButtonText(text);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showAppLogo() {
        // Show and hide are separate AddToEndSingleStrategy commands, so both can sit in the queue
        // and their order decides the result. For example, showAppLogo, hideAppLogo, showAppLogo
        // leaves hide then show queued, and a new view ends with the logo shown.
        ShowAppLogoCommand command = new ShowAppLogoCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MvpView view : views) {
            ((AboutView) view).showAppLogo();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setTrucksEulaButtonVisibility(boolean isVisible) {
        // The boolean goes into the command, so a view attached later receives the most recent
        // true or false value.
        SetTrucksEulaButtonVisibilityCommand command = new SetTrucksEulaButtonVisibilityCommand(isVisible);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MvpView view : views) {
            ((AboutView) view).setTrucksEulaButtonVisibility(isVisible);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showError(String message) {
        // Errors use one-execution delivery: an attached view shows the message once, and a view
        // attached afterwards does not show it again.
        ShowErrorCommand command = new ShowErrorCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MvpView view : views) {
            ((AboutView) view).showError(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideAppLogo() {
        // This is queued alongside any showAppLogo command, and whichever of the two was called
        // last sits later in the queue and wins on replay.
        HideAppLogoCommand command = new HideAppLogoCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MvpView view : views) {
            ((AboutView) view).hideAppLogo();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void openAboutServiceScreen() {
        OpenAboutServiceScreenCommand command = new OpenAboutServiceScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MvpView view : views) {
            ((AboutView) view).openAboutServiceScreen();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setTrucksEulaButtonText(String text) {
        SetTrucksEulaButtonTextCommand command = new SetTrucksEulaButtonTextCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MvpView view : views) {
            ((AboutView) view).setTrucksEulaButtonText(text);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void openExternalUrl(String url) {
        // Like openPdf, a URL sent while no view is attached waits in the queue and opens once
        // when a view attaches.
        OpenExternalUrlCommand command = new OpenExternalUrlCommand(url);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MvpView view : views) {
            ((AboutView) view).openExternalUrl(url);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds the argument for replay, and apply repeats the original view call with it.
     */
    public class SetEulaButtonTextCommand extends ViewCommand<AboutView> {
        public final String text;

        SetEulaButtonTextCommand(String text) {
            // The tag names the view method, and AddToEndSingleStrategy keeps only the newest
            // command of this kind, so a view attached after several calls sees just the last
            // text.
            super("setEulaButtonText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(AboutView view) {
            view.setEulaButtonText(text);
        }
    }

    public class SetAppVersionCommand extends ViewCommand<AboutView> {
        public final String text;

        SetAppVersionCommand(String text) {
            super("setAppVersion", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(AboutView view) {
            view.setAppVersion(text);
        }
    }

    public class OpenPdfCommand extends ViewCommand<AboutView> {
        public final String url;

        OpenPdfCommand(String url) {
            // OneExecutionStateStrategy queues the command in beforeApply and removes it in
            // afterApply, so it reaches the views present at delivery, or the first view to
            // attach, and is not replayed after that.
            super("openPdf", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(AboutView view) {
            view.openPdf(url);
        }
    }

    public class SetPrivacyPolicyButtonTextCommand extends ViewCommand<AboutView> {
        public final String text;

        SetPrivacyPolicyButtonTextCommand(String text) {
            super("setPrivacyPolicyButtonText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(AboutView view) {
            view.setPrivacyPolicyButtonText(text);
        }
    }

    /**
     * Holds three titles, and apply passes them back in the order they were received.
     */
    public class ShowPdfViewersCommand extends ViewCommand<AboutView> {
        public final String title;
        public final String termsOfServicePageTtile;
        public final String privacyPolicyPageTitle;

        ShowPdfViewersCommand(String title, String termsOfServicePageTtile, String privacyPolicyPageTitle) {
            // One-execution like openPdf, so the viewers are not shown again when the view is
            // recreated.
            super("showPdfViewers", OneExecutionStateStrategy.class);
            this.title = title;
            this.termsOfServicePageTtile = termsOfServicePageTtile;
            this.privacyPolicyPageTitle = privacyPolicyPageTitle;
        }

        @Override
        public void apply(AboutView view) {
            view.showPdfViewers(title, termsOfServicePageTtile, privacyPolicyPageTitle);
        }
    }

    public class SetAppTitleCommand extends ViewCommand<AboutView> {
        public final String text;

        SetAppTitleCommand(String text) {
            super("setAppTitle", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(AboutView view) {
            view.setAppTitle(text);
        }
    }

    public class SetAboutServiceButtonTextCommand extends ViewCommand<AboutView> {
        public final String text;

        SetAboutServiceButtonTextCommand(String text) {
            super("setAboutServiceButtonText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(AboutView view) {
            view.setAboutServiceButtonText(text);
        }
    }

    public class OpenReportScreenCommand extends ViewCommand<AboutView> {
        OpenReportScreenCommand() {
            super("openReportScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AboutView view) {
            view.openReportScreen();
        }
    }

    public class SetReportButtonTextCommand extends ViewCommand<AboutView> {
        public final String text;

        SetReportButtonTextCommand(String text) {
            super("setReportButtonText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(AboutView view) {
            view.setReportButtonText(text);
        }
    }

    public class ShowAppLogoCommand extends ViewCommand<AboutView> {
        ShowAppLogoCommand() {
            // This is a different kind of command from HideAppLogoCommand, so it does not replace
            // a queued hide, and the order of the two in the queue decides what a new view shows.
            super("showAppLogo", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AboutView view) {
            view.showAppLogo();
        }
    }

    public class SetTrucksEulaButtonVisibilityCommand extends ViewCommand<AboutView> {
        public final boolean isVisible;

        SetTrucksEulaButtonVisibilityCommand(boolean isVisible) {
            super("setTrucksEulaButtonVisibility", AddToEndSingleStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(AboutView view) {
            view.setTrucksEulaButtonVisibility(isVisible);
        }
    }

    public class ShowErrorCommand extends ViewCommand<AboutView> {
        public final String message;

        ShowErrorCommand(String message) {
            // One-execution strategy, so a message is not repeated when a view reattaches after it
            // was shown.
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(AboutView view) {
            view.showError(message);
        }
    }

    public class HideAppLogoCommand extends ViewCommand<AboutView> {
        HideAppLogoCommand() {
            // Kept at most once in the queue like ShowAppLogoCommand, and a later showAppLogo call
            // is queued after it and wins on replay.
            super("hideAppLogo", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AboutView view) {
            view.hideAppLogo();
        }
    }

    public class OpenAboutServiceScreenCommand extends ViewCommand<AboutView> {
        OpenAboutServiceScreenCommand() {
            // Navigation is one-execution, so a reattached view does not reopen the about-service
            // screen.
            super("openAboutServiceScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AboutView view) {
            view.openAboutServiceScreen();
        }
    }

    public class SetTrucksEulaButtonTextCommand extends ViewCommand<AboutView> {
        public final String text;

        SetTrucksEulaButtonTextCommand(String text) {
            // Keeps only the newest text, and is a separate kind from SetEulaButtonTextCommand, so
            // each button keeps its own latest value.
            super("setTrucksEulaButtonText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(AboutView view) {
            view.setTrucksEulaButtonText(text);
        }
    }

    public class OpenExternalUrlCommand extends ViewCommand<AboutView> {
        public final String url;

        OpenExternalUrlCommand(String url) {
            // The url is replayed to a later view only if no view was attached when it was sent;
            // otherwise afterApply has already dropped it.
            super("openExternalUrl", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(AboutView view) {
            view.openExternalUrl(url);
        }
    }

}
