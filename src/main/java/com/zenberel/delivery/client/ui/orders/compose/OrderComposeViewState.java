/*
 * Records every call the presenter makes on the order-compose screen so that a view attaching
 * later, or again after recreation, can be brought to the same state. Each interface method wraps
 * its arguments in a matching command, passes it to the inherited Moxy queue through beforeApply,
 * forwards the call to each attached view, then calls afterApply. AddToEndSingle commands replace
 * any queued command of the same class and stay queued, so a reattached view replays the newest of
 * each. OneExecution commands leave the queue once applied. When no view is attached, a method
 * returns right after beforeApply, so its command waits for the next view that attaches.
 */
package com.zenberel.delivery.client.ui.orders.compose;

import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlock;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Every public method follows one fixed order: build the command, queue it with beforeApply, stop
 * if no view is attached, call the same method on each attached view, then call afterApply. The
 * queue (viewCommands) and the set of attached views (views) are inherited fields that all these
 * methods share. The order of the presenter's calls is therefore the order in which a reattached
 * view is brought up to date. A new view method needs both a command class and a method built this
 * way, or it will not be replayed.
 */
public class OrderComposeViewState extends MvpViewState<OrderComposeView> implements OrderComposeView {

    /**
     * Holds the title so that a view attaching later can be given it. Under AddToEndSingle,
     * setScreenTitle("A") followed by setScreenTitle("B") leaves only the B command in the queue,
     * so a reattached view receives B alone.
     */
    public class SetScreenTitleCommand extends ViewCommand<OrderComposeView> {
        public final String title;

        SetScreenTitleCommand(String title) {
            // The first argument is a tag naming the view method. The strategy class decides what
            // the queue does with this command in beforeApply and afterApply: replace and keep, or
            // deliver once and drop.
            super("setScreenTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            // Runs when queued commands are replayed to a newly attached view. It passes the value
            // stored at call time, not anything the presenter holds now.
            mvpView.setScreenTitle(title);
        }
    }

    /**
     * Only the newest text stays queued, because a second command of this class removes the first
     * from the queue.
     */
    public class SetDiscountButtonTextCommand extends ViewCommand<OrderComposeView> {
        public final String text;

        SetDiscountButtonTextCommand(String text) {
            super("setDiscountButtonText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.setDiscountButtonText(text);
        }
    }

    /**
     * Stays queued after it runs. Show and hide are two classes, so a new show removes only an
     * earlier show. The calls show, hide, show leave the queue as hide then show, and a reattached
     * view ends with the button visible.
     */
    public class ShowDiscountButtonCommand extends ViewCommand<OrderComposeView> {
        ShowDiscountButtonCommand() {
            super("showDiscountButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.showDiscountButton();
        }
    }

    /**
     * Counterpart of ShowDiscountButtonCommand. Visibility after replay follows queue order, not
     * call count.
     */
    public class HideDiscountButtonCommand extends ViewCommand<OrderComposeView> {
        /**
         * Calling hide twice keeps one hide command, placed at the end of the queue where the
         * second call put it.
         */
        HideDiscountButtonCommand() {
            super("hideDiscountButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.hideDiscountButton();
        }
    }

    /**
     * Paired with ShowContentCommand. Replay order between the two decides whether a
     * reattached view shows the loader.
     */
    public class ShowLoadingStateCommand extends ViewCommand<OrderComposeView> {
        /**
         * Example: showLoadingState then showContent(true) queues the loader and then the content,
         * so a reattached view runs both in that order and ends on content. Calling
         * showLoadingState again moves the loader entry to the end, and the view then ends on the
         * loader.
         */
        ShowLoadingStateCommand() {
            super("showLoadingState", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.showLoadingState();
        }
    }

    /**
     * The flag is passed through unchanged. Its meaning belongs to the view's
     * showContent.
     */
    public class ShowContentCommand extends ViewCommand<OrderComposeView> {
        /**
         * showContent(true) followed by showContent(false) leaves only the false command queued,
         * because both commands are the same class.
         */
        public final boolean flag;

        ShowContentCommand(boolean flag) {
            super("showContent", AddToEndSingleStrategy.class);
            this.flag = flag;
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.showContent(flag);
        }
    }

    /**
     * OneExecution means the form list reaches a view once. A view attached afterwards does not
     * get it replayed, so rebuilding the form after recreation depends on the presenter calling
     * updateBlocks again. The list reference itself is held, not copied here.
     */
    public class UpdateBlocksCommand extends ViewCommand<OrderComposeView> {
        /**
         * Kept only until the command has been applied to a view. After that, afterApply drops it
         * and this reference is no longer held by the queue.
         */
        public final List form;

        UpdateBlocksCommand(List form) {
            // If updateBlocks runs while no view is attached, the early return skips afterApply.
            // The command then stays queued, and the first view that attaches receives it once
            // before it is dropped.
            super("updateBlocks", OneExecutionStateStrategy.class);
            this.form = form;
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.updateBlocks(form);
        }
    }

    /**
     * Uses AddToEndSingle, so it stays queued after it has run. Any view that attaches to this
     * state later receives closeScreen again during replay.
     */
    public class CloseScreenCommand extends ViewCommand<OrderComposeView> {
        CloseScreenCommand() {
            super("closeScreen", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.closeScreen();
        }
    }

    /**
     * One-shot. Each call adds its own entry, so two calls made before any view attaches leave two
     * commands, and the next view receives showConfirmDialog twice. It takes no arguments and is a
     * different class from ShowConfirmationDialogCommand.
     */
    public class ShowConfirmDialogCommand extends ViewCommand<OrderComposeView> {
        ShowConfirmDialogCommand() {
            super("showConfirmDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.showConfirmDialog();
        }
    }

    /**
     * The price and the flag are replayed together. A new updatePrice call replaces the whole
     * queued command, so the price and flag a reattached view sees always come from the same call.
     */
    public class UpdatePriceCommand extends ViewCommand<OrderComposeView> {
        public final ComposeOrderPriceViewModel price;
        /**
         * Passed through unchanged. Its meaning is defined by the view's updatePrice.
         */
        public final boolean flag;

        UpdatePriceCommand(ComposeOrderPriceViewModel price, boolean flag) {
            super("updatePrice", AddToEndSingleStrategy.class);
            this.price = price;
            this.flag = flag;
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.updatePrice(price, flag);
        }
    }

    /**
     * Paired with HidePriceContainerCommand, which is a separate class. The one called last is the
     * one a reattached view applies last, and it decides visibility.
     */
    public class ShowPriceContainerCommand extends ViewCommand<OrderComposeView> {
        ShowPriceContainerCommand() {
            super("showPriceContainer", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.showPriceContainer();
        }
    }

    /**
     * A repeat call moves the single hide entry to the end of the queue, after any queued show.
     */
    public class HidePriceContainerCommand extends ViewCommand<OrderComposeView> {
        HidePriceContainerCommand() {
            super("hidePriceContainer", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.hidePriceContainer();
        }
    }

    /**
     * Paired with HideOrderPriceContainerCommand. Replay order decides visibility.
     */
    public class ShowOrderPriceContainerCommand extends ViewCommand<OrderComposeView> {
        ShowOrderPriceContainerCommand() {
            super("showOrderPriceContainer", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.showOrderPriceContainer();
        }
    }

    public class HideOrderPriceContainerCommand extends ViewCommand<OrderComposeView> {
        HideOrderPriceContainerCommand() {
            super("hideOrderPriceContainer", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.hideOrderPriceContainer();
        }
    }

    /**
     * Only the latest submit-button title stays queued, which is independent of the screen and
     * create-order titles.
     */
    public class SetSubmitButtonTitleCommand extends ViewCommand<OrderComposeView> {
        public final String title;

        SetSubmitButtonTitleCommand(String title) {
            super("setSubmitButtonTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.setSubmitButtonTitle(title);
        }
    }

    /**
     * Each of the three title classes keeps its own newest entry, so setScreenTitle,
     * setSubmitButtonTitle and setCreateOrderTitle are all restored on replay.
     */
    public class SetCreateOrderTitleCommand extends ViewCommand<OrderComposeView> {
        public final String title;

        SetCreateOrderTitleCommand(String title) {
            super("setCreateOrderTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.setCreateOrderTitle(title);
        }
    }

    /**
     * Paired with ExpandBottomPanelCommand. Both may sit in the queue, and the later one
     * wins on replay.
     */
    public class ShowSubmitProgressCommand extends ViewCommand<OrderComposeView> {
        ShowSubmitProgressCommand() {
            // HideSubmitProgressCommand is a third, separate class. Show progress, hide progress
            // and expand panel can each hold one entry in the queue at the same time, ordered by
            // their most recent calls.
            super("showSubmitProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.showSubmitProgress();
        }
    }

    /**
     * Example: showSubmitProgress, expandBottomPanel, then showSubmitProgress again reorders the
     * queue to expand followed by progress. A reattached view therefore ends showing progress.
     */
    public class ExpandBottomPanelCommand extends ViewCommand<OrderComposeView> {
        ExpandBottomPanelCommand() {
            super("expandBottomPanel", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.expandBottomPanel();
        }
    }

    /**
     * The confirmation screen is opened once. A view that attaches again when the back stack
     * returns to the form does not push it again.
     */
    public class OpenConfirmationCommand extends ViewCommand<OrderComposeView> {
        OpenConfirmationCommand() {
            // If this is called while no view is attached, the command waits in the queue, and the
            // next view to attach opens the confirmation at that point.
            super("openConfirmation", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.openConfirmation();
        }
    }

    /**
     * Each call adds its own entry. Two errors raised while no view is attached are both delivered
     * to the next view, oldest first, and then dropped.
     */
    public class ShowSubmitOrderErrorCommand extends ViewCommand<OrderComposeView> {
        public final String message;

        ShowSubmitOrderErrorCommand(String message) {
            super("showSubmitOrderError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.showSubmitOrderError(message);
        }
    }

    /**
     * Paired with ShowSubmitButtonCommand. Replay order decides the button's visibility.
     */
    public class DisableSubmitButtonCommand extends ViewCommand<OrderComposeView> {
        /**
         * Paired with ShowSubmitButtonCommand and also independent of EnableSubmitButtonCommand.
         * Disable followed by enable leaves both queued, and replay runs them in that order.
         */
        DisableSubmitButtonCommand() {
            super("disableSubmitButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.disableSubmitButton();
        }
    }

    /**
     * A new show removes only an older show, not a queued disable, so both can be replayed.
     */
    public class ShowSubmitButtonCommand extends ViewCommand<OrderComposeView> {
        ShowSubmitButtonCommand() {
            super("showSubmitButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.showSubmitButton();
        }
    }

    /**
     * Paired with EnableBlockTouchesCommand. If lock was queued after unlock, a reattached
     * view comes back locked.
     */
    public class DisableBlockTouchesCommand extends ViewCommand<OrderComposeView> {
        DisableBlockTouchesCommand() {
            super("disableBlockTouches", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.disableBlockTouches();
        }
    }

    /**
     * Example: disable, enable, disable leaves the queue as enable then disable, so a reattached
     * view ends with block touches disabled.
     */
    public class EnableBlockTouchesCommand extends ViewCommand<OrderComposeView> {
        EnableBlockTouchesCommand() {
            super("enableBlockTouches", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.enableBlockTouches();
        }
    }

    /**
     * One-shot, and it holds the block reference passed in. A view attached after the scroll has
     * run does not scroll again.
     */
    public class ScrollToBlockCommand extends ViewCommand<OrderComposeView> {
        public final ComposeOrderBlock block;

        ScrollToBlockCommand(ComposeOrderBlock block) {
            super("scrollToBlock", OneExecutionStateStrategy.class);
            this.block = block;
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.scrollToBlock(block);
        }
    }

    /**
     * Pairs with HidePriceDescriptionOverlayCommand. Both stay queued, ordered by their most
     * recent calls, and the later one decides the overlay on replay.
     */
    public class ShowPriceDescriptionOverlayCommand extends ViewCommand<OrderComposeView> {
        ShowPriceDescriptionOverlayCommand() {
            super("showPriceDescriptionOverlay", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.showPriceDescriptionOverlay();
        }
    }

    /**
     * Pairs with CollapseFormTypesArrowCommand in the same way: the later of the two in the queue
     * sets the arrow on replay.
     */
    public class ExpandFormTypesArrowCommand extends ViewCommand<OrderComposeView> {
        ExpandFormTypesArrowCommand() {
            super("expandFormTypesArrow", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.expandFormTypesArrow();
        }
    }

    /**
     * A hide issued after a show moves behind it in the queue, so the overlay comes back hidden.
     */
    public class HidePriceDescriptionOverlayCommand extends ViewCommand<OrderComposeView> {
        HidePriceDescriptionOverlayCommand() {
            super("hidePriceDescriptionOverlay", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.hidePriceDescriptionOverlay();
        }
    }

    /**
     * Calling collapse again after expand moves the single collapse entry to the end of the queue.
     */
    public class CollapseFormTypesArrowCommand extends ViewCommand<OrderComposeView> {
        CollapseFormTypesArrowCommand() {
            super("collapseFormTypesArrow", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.collapseFormTypesArrow();
        }
    }

    /**
     * Paired with ShowSubmitButtonOnlyCommand. The later of the two in the queue wins on
     * replay.
     */
    public class UpdateBottomToolbarVisibilityCommand extends ViewCommand<OrderComposeView> {
        UpdateBottomToolbarVisibilityCommand() {
            super("updateBottomToolbarVisibility", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.updateBottomToolbarVisibility();
        }
    }

    /**
     * A second showSubmitButtonOnly call moves its single entry behind any queued
     * updateBottomToolbarVisibility, so it is the one that wins on replay.
     */
    public class ShowSubmitButtonOnlyCommand extends ViewCommand<OrderComposeView> {
        ShowSubmitButtonOnlyCommand() {
            super("showSubmitButtonOnly", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.showSubmitButtonOnly();
        }
    }

    /**
     * One-shot message. It goes to the views attached at call time, or is held until a view
     * attaches, and is never shown twice from one call.
     */
    public class ShowSuccessMessageCommand extends ViewCommand<OrderComposeView> {
        public final String message;

        ShowSuccessMessageCommand(String message) {
            super("showSuccessMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.showSuccessMessage(message);
        }
    }

    /**
     * One-shot with no payload. Repeated calls are not merged; each one queues and delivers
     * separately.
     */
    public class ShowVolumeDiscountCommand extends ViewCommand<OrderComposeView> {
        ShowVolumeDiscountCommand() {
            super("showVolumeDiscount", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.showVolumeDiscount();
        }
    }

    /**
     * One-shot, so hiding the keyboard is not repeated on views that attach after it has run.
     */
    public class HideKeyboardCommand extends ViewCommand<OrderComposeView> {
        HideKeyboardCommand() {
            super("hideKeyboard", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.hideKeyboard();
        }
    }

    /**
     * One-shot trigger. A view recreated after the selector was shown does not open it again.
     */
    public class ShowDeliveryTypeSelectorCommand extends ViewCommand<OrderComposeView> {
        ShowDeliveryTypeSelectorCommand() {
            super("showDeliveryTypeSelector", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.showDeliveryTypeSelector();
        }
    }

    /**
     * One-shot navigation. It is queued only until a view has run it once.
     */
    public class OpenGeoLinkAddressFlowCommand extends ViewCommand<OrderComposeView> {
        OpenGeoLinkAddressFlowCommand() {
            super("openGeoLinkAddressFlow", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.openGeoLinkAddressFlow();
        }
    }

    /**
     * Success and error snackbars are separate one-shot classes. Each call queues its own entry,
     * and none replaces another.
     */
    public class ShowSuccessSnackbarCommand extends ViewCommand<OrderComposeView> {
        public final String message;

        ShowSuccessSnackbarCommand(String message) {
            super("showSuccessSnackbar", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.showSuccessSnackbar(message);
        }
    }

    /**
     * An error raised while detached waits in the queue and is shown by the next view that
     * attaches.
     */
    public class ShowErrorSnackbarCommand extends ViewCommand<OrderComposeView> {
        public final String message;

        ShowErrorSnackbarCommand(String message) {
            super("showErrorSnackbar", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.showErrorSnackbar(message);
        }
    }

    /**
     * Unlike updateBlocks, the latest type list is replayed to every view that attaches.
     */
    public class DisplayFormTypesCommand extends ViewCommand<OrderComposeView> {
        /**
         * The reference passed in is the one replayed, so later changes to that list are visible
         * to views that attach afterwards.
         */
        public final List types;

        DisplayFormTypesCommand(List types) {
            super("displayFormTypes", AddToEndSingleStrategy.class);
            this.types = types;
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.displayFormTypes(types);
        }
    }

    /**
     * Paired with HideBottomToolbarCommand. Replay order decides visibility.
     */
    public class ShowBottomPanelCommand extends ViewCommand<OrderComposeView> {
        ShowBottomPanelCommand() {
            super("showBottomPanel", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.showBottomPanel();
        }
    }

    /**
     * Its counterpart for ordering is ShowBottomPanelCommand. A new call removes only an earlier
     * hideBottomToolbar, not a queued show.
     */
    public class HideBottomToolbarCommand extends ViewCommand<OrderComposeView> {
        HideBottomToolbarCommand() {
            super("hideBottomToolbar", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.hideBottomToolbar();
        }
    }

    /**
     * Paired with CollapsePriceArrowCommand. Both types stay queued, and the one queued last sets
     * the arrow on replay.
     */
    public class ExpandPriceArrowCommand extends ViewCommand<OrderComposeView> {
        ExpandPriceArrowCommand() {
            super("expandPriceArrow", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.expandPriceArrow();
        }
    }

    /**
     * A collapse issued after an expand moves to the end of the queue, and the arrow comes back
     * collapsed.
     */
    public class CollapsePriceArrowCommand extends ViewCommand<OrderComposeView> {
        CollapsePriceArrowCommand() {
            super("collapsePriceArrow", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.collapsePriceArrow();
        }
    }

    /**
     * Text and flag are replayed together, and only the newest call is kept. This class is
     * independent of UpdateGstInfoVisibilityCommand, so both stay queued and run in the order of
     * their latest calls.
     */
    public class ShowGstInfoTextCommand extends ViewCommand<OrderComposeView> {
        public final CharSequence text;
        /**
         * Passed through unchanged to the view's showGstInfoText.
         */
        public final boolean flag;

        ShowGstInfoTextCommand(CharSequence text, boolean flag) {
            super("showGstInfoText", AddToEndSingleStrategy.class);
            this.text = text;
            this.flag = flag;
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.showGstInfoText(text, flag);
        }
    }

    /**
     * Only the newest flag is kept. For example, true then false leaves one command, and it
     * carries false.
     */
    public class UpdateGstInfoVisibilityCommand extends ViewCommand<OrderComposeView> {
        public final boolean flag;

        UpdateGstInfoVisibilityCommand(boolean flag) {
            super("updateGstInfoVisibility", AddToEndSingleStrategy.class);
            this.flag = flag;
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.updateGstInfoVisibility(flag);
        }
    }

    /**
     * Guest and logged-in variants are separate types. Each dialog is shown once; a view that
     * attaches again does not show it again.
     */
    public class ShowGuestUserGstInfoCommand extends ViewCommand<OrderComposeView> {
        public final String firstLine;
        public final CharSequence infoText;
        public final String secondLine;

        ShowGuestUserGstInfoCommand(String firstLine, CharSequence infoText, String secondLine) {
            super("showGuestUserGstInfo", OneExecutionStateStrategy.class);
            this.firstLine = firstLine;
            this.infoText = infoText;
            this.secondLine = secondLine;
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.showGuestUserGstInfo(firstLine, infoText, secondLine);
        }
    }

    /**
     * Carries one line more than the guest variant. A new call adds a separate entry rather than
     * replacing one that has not been delivered.
     */
    public class ShowLoggedInUserGstInfoCommand extends ViewCommand<OrderComposeView> {
        public final String firstLine;
        public final CharSequence infoText;
        public final String secondLine;
        public final String thirdLine;

        ShowLoggedInUserGstInfoCommand(String firstLine, CharSequence infoText, String secondLine, String thirdLine) {
            super("showLoggedInUserGstInfo", OneExecutionStateStrategy.class);
            this.firstLine = firstLine;
            this.infoText = infoText;
            this.secondLine = secondLine;
            this.thirdLine = thirdLine;
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.showLoggedInUserGstInfo(firstLine, infoText, secondLine, thirdLine);
        }
    }

    /**
     * The popup is shown once. A recreated view does not show it again on attach.
     */
    public class ShowSelfAddGstinPopupCommand extends ViewCommand<OrderComposeView> {
        ShowSelfAddGstinPopupCommand() {
            super("showSelfAddGstinPopup", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.showSelfAddGstinPopup();
        }
    }

    /**
     * Under AddToEndSingle the command is replaced if already queued and stays queued after
     * delivery, ready for later replay.
     */
    @Override
    public void showPriceContainer() {
        ShowPriceContainerCommand command = new ShowPriceContainerCommand();
        // beforeApply runs first so that the queue is current even when no view is attached and
        // the method returns early.
        viewCommands.beforeApply(command);

        // With no attached view, the method stops here. The queued command is what a later view
        // receives, and skipping afterApply keeps one-shot commands queued.
        if (hasNotView()) return;

        // Calls the view method directly instead of command.apply, so each attached view receives
        // the same arguments that were stored in the command.
        for (OrderComposeView view : views) {
            view.showPriceContainer();
        }

        // For AddToEndSingle this leaves the queue unchanged. For OneExecution it removes the
        // command, which is why one-shot calls are not replayed after they have been delivered.
        viewCommands.afterApply(command);
    }

    /**
     * Calling this after collapsePriceArrow moves the expand entry behind collapse, so a
     * reattached view ends with the arrow expanded.
     */
    @Override
    public void expandPriceArrow() {
        ExpandPriceArrowCommand command = new ExpandPriceArrowCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.expandPriceArrow();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replaces any queued submit title, so only the title from this call is restored.
     */
    @Override
    public void setSubmitButtonTitle(String title) {
        SetSubmitButtonTitleCommand command = new SetSubmitButtonTitleCommand(title);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.setSubmitButtonTitle(title);
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-shot. With two attached views, both rebuild from the same list, and afterApply then
     * drops the command once.
     */
    @Override
    public void updateBlocks(List form) {
        UpdateBlocksCommand command = new UpdateBlocksCommand(form);
        viewCommands.beforeApply(command);

        // While detached, the form list waits in the queue. Two calls made in that time leave two
        // entries, and both are applied in order to the next view.
        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.updateBlocks(form);
        }

        // Drops the command only after every attached view has received the list.
        viewCommands.afterApply(command);
    }

    /**
     * Moves the collapse entry behind any queued expandFormTypesArrow.
     */
    @Override
    public void collapseFormTypesArrow() {
        CollapseFormTypesArrowCommand command = new CollapseFormTypesArrowCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.collapseFormTypesArrow();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replaces an earlier hide entry, so a later showOrderPriceContainer call is needed to bring
     * the container back on replay.
     */
    @Override
    public void hideOrderPriceContainer() {
        HideOrderPriceContainerCommand command = new HideOrderPriceContainerCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.hideOrderPriceContainer();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Moves the enable entry behind any queued disableBlockTouches, so a reattached view comes
     * back unlocked.
     */
    @Override
    public void enableBlockTouches() {
        EnableBlockTouchesCommand command = new EnableBlockTouchesCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.enableBlockTouches();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The flag reaches the views and the queue unchanged, and it replaces any earlier showContent
     * entry.
     */
    @Override
    public void showContent(boolean flag) {
        ShowContentCommand command = new ShowContentCommand(flag);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.showContent(flag);
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-shot. Calls made while detached are held and delivered once to the next view.
     */
    @Override
    public void showDeliveryTypeSelector() {
        ShowDeliveryTypeSelectorCommand command = new ShowDeliveryTypeSelectorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.showDeliveryTypeSelector();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Only an earlier showBottomPanel is removed, and any queued hideBottomToolbar keeps its place
     * in front.
     */
    @Override
    public void showBottomPanel() {
        ShowBottomPanelCommand command = new ShowBottomPanelCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.showBottomPanel();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Placing disable after enable in the queue makes a reattached view come back locked.
     */
    @Override
    public void disableBlockTouches() {
        DisableBlockTouchesCommand command = new DisableBlockTouchesCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.disableBlockTouches();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Moves the loader entry to the end, behind any queued showContent.
     */
    @Override
    public void showLoadingState() {
        ShowLoadingStateCommand command = new ShowLoadingStateCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.showLoadingState();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Each call queues its own entry until a view has shown it.
     */
    @Override
    public void showSelfAddGstinPopup() {
        ShowSelfAddGstinPopupCommand command = new ShowSelfAddGstinPopupCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.showSelfAddGstinPopup();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replaces an earlier entry of its own class only, so showSubmitButtonOnly entries stay in the
     * queue.
     */
    @Override
    public void updateBottomToolbarVisibility() {
        UpdateBottomToolbarVisibilityCommand command = new UpdateBottomToolbarVisibilityCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.updateBottomToolbarVisibility();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replaces only an earlier show, so ordering against hideDiscountButton follows the latest
     * calls.
     */
    @Override
    public void showDiscountButton() {
        ShowDiscountButtonCommand command = new ShowDiscountButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.showDiscountButton();
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-shot. It is delivered to the current views and then removed from the queue.
     */
    @Override
    public void showVolumeDiscount() {
        ShowVolumeDiscountCommand command = new ShowVolumeDiscountCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.showVolumeDiscount();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Moves the hide entry to the end, after any queued showDiscountButton.
     */
    @Override
    public void hideDiscountButton() {
        HideDiscountButtonCommand command = new HideDiscountButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.hideDiscountButton();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Each error message is delivered once. Messages raised while detached are kept in call order.
     */
    @Override
    public void showSubmitOrderError(String message) {
        ShowSubmitOrderErrorCommand command = new ShowSubmitOrderErrorCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.showSubmitOrderError(message);
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-shot. It is dropped from the queue only after at least one view has run it.
     */
    @Override
    public void openGeoLinkAddressFlow() {
        OpenGeoLinkAddressFlowCommand command = new OpenGeoLinkAddressFlowCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.openGeoLinkAddressFlow();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Moves the expand entry to the end of the queue, after any queued collapse.
     */
    @Override
    public void expandFormTypesArrow() {
        ExpandFormTypesArrowCommand command = new ExpandFormTypesArrowCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.expandFormTypesArrow();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replaces any earlier queued screen title.
     */
    @Override
    public void setScreenTitle(String title) {
        SetScreenTitleCommand command = new SetScreenTitleCommand(title);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.setScreenTitle(title);
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-shot. The message is not shown again to views that attach later.
     */
    @Override
    public void showSuccessSnackbar(String message) {
        ShowSuccessSnackbarCommand command = new ShowSuccessSnackbarCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.showSuccessSnackbar(message);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Moves the expand entry to the end of the queue, after any showSubmitProgress.
     */
    @Override
    public void expandBottomPanel() {
        ExpandBottomPanelCommand command = new ExpandBottomPanelCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.expandBottomPanel();
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-shot. If no view is attached, the entry stays queued until one attaches.
     */
    @Override
    public void showErrorSnackbar(String message) {
        ShowErrorSnackbarCommand command = new ShowErrorSnackbarCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.showErrorSnackbar(message);
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-shot. The block reference passed in is the one the view receives, whether now or after a
     * later attach.
     */
    @Override
    public void scrollToBlock(ComposeOrderBlock block) {
        ScrollToBlockCommand command = new ScrollToBlockCommand(block);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.scrollToBlock(block);
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-shot. Repeat calls with the same text each queue and deliver separately.
     */
    @Override
    public void showSuccessMessage(String message) {
        ShowSuccessMessageCommand command = new ShowSuccessMessageCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.showSuccessMessage(message);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Removes only an earlier showSubmitButton, leaving any queued disable or enable in place.
     */
    @Override
    public void showSubmitButton() {
        ShowSubmitButtonCommand command = new ShowSubmitButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.showSubmitButton();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Moves the progress entry behind any queued expandBottomPanel or hideSubmitProgress.
     */
    @Override
    public void showSubmitProgress() {
        ShowSubmitProgressCommand command = new ShowSubmitProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.showSubmitProgress();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Unlike updateBlocks, this list stays queued after delivery and is replaced by the next
     * displayFormTypes call.
     */
    @Override
    public void displayFormTypes(List types) {
        DisplayFormTypesCommand command = new DisplayFormTypesCommand(types);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.displayFormTypes(types);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Moves its entry behind any queued updateBottomToolbarVisibility.
     */
    @Override
    public void showSubmitButtonOnly() {
        ShowSubmitButtonOnlyCommand command = new ShowSubmitButtonOnlyCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.showSubmitButtonOnly();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The newest price and flag replace any queued pair as one unit.
     */
    @Override
    public void updatePrice(ComposeOrderPriceViewModel price, boolean flag) {
        UpdatePriceCommand command = new UpdatePriceCommand(price, flag);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.updatePrice(price, flag);
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-shot with three values. Guest and logged-in calls never replace each other.
     */
    @Override
    public void showGuestUserGstInfo(String firstLine, CharSequence infoText, String secondLine) {
        ShowGuestUserGstInfoCommand command = new ShowGuestUserGstInfoCommand(firstLine, infoText, secondLine);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.showGuestUserGstInfo(firstLine, infoText, secondLine);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Moves the hide entry behind any queued showPriceDescriptionOverlay.
     */
    @Override
    public void hidePriceDescriptionOverlay() {
        HidePriceDescriptionOverlayCommand command = new HidePriceDescriptionOverlayCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.hidePriceDescriptionOverlay();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Stays queued after delivery, so it is replayed on any later attach.
     */
    @Override
    public void closeScreen() {
        CloseScreenCommand command = new CloseScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.closeScreen();
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-shot. It is dropped from the queue once applied.
     */
    @Override
    public void hideKeyboard() {
        HideKeyboardCommand command = new HideKeyboardCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.hideKeyboard();
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-shot with four values. Its steps are the same as the other methods, written with braces.
     */
    @Override
    public void showLoggedInUserGstInfo(String firstLine, CharSequence infoText, String secondLine, String thirdLine) {
        ShowLoggedInUserGstInfoCommand command = new ShowLoggedInUserGstInfoCommand(firstLine, infoText, secondLine,
                thirdLine);
        viewCommands.beforeApply(command);
        // Skipping afterApply here keeps the dialog queued for the next view that attaches.
        if (hasNotView()) {
            return;
        }
        for (OrderComposeView view : views) {
            view.showLoggedInUserGstInfo(firstLine, infoText, secondLine, thirdLine);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Moves disable behind any queued enableSubmitButton or showSubmitButton.
     */
    @Override
    public void disableSubmitButton() {
        DisableSubmitButtonCommand command = new DisableSubmitButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.disableSubmitButton();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Only the newest discount-button text is kept in the queue.
     */
    @Override
    public void setDiscountButtonText(String text) {
        SetDiscountButtonTextCommand command = new SetDiscountButtonTextCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.setDiscountButtonText(text);
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-shot. It is removed from the queue after the attached views have opened the
     * confirmation.
     */
    @Override
    public void openConfirmation() {
        OpenConfirmationCommand command = new OpenConfirmationCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.openConfirmation();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Moves the hide entry behind any queued showPriceContainer.
     */
    @Override
    public void hidePriceContainer() {
        HidePriceContainerCommand command = new HidePriceContainerCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.hidePriceContainer();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Moves its entry behind any queued showBottomPanel.
     */
    @Override
    public void hideBottomToolbar() {
        HideBottomToolbarCommand command = new HideBottomToolbarCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.hideBottomToolbar();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replaces only an earlier show of the overlay.
     */
    @Override
    public void showPriceDescriptionOverlay() {
        ShowPriceDescriptionOverlayCommand command = new ShowPriceDescriptionOverlayCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.showPriceDescriptionOverlay();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replaces an earlier show entry. Ordering against hideOrderPriceContainer then follows the
     * latest calls.
     */
    @Override
    public void showOrderPriceContainer() {
        ShowOrderPriceContainerCommand command = new ShowOrderPriceContainerCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.showOrderPriceContainer();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replaces any earlier queued create-order title.
     */
    @Override
    public void setCreateOrderTitle(String title) {
        SetCreateOrderTitleCommand command = new SetCreateOrderTitleCommand(title);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.setCreateOrderTitle(title);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replaces any earlier queued visibility flag, independently of showGstInfoText.
     */
    @Override
    public void updateGstInfoVisibility(boolean flag) {
        UpdateGstInfoVisibilityCommand command = new UpdateGstInfoVisibilityCommand(flag);
        viewCommands.beforeApply(command);
        // With no view attached, only the queued flag is kept, and it is applied on the next
        // attach.
        if (hasNotView()) {
            return;
        }
        for (OrderComposeView view : views) {
            view.updateGstInfoVisibility(flag);
        }
        viewCommands.afterApply(command);
    }

    /**
     * One-shot. Each call adds an entry, and the entry is dropped after delivery.
     */
    @Override
    public void showConfirmDialog() {
        ShowConfirmDialogCommand command = new ShowConfirmDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.showConfirmDialog();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Moves collapse behind any queued expandPriceArrow.
     */
    @Override
    public void collapsePriceArrow() {
        CollapsePriceArrowCommand command = new CollapsePriceArrowCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.collapsePriceArrow();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replaces any earlier queued text and flag pair.
     */
    @Override
    public void showGstInfoText(CharSequence text, boolean flag) {
        ShowGstInfoTextCommand command = new ShowGstInfoTextCommand(text, flag);
        viewCommands.beforeApply(command);
        // When detached, the method returns and the text waits in the queue.
        if (hasNotView()) {
            return;
        }
        for (OrderComposeView view : views) {
            view.showGstInfoText(text, flag);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Paired with ShowCreateModeCommand as separate classes. Whichever was called last is applied
     * last on replay.
     */
    public class ShowEditModeCommand extends ViewCommand<OrderComposeView> {

        ShowEditModeCommand() {
            super("showEditMode", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.showEditMode();
        }
    }

    /**
     * Moves the edit-mode entry behind any queued showCreateMode.
     */
    @Override
    public void showEditMode() {
        ShowEditModeCommand command = new ShowEditModeCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.showEditMode();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Edit, create, edit leaves the queue as create then edit, so a reattached view ends in edit
     * mode.
     */
    public class ShowCreateModeCommand extends ViewCommand<OrderComposeView> {

        ShowCreateModeCommand() {
            super("showCreateMode", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.showCreateMode();
        }
    }

    /**
     * Moves the create-mode entry behind any queued showEditMode.
     */
    @Override
    public void showCreateMode() {
        ShowCreateModeCommand command = new ShowCreateModeCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.showCreateMode();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Only the newest header is kept, separately from the vehicle header.
     */
    public class SetHeaderCommand extends ViewCommand<OrderComposeView> {
        public final String header;

        SetHeaderCommand(String header) {
            super("setHeader", AddToEndSingleStrategy.class);
            this.header = header;
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.setHeader(header);
        }
    }

    /**
     * Replaces an earlier queued header.
     */
    @Override
    public void setHeader(String header) {
        SetHeaderCommand command = new SetHeaderCommand(header);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.setHeader(header);
        }

        viewCommands.afterApply(command);
    }

    /**
     * A separate class from SetHeaderCommand, so both headers are restored on replay.
     */
    public class SetVehicleHeaderCommand extends ViewCommand<OrderComposeView> {
        public final String header;

        SetVehicleHeaderCommand(String header) {
            super("setVehicleHeader", AddToEndSingleStrategy.class);
            this.header = header;
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.setVehicleHeader(header);
        }
    }

    /**
     * Replaces an earlier queued vehicle header.
     */
    @Override
    public void setVehicleHeader(String header) {
        SetVehicleHeaderCommand command = new SetVehicleHeaderCommand(header);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.setVehicleHeader(header);
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-shot. The message is shown once and is not replayed after recreation.
     */
    public class ShowAddressChangedMessageCommand extends ViewCommand<OrderComposeView> {
        public final String message;

        ShowAddressChangedMessageCommand(String message) {
            super("showAddressChangedMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.showAddressChangedMessage(message);
        }
    }

    /**
     * One-shot. Calls made while detached are delivered in order to the next view.
     */
    @Override
    public void showAddressChangedMessage(String message) {
        ShowAddressChangedMessageCommand command = new ShowAddressChangedMessageCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.showAddressChangedMessage(message);
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-shot. Each hint call queues its own entry until a view has shown it.
     */
    public class ShowHintCommand extends ViewCommand<OrderComposeView> {
        public final String hint;

        ShowHintCommand(String hint) {
            super("showHint", OneExecutionStateStrategy.class);
            this.hint = hint;
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.showHint(hint);
        }
    }

    /**
     * One-shot, dropped from the queue after the attached views have shown it.
     */
    @Override
    public void showHint(String hint) {
        ShowHintCommand command = new ShowHintCommand(hint);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.showHint(hint);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Paired with HidePriceSectionCommand. The later call in the queue decides visibility on
     * replay.
     */
    public class ShowPriceSectionCommand extends ViewCommand<OrderComposeView> {

        ShowPriceSectionCommand() {
            super("showPriceSection", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.showPriceSection();
        }
    }

    /**
     * Moves the show entry to the end of the queue.
     */
    @Override
    public void showPriceSection() {
        ShowPriceSectionCommand command = new ShowPriceSectionCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.showPriceSection();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Show, hide, show leaves the queue as hide then show, and the section comes back visible.
     */
    public class HidePriceSectionCommand extends ViewCommand<OrderComposeView> {

        HidePriceSectionCommand() {
            super("hidePriceSection", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.hidePriceSection();
        }
    }

    /**
     * Moves the hide entry to the end of the queue.
     */
    @Override
    public void hidePriceSection() {
        HidePriceSectionCommand command = new HidePriceSectionCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.hidePriceSection();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Separate from the plain price-section pair, so both sections keep their own entries.
     */
    public class ShowVehiclePriceSectionCommand extends ViewCommand<OrderComposeView> {

        ShowVehiclePriceSectionCommand() {
            super("showVehiclePriceSection", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.showVehiclePriceSection();
        }
    }

    /**
     * Moves the show entry behind any queued hideVehiclePriceSection.
     */
    @Override
    public void showVehiclePriceSection() {
        ShowVehiclePriceSectionCommand command = new ShowVehiclePriceSectionCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.showVehiclePriceSection();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Moves behind any queued showVehiclePriceSection when called.
     */
    public class HideVehiclePriceSectionCommand extends ViewCommand<OrderComposeView> {

        HideVehiclePriceSectionCommand() {
            super("hideVehiclePriceSection", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.hideVehiclePriceSection();
        }
    }

    /**
     * Replaces only an earlier hide of the vehicle price section.
     */
    @Override
    public void hideVehiclePriceSection() {
        HideVehiclePriceSectionCommand command = new HideVehiclePriceSectionCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.hideVehiclePriceSection();
        }

        viewCommands.afterApply(command);
    }

    /**
     * One class for both isMultiPrice values. showGstTooltip("x", true) followed by
     * showGstTooltip("y", false) leaves only the y/false command queued.
     */
    public class ShowGstTooltipCommand extends ViewCommand<OrderComposeView> {
        public final String text;
        public final boolean isMultiPrice;

        ShowGstTooltipCommand(String text, boolean isMultiPrice) {
            super("showGstTooltip", AddToEndSingleStrategy.class);
            this.text = text;
            this.isMultiPrice = isMultiPrice;
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.showGstTooltip(text, isMultiPrice);
        }
    }

    /**
     * Replaces any queued tooltip regardless of its isMultiPrice value.
     */
    @Override
    public void showGstTooltip(String text, boolean isMultiPrice) {
        ShowGstTooltipCommand command = new ShowGstTooltipCommand(text, isMultiPrice);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.showGstTooltip(text, isMultiPrice);
        }

        viewCommands.afterApply(command);
    }

    /**
     * A separate class from the show command, so a show and a hide can both be queued and run in
     * the order of their latest calls.
     */
    public class HideGstTooltipCommand extends ViewCommand<OrderComposeView> {
        public final boolean isMultiPrice;

        HideGstTooltipCommand(boolean isMultiPrice) {
            super("hideGstTooltip", AddToEndSingleStrategy.class);
            this.isMultiPrice = isMultiPrice;
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.hideGstTooltip(isMultiPrice);
        }
    }

    /**
     * Replaces any earlier hide, including one made with the other isMultiPrice value.
     */
    @Override
    public void hideGstTooltip(boolean isMultiPrice) {
        HideGstTooltipCommand command = new HideGstTooltipCommand(isMultiPrice);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.hideGstTooltip(isMultiPrice);
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-shot with three strings, stored as passed and delivered once.
     */
    public class ShowLoginDialogCommand extends ViewCommand<OrderComposeView> {
        public final String title;
        public final String message;
        public final String button;

        ShowLoginDialogCommand(String title, String message, String button) {
            super("showLoginDialog", OneExecutionStateStrategy.class);
            this.title = title;
            this.message = message;
            this.button = button;
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.showLoginDialog(title, message, button);
        }
    }

    /**
     * One-shot. Two calls made while detached show the dialog twice on the next attach.
     */
    @Override
    public void showLoginDialog(String title, String message, String button) {
        ShowLoginDialogCommand command = new ShowLoginDialogCommand(title, message, button);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.showLoginDialog(title, message, button);
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-shot navigation with no payload.
     */
    public class OpenPaymentMethodsCommand extends ViewCommand<OrderComposeView> {

        OpenPaymentMethodsCommand() {
            super("openPaymentMethods", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.openPaymentMethods();
        }
    }

    /**
     * Dropped from the queue after delivery, so returning to this screen does not reopen the
     * payment methods.
     */
    @Override
    public void openPaymentMethods() {
        OpenPaymentMethodsCommand command = new OpenPaymentMethodsCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.openPaymentMethods();
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-shot with four strings. It is distinct from the argument-less ShowConfirmDialogCommand.
     */
    public class ShowConfirmationDialogCommand extends ViewCommand<OrderComposeView> {
        public final String title;
        public final String message;
        public final String confirm;
        public final String cancel;

        ShowConfirmationDialogCommand(String title, String message, String confirm, String cancel) {
            super("showConfirmationDialog", OneExecutionStateStrategy.class);
            this.title = title;
            this.message = message;
            this.confirm = confirm;
            this.cancel = cancel;
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.showConfirmationDialog(title, message, confirm, cancel);
        }
    }

    /**
     * One-shot. Title, message and both button labels are delivered together.
     */
    @Override
    public void showConfirmationDialog(String title, String message, String confirm, String cancel) {
        ShowConfirmationDialogCommand command = new ShowConfirmationDialogCommand(title, message, confirm, cancel);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.showConfirmationDialog(title, message, confirm, cancel);
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-shot, unlike the AddToEndSingle ShowExpandedFooterCommand, which stays queued for
     * replay.
     */
    public class ExpandFooterCommand extends ViewCommand<OrderComposeView> {

        ExpandFooterCommand() {
            super("expandFooter", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.expandFooter();
        }
    }

    /**
     * Delivered once and then dropped, so a reattached footer state comes only from the persistent
     * footer commands.
     */
    @Override
    public void expandFooter() {
        ExpandFooterCommand command = new ExpandFooterCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.expandFooter();
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-shot. The highlight is not repeated for views that attach later.
     */
    public class HighlightFooterCommand extends ViewCommand<OrderComposeView> {

        HighlightFooterCommand() {
            super("highlightFooter", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.highlightFooter();
        }
    }

    /**
     * Dropped from the queue after the attached views run it.
     */
    @Override
    public void highlightFooter() {
        HighlightFooterCommand command = new HighlightFooterCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.highlightFooter();
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-shot. The bottom sheet is not reopened on a later attach.
     */
    public class ShowBottomSheetCommand extends ViewCommand<OrderComposeView> {

        ShowBottomSheetCommand() {
            super("showBottomSheet", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.showBottomSheet();
        }
    }

    /**
     * Calls made while detached are held and shown once on the next attach.
     */
    @Override
    public void showBottomSheet() {
        ShowBottomSheetCommand command = new ShowBottomSheetCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.showBottomSheet();
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-shot. The intro runs once per call.
     */
    public class ShowIntroCommand extends ViewCommand<OrderComposeView> {

        ShowIntroCommand() {
            super("showIntro", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.showIntro();
        }
    }

    /**
     * Dropped after delivery, so recreation does not replay the intro.
     */
    @Override
    public void showIntro() {
        ShowIntroCommand command = new ShowIntroCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.showIntro();
        }

        viewCommands.afterApply(command);
    }

    /**
     * A separate class from DisableSubmitButtonCommand. Disable, enable, disable leaves the queue
     * as enable then disable.
     */
    public class EnableSubmitButtonCommand extends ViewCommand<OrderComposeView> {

        EnableSubmitButtonCommand() {
            super("enableSubmitButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.enableSubmitButton();
        }
    }

    /**
     * Moves the enable entry behind any queued disable, so a reattached view comes back with the
     * button enabled.
     */
    @Override
    public void enableSubmitButton() {
        EnableSubmitButtonCommand command = new EnableSubmitButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.enableSubmitButton();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Paired with ShowSubmitProgressCommand. The later of the two decides progress visibility on
     * replay.
     */
    public class HideSubmitProgressCommand extends ViewCommand<OrderComposeView> {

        HideSubmitProgressCommand() {
            super("hideSubmitProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.hideSubmitProgress();
        }
    }

    /**
     * Moves the hide entry behind any queued showSubmitProgress.
     */
    @Override
    public void hideSubmitProgress() {
        HideSubmitProgressCommand command = new HideSubmitProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.hideSubmitProgress();
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-shot with no payload.
     */
    public class ShowBankCardRequiredCommand extends ViewCommand<OrderComposeView> {

        ShowBankCardRequiredCommand() {
            super("showBankCardRequired", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.showBankCardRequired();
        }
    }

    /**
     * Delivered once, or held until a view attaches if none is attached.
     */
    @Override
    public void showBankCardRequired() {
        ShowBankCardRequiredCommand command = new ShowBankCardRequiredCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.showBankCardRequired();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Stays queued after delivery and is replaced only by another hideFooterDetails call.
     */
    public class HideFooterDetailsCommand extends ViewCommand<OrderComposeView> {

        HideFooterDetailsCommand() {
            super("hideFooterDetails", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.hideFooterDetails();
        }
    }

    /**
     * Moves its entry to the end of the queue.
     */
    @Override
    public void hideFooterDetails() {
        HideFooterDetailsCommand command = new HideFooterDetailsCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.hideFooterDetails();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The collapsed, expanded and vehicle footer variants are each a separate class. Collapsed,
     * expanded, collapsed leaves the queue as expanded then collapsed, and the footer comes back
     * collapsed.
     */
    public class ShowCollapsedFooterCommand extends ViewCommand<OrderComposeView> {

        ShowCollapsedFooterCommand() {
            super("showCollapsedFooter", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.showCollapsedFooter();
        }
    }

    /**
     * Moves the collapsed-footer entry to the end of the queue.
     */
    @Override
    public void showCollapsedFooter() {
        ShowCollapsedFooterCommand command = new ShowCollapsedFooterCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.showCollapsedFooter();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Separate from the plain collapsed footer, so both entries can be queued at once.
     */
    public class ShowCollapsedVehicleFooterCommand extends ViewCommand<OrderComposeView> {

        ShowCollapsedVehicleFooterCommand() {
            super("showCollapsedVehicleFooter", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.showCollapsedVehicleFooter();
        }
    }

    /**
     * Moves its entry behind any queued vehicle-footer commands.
     */
    @Override
    public void showCollapsedVehicleFooter() {
        ShowCollapsedVehicleFooterCommand command = new ShowCollapsedVehicleFooterCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.showCollapsedVehicleFooter();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Stays queued for replay, unlike the one-shot expandFooter.
     */
    public class ShowExpandedFooterCommand extends ViewCommand<OrderComposeView> {

        ShowExpandedFooterCommand() {
            super("showExpandedFooter", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.showExpandedFooter();
        }
    }

    /**
     * Moves the expanded-footer entry behind any queued showCollapsedFooter.
     */
    @Override
    public void showExpandedFooter() {
        ShowExpandedFooterCommand command = new ShowExpandedFooterCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.showExpandedFooter();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The vehicle counterpart of the expanded footer, queued independently of it.
     */
    public class ShowExpandedVehicleFooterCommand extends ViewCommand<OrderComposeView> {

        ShowExpandedVehicleFooterCommand() {
            super("showExpandedVehicleFooter", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.showExpandedVehicleFooter();
        }
    }

    /**
     * Moves its entry behind any queued showCollapsedVehicleFooter, so a reattached view ends
     * expanded.
     */
    @Override
    public void showExpandedVehicleFooter() {
        ShowExpandedVehicleFooterCommand command = new ShowExpandedVehicleFooterCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.showExpandedVehicleFooter();
        }

        viewCommands.afterApply(command);
    }
}
