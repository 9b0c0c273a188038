/*
 * Records each call made on the confirmation view contract as a command and passes it on to
 * whatever views are attached, so a presenter can drive the screen even while no view exists. Each
 * public method builds a command from its nested class and hands it to the inherited queue through
 * beforeApply. It returns early when no view is attached; otherwise it calls the same method on
 * every attached view and then calls afterApply. The strategy class given to each command's
 * constructor decides whether a queued command is kept for replay, replaced by a newer one, or
 * removed once it has run.
 */
package com.zenberel.delivery.client.ui.orders.compose.confirmation;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.mibetec.model.brivavan.local.ComposeOrderCalculation;
import ru.mibetec.model.order.local.Order;
import ru.mibetec.model.survey.local.Survey;

/**
 * Both implements the view interface and owns the command queue, so the presenter calls this
 * object as if it were the screen itself.
 */
public class ComposeOrderConfirmationViewState extends MvpViewState<ComposeOrderConfirmationView> implements ComposeOrderConfirmationView {

    @Override
    public void hideAgreementText() {
        ViewCommand<ComposeOrderConfirmationView> command = new HideAgreementTextCommand();
        // beforeApply runs before the no-view check, so the command enters the queue even when
        // nothing is attached. With AddToEndSingleStrategy, Moxy drops any earlier
        // hideAgreementText command and appends this one.
        viewCommands.beforeApply(command);

        // With no view attached, the queued command waits; a view attached later receives it when
        // Moxy replays the queue on attach.
        if(hasNotView()) {
            return;
        }

        // views holds every currently attached view, so each of them receives the same call with
        // the same arguments.
        for (ComposeOrderConfirmationView v : views) {
            v.hideAgreementText();
        }

        // afterApply is reached only after all views have run the call. For one-execution commands
        // this is the step that removes them from the queue, while kept commands stay there for
        // the next attach.
        viewCommands.afterApply(command);
    }

    @Override
    public void displayOrder(List orders) {
        // The raw list is stored by reference in the command, so a later change to that list by
        // the caller is what a replay shows.
        ViewCommand<ComposeOrderConfirmationView> command = new DisplayOrderCommand(orders);
        viewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }

        for (ComposeOrderConfirmationView v : views) {
            v.displayOrder(orders);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showCalculationProgress() {
        // Shares the calculationProgress tag with hideCalculationProgress. Under
        // AddToEndSingleTagStrategy each call removes whichever of the pair is queued, so only the
        // latest progress state reaches a reattached view.
        ViewCommand<ComposeOrderConfirmationView> command = new ShowCalculationProgressCommand();
        viewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }

        for (ComposeOrderConfirmationView v : views) {
            v.showCalculationProgress();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void openPdf(String url) {
        // One-execution command: it stays queued while no view exists, runs once on the first
        // view, and is then removed, so a recreated view does not open the document again.
        ViewCommand<ComposeOrderConfirmationView> command = new OpenPdfCommand(url);
        viewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }

        for (ComposeOrderConfirmationView v : views) {
            v.openPdf(url);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void displayPrice(String price) {
        // Each new price replaces the queued price command, so a view attached later sees only the
        // most recent string, not every intermediate value.
        ViewCommand<ComposeOrderConfirmationView> command = new DisplayPriceCommand(price);
        viewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }

        for (ComposeOrderConfirmationView v : views) {
            v.displayPrice(price);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void openOtpScreen(String phone, boolean sendAtStart) {
        // Both arguments are captured before dispatch, so a deferred run on a later view uses the
        // values from this call.
        ViewCommand<ComposeOrderConfirmationView> command = new OpenOtpScreenCommand(phone, sendAtStart);
        viewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }

        for (ComposeOrderConfirmationView v : views) {
            v.openOtpScreen(phone, sendAtStart);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showPdfViewers(String url, String name, String description) {
        // The three strings travel by position, so the view receives them in exactly the order
        // given here.
        ViewCommand<ComposeOrderConfirmationView> command = new ShowPdfViewersCommand(url, name, description);
        viewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }

        for (ComposeOrderConfirmationView v : views) {
            v.showPdfViewers(url, name, description);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void displaySubmitOrderError(String errorMessage) {
        // Runs once: if no view is attached it waits for one, shows on that view, and is not
        // repeated after a later recreation.
        ViewCommand<ComposeOrderConfirmationView> command = new DisplaySubmitOrderErrorCommand(errorMessage);
        viewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }

        for (ComposeOrderConfirmationView v : views) {
            v.displaySubmitOrderError(errorMessage);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void openTopupScreen() {
        // Navigation is one-execution, so returning to this screen after the top-up screen does
        // not trigger it a second time.
        ViewCommand<ComposeOrderConfirmationView> command = new OpenTopupScreenCommand();
        viewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }

        for (ComposeOrderConfirmationView v : views) {
            v.openTopupScreen();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void displayDuplicateOrderErrorMessage() {
        // No arguments are stored; the command only marks that the duplicate-order message is due
        // on the next view that runs it.
        ViewCommand<ComposeOrderConfirmationView> command = new DisplayDuplicateOrderErrorMessageCommand();
        viewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }

        for (ComposeOrderConfirmationView v : views) {
            v.displayDuplicateOrderErrorMessage();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideSubmitProgress() {
        // Tagged submitProgress together with showSubmitProgress. A hide therefore removes any
        // queued show, and a view attached later restores only the last submit-progress state.
        ViewCommand<ComposeOrderConfirmationView> command = new HideSubmitProgressCommand();
        viewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }

        for (ComposeOrderConfirmationView v : views) {
            v.hideSubmitProgress();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void displayTopupRequiredErrorMessage() {
        // One-shot like the other messages, so the top-up-required text is shown once per call
        // rather than on every reattach.
        ViewCommand<ComposeOrderConfirmationView> command = new DisplayTopupRequiredErrorMessageCommand();
        viewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }

        for (ComposeOrderConfirmationView v : views) {
            v.displayTopupRequiredErrorMessage();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void displaySubmitOrderButtonTitle(String title) {
        // Kept in the queue by class, so repeated calls leave only the latest button title to
        // restore on a new view.
        ViewCommand<ComposeOrderConfirmationView> command = new DisplaySubmitOrderButtonTitleCommand(title);
        viewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }

        for (ComposeOrderConfirmationView v : views) {
            v.displaySubmitOrderButtonTitle(title);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void openOrderDetails(Order order, boolean withOtp) {
        // The order object is kept by reference inside the command until a view runs it, together
        // with the boolean given here.
        ViewCommand<ComposeOrderConfirmationView> command = new OpenOrderDetailsCommand(order, withOtp);
        viewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }

        for (ComposeOrderConfirmationView v : views) {
            v.openOrderDetails(order, withOtp);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void displayErrorMessage(String errorMessage) {
        // A general error travels the same one-execution path as the specific ones, appearing once
        // on the first view that runs it.
        ViewCommand<ComposeOrderConfirmationView> command = new DisplayErrorMessageCommand(errorMessage);
        viewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }

        for (ComposeOrderConfirmationView v : views) {
            v.displayErrorMessage(errorMessage);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showSubmitProgress() {
        // Paired with hideSubmitProgress through the shared tag. For example, show followed by
        // hide leaves just the hide queued, so a new view starts without the progress indicator.
        ViewCommand<ComposeOrderConfirmationView> command = new ShowSubmitProgressCommand();
        viewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }

        for (ComposeOrderConfirmationView v : views) {
            v.showSubmitProgress();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void openUpdateCvvDialog(int code, String fingerprint) {
        // The int and string are stored as given and handed to the view in that order when the
        // command runs.
        ViewCommand<ComposeOrderConfirmationView> command = new OpenUpdateCvvDialogCommand(code, fingerprint);
        viewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }

        for (ComposeOrderConfirmationView v : views) {
            v.openUpdateCvvDialog(code, fingerprint);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void returnToComposeOrder(boolean applyDiscount) {
        // One-execution, so the navigation back happens once and a recreated view does not repeat
        // it. The boolean stays with the command until that run.
        ViewCommand<ComposeOrderConfirmationView> command = new ReturnToComposeOrderCommand(applyDiscount);
        viewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }

        for (ComposeOrderConfirmationView v : views) {
            v.returnToComposeOrder(applyDiscount);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void closeComposeOrderScreen() {
        // Closing is one-shot; a view attached after the close already ran does not receive it
        // again.
        ViewCommand<ComposeOrderConfirmationView> command = new CloseComposeOrderScreenCommand();
        viewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }

        for (ComposeOrderConfirmationView v : views) {
            v.closeComposeOrderScreen();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void displayAgreementText(CharSequence text) {
        // The CharSequence is kept as the same object, so any styling it carries reaches the view
        // unchanged. A newer call replaces the queued one, while hideAgreementText is a separate
        // class and is queued next to it rather than replacing it.
        ViewCommand<ComposeOrderConfirmationView> command = new DisplayAgreementTextCommand(text);
        viewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }

        for (ComposeOrderConfirmationView v : views) {
            v.displayAgreementText(text);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideCalculationProgress() {
        // Removes any queued showCalculationProgress through the shared tag before being added
        // itself.
        ViewCommand<ComposeOrderConfirmationView> command = new HideCalculationProgressCommand();
        viewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }

        for (ComposeOrderConfirmationView v : views) {
            v.hideCalculationProgress();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void openExternalUrl(String url) {
        // The URL is opened once; without the one-execution strategy every reattach of the view
        // would open it again.
        ViewCommand<ComposeOrderConfirmationView> command = new OpenExternalUrlCommand(url);
        viewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }

        for (ComposeOrderConfirmationView v : views) {
            v.openExternalUrl(url);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void openPaymentSystemFlow(long orderId, ComposeOrderCalculation.PaymentData paymentData) {
        // The long id and payment data are captured together, so a deferred run starts the payment
        // flow for the same order as this call.
        ViewCommand<ComposeOrderConfirmationView> command = new OpenPaymentSystemFlowCommand(orderId, paymentData);
        viewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }

        for (ComposeOrderConfirmationView v : views) {
            v.openPaymentSystemFlow(orderId, paymentData);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void displayTruckErrorMessage(String errorMessage) {
        // Shown once per call on the first view that runs it, with the message text stored in the
        // command.
        ViewCommand<ComposeOrderConfirmationView> command = new DisplayTruckErrorMessageCommand(errorMessage);
        viewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }

        for (ComposeOrderConfirmationView v : views) {
            v.displayTruckErrorMessage(errorMessage);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void openSurvey(Survey survey, Order order) {
        // Survey and order are both stored; the view receives them together in one call, once.
        ViewCommand<ComposeOrderConfirmationView> command = new OpenSurveyCommand(survey, order);
        viewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }

        for (ComposeOrderConfirmationView v : views) {
            v.openSurvey(survey, order);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void displaySuccessMessage(String successMessage) {
        // The last method uses the same pattern, so a success message sent while detached appears
        // when a view attaches and not again afterwards.
        ViewCommand<ComposeOrderConfirmationView> command = new DisplaySuccessMessageCommand(successMessage);
        viewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }

        for (ComposeOrderConfirmationView v : views) {
            v.displaySuccessMessage(successMessage);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The string passed to super is the command's tag; AddToEndSingleStrategy deduplicates by
     * command class rather than by that tag.
     */
    public class HideAgreementTextCommand extends ViewCommand<ComposeOrderConfirmationView> {
        HideAgreementTextCommand() {
            super("hideAgreementText", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ComposeOrderConfirmationView mvpView) {
            mvpView.hideAgreementText();
        }
    }

    /**
     * Holds the raw list of items; with AddToEndSingleStrategy only the newest instance of this
     * class stays queued.
     */
    public class DisplayOrderCommand extends ViewCommand<ComposeOrderConfirmationView> {
        public final List orders;

        DisplayOrderCommand(List orders) {
            super("displayOrder", AddToEndSingleStrategy.class);
            this.orders = orders;
        }

        @Override
        public void apply(ComposeOrderConfirmationView mvpView) {
            mvpView.displayOrder(orders);
        }
    }

    /**
     * Its tag is shared with HideCalculationProgressCommand, which is what lets the tag strategy
     * treat show and hide as one slot.
     */
    public class ShowCalculationProgressCommand extends ViewCommand<ComposeOrderConfirmationView> {
        ShowCalculationProgressCommand() {
            super("calculationProgress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(ComposeOrderConfirmationView mvpView) {
            mvpView.showCalculationProgress();
        }
    }

    /**
     * The field keeps the URL from the openPdf call, so apply can repeat that exact call on
     * whichever view runs the command.
     */
    public class OpenPdfCommand extends ViewCommand<ComposeOrderConfirmationView> {
        public final String url;

        OpenPdfCommand(String url) {
            super("openPdf", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(ComposeOrderConfirmationView mvpView) {
            mvpView.openPdf(url);
        }
    }

    public class DisplayPriceCommand extends ViewCommand<ComposeOrderConfirmationView> {
        public final String price;

        DisplayPriceCommand(String price) {
            super("displayPrice", AddToEndSingleStrategy.class);
            this.price = price;
        }

        @Override
        public void apply(ComposeOrderConfirmationView mvpView) {
            mvpView.displayPrice(price);
        }
    }

    /**
     * Stores the phone and the boolean exactly as passed, and apply hands them back in the same
     * order.
     */
    public class OpenOtpScreenCommand extends ViewCommand<ComposeOrderConfirmationView> {
        public final String phone;
        public final boolean sendAtStart;

        OpenOtpScreenCommand(String phone, boolean sendAtStart) {
            super("openOtpScreen", OneExecutionStateStrategy.class);
            this.phone = phone;
            this.sendAtStart = sendAtStart;
        }

        @Override
        public void apply(ComposeOrderConfirmationView mvpView) {
            mvpView.openOtpScreen(phone, sendAtStart);
        }
    }

    /**
     * Three public final fields hold the strings from the call; apply passes them positionally to
     * showPdfViewers.
     */
    public class ShowPdfViewersCommand extends ViewCommand<ComposeOrderConfirmationView> {
        public final String url;
        public final String name;
        public final String description;

        ShowPdfViewersCommand(String url, String name, String description) {
            super("showPdfViewers", OneExecutionStateStrategy.class);
            this.url = url;
            this.name = name;
            this.description = description;
        }

        @Override
        public void apply(ComposeOrderConfirmationView mvpView) {
            mvpView.showPdfViewers(url, name, description);
        }
    }

    /**
     * The stored error is passed unchanged; the one-execution strategy removes this command after
     * it runs.
     */
    public class DisplaySubmitOrderErrorCommand extends ViewCommand<ComposeOrderConfirmationView> {
        public final String error;

        DisplaySubmitOrderErrorCommand(String error) {
            super("displaySubmitOrderError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ComposeOrderConfirmationView mvpView) {
            mvpView.displaySubmitOrderError(error);
        }
    }

    public class OpenTopupScreenCommand extends ViewCommand<ComposeOrderConfirmationView> {
        OpenTopupScreenCommand() {
            super("openTopupScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ComposeOrderConfirmationView mvpView) {
            mvpView.openTopupScreen();
        }
    }

    public class DisplayDuplicateOrderErrorMessageCommand extends ViewCommand<ComposeOrderConfirmationView> {
        DisplayDuplicateOrderErrorMessageCommand() {
            super("displayDuplicateOrderErrorMessage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ComposeOrderConfirmationView mvpView) {
            mvpView.displayDuplicateOrderErrorMessage();
        }
    }

    /**
     * Uses the submitProgress tag, the same as ShowSubmitProgressCommand, so the two replace each
     * other in the queue.
     */
    public class HideSubmitProgressCommand extends ViewCommand<ComposeOrderConfirmationView> {
        HideSubmitProgressCommand() {
            super("submitProgress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(ComposeOrderConfirmationView mvpView) {
            mvpView.hideSubmitProgress();
        }
    }

    /**
     * Same tag and strategy as the hide command; whichever was queued last decides what a new view
     * shows.
     */
    public class ShowSubmitProgressCommand extends ViewCommand<ComposeOrderConfirmationView> {
        ShowSubmitProgressCommand() {
            super("submitProgress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(ComposeOrderConfirmationView mvpView) {
            mvpView.showSubmitProgress();
        }
    }

    public class DisplayTopupRequiredErrorMessageCommand extends ViewCommand<ComposeOrderConfirmationView> {
        DisplayTopupRequiredErrorMessageCommand() {
            super("displayTopupRequiredErrorMessage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ComposeOrderConfirmationView mvpView) {
            mvpView.displayTopupRequiredErrorMessage();
        }
    }

    /**
     * The title is final, so each title change needs a new command, and the class-based strategy
     * keeps only that newest one.
     */
    public class DisplaySubmitOrderButtonTitleCommand extends ViewCommand<ComposeOrderConfirmationView> {
        public final String title;

        DisplaySubmitOrderButtonTitleCommand(String title) {
            super("displaySubmitOrderButtonTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(ComposeOrderConfirmationView mvpView) {
            mvpView.displaySubmitOrderButtonTitle(title);
        }
    }

    /**
     * Stores the order and the boolean flag for a one-time call to openOrderDetails.
     */
    public class OpenOrderDetailsCommand extends ViewCommand<ComposeOrderConfirmationView> {
        public final Order order;
        public final boolean withOtp;

        OpenOrderDetailsCommand(Order order, boolean withOtp) {
            super("openOrderDetails", OneExecutionStateStrategy.class);
            this.order = order;
            this.withOtp = withOtp;
        }

        @Override
        public void apply(ComposeOrderConfirmationView mvpView) {
            mvpView.openOrderDetails(order, withOtp);
        }
    }

    public class DisplayErrorMessageCommand extends ViewCommand<ComposeOrderConfirmationView> {
        public final String message;

        DisplayErrorMessageCommand(String message) {
            super("displayErrorMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ComposeOrderConfirmationView mvpView) {
            mvpView.displayErrorMessage(message);
        }
    }

    /**
     * Keeps the int and the string for a single call to openUpdateCvvDialog.
     */
    public class OpenUpdateCvvDialogCommand extends ViewCommand<ComposeOrderConfirmationView> {
        public final int code;
        public final String fingerprint;

        OpenUpdateCvvDialogCommand(int code, String fingerprint) {
            super("openUpdateCvvDialog", OneExecutionStateStrategy.class);
            this.code = code;
            this.fingerprint = fingerprint;
        }

        @Override
        public void apply(ComposeOrderConfirmationView mvpView) {
            mvpView.openUpdateCvvDialog(code, fingerprint);
        }
    }

    /**
     * The boolean is final and read only when apply runs, so the view receives the value given at
     * the time of the call.
     */
    public class ReturnToComposeOrderCommand extends ViewCommand<ComposeOrderConfirmationView> {
        public final boolean applyDiscount;

        ReturnToComposeOrderCommand(boolean applyDiscount) {
            super("returnToComposeOrder", OneExecutionStateStrategy.class);
            this.applyDiscount = applyDiscount;
        }

        @Override
        public void apply(ComposeOrderConfirmationView mvpView) {
            mvpView.returnToComposeOrder(applyDiscount);
        }
    }

    public class CloseComposeOrderScreenCommand extends ViewCommand<ComposeOrderConfirmationView> {
        CloseComposeOrderScreenCommand() {
            super("closeComposeOrderScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ComposeOrderConfirmationView mvpView) {
            mvpView.closeComposeOrderScreen();
        }
    }

    /**
     * AddToEndSingleStrategy keeps one agreement-text command, so the latest text is restored
     * after the view is recreated.
     */
    public class DisplayAgreementTextCommand extends ViewCommand<ComposeOrderConfirmationView> {
        public final CharSequence text;

        DisplayAgreementTextCommand(CharSequence text) {
            super("displayAgreementText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(ComposeOrderConfirmationView mvpView) {
            mvpView.displayAgreementText(text);
        }
    }

    /**
     * Shares the calculationProgress tag, so queuing it removes a pending show command.
     */
    public class HideCalculationProgressCommand extends ViewCommand<ComposeOrderConfirmationView> {
        HideCalculationProgressCommand() {
            super("calculationProgress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(ComposeOrderConfirmationView mvpView) {
            mvpView.hideCalculationProgress();
        }
    }

    public class OpenExternalUrlCommand extends ViewCommand<ComposeOrderConfirmationView> {
        public final String url;

        OpenExternalUrlCommand(String url) {
            super("openExternalUrl", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(ComposeOrderConfirmationView mvpView) {
            mvpView.openExternalUrl(url);
        }
    }

    /**
     * The payment data field is named calculation here, but it holds the PaymentData passed to
     * openPaymentSystemFlow and is handed back in apply.
     */
    public class OpenPaymentSystemFlowCommand extends ViewCommand<ComposeOrderConfirmationView> {
        public final long orderId;
        public final ComposeOrderCalculation.PaymentData calculation;

        OpenPaymentSystemFlowCommand(long orderId, ComposeOrderCalculation.PaymentData calculation) {
            super("openPaymentSystemFlow", OneExecutionStateStrategy.class);
            this.orderId = orderId;
            this.calculation = calculation;
        }

        @Override
        public void apply(ComposeOrderConfirmationView mvpView) {
            mvpView.openPaymentSystemFlow(orderId, calculation);
        }
    }

    /**
     * One-execution message command; its stored text reaches exactly one run of
     * displayTruckErrorMessage.
     */
    public class DisplayTruckErrorMessageCommand extends ViewCommand<ComposeOrderConfirmationView> {
        public final String message;

        DisplayTruckErrorMessageCommand(String message) {
            super("displayTruckErrorMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ComposeOrderConfirmationView mvpView) {
            mvpView.displayTruckErrorMessage(message);
        }
    }

    /**
     * Survey and order fields are final and passed together in apply, in the same order as the
     * view method's parameters.
     */
    public class OpenSurveyCommand extends ViewCommand<ComposeOrderConfirmationView> {
        public final Survey survey;
        public final Order order;

        OpenSurveyCommand(Survey survey, Order order) {
            super("openSurvey", OneExecutionStateStrategy.class);
            this.survey = survey;
            this.order = order;
        }

        @Override
        public void apply(ComposeOrderConfirmationView mvpView) {
            mvpView.openSurvey(survey, order);
        }
    }

    /**
     * Stores the success text for a single run; after afterApply removes the command, nothing
     * replays it.
     */
    public class DisplaySuccessMessageCommand extends ViewCommand<ComposeOrderConfirmationView> {
        public final String message;

        DisplaySuccessMessageCommand(String message) {
            super("displaySuccessMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ComposeOrderConfirmationView mvpView) {
            mvpView.displaySuccessMessage(message);
        }
    }

}
