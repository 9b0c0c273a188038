/*
 * Records every presenter call for the order details screen as a command object and forwards it to
 * the attached views, so a view that attaches later or is recreated gets the current screen state
 * replayed. Each public method works in the same order: build the command, pass it to
 * viewCommands.beforeApply so the queue records it under its strategy, return early if no view is
 * attached, otherwise call the same method on each view in views, then pass it to
 * viewCommands.afterApply. Most commands use AddToEndSingleStrategy, which keeps only the latest
 * call of each command type. openDial, showDownloadDocumentsDialog and openWhatsApp use
 * OneExecutionStateStrategy, so they are delivered once rather than replayed.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import ru.mibetec.base.utils.LabeledText;

/**
 * Records commands for OrderDetailsView and replays them to every attached view.
 */
public class OrderDetailsViewState extends MvpViewState<OrderDetailsView> implements OrderDetailsView {

    /**
     * Carries no arguments. The string passed to super is the command tag, and the strategy class
     * decides how the command sits in the queue. Under AddToEndSingleStrategy a new
     * HideCallButtonCommand removes any earlier HideCallButtonCommand before it is appended. A
     * ShowCallButtonCommand is a different type, so it stays queued, and the replay order decides
     * whether the button ends up hidden or shown.
     */
    public class HideCallButtonCommand extends ViewCommand<OrderDetailsView> {
        HideCallButtonCommand() {
            super("hideCallButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            // The queue runs this when it replays to a newly attached view; the live path in
            // hideCallButton below calls the views directly instead of going through apply.
            mvpView.hideCallButton();
        }
    }

    @Override
    public void hideCallButton() {
        HideCallButtonCommand command = new HideCallButtonCommand();
        // The command is recorded before the view check, so the call is kept even when no view is
        // attached, and a view that attaches later receives it on replay.
        viewCommands.beforeApply(command);

        // With no view attached the method stops after recording, and afterApply is skipped; that
        // only matters for strategies that act in afterApply.
        if (hasNotView()) return;

        // Every attached view gets the call, not just the first one; with two views attached, both
        // hide the button.
        for (OrderDetailsView view : views) {
            view.hideCallButton();
        }

        // Runs only after all views were called. Under AddToEndSingleStrategy afterApply leaves
        // the queue as beforeApply left it, so the command stays available for later replays.
        viewCommands.afterApply(command);
    }

    /**
     * Uses OneExecutionStateStrategy: beforeApply queues the dial action and afterApply removes it
     * once delivered, so a recreated view does not open the dialer a second time. If no view is
     * attached, the command stays queued and fires for the first view to attach.
     */
    public class OpenDialCommand extends ViewCommand<OrderDetailsView> {
        /**
         * Stored exactly as given, null included, and handed unchanged to the view both on the
         * live call and on a pending delivery.
         */
        public final String phone;

        OpenDialCommand(String phone) {
            super("openDial", OneExecutionStateStrategy.class);
            this.phone = phone;
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.openDial(phone);
        }
    }

    @Override
    public void openDial(String phone) {
        OpenDialCommand command = new OpenDialCommand(phone);
        viewCommands.beforeApply(command);

        // Returning here skips afterApply, which under OneExecutionStateStrategy is the step that
        // drops the command, so a pending dial survives until a view attaches and takes it from
        // the queue.
        if (hasNotView()) return;

        for (OrderDetailsView view : views) {
            view.openDial(phone);
        }

        // Drops the dial command from the queue after delivery, so the next attach does not repeat
        // it.
        viewCommands.afterApply(command);
    }

    /**
     * A later appendAdditionalActionsButton call queues a different command type, so both can sit
     * in the queue; the one recorded last is replayed last and decides whether the button is
     * present on a recreated view.
     */
    public class HideAdditionalActionsButtonCommand extends ViewCommand<OrderDetailsView> {
        HideAdditionalActionsButtonCommand() {
            super("hideAdditionalActionsButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.hideAdditionalActionsButton();
        }
    }

    @Override
    public void hideAdditionalActionsButton() {
        // No arguments, so repeated calls queue identical commands, and only the newest one is
        // kept.
        HideAdditionalActionsButtonCommand command = new HideAdditionalActionsButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderDetailsView view : views) {
            view.hideAdditionalActionsButton();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Paired with ShowRateLabelCommand further down. Because the two are separate types,
     * hideRateLabel does not remove a queued showRateLabel; it is appended after it, so on replay
     * the label is first shown with its text and then hidden.
     */
    public class HideRateLabelCommand extends ViewCommand<OrderDetailsView> {
        HideRateLabelCommand() {
            super("hideRateLabel", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.hideRateLabel();
        }
    }

    @Override
    public void hideRateLabel() {
        // Each call builds a fresh command; beforeApply then drops any older HideRateLabelCommand,
        // so ten calls still leave one entry in the queue.
        HideRateLabelCommand command = new HideRateLabelCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderDetailsView view : views) {
            view.hideRateLabel();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Counterpart of ShowPreassignedCouriersCommand. Example: showPreassignedCouriers(list, "A")
     * followed by hidePreassignedCouriers leaves [ShowPreassignedCouriers,
     * HidePreassignedCouriers] in the queue, so a new view builds the list and then hides it.
     */
    public class HidePreassignedCouriersCommand extends ViewCommand<OrderDetailsView> {
        HidePreassignedCouriersCommand() {
            super("hidePreassignedCouriers", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.hidePreassignedCouriers();
        }
    }

    @Override
    public void hidePreassignedCouriers() {
        HidePreassignedCouriersCommand command = new HidePreassignedCouriersCommand();
        viewCommands.beforeApply(command);

        // The queued command covers a view that is not attached yet; nothing else is done here for
        // that case.
        if (hasNotView()) return;

        for (OrderDetailsView view : views) {
            view.hidePreassignedCouriers();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds the text for the return-in-progress state. A second call with new text replaces the
     * first command, so a recreated view shows only the latest text.
     */
    public class SetReturnInProgressCommand extends ViewCommand<OrderDetailsView> {
        /**
         * Kept as given, null included; nothing here checks or trims it.
         */
        public final String text;

        SetReturnInProgressCommand(String text) {
            super("setReturnInProgress", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.setReturnInProgress(text);
        }
    }

    @Override
    public void setReturnInProgress(String text) {
        // The text argument is captured into the command before any view is called, so the value
        // replayed later is the same one the live views receive now.
        SetReturnInProgressCommand command = new SetReturnInProgressCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderDetailsView view : views) {
            view.setReturnInProgress(text);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Stores the avatar address as a plain string and passes it to the view without parsing it.
     * showCourierAvatarPlaceholder and hideCourierAvatar are separate types, so all three can
     * coexist in the queue, and the last one recorded wins on replay.
     */
    public class SetCourierAvatarCommand extends ViewCommand<OrderDetailsView> {
        /**
         * May be null or empty; the view decides what to do with such a value, since nothing here
         * checks it.
         */
        public final String url;

        SetCourierAvatarCommand(String url) {
            super("setCourierAvatar", AddToEndSingleStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.setCourierAvatar(url);
        }
    }

    @Override
    public void setCourierAvatar(String url) {
        // Example: setCourierAvatar("a"), hideCourierAvatar, setCourierAvatar("b") leaves
        // [HideCourierAvatar, SetCourierAvatar("b")], because the third call removes the first
        // avatar command and appends itself; replay hides and then loads "b".
        SetCourierAvatarCommand command = new SetCourierAvatarCommand(url);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderDetailsView view : views) {
            view.setCourierAvatar(url);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Marks one point as active. The index is a boxed Integer, so null can reach the view
     * unchanged. setNoActivePoint uses its own type and does not remove this command from the
     * queue.
     */
    public class SetActivePointCommand extends ViewCommand<OrderDetailsView> {
        /**
         * Only the latest index is kept in the queue: setActivePoint(1) then setActivePoint(3)
         * leaves just SetActivePoint(3).
         */
        public final Integer pointIndex;

        SetActivePointCommand(Integer pointIndex) {
            super("setActivePoint", AddToEndSingleStrategy.class);
            this.pointIndex = pointIndex;
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.setActivePoint(pointIndex);
        }
    }

    @Override
    public void setActivePoint(Integer pointIndex) {
        // Example with the opposite command: setActivePoint(2) then setNoActivePoint gives
        // [SetActivePoint(2), SetNoActivePoint], so replay ends with no active point; a further
        // setActivePoint(4) gives [SetNoActivePoint, SetActivePoint(4)].
        SetActivePointCommand command = new SetActivePointCommand(pointIndex);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderDetailsView view : views) {
            view.setActivePoint(pointIndex);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Counterpart of ShowCopyPhoneButtonCommand near the end of the class; as with the other
     * pairs, the command recorded later decides the replayed visibility.
     */
    public class HideCopyPhoneButtonCommand extends ViewCommand<OrderDetailsView> {
        HideCopyPhoneButtonCommand() {
            super("hideCopyPhoneButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.hideCopyPhoneButton();
        }
    }

    @Override
    public void hideCopyPhoneButton() {
        HideCopyPhoneButtonCommand command = new HideCopyPhoneButtonCommand();
        // Recorded even without a view, so the hidden state reaches a view that attaches
        // afterwards.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderDetailsView view : views) {
            view.hideCopyPhoneButton();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Example: showCallButton, hideCallButton, showCallButton leaves the queue as [HideCallButton,
     * ShowCallButton], because the third call removes the first show and appends itself; replay to
     * a new view hides and then shows, so the button ends visible.
     */
    public class ShowCallButtonCommand extends ViewCommand<OrderDetailsView> {
        ShowCallButtonCommand() {
            super("showCallButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.showCallButton();
        }
    }

    @Override
    public void showCallButton() {
        ShowCallButtonCommand command = new ShowCallButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderDetailsView view : views) {
            view.showCallButton();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Kept under AddToEndSingleStrategy, so the measurement request stays queued after delivery
     * and every newly attached view is asked to measure again, which suits a view whose layout was
     * rebuilt.
     */
    public class MeasureTopSectionHeightCommand extends ViewCommand<OrderDetailsView> {
        MeasureTopSectionHeightCommand() {
            super("measureTopSectionHeight", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.measureTopSectionHeight();
        }
    }

    @Override
    public void measureTopSectionHeight() {
        // Repeated calls collapse to one queued request, but each live call still reaches the
        // attached views.
        MeasureTopSectionHeightCommand command = new MeasureTopSectionHeightCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderDetailsView view : views) {
            view.measureTopSectionHeight();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds a LabeledText reference, not a copy; if the caller changes that object later, a replay
     * passes the changed object to the view.
     */
    public class SetEstimatedTimeCommand extends ViewCommand<OrderDetailsView> {
        /**
         * Replaced by the next setEstimatedTime call; setNoEstimatedTime is a different type and
         * does not clear it from the queue.
         */
        public final LabeledText time;

        SetEstimatedTimeCommand(LabeledText time) {
            super("setEstimatedTime", AddToEndSingleStrategy.class);
            this.time = time;
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.setEstimatedTime(time);
        }
    }

    @Override
    public void setEstimatedTime(LabeledText time) {
        // Example: setEstimatedTime(t1), setNoEstimatedTime, setEstimatedTime(t2) leaves
        // [SetNoEstimatedTime, SetEstimatedTime(t2)], so a new view clears the time and then shows
        // t2.
        SetEstimatedTimeCommand command = new SetEstimatedTimeCommand(time);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderDetailsView view : views) {
            view.setEstimatedTime(time);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Paired with SetCourierNameCommand; both types can stay queued, and their order in the queue
     * decides what a recreated view shows.
     */
    public class HideCourierNameCommand extends ViewCommand<OrderDetailsView> {
        HideCourierNameCommand() {
            super("hideCourierName", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.hideCourierName();
        }
    }

    @Override
    public void hideCourierName() {
        HideCourierNameCommand command = new HideCourierNameCommand();
        // Calling this twice still leaves one entry, since beforeApply removes the older one of
        // the same type.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderDetailsView view : views) {
            view.hideCourierName();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Sets the courier label text; hideCourierLabel later in the class uses its own type, so it
     * neither overwrites nor removes this entry.
     */
    public class SetCourierLabelCommand extends ViewCommand<OrderDetailsView> {
        /**
         * Passed to each view exactly as received.
         */
        public final String text;

        SetCourierLabelCommand(String text) {
            super("setCourierLabel", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.setCourierLabel(text);
        }
    }

    @Override
    public void setCourierLabel(String text) {
        // A second call with new text replaces the first, so the queue holds one label value at a
        // time.
        SetCourierLabelCommand command = new SetCourierLabelCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderDetailsView view : views) {
            view.setCourierLabel(text);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds the current address string; hideCurrentAddress is queued separately, so showing after
     * hiding needs a new setCurrentAddress call to move this command behind the hide.
     */
    public class SetCurrentAddressCommand extends ViewCommand<OrderDetailsView> {
        public final String address;

        SetCurrentAddressCommand(String address) {
            super("setCurrentAddress", AddToEndSingleStrategy.class);
            this.address = address;
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.setCurrentAddress(address);
        }
    }

    @Override
    public void setCurrentAddress(String address) {
        // Example: setCurrentAddress("x") then hideCurrentAddress gives [SetCurrentAddress("x"),
        // HideCurrentAddress], so a recreated view receives the text but ends with the address
        // hidden.
        SetCurrentAddressCommand command = new SetCurrentAddressCommand(address);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderDetailsView view : views) {
            view.setCurrentAddress(address);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The hide command for the current address; it leaves any queued SetCurrentAddressCommand in
     * place, so the text stays queued for replay.
     */
    public class HideCurrentAddressCommand extends ViewCommand<OrderDetailsView> {
        HideCurrentAddressCommand() {
            super("hideCurrentAddress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.hideCurrentAddress();
        }
    }

    @Override
    public void hideCurrentAddress() {
        HideCurrentAddressCommand command = new HideCurrentAddressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderDetailsView view : views) {
            view.hideCurrentAddress();
        }

        viewCommands.afterApply(command);
    }

    /**
     * One of the three commands under OneExecutionStateStrategy: the dialog opens once, and
     * afterApply removes it so a recreated view does not open it again. With no view attached, it
     * waits in the queue for the first view to attach.
     */
    public class ShowDownloadDocumentsDialogCommand extends ViewCommand<OrderDetailsView> {
        /**
         * A raw List held by reference, not copied; changes the caller makes before a pending
         * delivery are visible to the view when it finally receives the command.
         */
        public final List documents;

        ShowDownloadDocumentsDialogCommand(List documents) {
            super("showDownloadDocumentsDialog", OneExecutionStateStrategy.class);
            this.documents = documents;
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.showDownloadDocumentsDialog(documents);
        }
    }

    @Override
    public void showDownloadDocumentsDialog(List documents) {
        ShowDownloadDocumentsDialogCommand command = new ShowDownloadDocumentsDialogCommand(documents);
        viewCommands.beforeApply(command);

        // Leaving before afterApply keeps the dialog request queued, which is how a request made
        // while detached still reaches the next view.
        if (hasNotView()) return;

        for (OrderDetailsView view : views) {
            view.showDownloadDocumentsDialog(documents);
        }

        // Removes the dialog request from the queue once every attached view got it.
        viewCommands.afterApply(command);
    }

    /**
     * Holds the hint shown with the courier phone; replaced by the next call of the same type,
     * independent of SetCourierPhoneCommand, which has its own entry.
     */
    public class SetCourierPhoneHintCommand extends ViewCommand<OrderDetailsView> {
        public final String hint;

        SetCourierPhoneHintCommand(String hint) {
            super("setCourierPhoneHint", AddToEndSingleStrategy.class);
            this.hint = hint;
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.setCourierPhoneHint(hint);
        }
    }

    @Override
    public void setCourierPhoneHint(String hint) {
        // Recorded first so that a view created after this call still gets the hint.
        SetCourierPhoneHintCommand command = new SetCourierPhoneHintCommand(hint);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderDetailsView view : views) {
            view.setCourierPhoneHint(hint);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Clears the active point; as a separate type it coexists in the queue with
     * SetActivePointCommand, and order decides the result.
     */
    public class SetNoActivePointCommand extends ViewCommand<OrderDetailsView> {
        SetNoActivePointCommand() {
            super("setNoActivePoint", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.setNoActivePoint();
        }
    }

    @Override
    public void setNoActivePoint() {
        // Repeated calls leave one SetNoActivePointCommand, placed at the end of the queue each
        // time.
        SetNoActivePointCommand command = new SetNoActivePointCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderDetailsView view : views) {
            view.setNoActivePoint();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Paired with HideDocumentLoadingProgressCommand. Example: showDocumentLoadingProgress then
     * hideDocumentLoadingProgress gives [Show, Hide], so a view that attaches after loading
     * finished shows the progress and then hides it at once.
     */
    public class ShowDocumentLoadingProgressCommand extends ViewCommand<OrderDetailsView> {
        ShowDocumentLoadingProgressCommand() {
            super("showDocumentLoadingProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.showDocumentLoadingProgress();
        }
    }

    @Override
    public void showDocumentLoadingProgress() {
        // The progress indicator state is kept for replay rather than fired once, unlike the
        // documents dialog.
        ShowDocumentLoadingProgressCommand command = new ShowDocumentLoadingProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderDetailsView view : views) {
            view.showDocumentLoadingProgress();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Paired with CollapseOrderInfoCommand; expand and collapse are separate types, so each call
     * moves its own command to the end of the queue.
     */
    public class ExpandOrderInfoCommand extends ViewCommand<OrderDetailsView> {
        ExpandOrderInfoCommand() {
            super("expandOrderInfo", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.expandOrderInfo();
        }
    }

    @Override
    public void expandOrderInfo() {
        // Example: expandOrderInfo, collapseOrderInfo, expandOrderInfo leaves [CollapseOrderInfo,
        // ExpandOrderInfo], so a recreated view collapses and then expands the section.
        ExpandOrderInfoCommand command = new ExpandOrderInfoCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderDetailsView view : views) {
            view.expandOrderInfo();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Part of the three avatar commands with setCourierAvatar and hideCourierAvatar; none removes
     * the others, so the last one recorded is the last one the view sees on replay.
     */
    public class ShowCourierAvatarPlaceholderCommand extends ViewCommand<OrderDetailsView> {
        ShowCourierAvatarPlaceholderCommand() {
            super("showCourierAvatarPlaceholder", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.showCourierAvatarPlaceholder();
        }
    }

    @Override
    public void showCourierAvatarPlaceholder() {
        // No arguments, so any number of calls leave one placeholder command in the queue.
        ShowCourierAvatarPlaceholderCommand command = new ShowCourierAvatarPlaceholderCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderDetailsView view : views) {
            view.showCourierAvatarPlaceholder();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Hides the avatar; it does not remove queued set or placeholder commands, it only follows
     * them in replay order.
     */
    public class HideCourierAvatarCommand extends ViewCommand<OrderDetailsView> {
        HideCourierAvatarCommand() {
            super("hideCourierAvatar", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.hideCourierAvatar();
        }
    }

    @Override
    public void hideCourierAvatar() {
        // Moved to the end of the queue on each call, after any earlier avatar command of another
        // type.
        HideCourierAvatarCommand command = new HideCourierAvatarCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderDetailsView view : views) {
            view.hideCourierAvatar();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Its show counterpart stays queued after this runs, so a new view sees both in the order they
     * were recorded.
     */
    public class HideDocumentLoadingProgressCommand extends ViewCommand<OrderDetailsView> {
        HideDocumentLoadingProgressCommand() {
            super("hideDocumentLoadingProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.hideDocumentLoadingProgress();
        }
    }

    @Override
    public void hideDocumentLoadingProgress() {
        // Recorded even if no view is attached, so a view that attaches after loading ends is told
        // to hide the indicator.
        HideDocumentLoadingProgressCommand command = new HideDocumentLoadingProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderDetailsView view : views) {
            view.hideDocumentLoadingProgress();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The collapse half of the expand/collapse pair; each keeps its own single queue entry.
     */
    public class CollapseOrderInfoCommand extends ViewCommand<OrderDetailsView> {
        CollapseOrderInfoCommand() {
            super("collapseOrderInfo", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.collapseOrderInfo();
        }
    }

    @Override
    public void collapseOrderInfo() {
        // Replaces any earlier collapse command; an earlier expand command stays in place ahead of
        // it.
        CollapseOrderInfoCommand command = new CollapseOrderInfoCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderDetailsView view : views) {
            view.collapseOrderInfo();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Only one AppendAdditionalActionsButtonCommand stays queued, so a recreated view receives a
     * single append even if live views received the call several times.
     */
    public class AppendAdditionalActionsButtonCommand extends ViewCommand<OrderDetailsView> {
        AppendAdditionalActionsButtonCommand() {
            super("appendAdditionalActionsButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.appendAdditionalActionsButton();
        }
    }

    @Override
    public void appendAdditionalActionsButton() {
        // Example: two calls while a view is attached reach that view twice, but the queue keeps
        // one entry, so a view attaching afterwards gets one append.
        AppendAdditionalActionsButtonCommand command = new AppendAdditionalActionsButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderDetailsView view : views) {
            view.appendAdditionalActionsButton();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Bundles the item list and label; a new call replaces both together, so replay never mixes an
     * older list with a newer label.
     */
    public class ShowOrderInfoCommand extends ViewCommand<OrderDetailsView> {
        /**
         * A raw List kept by reference, not copied; later changes to that list by the caller
         * appear on replay.
         */
        public final List items;
        public final String label;

        ShowOrderInfoCommand(List items, String label) {
            super("showOrderInfo", AddToEndSingleStrategy.class);
            this.items = items;
            this.label = label;
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.showOrderInfo(items, label);
        }
    }

    @Override
    public void showOrderInfo(List items, String label) {
        // Items and label are captured once here and used for both the live views and later
        // replays.
        ShowOrderInfoCommand command = new ShowOrderInfoCommand(items, label);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderDetailsView view : views) {
            view.showOrderInfo(items, label);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Hides the order info block; a queued ShowOrderInfoCommand stays ahead of it, so a new view
     * gets the items and then hides the block.
     */
    public class HideOrderInfoCommand extends ViewCommand<OrderDetailsView> {
        HideOrderInfoCommand() {
            super("hideOrderInfo", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.hideOrderInfo();
        }
    }

    @Override
    public void hideOrderInfo() {
        HideOrderInfoCommand command = new HideOrderInfoCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderDetailsView view : views) {
            view.hideOrderInfo();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds the courier phone shown on screen; separate from OpenDialCommand, which is the
     * one-time dial action, and from the phone hint command.
     */
    public class SetCourierPhoneCommand extends ViewCommand<OrderDetailsView> {
        /**
         * Stored as given; nothing here formats or checks the number.
         */
        public final String phone;

        SetCourierPhoneCommand(String phone) {
            super("setCourierPhone", AddToEndSingleStrategy.class);
            this.phone = phone;
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.setCourierPhone(phone);
        }
    }

    @Override
    public void setCourierPhone(String phone) {
        // Example: setCourierPhone("a") then setCourierPhone("b") leaves only
        // SetCourierPhone("b"), so a recreated view shows "b".
        SetCourierPhoneCommand command = new SetCourierPhoneCommand(phone);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderDetailsView view : views) {
            view.setCourierPhone(phone);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds the courier name; hideCourierName is queued separately, so calling setCourierName
     * after hiding moves this command behind the hide and the name shows again on replay.
     */
    public class SetCourierNameCommand extends ViewCommand<OrderDetailsView> {
        public final String name;

        SetCourierNameCommand(String name) {
            super("setCourierName", AddToEndSingleStrategy.class);
            this.name = name;
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.setCourierName(name);
        }
    }

    @Override
    public void setCourierName(String name) {
        // The newest name replaces any earlier SetCourierNameCommand in the queue.
        SetCourierNameCommand command = new SetCourierNameCommand(name);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderDetailsView view : views) {
            view.setCourierName(name);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Hides the phone; the queued SetCourierPhoneCommand is not removed, so a later replay still
     * passes the number before hiding it.
     */
    public class HideCourierPhoneCommand extends ViewCommand<OrderDetailsView> {
        HideCourierPhoneCommand() {
            super("hideCourierPhone", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.hideCourierPhone();
        }
    }

    @Override
    public void hideCourierPhone() {
        HideCourierPhoneCommand command = new HideCourierPhoneCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderDetailsView view : views) {
            view.hideCourierPhone();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Clears the estimated time; it coexists with SetEstimatedTimeCommand in the queue, and replay
     * order decides which state wins.
     */
    public class SetNoEstimatedTimeCommand extends ViewCommand<OrderDetailsView> {
        SetNoEstimatedTimeCommand() {
            super("setNoEstimatedTime", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.setNoEstimatedTime();
        }
    }

    @Override
    public void setNoEstimatedTime() {
        SetNoEstimatedTimeCommand command = new SetNoEstimatedTimeCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderDetailsView view : views) {
            view.setNoEstimatedTime();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Adds a repeat button with a title. The queue keeps one such command, so a recreated view
     * gets one button with the most recent title.
     */
    public class AppendRepeatButtonCommand extends ViewCommand<OrderDetailsView> {
        /**
         * Replaced together with the command when a new title arrives.
         */
        public final String title;

        AppendRepeatButtonCommand(String title) {
            super("appendRepeatButton", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.appendRepeatButton(title);
        }
    }

    @Override
    public void appendRepeatButton(String title) {
        // A live view gets every call, while the queue keeps only the latest one.
        AppendRepeatButtonCommand command = new AppendRepeatButtonCommand(title);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderDetailsView view : views) {
            view.appendRepeatButton(title);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Paired with AppendRepeatButtonCommand; both stay queued, and whichever was recorded later is
     * replayed later.
     */
    public class HideRepeatButtonCommand extends ViewCommand<OrderDetailsView> {
        HideRepeatButtonCommand() {
            super("hideRepeatButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.hideRepeatButton();
        }
    }

    @Override
    public void hideRepeatButton() {
        HideRepeatButtonCommand command = new HideRepeatButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderDetailsView view : views) {
            view.hideRepeatButton();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Hides the order number; it follows any queued SetOrderNumberCommand in replay order rather
     * than removing it.
     */
    public class HideOrderNumberCommand extends ViewCommand<OrderDetailsView> {
        HideOrderNumberCommand() {
            super("hideOrderNumber", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.hideOrderNumber();
        }
    }

    @Override
    public void hideOrderNumber() {
        HideOrderNumberCommand command = new HideOrderNumberCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderDetailsView view : views) {
            view.hideOrderNumber();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds the order number text; a later call replaces it in the queue.
     */
    public class SetOrderNumberCommand extends ViewCommand<OrderDetailsView> {
        public final String number;

        SetOrderNumberCommand(String number) {
            super("setOrderNumber", AddToEndSingleStrategy.class);
            this.number = number;
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.setOrderNumber(number);
        }
    }

    @Override
    public void setOrderNumber(String number) {
        // Recorded before the view check so the number is kept for a view that attaches later.
        SetOrderNumberCommand command = new SetOrderNumberCommand(number);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderDetailsView view : views) {
            view.setOrderNumber(number);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds the formatted price text; only the latest value stays queued.
     */
    public class SetOrderPriceCommand extends ViewCommand<OrderDetailsView> {
        public final String price;

        SetOrderPriceCommand(String price) {
            super("setOrderPrice", AddToEndSingleStrategy.class);
            this.price = price;
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.setOrderPrice(price);
        }
    }

    @Override
    public void setOrderPrice(String price) {
        // The price string is passed through unchanged; no parsing or formatting happens here.
        SetOrderPriceCommand command = new SetOrderPriceCommand(price);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderDetailsView view : views) {
            view.setOrderPrice(price);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Bundles the status text and an int status code; a new call replaces both at once.
     */
    public class SetOrderStatusCommand extends ViewCommand<OrderDetailsView> {
        public final String status;
        /**
         * Primitive int, so it can never be null, unlike the Integer in SetActivePointCommand.
         */
        public final int statusCode;

        SetOrderStatusCommand(String status, int statusCode) {
            super("setOrderStatus", AddToEndSingleStrategy.class);
            this.status = status;
            this.statusCode = statusCode;
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.setOrderStatus(status, statusCode);
        }
    }

    @Override
    public void setOrderStatus(String status, int statusCode) {
        // Example: setOrderStatus("A", 1) then setOrderStatus("B", 2) leaves only
        // SetOrderStatus("B", 2) queued, so a new view never sees "A" or 1.
        SetOrderStatusCommand command = new SetOrderStatusCommand(status, statusCode);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderDetailsView view : views) {
            view.setOrderStatus(status, statusCode);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Shows a label text when no courier is assigned; paired with
     * HideCourierNotAssignedLabelCommand, each keeping its own entry.
     */
    public class ShowCourierNotAssignedLabelCommand extends ViewCommand<OrderDetailsView> {
        public final String text;

        ShowCourierNotAssignedLabelCommand(String text) {
            super("showCourierNotAssignedLabel", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.showCourierNotAssignedLabel(text);
        }
    }

    @Override
    public void showCourierNotAssignedLabel(String text) {
        // The newest text replaces any earlier queued label of this type.
        ShowCourierNotAssignedLabelCommand command = new ShowCourierNotAssignedLabelCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderDetailsView view : views) {
            view.showCourierNotAssignedLabel(text);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Hides the not-assigned label; the queued show command with its text stays ahead of it.
     */
    public class HideCourierNotAssignedLabelCommand extends ViewCommand<OrderDetailsView> {
        HideCourierNotAssignedLabelCommand() {
            super("hideCourierNotAssignedLabel", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.hideCourierNotAssignedLabel();
        }
    }

    @Override
    public void hideCourierNotAssignedLabel() {
        HideCourierNotAssignedLabelCommand command = new HideCourierNotAssignedLabelCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderDetailsView view : views) {
            view.hideCourierNotAssignedLabel();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Hides the courier label that setCourierLabel sets; both remain queued in call order.
     */
    public class HideCourierLabelCommand extends ViewCommand<OrderDetailsView> {
        HideCourierLabelCommand() {
            super("hideCourierLabel", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.hideCourierLabel();
        }
    }

    @Override
    public void hideCourierLabel() {
        HideCourierLabelCommand command = new HideCourierLabelCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderDetailsView view : views) {
            view.hideCourierLabel();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The show half of the WhatsApp button pair; hideWhatsAppButton uses another type and does not
     * remove this command.
     */
    public class ShowWhatsappButtonCommand extends ViewCommand<OrderDetailsView> {
        ShowWhatsappButtonCommand() {
            super("showWhatsappButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.showWhatsappButton();
        }
    }

    @Override
    public void showWhatsappButton() {
        // Each call moves the show command to the end of the queue, after any earlier hide.
        ShowWhatsappButtonCommand command = new ShowWhatsappButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderDetailsView view : views) {
            view.showWhatsappButton();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Uses OneExecutionStateStrategy like OpenDialCommand: delivered once, then removed by
     * afterApply, and held in the queue if no view is attached.
     */
    public class OpenWhatsAppCommand extends ViewCommand<OrderDetailsView> {
        /**
         * Passed to the view unchanged, null included.
         */
        public final String phone;

        OpenWhatsAppCommand(String phone) {
            super("openWhatsApp", OneExecutionStateStrategy.class);
            this.phone = phone;
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.openWhatsApp(phone);
        }
    }

    @Override
    public void openWhatsApp(String phone) {
        OpenWhatsAppCommand command = new OpenWhatsAppCommand(phone);
        viewCommands.beforeApply(command);

        // Skipping afterApply here leaves the open request queued, so it runs once for the next
        // view that attaches.
        if (hasNotView()) return;

        for (OrderDetailsView view : views) {
            view.openWhatsApp(phone);
        }

        // Removes the request after delivery so the next attach does not open it again.
        viewCommands.afterApply(command);
    }

    /**
     * Hides the WhatsApp button; the show command stays queued ahead of it until another
     * showWhatsappButton call moves that one to the end.
     */
    public class HideWhatsAppButtonCommand extends ViewCommand<OrderDetailsView> {
        HideWhatsAppButtonCommand() {
            super("hideWhatsAppButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.hideWhatsAppButton();
        }
    }

    @Override
    public void hideWhatsAppButton() {
        HideWhatsAppButtonCommand command = new HideWhatsAppButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderDetailsView view : views) {
            view.hideWhatsAppButton();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The show half of the copy-phone button pair; a later hideCopyPhoneButton call is appended
     * after it rather than replacing it.
     */
    public class ShowCopyPhoneButtonCommand extends ViewCommand<OrderDetailsView> {
        ShowCopyPhoneButtonCommand() {
            super("showCopyPhoneButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.showCopyPhoneButton();
        }
    }

    @Override
    public void showCopyPhoneButton() {
        ShowCopyPhoneButtonCommand command = new ShowCopyPhoneButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderDetailsView view : views) {
            view.showCopyPhoneButton();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Adds the edit button with a title; only one such command stays queued, holding the latest
     * title.
     */
    public class AppendEditButtonCommand extends ViewCommand<OrderDetailsView> {
        public final String title;

        AppendEditButtonCommand(String title) {
            super("appendEditButton", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.appendEditButton(title);
        }
    }

    @Override
    public void appendEditButton(String title) {
        // Live views receive each call; a view that attaches later gets the single queued entry.
        AppendEditButtonCommand command = new AppendEditButtonCommand(title);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderDetailsView view : views) {
            view.appendEditButton(title);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Paired with AppendEditButtonCommand; replay order between the two decides whether a
     * recreated view ends with the button.
     */
    public class HideEditButtonCommand extends ViewCommand<OrderDetailsView> {
        HideEditButtonCommand() {
            super("hideEditButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.hideEditButton();
        }
    }

    @Override
    public void hideEditButton() {
        HideEditButtonCommand command = new HideEditButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderDetailsView view : views) {
            view.hideEditButton();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds a date-time string ready for display; nothing here parses it.
     */
    public class ShowWillAssignDateTimeCommand extends ViewCommand<OrderDetailsView> {
        public final String dateTime;

        ShowWillAssignDateTimeCommand(String dateTime) {
            super("showWillAssignDateTime", AddToEndSingleStrategy.class);
            this.dateTime = dateTime;
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.showWillAssignDateTime(dateTime);
        }
    }

    @Override
    public void showWillAssignDateTime(String dateTime) {
        // The newest value replaces any earlier one in the queue.
        ShowWillAssignDateTimeCommand command = new ShowWillAssignDateTimeCommand(dateTime);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderDetailsView view : views) {
            view.showWillAssignDateTime(dateTime);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Hides the date-time; the queued show command keeps its value and still replays before this
     * one.
     */
    public class HideWillAssignDateTimeCommand extends ViewCommand<OrderDetailsView> {
        HideWillAssignDateTimeCommand() {
            super("hideWillAssignDateTime", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.hideWillAssignDateTime();
        }
    }

    @Override
    public void hideWillAssignDateTime() {
        HideWillAssignDateTimeCommand command = new HideWillAssignDateTimeCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderDetailsView view : views) {
            view.hideWillAssignDateTime();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Shows a label text with its own entry, apart from the date-time command above.
     */
    public class ShowWillAssignLabelCommand extends ViewCommand<OrderDetailsView> {
        public final String text;

        ShowWillAssignLabelCommand(String text) {
            super("showWillAssignLabel", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.showWillAssignLabel(text);
        }
    }

    @Override
    public void showWillAssignLabel(String text) {
        // Example: showWillAssignLabel("a"), hideWillAssignLabel, showWillAssignLabel("b") leaves
        // [HideWillAssignLabel, ShowWillAssignLabel("b")], so a new view ends with "b" visible.
        ShowWillAssignLabelCommand command = new ShowWillAssignLabelCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderDetailsView view : views) {
            view.showWillAssignLabel(text);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Hides the label; it does not clear the queued text.
     */
    public class HideWillAssignLabelCommand extends ViewCommand<OrderDetailsView> {
        HideWillAssignLabelCommand() {
            super("hideWillAssignLabel", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.hideWillAssignLabel();
        }
    }

    @Override
    public void hideWillAssignLabel() {
        HideWillAssignLabelCommand command = new HideWillAssignLabelCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderDetailsView view : views) {
            view.hideWillAssignLabel();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Shows the label for the preassigned couriers; separate from ShowPreassignedCouriersCommand,
     * which carries the list itself.
     */
    public class ShowPreassignedCouriersLabelCommand extends ViewCommand<OrderDetailsView> {
        public final String text;

        ShowPreassignedCouriersLabelCommand(String text) {
            super("showPreassignedCouriersLabel", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.showPreassignedCouriersLabel(text);
        }
    }

    @Override
    public void showPreassignedCouriersLabel(String text) {
        // Only the newest label text stays queued.
        ShowPreassignedCouriersLabelCommand command = new ShowPreassignedCouriersLabelCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderDetailsView view : views) {
            view.showPreassignedCouriersLabel(text);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Hides that label while leaving the queued show command, and its text, in place ahead of it.
     */
    public class HidePreassignedCouriersLabelCommand extends ViewCommand<OrderDetailsView> {
        HidePreassignedCouriersLabelCommand() {
            super("hidePreassignedCouriersLabel", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.hidePreassignedCouriersLabel();
        }
    }

    @Override
    public void hidePreassignedCouriersLabel() {
        HidePreassignedCouriersLabelCommand command = new HidePreassignedCouriersLabelCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderDetailsView view : views) {
            view.hidePreassignedCouriersLabel();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Bundles the couriers list with its label; a new call replaces both, so they always replay as
     * a pair.
     */
    public class ShowPreassignedCouriersCommand extends ViewCommand<OrderDetailsView> {
        /**
         * A raw List held by reference; the view gets the same object the caller passed, including
         * later changes to it.
         */
        public final List couriers;
        public final String label;

        ShowPreassignedCouriersCommand(List couriers, String label) {
            super("showPreassignedCouriers", AddToEndSingleStrategy.class);
            this.couriers = couriers;
            this.label = label;
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.showPreassignedCouriers(couriers, label);
        }
    }

    @Override
    public void showPreassignedCouriers(List couriers, String label) {
        // Captured once and used both for the live views and for any later replay.
        ShowPreassignedCouriersCommand command = new ShowPreassignedCouriersCommand(couriers, label);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderDetailsView view : views) {
            view.showPreassignedCouriers(couriers, label);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Shows the share-tracking button with its text; the matching hide command keeps a separate
     * entry.
     */
    public class ShowShareTrackingLinkButtonCommand extends ViewCommand<OrderDetailsView> {
        public final String text;

        ShowShareTrackingLinkButtonCommand(String text) {
            super("showShareTrackingLinkButton", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.showShareTrackingLinkButton(text);
        }
    }

    @Override
    public void showShareTrackingLinkButton(String text) {
        // The newest text replaces any earlier queued one.
        ShowShareTrackingLinkButtonCommand command = new ShowShareTrackingLinkButtonCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderDetailsView view : views) {
            view.showShareTrackingLinkButton(text);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Hides the share button; a queued show command stays and replays before it.
     */
    public class HideShareTrackingLinkButtonCommand extends ViewCommand<OrderDetailsView> {
        HideShareTrackingLinkButtonCommand() {
            super("hideShareTrackingLinkButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.hideShareTrackingLinkButton();
        }
    }

    @Override
    public void hideShareTrackingLinkButton() {
        HideShareTrackingLinkButtonCommand command = new HideShareTrackingLinkButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderDetailsView view : views) {
            view.hideShareTrackingLinkButton();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Shows the download-documents button with a label. It uses AddToEndSingleStrategy and is
     * replayed, unlike the documents dialog, which is delivered only once.
     */
    public class ShowDownloadDocumentsButtonCommand extends ViewCommand<OrderDetailsView> {
        public final String label;

        ShowDownloadDocumentsButtonCommand(String label) {
            super("showDownloadDocumentsButton", AddToEndSingleStrategy.class);
            this.label = label;
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.showDownloadDocumentsButton(label);
        }
    }

    @Override
    public void showDownloadDocumentsButton(String label) {
        // The label is passed through unchanged and replaces any earlier queued label.
        ShowDownloadDocumentsButtonCommand command = new ShowDownloadDocumentsButtonCommand(label);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderDetailsView view : views) {
            view.showDownloadDocumentsButton(label);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Paired with the show command above; order in the queue decides the replayed visibility.
     */
    public class HideDownloadDocumentsButtonCommand extends ViewCommand<OrderDetailsView> {
        HideDownloadDocumentsButtonCommand() {
            super("hideDownloadDocumentsButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.hideDownloadDocumentsButton();
        }
    }

    @Override
    public void hideDownloadDocumentsButton() {
        HideDownloadDocumentsButtonCommand command = new HideDownloadDocumentsButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderDetailsView view : views) {
            view.hideDownloadDocumentsButton();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Carries the whole address list; a new call replaces the earlier one, so a recreated view
     * gets the latest list in one call.
     */
    public class RefreshAddressSectionCommand extends ViewCommand<OrderDetailsView> {
        /**
         * A raw List held by reference, not copied; the view sees the list as it is at replay
         * time.
         */
        public final List addresses;

        RefreshAddressSectionCommand(List addresses) {
            super("refreshAddressSection", AddToEndSingleStrategy.class);
            this.addresses = addresses;
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.refreshAddressSection(addresses);
        }
    }

    @Override
    public void refreshAddressSection(List addresses) {
        // Example: refreshAddressSection(listA) then refreshAddressSection(listB) leaves only the
        // listB command queued.
        RefreshAddressSectionCommand command = new RefreshAddressSectionCommand(addresses);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderDetailsView view : views) {
            view.refreshAddressSection(addresses);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Shows the icon; the hide command has its own type, and both remain queued in call order.
     */
    public class ShowDeafMuteIconCommand extends ViewCommand<OrderDetailsView> {
        ShowDeafMuteIconCommand() {
            super("showDeafMuteIcon", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.showDeafMuteIcon();
        }
    }

    @Override
    public void showDeafMuteIcon() {
        ShowDeafMuteIconCommand command = new ShowDeafMuteIconCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderDetailsView view : views) {
            view.showDeafMuteIcon();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Hides the icon; it is appended after a queued show command and does not remove it.
     */
    public class HideDeafMuteIconCommand extends ViewCommand<OrderDetailsView> {
        HideDeafMuteIconCommand() {
            super("hideDeafMuteIcon", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.hideDeafMuteIcon();
        }
    }

    @Override
    public void hideDeafMuteIcon() {
        HideDeafMuteIconCommand command = new HideDeafMuteIconCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderDetailsView view : views) {
            view.hideDeafMuteIcon();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Shows the rate button with its text; hideRateButton is a separate type, so the two replay in
     * the order they were last called.
     */
    public class ShowRateButtonCommand extends ViewCommand<OrderDetailsView> {
        public final String text;

        ShowRateButtonCommand(String text) {
            super("showRateButton", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.showRateButton(text);
        }
    }

    @Override
    public void showRateButton(String text) {
        // The newest text replaces any earlier queued rate button command.
        ShowRateButtonCommand command = new ShowRateButtonCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderDetailsView view : views) {
            view.showRateButton(text);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Hides the rate button; the queued show command keeps its text and replays first.
     */
    public class HideRateButtonCommand extends ViewCommand<OrderDetailsView> {
        HideRateButtonCommand() {
            super("hideRateButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.hideRateButton();
        }
    }

    @Override
    public void hideRateButton() {
        HideRateButtonCommand command = new HideRateButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderDetailsView view : views) {
            view.hideRateButton();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Shows the rate label with text; paired with HideRateLabelCommand near the top of the class.
     */
    public class ShowRateLabelCommand extends ViewCommand<OrderDetailsView> {
        public final String text;

        ShowRateLabelCommand(String text) {
            super("showRateLabel", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.showRateLabel(text);
        }
    }

    @Override
    public void showRateLabel(String text) {
        // Example: showRateLabel("a") then hideRateLabel gives [ShowRateLabel("a"),
        // HideRateLabel]; calling showRateLabel("b") next gives [HideRateLabel,
        // ShowRateLabel("b")], so the label ends visible with "b".
        ShowRateLabelCommand command = new ShowRateLabelCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderDetailsView view : views) {
            view.showRateLabel(text);
        }

        viewCommands.afterApply(command);
    }
}
