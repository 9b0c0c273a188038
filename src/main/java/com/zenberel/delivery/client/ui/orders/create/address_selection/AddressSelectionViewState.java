/*
 * Records each call a presenter makes on the address selection screen as a Moxy ViewCommand and
 * forwards the call to the attached views, so that a view attaching later can be brought up to
 * date by replaying the stored commands. Each interface method builds its command and passes it to
 * viewCommands.beforeApply, where the command's strategy updates the queue. It then calls the same
 * method on each attached view and finally calls afterApply. The nested command classes hold the
 * arguments, a tag and a strategy class, and that strategy decides what stays queued. Most keep
 * only the latest command of their own class. The four keyboard commands keep only the latest of
 * the shared "keyboard" tag. The permission, dialog and return commands are delivered once and
 * then dropped.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

import java.util.Iterator;
import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.mibetec.base.utils.GeoLocation;
import ru.mibetec.model.address_suggestion.local.AddressSuggestionsSource;
import ru.mibetec.model.brivavan.AddressSelectionType;

/**
 * Implements AddressSelectionView itself, so a presenter can call it as if it were the view. The
 * views and viewCommands fields come from MvpViewState: views holds the attached views, and
 * viewCommands holds the command queue that is replayed when a view attaches.
 */
public class AddressSelectionViewState extends MvpViewState<AddressSelectionView> implements AddressSelectionView {
    /**
     * Every method below follows this pattern. The command is queued before the view check, so a
     * title set while no view is attached is kept and replayed when a view attaches.
     */
    @Override
    public void setScreenTitle(String title) {
        SetScreenTitleCommand setScreenTitleCommand = new SetScreenTitleCommand(title);
        // beforeApply runs the command's AddToEndSingleStrategy, which removes an earlier
        // SetScreenTitleCommand from the queue and appends this one. The queue therefore holds at
        // most one title: setting "A" and then "B" leaves only "B" to replay.
        viewCommands.beforeApply(setScreenTitleCommand);
        // With no view attached, the method returns before afterApply. The command stays in the
        // queue and reaches the view when it attaches; that replay then does the afterApply step.
        if (hasNotView()) return;
        // The Iterator is raw, so each element is cast back to the view interface. Every attached
        // view gets the call, so with two views attached both show the new title.
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            AddressSelectionView view = (AddressSelectionView) iterator.next();
            view.setScreenTitle(title);
        }
        // afterApply lets the strategy act after delivery. AddToEndSingleStrategy leaves the queue
        // unchanged here, while OneExecutionStateStrategy uses this step to remove the command it
        // just delivered.
        viewCommands.afterApply(setScreenTitleCommand);
    }

    /**
     * The alpha is passed through without any range check here. A new value replaces the queued
     * one, so a view that attaches again receives only the most recent alpha.
     */
    @Override
    public void setConfirmButtonAlpha(float alpha) {
        SetConfirmButtonAlphaCommand setConfirmButtonAlphaCommand = new SetConfirmButtonAlphaCommand(alpha);
        viewCommands.beforeApply(setConfirmButtonAlphaCommand);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            AddressSelectionView view = (AddressSelectionView) iterator.next();
            view.setConfirmButtonAlpha(alpha);
        }
        viewCommands.afterApply(setConfirmButtonAlphaCommand);
    }

    /**
     * Queued under its own command class, apart from the confirm button alpha and state commands.
     * All three can sit side by side in the queue, and each keeps only its own latest value.
     */
    @Override
    public void setConfirmButtonTitle(String title) {
        SetConfirmButtonTitleCommand setConfirmButtonTitleCommand = new SetConfirmButtonTitleCommand(title);
        viewCommands.beforeApply(setConfirmButtonTitleCommand);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            AddressSelectionView view = (AddressSelectionView) iterator.next();
            view.setConfirmButtonTitle(title);
        }
        viewCommands.afterApply(setConfirmButtonTitleCommand);
    }

    /**
     * shouldEnable is kept as the single queued value for this method. After enabling and then
     * disabling, a replay delivers only setConfirmButtonState(false).
     */
    @Override
    public void setConfirmButtonState(boolean shouldEnable) {
        SetConfirmButtonStateCommand setConfirmButtonStateCommand = new SetConfirmButtonStateCommand(shouldEnable);
        viewCommands.beforeApply(setConfirmButtonStateCommand);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            AddressSelectionView view = (AddressSelectionView) iterator.next();
            view.setConfirmButtonState(shouldEnable);
        }
        viewCommands.afterApply(setConfirmButtonStateCommand);
    }

    /**
     * alpha and fast are captured together, so a replay also uses the fast flag from the last
     * call. Calling (0.5f, false) and then (1f, true) replays only (1f, true).
     */
    @Override
    public void setDoneButtonAlpha(float alpha, boolean fast) {
        SetDoneButtonAlphaCommand setDoneButtonAlphaCommand = new SetDoneButtonAlphaCommand(alpha, fast);
        viewCommands.beforeApply(setDoneButtonAlphaCommand);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            AddressSelectionView view = (AddressSelectionView) iterator.next();
            view.setDoneButtonAlpha(alpha, fast);
        }
        viewCommands.afterApply(setDoneButtonAlphaCommand);
    }

    /**
     * The done button title has its own command class, so it does not replace the done button
     * alpha command and both are restored on attach.
     */
    @Override
    public void setDoneButtonTitle(String title) {
        SetDoneButtonTitleCommand setDoneButtonTitleCommand = new SetDoneButtonTitleCommand(title);
        viewCommands.beforeApply(setDoneButtonTitleCommand);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            AddressSelectionView view = (AddressSelectionView) iterator.next();
            view.setDoneButtonTitle(title);
        }
        viewCommands.afterApply(setDoneButtonTitleCommand);
    }

    /**
     * expandBottomPanel and the two collapse methods below use three separate command classes, so
     * none of them replaces another, and queue order decides which one runs last on replay. For
     * example, expand(true), collapseBottomPanelToMiddle(true), expand(false) leaves
     * collapseToMiddle(true) followed by expand(false) in the queue, because the newer expand
     * command is removed and appended again at the end.
     */
    @Override
    public void expandBottomPanel(boolean expand) {
        ExpandBottomPanelCommand expandBottomPanelCommand = new ExpandBottomPanelCommand(expand);
        viewCommands.beforeApply(expandBottomPanelCommand);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            AddressSelectionView view = (AddressSelectionView) iterator.next();
            view.expandBottomPanel(expand);
        }
        viewCommands.afterApply(expandBottomPanelCommand);
    }

    /**
     * The collapse flag is stored as given, and the latest call to this method is the one kept.
     * Its position in the queue, relative to the expand and full collapse commands, sets the order
     * in which they are reapplied.
     */
    @Override
    public void collapseBottomPanelToMiddle(boolean collapse) {
        CollapseBottomPanelToMiddleCommand collapseBottomPanelToMiddleCommand = new CollapseBottomPanelToMiddleCommand(collapse);
        viewCommands.beforeApply(collapseBottomPanelToMiddleCommand);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            AddressSelectionView view = (AddressSelectionView) iterator.next();
            view.collapseBottomPanelToMiddle(collapse);
        }
        viewCommands.afterApply(collapseBottomPanelToMiddleCommand);
    }

    /**
     * Works like collapseBottomPanelToMiddle with its own class. A later call to this method moves
     * it to the end of the queue, so on replay it runs after any queued expand or middle collapse
     * command.
     */
    @Override
    public void collapseBottomPanelCompletely(boolean collapse) {
        CollapseBottomPanelCompletelyCommand collapseBottomPanelCompletelyCommand = new CollapseBottomPanelCompletelyCommand(collapse);
        viewCommands.beforeApply(collapseBottomPanelCompletelyCommand);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            AddressSelectionView view = (AddressSelectionView) iterator.next();
            view.collapseBottomPanelCompletely(collapse);
        }
        viewCommands.afterApply(collapseBottomPanelCompletelyCommand);
    }

    /**
     * The map control alpha is queued under its own command class. Repeated calls, for example
     * during an animation, leave only the last alpha in the queue rather than one entry per step.
     */
    @Override
    public void setMapControlAlpha(float alpha) {
        SetMapControlAlphaCommand setMapControlAlphaCommand = new SetMapControlAlphaCommand(alpha);
        viewCommands.beforeApply(setMapControlAlphaCommand);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            AddressSelectionView view = (AddressSelectionView) iterator.next();
            view.setMapControlAlpha(alpha);
        }
        viewCommands.afterApply(setMapControlAlphaCommand);
    }

    /**
     * The latest map button title replaces any queued earlier title, and a new view gets it on
     * attach.
     */
    @Override
    public void setMapButtonTitle(String title) {
        SetMapButtonTitleCommand setMapButtonTitleCommand = new SetMapButtonTitleCommand(title);
        viewCommands.beforeApply(setMapButtonTitleCommand);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            AddressSelectionView view = (AddressSelectionView) iterator.next();
            view.setMapButtonTitle(title);
        }
        viewCommands.afterApply(setMapButtonTitleCommand);
    }

    /**
     * The floor label and the floor value are separate commands, so changing the value does not
     * drop the queued label, and the reverse also holds.
     */
    @Override
    public void setFloorTitle(String title) {
        SetFloorTitleCommand setFloorTitleCommand = new SetFloorTitleCommand(title);
        viewCommands.beforeApply(setFloorTitleCommand);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            AddressSelectionView view = (AddressSelectionView) iterator.next();
            view.setFloorTitle(title);
        }
        viewCommands.afterApply(setFloorTitleCommand);
    }

    /**
     * The floor is a String, passed to the view without parsing. A null argument is stored in the
     * command and delivered unchanged on replay.
     */
    @Override
    public void setFloor(String floor) {
        SetFloorCommand setFloorCommand = new SetFloorCommand(floor);
        viewCommands.beforeApply(setFloorCommand);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            AddressSelectionView view = (AddressSelectionView) iterator.next();
            view.setFloor(floor);
        }
        viewCommands.afterApply(setFloorCommand);
    }

    /**
     * The apartment field label is queued apart from the apartment value set below.
     */
    @Override
    public void setApartmentTitle(String title) {
        SetApartmentTitleCommand setApartmentTitleCommand = new SetApartmentTitleCommand(title);
        viewCommands.beforeApply(setApartmentTitleCommand);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            AddressSelectionView view = (AddressSelectionView) iterator.next();
            view.setApartmentTitle(title);
        }
        viewCommands.afterApply(setApartmentTitleCommand);
    }

    /**
     * Only the last apartment value stays queued, so a view that attaches again shows the value
     * most recently set by the presenter.
     */
    @Override
    public void setApartment(String apartment) {
        SetApartmentCommand setApartmentCommand = new SetApartmentCommand(apartment);
        viewCommands.beforeApply(setApartmentCommand);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            AddressSelectionView view = (AddressSelectionView) iterator.next();
            view.setApartment(apartment);
        }
        viewCommands.afterApply(setApartmentCommand);
    }

    /**
     * The hint for the instructions field is queued separately from the instructions text, and
     * each keeps only its own latest value.
     */
    @Override
    public void setInvisibleMileInstructionsHint(String hint) {
        SetInvisibleMileInstructionsHintCommand setInvisibleMileInstructionsHintCommand = new SetInvisibleMileInstructionsHintCommand(hint);
        viewCommands.beforeApply(setInvisibleMileInstructionsHintCommand);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            AddressSelectionView view = (AddressSelectionView) iterator.next();
            view.setInvisibleMileInstructionsHint(hint);
        }
        viewCommands.afterApply(setInvisibleMileInstructionsHintCommand);
    }

    /**
     * The instructions text is delivered as given and replaces any earlier queued instructions.
     */
    @Override
    public void setInvisibleMileInstructions(String instructions) {
        SetInvisibleMileInstructionsCommand setInvisibleMileInstructionsCommand = new SetInvisibleMileInstructionsCommand(instructions);
        viewCommands.beforeApply(setInvisibleMileInstructionsCommand);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            AddressSelectionView view = (AddressSelectionView) iterator.next();
            view.setInvisibleMileInstructions(instructions);
        }
        viewCommands.afterApply(setInvisibleMileInstructionsCommand);
    }

    /**
     * This method, the visibility method and the checking method use three separate command
     * classes, so their hint, visibility and checked values each survive on their own in the
     * queue.
     */
    @Override
    public void setApartmentNumberAvailableHint(String hint) {
        SetApartmentNumberAvailableHintCommand setApartmentNumberAvailableHintCommand = new SetApartmentNumberAvailableHintCommand(hint);
        viewCommands.beforeApply(setApartmentNumberAvailableHintCommand);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            AddressSelectionView view = (AddressSelectionView) iterator.next();
            view.setApartmentNumberAvailableHint(hint);
        }
        viewCommands.afterApply(setApartmentNumberAvailableHintCommand);
    }

    /**
     * The visibility flag is replayed independently of the checked flag. Hiding the control does
     * not remove a queued checked value.
     */
    @Override
    public void setApartmentNumberAvailableVisibility(boolean visible) {
        SetApartmentNumberAvailableVisibilityCommand setApartmentNumberAvailableVisibilityCommand = new SetApartmentNumberAvailableVisibilityCommand(visible);
        viewCommands.beforeApply(setApartmentNumberAvailableVisibilityCommand);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            AddressSelectionView view = (AddressSelectionView) iterator.next();
            view.setApartmentNumberAvailableVisibility(visible);
        }
        viewCommands.afterApply(setApartmentNumberAvailableVisibilityCommand);
    }

    /**
     * The parameter is named checking, and its value is captured as the command's checking field
     * and passed back unchanged when replayed.
     */
    @Override
    public void setApartmentNumberAvailable(boolean checking) {
        SetApartmentNumberAvailableCommand setApartmentNumberAvailableCommand = new SetApartmentNumberAvailableCommand(checking);
        viewCommands.beforeApply(setApartmentNumberAvailableCommand);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            AddressSelectionView view = (AddressSelectionView) iterator.next();
            view.setApartmentNumberAvailable(checking);
        }
        viewCommands.afterApply(setApartmentNumberAvailableCommand);
    }

    /**
     * Uses the shared "keyboard" tag with AddToEndSingleTagStrategy, so this command replaces
     * whichever of the four keyboard commands is queued. Calling showKeyboard and then
     * hideKeyboard leaves only the hide command, so a view that attaches again is not asked to
     * show the keyboard.
     */
    @Override
    public void showKeyboard() {
        ShowKeyboardCommand showKeyboardCommand = new ShowKeyboardCommand();
        viewCommands.beforeApply(showKeyboardCommand);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            AddressSelectionView view = (AddressSelectionView) iterator.next();
            view.showKeyboard();
        }
        viewCommands.afterApply(showKeyboardCommand);
    }

    /**
     * Shares the "keyboard" slot, so a delayed show replaces a queued hide or focus clear, and a
     * later call to any of those replaces it.
     */
    @Override
    public void showKeyboardDelayed() {
        ShowKeyboardDelayedCommand showKeyboardDelayedCommand = new ShowKeyboardDelayedCommand();
        viewCommands.beforeApply(showKeyboardDelayedCommand);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            AddressSelectionView view = (AddressSelectionView) iterator.next();
            view.showKeyboardDelayed();
        }
        viewCommands.afterApply(showKeyboardDelayedCommand);
    }

    /**
     * Clearing focus also takes the single "keyboard" slot. After clearKeyboardFocus, a replay
     * does not bring back an earlier show or hide.
     */
    @Override
    public void clearKeyboardFocus() {
        ClearKeyboardFocusCommand clearKeyboardFocusCommand = new ClearKeyboardFocusCommand();
        viewCommands.beforeApply(clearKeyboardFocusCommand);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            AddressSelectionView view = (AddressSelectionView) iterator.next();
            view.clearKeyboardFocus();
        }
        viewCommands.afterApply(clearKeyboardFocusCommand);
    }

    /**
     * Of the four keyboard calls, whichever comes last is the only one replayed. For example,
     * hideKeyboard, showKeyboardDelayed, hideKeyboard leaves one hide command.
     */
    @Override
    public void hideKeyboard() {
        HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand();
        viewCommands.beforeApply(hideKeyboardCommand);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            AddressSelectionView view = (AddressSelectionView) iterator.next();
            view.hideKeyboard();
        }
        viewCommands.afterApply(hideKeyboardCommand);
    }

    /**
     * OneExecutionStateStrategy appends the command in beforeApply and removes it in afterApply.
     * With a view attached, the request runs once and is dropped. With no view, it waits in the
     * queue and is delivered once on the next attach.
     */
    @Override
    public void requestLocationPermissions() {
        RequestLocationPermissionsCommand requestLocationPermissionsCommand = new RequestLocationPermissionsCommand();
        viewCommands.beforeApply(requestLocationPermissionsCommand);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            AddressSelectionView view = (AddressSelectionView) iterator.next();
            view.requestLocationPermissions();
        }
        viewCommands.afterApply(requestLocationPermissionsCommand);
    }

    /**
     * Runs once, like the permission request. Repeated calls while no view is attached are not
     * merged by this strategy, so each queued call is delivered on attach.
     */
    @Override
    public void showDeniedLocationPermissionDialog() {
        ShowDeniedLocationPermissionDialogCommand showDeniedLocationPermissionDialogCommand = new ShowDeniedLocationPermissionDialogCommand();
        viewCommands.beforeApply(showDeniedLocationPermissionDialogCommand);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            AddressSelectionView view = (AddressSelectionView) iterator.next();
            view.showDeniedLocationPermissionDialog();
        }
        viewCommands.afterApply(showDeniedLocationPermissionDialogCommand);
    }

    /**
     * Showing and clearing the address error use separate command classes, so both can be queued,
     * and the one appended last runs last on replay.
     */
    @Override
    public void showAddressRelatedError(String error) {
        ShowAddressRelatedErrorCommand showAddressRelatedErrorCommand = new ShowAddressRelatedErrorCommand(error);
        viewCommands.beforeApply(showAddressRelatedErrorCommand);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            AddressSelectionView view = (AddressSelectionView) iterator.next();
            view.showAddressRelatedError(error);
        }
        viewCommands.afterApply(showAddressRelatedErrorCommand);
    }

    /**
     * Example: showAddressRelatedError("x"), clearAddressRelatedError(),
     * showAddressRelatedError("y") removes the first show and appends the newer one, leaving the
     * queue as clear, then show("y"). A replay therefore ends with "y" displayed.
     */
    @Override
    public void clearAddressRelatedError() {
        ClearAddressRelatedErrorCommand clearAddressRelatedErrorCommand = new ClearAddressRelatedErrorCommand();
        viewCommands.beforeApply(clearAddressRelatedErrorCommand);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            AddressSelectionView view = (AddressSelectionView) iterator.next();
            view.clearAddressRelatedError();
        }
        viewCommands.afterApply(clearAddressRelatedErrorCommand);
    }

    /**
     * The map error and the text error are separate classes. Both can stay queued, and
     * clearGeneralError below has its own class as well.
     */
    @Override
    public void showGeneralMapError(String error) {
        ShowGeneralMapErrorCommand showGeneralMapErrorCommand = new ShowGeneralMapErrorCommand(error);
        viewCommands.beforeApply(showGeneralMapErrorCommand);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            AddressSelectionView view = (AddressSelectionView) iterator.next();
            view.showGeneralMapError(error);
        }
        viewCommands.afterApply(showGeneralMapErrorCommand);
    }

    /**
     * Only the newest text error is kept. On replay it is shown again, unless the queue order puts
     * a later clearGeneralError after it.
     */
    @Override
    public void showGeneralTextError(String error) {
        ShowGeneralTextErrorCommand showGeneralTextErrorCommand = new ShowGeneralTextErrorCommand(error);
        viewCommands.beforeApply(showGeneralTextErrorCommand);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            AddressSelectionView view = (AddressSelectionView) iterator.next();
            view.showGeneralTextError(error);
        }
        viewCommands.afterApply(showGeneralTextErrorCommand);
    }

    /**
     * The search results alpha has its own command class, apart from showSearchResults, so fading
     * the list does not drop the queued results.
     */
    @Override
    public void setSearchResultsAlpha(float alpha) {
        SetSearchResultsAlphaCommand setSearchResultsAlphaCommand = new SetSearchResultsAlphaCommand(alpha);
        viewCommands.beforeApply(setSearchResultsAlphaCommand);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            AddressSelectionView view = (AddressSelectionView) iterator.next();
            view.setSearchResultsAlpha(alpha);
        }
        viewCommands.afterApply(setSearchResultsAlphaCommand);
    }

    /**
     * clearGeneralError does not remove queued error commands. It is appended after them, so on
     * replay it runs after any earlier map or text error.
     */
    @Override
    public void clearGeneralError() {
        ClearGeneralErrorCommand clearGeneralErrorCommand = new ClearGeneralErrorCommand();
        viewCommands.beforeApply(clearGeneralErrorCommand);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            AddressSelectionView view = (AddressSelectionView) iterator.next();
            view.clearGeneralError();
        }
        viewCommands.afterApply(clearGeneralErrorCommand);
    }

    /**
     * The address field hint replaces any earlier queued hint and has no link to the address text
     * command.
     */
    @Override
    public void setAddressHint(String hint) {
        SetAddressHintCommand setAddressHintCommand = new SetAddressHintCommand(hint);
        viewCommands.beforeApply(setAddressHintCommand);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            AddressSelectionView view = (AddressSelectionView) iterator.next();
            view.setAddressHint(hint);
        }
        viewCommands.afterApply(setAddressHintCommand);
    }

    /**
     * The address details alpha is queued under its own command class, so repeated calls leave
     * only the last value for replay.
     */
    @Override
    public void setAddressDetailsAlpha(float alpha) {
        SetAddressDetailsAlphaCommand setAddressDetailsAlphaCommand = new SetAddressDetailsAlphaCommand(alpha);
        viewCommands.beforeApply(setAddressDetailsAlphaCommand);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            AddressSelectionView view = (AddressSelectionView) iterator.next();
            view.setAddressDetailsAlpha(alpha);
        }
        viewCommands.afterApply(setAddressDetailsAlphaCommand);
    }

    /**
     * The MapPinState value is stored in the command's pinState field and passed back on replay.
     * Only the latest pin state is kept.
     */
    @Override
    public void setMapPinState(MapPinState state) {
        SetMapPinStateCommand setMapPinStateCommand = new SetMapPinStateCommand(state);
        viewCommands.beforeApply(setMapPinStateCommand);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            AddressSelectionView view = (AddressSelectionView) iterator.next();
            view.setMapPinState(state);
        }
        viewCommands.afterApply(setMapPinStateCommand);
    }

    /**
     * The entrance label and the entrance value are separate commands, in the same way as the
     * floor and apartment pairs.
     */
    @Override
    public void setEntranceTitle(String entranceTitle) {
        SetEntranceTitleCommand setEntranceTitleCommand = new SetEntranceTitleCommand(entranceTitle);
        viewCommands.beforeApply(setEntranceTitleCommand);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            AddressSelectionView view = (AddressSelectionView) iterator.next();
            view.setEntranceTitle(entranceTitle);
        }
        viewCommands.afterApply(setEntranceTitleCommand);
    }

    /**
     * The entrance value is passed through as a String and replaces any earlier queued value.
     */
    @Override
    public void setEntrance(String entrance) {
        SetEntranceCommand setEntranceCommand = new SetEntranceCommand(entrance);
        viewCommands.beforeApply(setEntranceCommand);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            AddressSelectionView view = (AddressSelectionView) iterator.next();
            view.setEntrance(entrance);
        }
        viewCommands.afterApply(setEntranceCommand);
    }

    /**
     * latitude, longitude, zoom and fast are captured as one command, so a replay moves the map to
     * the last requested position only. For example, a call with fast true followed by one with
     * fast false replays the second with fast false.
     */
    @Override
    public void setMapToAddress(double latitude, double longitude, float zoom, boolean fast) {
        SetMapToAddressCommand setMapToAddressCommand = new SetMapToAddressCommand(latitude, longitude, zoom, fast);
        viewCommands.beforeApply(setMapToAddressCommand);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            AddressSelectionView view = (AddressSelectionView) iterator.next();
            view.setMapToAddress(latitude, longitude, zoom, fast);
        }
        viewCommands.afterApply(setMapToAddressCommand);
    }

    /**
     * A one-shot command. The failure result reaches a view once: immediately if a view is
     * attached, otherwise on the next attach, after which afterApply removes it.
     */
    @Override
    public void returnFailure() {
        ReturnFailureCommand returnFailureCommand = new ReturnFailureCommand();
        viewCommands.beforeApply(returnFailureCommand);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            AddressSelectionView view = (AddressSelectionView) iterator.next();
            view.returnFailure();
        }
        viewCommands.afterApply(returnFailureCommand);
    }

    /**
     * All fourteen arguments are captured in one ReturnSuccessCommand. It runs once through
     * OneExecutionStateStrategy, so with no view attached the result waits and is delivered on
     * attach. The boxed Boolean arguments may be null. zoom is an int here, whereas
     * setMapToAddress takes a float.
     */
    @Override
    public void returnSuccess(String address, GeoLocation location, String floor, String floorTitle, Boolean apartmentNumberAvailable, String entranceTitle, String apartment, int zoom, AddressSelectionType selectionType, Boolean isSuggestionSelected, AddressSuggestionsSource suggestionsSource, String entrance, String invisibleMileInstructions, String searchText) {
        ReturnSuccessCommand returnSuccessCommand = new ReturnSuccessCommand(address, location, floor, floorTitle, apartmentNumberAvailable, entranceTitle, apartment, zoom, selectionType, isSuggestionSelected, suggestionsSource, entrance, invisibleMileInstructions, searchText);
        viewCommands.beforeApply(returnSuccessCommand);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            AddressSelectionView view = (AddressSelectionView) iterator.next();
            view.returnSuccess(address, location, floor, floorTitle, apartmentNumberAvailable, entranceTitle, apartment, zoom, selectionType, isSuggestionSelected, suggestionsSource, entrance, invisibleMileInstructions, searchText);
        }
        viewCommands.afterApply(returnSuccessCommand);
    }

    /**
     * The raw List is stored by reference, not copied. A replay hands the view that same list
     * object, including any changes made to it after this call.
     */
    @Override
    public void showSearchResults(List results) {
        ShowSearchResultsCommand showSearchResultsCommand = new ShowSearchResultsCommand(results);
        viewCommands.beforeApply(showSearchResultsCommand);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            AddressSelectionView view = (AddressSelectionView) iterator.next();
            view.showSearchResults(results);
        }
        viewCommands.afterApply(showSearchResultsCommand);
    }

    /**
     * Only the newest address text is queued, so a view that attaches again receives the last text
     * set.
     */
    @Override
    public void setAddressText(String text) {
        SetAddressTextCommand setAddressTextCommand = new SetAddressTextCommand(text);
        viewCommands.beforeApply(setAddressTextCommand);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            AddressSelectionView view = (AddressSelectionView) iterator.next();
            view.setAddressText(text);
        }
        viewCommands.afterApply(setAddressTextCommand);
    }

    /**
     * Command for setScreenTitle. The constructor passes its tag and strategy class to
     * ViewCommand, and apply repeats the call with the captured title during replay.
     */
    public class SetScreenTitleCommand extends ViewCommand<AddressSelectionView> {
        public final String title;

        SetScreenTitleCommand(String title) {
            super("setScreenTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        public void apply(AddressSelectionView mvpView) {
            mvpView.setScreenTitle(this.title);
        }
    }

    /**
     * The alpha field is final, so the value replayed is exactly the one passed to
     * setConfirmButtonAlpha.
     */
    public class SetConfirmButtonAlphaCommand extends ViewCommand<AddressSelectionView> {
        public final float alpha;

        SetConfirmButtonAlphaCommand(float alpha) {
            super("setConfirmButtonAlpha", AddToEndSingleStrategy.class);
            this.alpha = alpha;
        }

        public void apply(AddressSelectionView mvpView) {
            mvpView.setConfirmButtonAlpha(this.alpha);
        }
    }

    /**
     * The tag string matches the method name. Queue replacement for AddToEndSingleStrategy is
     * decided by command class.
     */
    public class SetConfirmButtonTitleCommand extends ViewCommand<AddressSelectionView> {
        public final String title;

        SetConfirmButtonTitleCommand(String title) {
            super("setConfirmButtonTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        public void apply(AddressSelectionView mvpView) {
            mvpView.setConfirmButtonTitle(this.title);
        }
    }

    /**
     * Holds the enable flag that apply passes back to setConfirmButtonState.
     */
    public class SetConfirmButtonStateCommand extends ViewCommand<AddressSelectionView> {
        public final boolean shouldEnable;

        SetConfirmButtonStateCommand(boolean shouldEnable) {
            super("setConfirmButtonState", AddToEndSingleStrategy.class);
            this.shouldEnable = shouldEnable;
        }

        public void apply(AddressSelectionView mvpView) {
            mvpView.setConfirmButtonState(this.shouldEnable);
        }
    }

    /**
     * Keeps both arguments, so apply calls setDoneButtonAlpha with the same alpha and fast pair.
     */
    public class SetDoneButtonAlphaCommand extends ViewCommand<AddressSelectionView> {
        public final float alpha;
        public final boolean fast;

        SetDoneButtonAlphaCommand(float alpha, boolean fast) {
            super("setDoneButtonAlpha", AddToEndSingleStrategy.class);
            this.alpha = alpha;
            this.fast = fast;
        }

        public void apply(AddressSelectionView mvpView) {
            mvpView.setDoneButtonAlpha(this.alpha, this.fast);
        }
    }

    /**
     * Replays setDoneButtonTitle with the title captured at the time of the call.
     */
    public class SetDoneButtonTitleCommand extends ViewCommand<AddressSelectionView> {
        public final String title;

        SetDoneButtonTitleCommand(String title) {
            super("setDoneButtonTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        public void apply(AddressSelectionView mvpView) {
            mvpView.setDoneButtonTitle(this.title);
        }
    }

    /**
     * Its own class keeps it from replacing the two collapse commands in the queue.
     */
    public class ExpandBottomPanelCommand extends ViewCommand<AddressSelectionView> {
        public final boolean expand;

        ExpandBottomPanelCommand(boolean expand) {
            super("expandBottomPanel", AddToEndSingleStrategy.class);
            this.expand = expand;
        }

        public void apply(AddressSelectionView mvpView) {
            mvpView.expandBottomPanel(this.expand);
        }
    }

    /**
     * A separate class from the full collapse command, so the two do not replace each other.
     */
    public class CollapseBottomPanelToMiddleCommand extends ViewCommand<AddressSelectionView> {
        public final boolean collapse;

        CollapseBottomPanelToMiddleCommand(boolean collapse) {
            super("collapseBottomPanelToMiddle", AddToEndSingleStrategy.class);
            this.collapse = collapse;
        }

        public void apply(AddressSelectionView mvpView) {
            mvpView.collapseBottomPanelToMiddle(this.collapse);
        }
    }

    /**
     * Captures the collapse flag and replays it through collapseBottomPanelCompletely.
     */
    public class CollapseBottomPanelCompletelyCommand extends ViewCommand<AddressSelectionView> {
        public final boolean collapse;

        CollapseBottomPanelCompletelyCommand(boolean collapse) {
            super("collapseBottomPanelCompletely", AddToEndSingleStrategy.class);
            this.collapse = collapse;
        }

        public void apply(AddressSelectionView mvpView) {
            mvpView.collapseBottomPanelCompletely(this.collapse);
        }
    }

    /**
     * Holds one float. A newer SetMapControlAlphaCommand removes this one from the queue.
     */
    public class SetMapControlAlphaCommand extends ViewCommand<AddressSelectionView> {
        public final float alpha;

        SetMapControlAlphaCommand(float alpha) {
            super("setMapControlAlpha", AddToEndSingleStrategy.class);
            this.alpha = alpha;
        }

        public void apply(AddressSelectionView mvpView) {
            mvpView.setMapControlAlpha(this.alpha);
        }
    }

    /**
     * Replays setMapButtonTitle with the stored title.
     */
    public class SetMapButtonTitleCommand extends ViewCommand<AddressSelectionView> {
        public final String title;

        SetMapButtonTitleCommand(String title) {
            super("setMapButtonTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        public void apply(AddressSelectionView mvpView) {
            mvpView.setMapButtonTitle(this.title);
        }
    }

    /**
     * Label command for the floor, kept apart from SetFloorCommand.
     */
    public class SetFloorTitleCommand extends ViewCommand<AddressSelectionView> {
        public final String title;

        SetFloorTitleCommand(String title) {
            super("setFloorTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        public void apply(AddressSelectionView mvpView) {
            mvpView.setFloorTitle(this.title);
        }
    }

    /**
     * The floor is stored as a String and passed back unchanged by apply.
     */
    public class SetFloorCommand extends ViewCommand<AddressSelectionView> {
        public final String floor;

        SetFloorCommand(String floor) {
            super("setFloor", AddToEndSingleStrategy.class);
            this.floor = floor;
        }

        public void apply(AddressSelectionView mvpView) {
            mvpView.setFloor(this.floor);
        }
    }

    /**
     * Label command for the apartment field.
     */
    public class SetApartmentTitleCommand extends ViewCommand<AddressSelectionView> {
        public final String title;

        SetApartmentTitleCommand(String title) {
            super("setApartmentTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        public void apply(AddressSelectionView mvpView) {
            mvpView.setApartmentTitle(this.title);
        }
    }

    /**
     * Captured apartment value that apply passes to setApartment.
     */
    public class SetApartmentCommand extends ViewCommand<AddressSelectionView> {
        public final String apartment;

        SetApartmentCommand(String apartment) {
            super("setApartment", AddToEndSingleStrategy.class);
            this.apartment = apartment;
        }

        public void apply(AddressSelectionView mvpView) {
            mvpView.setApartment(this.apartment);
        }
    }

    /**
     * Carries the hint for the instructions field.
     */
    public class SetInvisibleMileInstructionsHintCommand extends ViewCommand<AddressSelectionView> {
        public final String hint;

        SetInvisibleMileInstructionsHintCommand(String hint) {
            super("setInvisibleMileInstructionsHint", AddToEndSingleStrategy.class);
            this.hint = hint;
        }

        public void apply(AddressSelectionView mvpView) {
            mvpView.setInvisibleMileInstructionsHint(this.hint);
        }
    }

    /**
     * Carries the instructions text that apply passes to setInvisibleMileInstructions.
     */
    public class SetInvisibleMileInstructionsCommand extends ViewCommand<AddressSelectionView> {
        public final String instructions;

        SetInvisibleMileInstructionsCommand(String instructions) {
            super("setInvisibleMileInstructions", AddToEndSingleStrategy.class);
            this.instructions = instructions;
        }

        public void apply(AddressSelectionView mvpView) {
            mvpView.setInvisibleMileInstructions(this.instructions);
        }
    }

    /**
     * Hint command for the apartment number control.
     */
    public class SetApartmentNumberAvailableHintCommand extends ViewCommand<AddressSelectionView> {
        public final String hint;

        SetApartmentNumberAvailableHintCommand(String hint) {
            super("setApartmentNumberAvailableHint", AddToEndSingleStrategy.class);
            this.hint = hint;
        }

        public void apply(AddressSelectionView mvpView) {
            mvpView.setApartmentNumberAvailableHint(this.hint);
        }
    }

    /**
     * Visibility flag for the apartment number control, queued under its own class.
     */
    public class SetApartmentNumberAvailableVisibilityCommand extends ViewCommand<AddressSelectionView> {
        public final boolean visible;

        SetApartmentNumberAvailableVisibilityCommand(boolean visible) {
            super("setApartmentNumberAvailableVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        public void apply(AddressSelectionView mvpView) {
            mvpView.setApartmentNumberAvailableVisibility(this.visible);
        }
    }

    /**
     * The field keeps the parameter name checking and forwards it to setApartmentNumberAvailable.
     */
    public class SetApartmentNumberAvailableCommand extends ViewCommand<AddressSelectionView> {
        public final boolean checking;

        SetApartmentNumberAvailableCommand(boolean checking) {
            super("setApartmentNumberAvailable", AddToEndSingleStrategy.class);
            this.checking = checking;
        }

        public void apply(AddressSelectionView mvpView) {
            mvpView.setApartmentNumberAvailable(this.checking);
        }
    }

    public class ShowKeyboardCommand extends ViewCommand<AddressSelectionView> {
        ShowKeyboardCommand() {
            // The tag "keyboard" is shared by this command and the next three, so
            // AddToEndSingleTagStrategy treats all four as one slot and keeps only the newest.
            super("keyboard", AddToEndSingleTagStrategy.class);
        }

        public void apply(AddressSelectionView mvpView) {
            mvpView.showKeyboard();
        }
    }

    public class ShowKeyboardDelayedCommand extends ViewCommand<AddressSelectionView> {
        ShowKeyboardDelayedCommand() {
            // The same "keyboard" tag as ShowKeyboardCommand, so a delayed show and an immediate
            // show replace each other.
            super("keyboard", AddToEndSingleTagStrategy.class);
        }

        public void apply(AddressSelectionView mvpView) {
            mvpView.showKeyboardDelayed();
        }
    }

    public class ClearKeyboardFocusCommand extends ViewCommand<AddressSelectionView> {
        ClearKeyboardFocusCommand() {
            // Uses the "keyboard" tag, so clearing focus replaces any queued show or hide command.
            super("keyboard", AddToEndSingleTagStrategy.class);
        }

        public void apply(AddressSelectionView mvpView) {
            mvpView.clearKeyboardFocus();
        }
    }

    public class HideKeyboardCommand extends ViewCommand<AddressSelectionView> {
        HideKeyboardCommand() {
            // Uses the "keyboard" tag, so hiding replaces any queued show or focus clear command.
            super("keyboard", AddToEndSingleTagStrategy.class);
        }

        public void apply(AddressSelectionView mvpView) {
            mvpView.hideKeyboard();
        }
    }

    public class RequestLocationPermissionsCommand extends ViewCommand<AddressSelectionView> {
        RequestLocationPermissionsCommand() {
            // OneExecutionStateStrategy removes this command after delivery, so it is not
            // requested again on a later attach.
            super("requestLocationPermissions", OneExecutionStateStrategy.class);
        }

        public void apply(AddressSelectionView mvpView) {
            mvpView.requestLocationPermissions();
        }
    }

    public class ShowDeniedLocationPermissionDialogCommand extends ViewCommand<AddressSelectionView> {
        ShowDeniedLocationPermissionDialogCommand() {
            // Delivered once, then removed from the queue by the strategy's afterApply step.
            super("showDeniedLocationPermissionDialog", OneExecutionStateStrategy.class);
        }

        public void apply(AddressSelectionView mvpView) {
            mvpView.showDeniedLocationPermissionDialog();
        }
    }

    /**
     * Carries the address error text. A newer ShowAddressRelatedErrorCommand removes this one.
     */
    public class ShowAddressRelatedErrorCommand extends ViewCommand<AddressSelectionView> {
        public final String error;

        ShowAddressRelatedErrorCommand(String error) {
            super("showAddressRelatedError", AddToEndSingleStrategy.class);
            this.error = error;
        }

        public void apply(AddressSelectionView mvpView) {
            mvpView.showAddressRelatedError(this.error);
        }
    }

    /**
     * Has no arguments. Only its queue position relative to the show command matters.
     */
    public class ClearAddressRelatedErrorCommand extends ViewCommand<AddressSelectionView> {
        ClearAddressRelatedErrorCommand() {
            super("clearAddressRelatedError", AddToEndSingleStrategy.class);
        }

        public void apply(AddressSelectionView mvpView) {
            mvpView.clearAddressRelatedError();
        }
    }

    /**
     * Carries the map error text for showGeneralMapError.
     */
    public class ShowGeneralMapErrorCommand extends ViewCommand<AddressSelectionView> {
        public final String error;

        ShowGeneralMapErrorCommand(String error) {
            super("showGeneralMapError", AddToEndSingleStrategy.class);
            this.error = error;
        }

        public void apply(AddressSelectionView mvpView) {
            mvpView.showGeneralMapError(this.error);
        }
    }

    /**
     * Carries the text error for showGeneralTextError.
     */
    public class ShowGeneralTextErrorCommand extends ViewCommand<AddressSelectionView> {
        public final String error;

        ShowGeneralTextErrorCommand(String error) {
            super("showGeneralTextError", AddToEndSingleStrategy.class);
            this.error = error;
        }

        public void apply(AddressSelectionView mvpView) {
            mvpView.showGeneralTextError(this.error);
        }
    }

    /**
     * Alpha for the search results, kept apart from the results list command.
     */
    public class SetSearchResultsAlphaCommand extends ViewCommand<AddressSelectionView> {
        public final float alpha;

        SetSearchResultsAlphaCommand(float alpha) {
            super("setSearchResultsAlpha", AddToEndSingleStrategy.class);
            this.alpha = alpha;
        }

        public void apply(AddressSelectionView mvpView) {
            mvpView.setSearchResultsAlpha(this.alpha);
        }
    }

    /**
     * Has no arguments. It is queued by its own class, apart from the error commands.
     */
    public class ClearGeneralErrorCommand extends ViewCommand<AddressSelectionView> {
        ClearGeneralErrorCommand() {
            super("clearGeneralError", AddToEndSingleStrategy.class);
        }

        public void apply(AddressSelectionView mvpView) {
            mvpView.clearGeneralError();
        }
    }

    /**
     * Replays the address field hint.
     */
    public class SetAddressHintCommand extends ViewCommand<AddressSelectionView> {
        public final String hint;

        SetAddressHintCommand(String hint) {
            super("setAddressHint", AddToEndSingleStrategy.class);
            this.hint = hint;
        }

        public void apply(AddressSelectionView mvpView) {
            mvpView.setAddressHint(this.hint);
        }
    }

    /**
     * Replays the address details alpha.
     */
    public class SetAddressDetailsAlphaCommand extends ViewCommand<AddressSelectionView> {
        public final float alpha;

        SetAddressDetailsAlphaCommand(float alpha) {
            super("setAddressDetailsAlpha", AddToEndSingleStrategy.class);
            this.alpha = alpha;
        }

        public void apply(AddressSelectionView mvpView) {
            mvpView.setAddressDetailsAlpha(this.alpha);
        }
    }

    /**
     * Label command for the entrance field.
     */
    public class SetEntranceTitleCommand extends ViewCommand<AddressSelectionView> {
        public final String entranceTitle;

        SetEntranceTitleCommand(String entranceTitle) {
            super("setEntranceTitle", AddToEndSingleStrategy.class);
            this.entranceTitle = entranceTitle;
        }

        public void apply(AddressSelectionView mvpView) {
            mvpView.setEntranceTitle(this.entranceTitle);
        }
    }

    /**
     * Entrance value command, kept apart from its label.
     */
    public class SetEntranceCommand extends ViewCommand<AddressSelectionView> {
        public final String entrance;

        SetEntranceCommand(String entrance) {
            super("setEntrance", AddToEndSingleStrategy.class);
            this.entrance = entrance;
        }

        public void apply(AddressSelectionView mvpView) {
            mvpView.setEntrance(this.entrance);
        }
    }

    /**
     * Keeps the coordinates, zoom and fast flag together, so a replay repeats the last move
     * exactly.
     */
    public class SetMapToAddressCommand extends ViewCommand<AddressSelectionView> {
        public final double latitude;
        public final double longitude;
        public final float zoom;
        public final boolean fast;

        SetMapToAddressCommand(double latitude, double longitude, float zoom, boolean fast) {
            super("setMapToAddress", AddToEndSingleStrategy.class);
            this.latitude = latitude;
            this.longitude = longitude;
            this.zoom = zoom;
            this.fast = fast;
        }

        public void apply(AddressSelectionView mvpView) {
            mvpView.setMapToAddress(this.latitude, this.longitude, this.zoom, this.fast);
        }
    }

    /**
     * The field is named pinState, while the interface parameter is named state; apply passes it
     * to setMapPinState.
     */
    public class SetMapPinStateCommand extends ViewCommand<AddressSelectionView> {
        public final MapPinState pinState;

        SetMapPinStateCommand(MapPinState pinState) {
            super("setMapPinState", AddToEndSingleStrategy.class);
            this.pinState = pinState;
        }

        public void apply(AddressSelectionView mvpView) {
            mvpView.setMapPinState(this.pinState);
        }
    }

    /**
     * A one-shot command with no arguments. It is dropped after its single delivery.
     */
    public class ReturnFailureCommand extends ViewCommand<AddressSelectionView> {
        ReturnFailureCommand() {
            super("returnFailure", OneExecutionStateStrategy.class);
        }

        public void apply(AddressSelectionView mvpView) {
            mvpView.returnFailure();
        }
    }

    /**
     * Holds every returnSuccess argument as a final field and runs once. Its apply passes the
     * fields back in the same order as the interface method's parameters.
     */
    public class ReturnSuccessCommand extends ViewCommand<AddressSelectionView> {
        public final String address;
        public final GeoLocation location;
        public final String floor;
        public final String floorTitle;
        public final Boolean apartmentNumberAvailable;
        public final String entranceTitle;
        public final String apartment;
        public final int zoom;
        public final AddressSelectionType selectionType;
        public final Boolean isSuggestionSelected;
        public final AddressSuggestionsSource suggestionsSource;
        public final String entrance;
        public final String invisibleMileInstructions;
        public final String searchText;

        ReturnSuccessCommand(String address, GeoLocation location, String floor, String floorTitle, Boolean apartmentNumberAvailable, String entranceTitle, String apartment, int zoom, AddressSelectionType selectionType, Boolean isSuggestionSelected, AddressSuggestionsSource suggestionsSource, String entrance, String invisibleMileInstructions, String searchText) {
            // OneExecutionStateStrategy keeps the success result only until one delivery has
            // happened.
            super("returnSuccess", OneExecutionStateStrategy.class);
            this.address = address;
            this.location = location;
            this.floor = floor;
            this.floorTitle = floorTitle;
            this.apartmentNumberAvailable = apartmentNumberAvailable;
            this.entranceTitle = entranceTitle;
            this.apartment = apartment;
            this.zoom = zoom;
            this.selectionType = selectionType;
            this.isSuggestionSelected = isSuggestionSelected;
            this.suggestionsSource = suggestionsSource;
            this.entrance = entrance;
            this.invisibleMileInstructions = invisibleMileInstructions;
            this.searchText = searchText;
        }

        public void apply(AddressSelectionView mvpView) {
            mvpView.returnSuccess(this.address, this.location, this.floor, this.floorTitle, this.apartmentNumberAvailable, this.entranceTitle, this.apartment, this.zoom, this.selectionType, this.isSuggestionSelected, this.suggestionsSource, this.entrance, this.invisibleMileInstructions, this.searchText);
        }
    }

    /**
     * Keeps the raw List passed to showSearchResults by reference, and apply hands the same object
     * back to the view.
     */
    public class ShowSearchResultsCommand extends ViewCommand<AddressSelectionView> {
        public final List results;

        ShowSearchResultsCommand(List results) {
            super("showSearchResults", AddToEndSingleStrategy.class);
            this.results = results;
        }

        public void apply(AddressSelectionView mvpView) {
            mvpView.showSearchResults(this.results);
        }
    }

    /**
     * Replays setAddressText with the last text captured. A newer command of this class replaces
     * it.
     */
    public class SetAddressTextCommand extends ViewCommand<AddressSelectionView> {
        public final String text;

        SetAddressTextCommand(String text) {
            super("setAddressText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        public void apply(AddressSelectionView mvpView) {
            mvpView.setAddressText(this.text);
        }
    }
}
