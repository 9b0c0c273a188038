package com.zenberel.delivery.client.ui.orders.compose;

import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlock;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state for OrderComposeView. Every interface call is recorded as a command in
 * viewCommands and forwarded to each attached view. Views that attach later get the queued
 * commands replayed, so the screen can be rebuilt after recreation. Each command's strategy
 * decides what stays in the queue. AddToEndSingle keeps only the latest command of that type, and
 * it is replayed on every attach. OneExecution is delivered once and then dropped.
 */
public class OrderComposeViewState extends MvpViewState<OrderComposeView> implements OrderComposeView {

    /**
     * Kept as the latest title. A reattached view gets only the most recent title, not every
     * earlier one.
     */
    public class DisplayScreenTitleCommand extends ViewCommand<OrderComposeView> {
        public final String title;

        DisplayScreenTitleCommand(String title) {
            super("displayScreenTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.displayScreenTitle(title);
        }
    }

    /**
     * Only the last text is replayed. Earlier calls are replaced, not stacked.
     */
    public class SetClearButtonTextCommand extends ViewCommand<OrderComposeView> {
        public final String text;

        SetClearButtonTextCommand(String text) {
            super("setClearButtonText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.setClearButtonText(text);
        }
    }

    /**
     * The show and hide commands for the clear button are separate types, so each keeps its own
     * latest entry. On replay, whichever of the pair was queued last runs last and decides the
     * final visibility.
     */
    public class DisplayClearButtonCommand extends ViewCommand<OrderComposeView> {
        DisplayClearButtonCommand() {
            super("displayClearButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.displayClearButton();
        }
    }

    /**
     * Counterpart of DisplayClearButtonCommand. Visibility after replay follows queue order, not
     * call count.
     */
    public class HideClearButtonCommand extends ViewCommand<OrderComposeView> {
        HideClearButtonCommand() {
            super("hideClearButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.hideClearButton();
        }
    }

    /**
     * Paired with HideFormLoadingProgressCommand. Replay order between the two decides whether a
     * reattached view shows the loader.
     */
    public class DisplayFormLoadingProgressCommand extends ViewCommand<OrderComposeView> {
        DisplayFormLoadingProgressCommand() {
            super("displayFormLoadingProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.displayFormLoadingProgress();
        }
    }

    /**
     * The flag is passed through unchanged. Its meaning belongs to the view's
     * hideFormLoadingProgress.
     */
    public class HideFormLoadingProgressCommand extends ViewCommand<OrderComposeView> {
        public final boolean flag;

        HideFormLoadingProgressCommand(boolean flag) {
            super("hideFormLoadingProgress", AddToEndSingleStrategy.class);
            this.flag = flag;
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.hideFormLoadingProgress(flag);
        }
    }

    /**
     * OneExecution means the form list reaches a view once. A view attached afterwards does not
     * get it replayed, so rebuilding the form after recreation depends on the presenter calling
     * displayForm again. The list reference itself is held, not copied here.
     */
    public class DisplayFormCommand extends ViewCommand<OrderComposeView> {
        public final List form;

        DisplayFormCommand(List form) {
            super("displayForm", OneExecutionStateStrategy.class);
            this.form = form;
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.displayForm(form);
        }
    }

    /**
     * AddToEndSingle keeps this queued after it runs. A recreated view would receive closeScreen
     * again on attach.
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
     * A one-shot prompt. With OneExecution the dialog is not shown again when the view is
     * recreated.
     */
    public class DisplayResetFormPromptCommand extends ViewCommand<OrderComposeView> {
        DisplayResetFormPromptCommand() {
            super("displayResetFormPrompt", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.displayResetFormPrompt();
        }
    }

    /**
     * Only the last price and flag pair survives for replay.
     */
    public class DisplayPriceCommand extends ViewCommand<OrderComposeView> {
        public final ComposeOrderPriceViewModel price;
        public final boolean flag;

        DisplayPriceCommand(ComposeOrderPriceViewModel price, boolean flag) {
            super("displayPrice", AddToEndSingleStrategy.class);
            this.price = price;
            this.flag = flag;
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.displayPrice(price, flag);
        }
    }

    /**
     * Show and hide price are separate types. The final state on replay depends on which one was
     * queued last.
     */
    public class ShowPriceCommand extends ViewCommand<OrderComposeView> {
        ShowPriceCommand() {
            super("showPrice", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.showPrice();
        }
    }

    public class HidePriceCommand extends ViewCommand<OrderComposeView> {
        HidePriceCommand() {
            super("hidePrice", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.hidePrice();
        }
    }

    /**
     * Paired with HidePriceDescriptionCommand. Replay order decides visibility.
     */
    public class DisplayPriceDescriptionCommand extends ViewCommand<OrderComposeView> {
        DisplayPriceDescriptionCommand() {
            super("displayPriceDescription", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.displayPriceDescription();
        }
    }

    public class HidePriceDescriptionCommand extends ViewCommand<OrderComposeView> {
        HidePriceDescriptionCommand() {
            super("hidePriceDescription", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.hidePriceDescription();
        }
    }

    /**
     * Latest submit title only. It is replayed on reattach.
     */
    public class DisplaySubmitOrderTitleCommand extends ViewCommand<OrderComposeView> {
        public final String title;

        DisplaySubmitOrderTitleCommand(String title) {
            super("displaySubmitOrderTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.displaySubmitOrderTitle(title);
        }
    }

    /**
     * Latest deliver-by title only. It is replayed on reattach.
     */
    public class DisplayDeliverByTitleCommand extends ViewCommand<OrderComposeView> {
        public final String title;

        DisplayDeliverByTitleCommand(String title) {
            super("displayDeliverByTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.displayDeliverByTitle(title);
        }
    }

    /**
     * Paired with HideSubmitOrderProgressCommand. Both may sit in the queue, and the later one
     * wins on replay.
     */
    public class DisplaySubmitOrderProgressCommand extends ViewCommand<OrderComposeView> {
        DisplaySubmitOrderProgressCommand() {
            super("displaySubmitOrderProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.displaySubmitOrderProgress();
        }
    }

    public class HideSubmitOrderProgressCommand extends ViewCommand<OrderComposeView> {
        HideSubmitOrderProgressCommand() {
            super("hideSubmitOrderProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.hideSubmitOrderProgress();
        }
    }

    /**
     * AddToEndSingle keeps this in the queue after it runs. A recreated view opens the
     * confirmation screen again on attach.
     */
    public class OpenOrderConfirmationScreenCommand extends ViewCommand<OrderComposeView> {
        OpenOrderConfirmationScreenCommand() {
            super("openOrderConfirmationScreen", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.openOrderConfirmationScreen();
        }
    }

    /**
     * The error is shown once. A recreated view does not show the same message again.
     */
    public class DisplaySubmitOrderErrorCommand extends ViewCommand<OrderComposeView> {
        public final String message;

        DisplaySubmitOrderErrorCommand(String message) {
            super("displaySubmitOrderError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.displaySubmitOrderError(message);
        }
    }

    /**
     * Paired with ShowSubmitOrderButtonCommand. Replay order decides the button's visibility.
     */
    public class HideSubmitOrderButtonCommand extends ViewCommand<OrderComposeView> {
        HideSubmitOrderButtonCommand() {
            super("hideSubmitOrderButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.hideSubmitOrderButton();
        }
    }

    public class ShowSubmitOrderButtonCommand extends ViewCommand<OrderComposeView> {
        ShowSubmitOrderButtonCommand() {
            super("showSubmitOrderButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.showSubmitOrderButton();
        }
    }

    /**
     * Paired with UnlockFormInteractionsCommand. If lock was queued after unlock, a reattached
     * view comes back locked.
     */
    public class LockFormInteractionsCommand extends ViewCommand<OrderComposeView> {
        LockFormInteractionsCommand() {
            super("lockFormInteractions", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.lockFormInteractions();
        }
    }

    public class UnlockFormInteractionsCommand extends ViewCommand<OrderComposeView> {
        UnlockFormInteractionsCommand() {
            super("unlockFormInteractions", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.unlockFormInteractions();
        }
    }

    /**
     * A one-shot scroll. It is not repeated when a view is recreated.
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
     * The overlay show/hide and arrow up/down commands are four separate types. Each keeps its
     * latest entry, and replay order decides the visible result.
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

    public class PriceDescriptionArrowUpCommand extends ViewCommand<OrderComposeView> {
        PriceDescriptionArrowUpCommand() {
            super("priceDescriptionArrowUp", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.priceDescriptionArrowUp();
        }
    }

    public class HidePriceDescriptionOverlayCommand extends ViewCommand<OrderComposeView> {
        HidePriceDescriptionOverlayCommand() {
            super("hidePriceDescriptionOverlay", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.hidePriceDescriptionOverlay();
        }
    }

    public class PriceDescriptionArrowDownCommand extends ViewCommand<OrderComposeView> {
        PriceDescriptionArrowDownCommand() {
            super("priceDescriptionArrowDown", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.priceDescriptionArrowDown();
        }
    }

    /**
     * Paired with ShowSubmitOrderButtonContainerCommand. The later of the two in the queue wins on
     * replay.
     */
    public class HideSubmitOrderButtonContainerCommand extends ViewCommand<OrderComposeView> {
        HideSubmitOrderButtonContainerCommand() {
            super("hideSubmitOrderButtonContainer", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.hideSubmitOrderButtonContainer();
        }
    }

    public class ShowSubmitOrderButtonContainerCommand extends ViewCommand<OrderComposeView> {
        ShowSubmitOrderButtonContainerCommand() {
            super("showSubmitOrderButtonContainer", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.showSubmitOrderButtonContainer();
        }
    }

    /**
     * Shown once per call. It is not replayed on reattach.
     */
    public class DisplayPromoCodeAppliedMessageCommand extends ViewCommand<OrderComposeView> {
        public final String message;

        DisplayPromoCodeAppliedMessageCommand(String message) {
            super("displayPromoCodeAppliedMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.displayPromoCodeAppliedMessage(message);
        }
    }

    /**
     * A one-shot action. It is not replayed on reattach.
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
     * A one-shot action. Replaying it to a fresh view would have no effect anyway.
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
     * Navigation is one-shot, so a recreated view does not reopen the selector.
     */
    public class ShowDeliveryTypeSelectorScreenCommand extends ViewCommand<OrderComposeView> {
        ShowDeliveryTypeSelectorScreenCommand() {
            super("showDeliveryTypeSelectorScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.showDeliveryTypeSelectorScreen();
        }
    }

    /**
     * Navigation is one-shot, so a recreated view does not restart the flow.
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
     * Success and error messages are separate one-shot commands. Each is delivered once.
     */
    public class DisplayAddressPrefilledSuccessCommand extends ViewCommand<OrderComposeView> {
        public final String message;

        DisplayAddressPrefilledSuccessCommand(String message) {
            super("displayAddressPrefilledSuccess", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.displayAddressPrefilledSuccess(message);
        }
    }

    public class DisplayAddressPrefilledErrorCommand extends ViewCommand<OrderComposeView> {
        public final String message;

        DisplayAddressPrefilledErrorCommand(String message) {
            super("displayAddressPrefilledError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.displayAddressPrefilledError(message);
        }
    }

    /**
     * Unlike displayForm, the latest type list is replayed to every view that attaches.
     */
    public class DisplayFormTypesCommand extends ViewCommand<OrderComposeView> {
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
     * Paired with HideDeliverByContainerCommand. Replay order decides visibility.
     */
    public class ShowDeliverByContainerCommand extends ViewCommand<OrderComposeView> {
        ShowDeliverByContainerCommand() {
            super("showDeliverByContainer", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.showDeliverByContainer();
        }
    }

    public class HideDeliverByContainerCommand extends ViewCommand<OrderComposeView> {
        HideDeliverByContainerCommand() {
            super("hideDeliverByContainer", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.hideDeliverByContainer();
        }
    }

    /**
     * Paired with ShowPriceArrowDownCommand. Both types stay queued, and the one queued last sets
     * the arrow on replay.
     */
    public class ShowPriceArrowUpCommand extends ViewCommand<OrderComposeView> {
        ShowPriceArrowUpCommand() {
            super("showPriceArrowUp", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.showPriceArrowUp();
        }
    }

    public class ShowPriceArrowDownCommand extends ViewCommand<OrderComposeView> {
        ShowPriceArrowDownCommand() {
            super("showPriceArrowDown", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.showPriceArrowDown();
        }
    }

    /**
     * Text and flag are replayed together as the latest pair.
     */
    public class ShowGstInfoTextCommand extends ViewCommand<OrderComposeView> {
        public final CharSequence text;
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
     * This GST visibility command is a separate type from the show-info commands. All of them can
     * coexist in the queue and replay in order.
     */
    public class HideGstViewCommand extends ViewCommand<OrderComposeView> {
        public final boolean flag;

        HideGstViewCommand(boolean flag) {
            super("hideGstView", AddToEndSingleStrategy.class);
            this.flag = flag;
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.hideGstView(flag);
        }
    }

    /**
     * Guest and logged-in variants are separate types. Both can stay queued, and replay applies
     * them in queue order.
     */
    public class ShowGuestUserGstInfoCommand extends ViewCommand<OrderComposeView> {
        public final String firstLine;
        public final CharSequence infoText;
        public final String secondLine;

        ShowGuestUserGstInfoCommand(String firstLine, CharSequence infoText, String secondLine) {
            super("showGuestUserGstInfo", AddToEndSingleStrategy.class);
            this.firstLine = firstLine;
            this.infoText = infoText;
            this.secondLine = secondLine;
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.showGuestUserGstInfo(firstLine, infoText, secondLine);
        }
    }

    public class ShowLoggedInUserGstInfoCommand extends ViewCommand<OrderComposeView> {
        public final String firstLine;
        public final CharSequence infoText;
        public final String secondLine;
        public final String thirdLine;

        ShowLoggedInUserGstInfoCommand(String firstLine, CharSequence infoText, String secondLine, String thirdLine) {
            super("showLoggedInUserGstInfo", AddToEndSingleStrategy.class);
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
     * AddToEndSingle keeps this popup command queued after it runs. A recreated view shows the
     * popup again on attach.
     */
    public class ShowSelfAddGstinPopupCommand extends ViewCommand<OrderComposeView> {
        ShowSelfAddGstinPopupCommand() {
            super("showSelfAddGstinPopup", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderComposeView mvpView) {
            mvpView.showSelfAddGstinPopup();
        }
    }

    @Override
    public void showPrice() {
        ShowPriceCommand command = new ShowPriceCommand();
        // The command is queued before the view check. When no view is attached, it waits in the
        // queue and is applied when a view attaches.
        viewCommands.beforeApply(command);

        // The early return skips afterApply. The command therefore stays queued until attach, even
        // under OneExecution.
        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.showPrice();
        }

        // afterApply lets the strategy drop the command after delivery. OneExecution commands are
        // removed here.
        viewCommands.afterApply(command);
    }

    @Override
    public void showPriceArrowUp() {
        ShowPriceArrowUpCommand command = new ShowPriceArrowUpCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.showPriceArrowUp();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void displaySubmitOrderTitle(String title) {
        DisplaySubmitOrderTitleCommand command = new DisplaySubmitOrderTitleCommand(title);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.displaySubmitOrderTitle(title);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void displayForm(List form) {
        DisplayFormCommand command = new DisplayFormCommand(form);
        // When no view is attached, this one-shot form stays queued. It is delivered to the first
        // view that attaches.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.displayForm(form);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void priceDescriptionArrowDown() {
        PriceDescriptionArrowDownCommand command = new PriceDescriptionArrowDownCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.priceDescriptionArrowDown();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hidePriceDescription() {
        HidePriceDescriptionCommand command = new HidePriceDescriptionCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.hidePriceDescription();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void unlockFormInteractions() {
        UnlockFormInteractionsCommand command = new UnlockFormInteractionsCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.unlockFormInteractions();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideFormLoadingProgress(boolean flag) {
        HideFormLoadingProgressCommand command = new HideFormLoadingProgressCommand(flag);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.hideFormLoadingProgress(flag);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showDeliveryTypeSelectorScreen() {
        ShowDeliveryTypeSelectorScreenCommand command = new ShowDeliveryTypeSelectorScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.showDeliveryTypeSelectorScreen();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showDeliverByContainer() {
        ShowDeliverByContainerCommand command = new ShowDeliverByContainerCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.showDeliverByContainer();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void lockFormInteractions() {
        LockFormInteractionsCommand command = new LockFormInteractionsCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.lockFormInteractions();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void displayFormLoadingProgress() {
        DisplayFormLoadingProgressCommand command = new DisplayFormLoadingProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.displayFormLoadingProgress();
        }

        viewCommands.afterApply(command);
    }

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

    @Override
    public void hideSubmitOrderButtonContainer() {
        HideSubmitOrderButtonContainerCommand command = new HideSubmitOrderButtonContainerCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.hideSubmitOrderButtonContainer();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void displayClearButton() {
        DisplayClearButtonCommand command = new DisplayClearButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.displayClearButton();
        }

        viewCommands.afterApply(command);
    }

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

    @Override
    public void hideClearButton() {
        HideClearButtonCommand command = new HideClearButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.hideClearButton();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void displaySubmitOrderError(String message) {
        DisplaySubmitOrderErrorCommand command = new DisplaySubmitOrderErrorCommand(message);
        // Queued before the check. An error raised while no view is attached is shown once to the
        // next view that attaches.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.displaySubmitOrderError(message);
        }

        viewCommands.afterApply(command);
    }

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

    @Override
    public void priceDescriptionArrowUp() {
        PriceDescriptionArrowUpCommand command = new PriceDescriptionArrowUpCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.priceDescriptionArrowUp();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void displayScreenTitle(String title) {
        DisplayScreenTitleCommand command = new DisplayScreenTitleCommand(title);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.displayScreenTitle(title);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void displayAddressPrefilledSuccess(String message) {
        DisplayAddressPrefilledSuccessCommand command = new DisplayAddressPrefilledSuccessCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.displayAddressPrefilledSuccess(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideSubmitOrderProgress() {
        HideSubmitOrderProgressCommand command = new HideSubmitOrderProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.hideSubmitOrderProgress();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void displayAddressPrefilledError(String message) {
        DisplayAddressPrefilledErrorCommand command = new DisplayAddressPrefilledErrorCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.displayAddressPrefilledError(message);
        }

        viewCommands.afterApply(command);
    }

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

    @Override
    public void displayPromoCodeAppliedMessage(String message) {
        DisplayPromoCodeAppliedMessageCommand command = new DisplayPromoCodeAppliedMessageCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.displayPromoCodeAppliedMessage(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showSubmitOrderButton() {
        ShowSubmitOrderButtonCommand command = new ShowSubmitOrderButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.showSubmitOrderButton();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void displaySubmitOrderProgress() {
        DisplaySubmitOrderProgressCommand command = new DisplaySubmitOrderProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.displaySubmitOrderProgress();
        }

        viewCommands.afterApply(command);
    }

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

    @Override
    public void showSubmitOrderButtonContainer() {
        ShowSubmitOrderButtonContainerCommand command = new ShowSubmitOrderButtonContainerCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.showSubmitOrderButtonContainer();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void displayPrice(ComposeOrderPriceViewModel price, boolean flag) {
        DisplayPriceCommand command = new DisplayPriceCommand(price, flag);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.displayPrice(price, flag);
        }

        viewCommands.afterApply(command);
    }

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

    @Override
    public void closeScreen() {
        CloseScreenCommand command = new CloseScreenCommand();
        // Under AddToEndSingle, afterApply keeps the command queued, so it is replayed on later
        // attaches.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.closeScreen();
        }

        viewCommands.afterApply(command);
    }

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

    @Override
    public void showLoggedInUserGstInfo(String firstLine, CharSequence infoText, String secondLine, String thirdLine) {
        ShowLoggedInUserGstInfoCommand command = new ShowLoggedInUserGstInfoCommand(firstLine, infoText, secondLine,
                thirdLine);
        viewCommands.beforeApply(command);
        // Same early return as the other methods. The command stays queued until a view attaches.
        if (hasNotView()) {
            return;
        }
        for (OrderComposeView view : views) {
            view.showLoggedInUserGstInfo(firstLine, infoText, secondLine, thirdLine);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void hideSubmitOrderButton() {
        HideSubmitOrderButtonCommand command = new HideSubmitOrderButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.hideSubmitOrderButton();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setClearButtonText(String text) {
        SetClearButtonTextCommand command = new SetClearButtonTextCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.setClearButtonText(text);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void openOrderConfirmationScreen() {
        OpenOrderConfirmationScreenCommand command = new OpenOrderConfirmationScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.openOrderConfirmationScreen();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hidePrice() {
        HidePriceCommand command = new HidePriceCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.hidePrice();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideDeliverByContainer() {
        HideDeliverByContainerCommand command = new HideDeliverByContainerCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.hideDeliverByContainer();
        }

        viewCommands.afterApply(command);
    }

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

    @Override
    public void displayPriceDescription() {
        DisplayPriceDescriptionCommand command = new DisplayPriceDescriptionCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.displayPriceDescription();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void displayDeliverByTitle(String title) {
        DisplayDeliverByTitleCommand command = new DisplayDeliverByTitleCommand(title);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.displayDeliverByTitle(title);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideGstView(boolean flag) {
        HideGstViewCommand command = new HideGstViewCommand(flag);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (OrderComposeView view : views) {
            view.hideGstView(flag);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void displayResetFormPrompt() {
        DisplayResetFormPromptCommand command = new DisplayResetFormPromptCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.displayResetFormPrompt();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showPriceArrowDown() {
        ShowPriceArrowDownCommand command = new ShowPriceArrowDownCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderComposeView view : views) {
            view.showPriceArrowDown();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showGstInfoText(CharSequence text, boolean flag) {
        ShowGstInfoTextCommand command = new ShowGstInfoTextCommand(text, flag);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (OrderComposeView view : views) {
            view.showGstInfoText(text, flag);
        }
        viewCommands.afterApply(command);
    }
}
