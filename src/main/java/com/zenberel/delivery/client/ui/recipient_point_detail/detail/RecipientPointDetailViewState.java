/*
 * Records every display call made on the recipient-point detail screen and forwards it, so that a
 * view attached later, or attached again after being recreated, ends up in the same state. Each
 * interface method wraps its arguments in a nested ViewCommand, hands it to the inherited
 * viewCommands queue through beforeApply, calls the same method on every attached view, and then
 * calls afterApply. When a view attaches, Moxy's MvpViewState replays the queued commands into it
 * in queue order, each through its apply method. Most commands use AddToEndSingleStrategy, which
 * keeps only the newest command of each class. The WhatsApp and dialer launches use
 * OneExecutionStateStrategy, so they act once and are not replayed.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * The presenter calls this object as if it were the view; the views collection and the
 * viewCommands queue come from MvpViewState. Showing and hiding the same element are separate
 * command classes, so both can sit in the queue at once. Their order in the queue decides which
 * one a reattached view ends with.
 */
public class RecipientPointDetailViewState extends MvpViewState<DetailRecipientPointView> implements DetailRecipientPointView
{
    /**
     * Replays the order number. Under AddToEndSingleStrategy a new instance removes any earlier
     * SetOrderNumberCommand from the queue and goes to its end, so after showOrderId("A") and then
     * showOrderId("B") only "B" is replayed.
     */
    public class SetOrderNumberCommand extends ViewCommand<DetailRecipientPointView>
    {
        /**
         * Kept for replay, because apply can run long after the call, on a view that was not
         * attached when the value arrived.
         */
        public final String orderNumber;

        SetOrderNumberCommand(String orderNumber)
        {
            // The first argument is the command's tag. The strategy class passed here decides how
            // the queue treats earlier commands when this one arrives.
            super("setOrderNumber", AddToEndSingleStrategy.class);
            this.orderNumber = orderNumber;
        }

        @Override
        public void apply(DetailRecipientPointView view)
        {
            view.showOrderId(orderNumber);
        }
    }

    @Override
    public void showOrderId(String orderNumber)
    {
        // Every method in this class follows the same order: record first, then apply live.
        // Recording happens before the no-view check, so a call made while the screen is detached
        // is still replayed when a view attaches.
        SetOrderNumberCommand command = new SetOrderNumberCommand(orderNumber);
        // beforeApply runs the strategy, which here drops the previous order-number command and
        // appends this one.
        viewCommands.beforeApply(command);

        // With no attached view the call is only recorded. Returning early skips afterApply, which
        // changes nothing for AddToEndSingleStrategy because that strategy acts only in
        // beforeApply.
        if (hasNotView())
        {
            return;
        }

        // Calls the view method directly with the same argument rather than going through
        // command.apply. Both paths reach showOrderId on each view, so they must stay in step if
        // the signature changes.
        for (DetailRecipientPointView view : views)
        {
            view.showOrderId(orderNumber);
        }

        // Lets the strategy react after the live call. For one-shot strategies this is the point
        // where the command leaves the queue.
        viewCommands.afterApply(command);
    }


    /**
     * This is a different class from SetOrderNumberCommand, so its arrival does not remove a
     * queued set. Example: showOrderId("7") then hideOrderId() leaves [set, hide], and replay
     * shows then hides. A later showOrderId("8") removes the old set and appends, giving [hide,
     * set "8"], so replay ends visible with "8".
     */
    public class HideOrderNumberCommand extends ViewCommand<DetailRecipientPointView>
    {
        HideOrderNumberCommand()
        {
            super("hideOrderNumber", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DetailRecipientPointView view)
        {
            view.hideOrderId();
        }
    }

    @Override
    public void hideOrderId()
    {
        HideOrderNumberCommand command = new HideOrderNumberCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
        {
            return;
        }

        for (DetailRecipientPointView view : views)
        {
            view.hideOrderId();
        }

        viewCommands.afterApply(command);
    }


    /**
     * Keeps both status arguments together, so replay passes the same text and code pair. A newer
     * status replaces the queued one: showStatus("x", 1) then showStatus("y", 2) replays only
     * ("y", 2).
     */
    public class SetOrderStatusCommand extends ViewCommand<DetailRecipientPointView>
    {
        public final String statusText;
        /**
         * Passed to the view unchanged; this class attaches no meaning to the value.
         */
        public final int statusCode;

        SetOrderStatusCommand(String statusText, int statusCode)
        {
            super("setOrderStatus", AddToEndSingleStrategy.class);
            this.statusText = statusText;
            this.statusCode = statusCode;
        }

        @Override
        public void apply(DetailRecipientPointView view)
        {
            view.showStatus(statusText, statusCode);
        }
    }

    @Override
    public void showStatus(String statusText, int statusCode)
    {
        // The pair is captured before the no-view check, so a status set while detached is still
        // what the view shows on attach.
        SetOrderStatusCommand command = new SetOrderStatusCommand(statusText, statusCode);
        viewCommands.beforeApply(command);

        if (hasNotView())
        {
            return;
        }

        for (DetailRecipientPointView view : views)
        {
            view.showStatus(statusText, statusCode);
        }

        viewCommands.afterApply(command);
    }


    /**
     * Carries no data, and its apply calls applyTopBlockOffset. On each attach the offset step
     * therefore runs again against the new view, at the queue position of its latest call, after
     * any commands queued before that call.
     */
    public class MeasureTopSectionHeightCommand extends ViewCommand<DetailRecipientPointView>
    {
        MeasureTopSectionHeightCommand()
        {
            super("measureTopSectionHeight", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DetailRecipientPointView view)
        {
            view.applyTopBlockOffset();
        }
    }

    @Override
    public void applyTopBlockOffset()
    {
        // Only the latest call stays queued, so many calls still lead to a single run of the
        // offset step on replay.
        MeasureTopSectionHeightCommand command = new MeasureTopSectionHeightCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
        {
            return;
        }

        for (DetailRecipientPointView view : views)
        {
            view.applyTopBlockOffset();
        }

        viewCommands.afterApply(command);
    }


    /**
     * Stores the avatar URL string for replay and hands it to the view as is.
     */
    public class SetCourierAvatarCommand extends ViewCommand<DetailRecipientPointView>
    {
        public final String avatarUrl;

        SetCourierAvatarCommand(String avatarUrl)
        {
            super("setCourierAvatar", AddToEndSingleStrategy.class);
            this.avatarUrl = avatarUrl;
        }

        @Override
        public void apply(DetailRecipientPointView view)
        {
            view.showCourierAvatar(avatarUrl);
        }
    }

    @Override
    public void showCourierAvatar(String avatarUrl)
    {
        // Queued separately from the placeholder and hide commands, so whichever of the three was
        // issued last is replayed last and decides what a reattached view shows.
        SetCourierAvatarCommand command = new SetCourierAvatarCommand(avatarUrl);
        viewCommands.beforeApply(command);

        if (hasNotView())
        {
            return;
        }

        for (DetailRecipientPointView view : views)
        {
            view.showCourierAvatar(avatarUrl);
        }

        viewCommands.afterApply(command);
    }


    /**
     * Example: showCourierAvatar(url) then showDefaultCourierImage() queues [avatar, placeholder].
     * Replay loads the URL and then applies the placeholder, matching what the live view went
     * through.
     */
    public class ShowCourierAvatarPlaceholderCommand extends ViewCommand<DetailRecipientPointView>
    {
        ShowCourierAvatarPlaceholderCommand()
        {
            super("showCourierAvatarPlaceholder", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DetailRecipientPointView view)
        {
            view.showDefaultCourierImage();
        }
    }

    @Override
    public void showDefaultCourierImage()
    {
        ShowCourierAvatarPlaceholderCommand command = new ShowCourierAvatarPlaceholderCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
        {
            return;
        }

        for (DetailRecipientPointView view : views)
        {
            view.showDefaultCourierImage();
        }

        viewCommands.afterApply(command);
    }


    /**
     * Has no data. Repeated hides collapse into one queued entry, which is placed after any avatar
     * or placeholder command issued earlier.
     */
    public class HideCourierAvatarCommand extends ViewCommand<DetailRecipientPointView>
    {
        HideCourierAvatarCommand()
        {
            super("hideCourierAvatar", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DetailRecipientPointView view)
        {
            view.hideCourierImage();
        }
    }

    @Override
    public void hideCourierImage()
    {
        HideCourierAvatarCommand command = new HideCourierAvatarCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
        {
            return;
        }

        for (DetailRecipientPointView view : views)
        {
            view.hideCourierImage();
        }

        viewCommands.afterApply(command);
    }


    /**
     * Paired with HideDeafMuteIconCommand. Because each class keeps only its newest entry, the
     * calls show, hide, show leave [hide, show], and replay ends with the icon shown.
     */
    public class ShowDeafMuteIconCommand extends ViewCommand<DetailRecipientPointView>
    {
        ShowDeafMuteIconCommand()
        {
            super("showDeafMuteIcon", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DetailRecipientPointView view)
        {
            view.showCourierDeafMute();
        }
    }

    @Override
    public void showCourierDeafMute()
    {
        ShowDeafMuteIconCommand command = new ShowDeafMuteIconCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
        {
            return;
        }

        for (DetailRecipientPointView view : views)
        {
            view.showCourierDeafMute();
        }

        viewCommands.afterApply(command);
    }


    /**
     * A hide issued after a show lands behind it in the queue, so a reattached view ends with the
     * icon hidden.
     */
    public class HideDeafMuteIconCommand extends ViewCommand<DetailRecipientPointView>
    {
        HideDeafMuteIconCommand()
        {
            super("hideDeafMuteIcon", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DetailRecipientPointView view)
        {
            view.hideCourierDeafMute();
        }
    }

    @Override
    public void hideCourierDeafMute()
    {
        HideDeafMuteIconCommand command = new HideDeafMuteIconCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
        {
            return;
        }

        for (DetailRecipientPointView view : views)
        {
            view.hideCourierDeafMute();
        }

        viewCommands.afterApply(command);
    }


    /**
     * Stores the label for replay. HideCourierLabelCommand is queued separately, so the later of
     * the two calls decides the replayed state.
     */
    public class SetCourierLabelCommand extends ViewCommand<DetailRecipientPointView>
    {
        public final String label;

        SetCourierLabelCommand(String label)
        {
            super("setCourierLabel", AddToEndSingleStrategy.class);
            this.label = label;
        }

        @Override
        public void apply(DetailRecipientPointView view)
        {
            view.showCourierLabel(label);
        }
    }

    @Override
    public void showCourierLabel(String label)
    {
        // A null or empty label is stored and forwarded as given; no check happens here.
        SetCourierLabelCommand command = new SetCourierLabelCommand(label);
        viewCommands.beforeApply(command);

        if (hasNotView())
        {
            return;
        }

        for (DetailRecipientPointView view : views)
        {
            view.showCourierLabel(label);
        }

        viewCommands.afterApply(command);
    }


    public class HideCourierLabelCommand extends ViewCommand<DetailRecipientPointView>
    {
        HideCourierLabelCommand()
        {
            super("hideCourierLabel", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DetailRecipientPointView view)
        {
            view.hideCourierLabel();
        }
    }

    @Override
    public void hideCourierLabel()
    {
        HideCourierLabelCommand command = new HideCourierLabelCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
        {
            return;
        }

        for (DetailRecipientPointView view : views)
        {
            view.hideCourierLabel();
        }

        viewCommands.afterApply(command);
    }


    /**
     * Stores the courier name for replay; a new name replaces the queued one rather than stacking.
     */
    public class SetCourierNameCommand extends ViewCommand<DetailRecipientPointView>
    {
        public final String name;

        SetCourierNameCommand(String name)
        {
            super("setCourierName", AddToEndSingleStrategy.class);
            this.name = name;
        }

        @Override
        public void apply(DetailRecipientPointView view)
        {
            view.showCourierName(name);
        }
    }

    @Override
    public void showCourierName(String name)
    {
        // Recorded before the attached-view check, so a name set while the screen is detached
        // still reaches the next view.
        SetCourierNameCommand command = new SetCourierNameCommand(name);
        viewCommands.beforeApply(command);

        if (hasNotView())
        {
            return;
        }

        for (DetailRecipientPointView view : views)
        {
            view.showCourierName(name);
        }

        viewCommands.afterApply(command);
    }


    public class HideCourierNameCommand extends ViewCommand<DetailRecipientPointView>
    {
        HideCourierNameCommand()
        {
            super("hideCourierName", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DetailRecipientPointView view)
        {
            view.hideCourierName();
        }
    }

    @Override
    public void hideCourierName()
    {
        HideCourierNameCommand command = new HideCourierNameCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
        {
            return;
        }

        for (DetailRecipientPointView view : views)
        {
            view.hideCourierName();
        }

        viewCommands.afterApply(command);
    }


    /**
     * The number here is only displayed. Dialing and WhatsApp go through OpenDialCommand and
     * OpenWhatsAppCommand, which take their own number arguments.
     */
    public class SetCourierPhoneCommand extends ViewCommand<DetailRecipientPointView>
    {
        public final String phone;

        SetCourierPhoneCommand(String phone)
        {
            super("setCourierPhone", AddToEndSingleStrategy.class);
            this.phone = phone;
        }

        @Override
        public void apply(DetailRecipientPointView view)
        {
            view.showCourierPhone(phone);
        }
    }

    @Override
    public void showCourierPhone(String phone)
    {
        SetCourierPhoneCommand command = new SetCourierPhoneCommand(phone);
        viewCommands.beforeApply(command);

        if (hasNotView())
        {
            return;
        }

        for (DetailRecipientPointView view : views)
        {
            view.showCourierPhone(phone);
        }

        viewCommands.afterApply(command);
    }


    /**
     * Hiding does not clear the queued phone command; both entries stay, and their order decides
     * the replayed result.
     */
    public class HideCourierPhoneCommand extends ViewCommand<DetailRecipientPointView>
    {
        HideCourierPhoneCommand()
        {
            super("hideCourierPhone", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DetailRecipientPointView view)
        {
            view.hideCourierPhone();
        }
    }

    @Override
    public void hideCourierPhone()
    {
        HideCourierPhoneCommand command = new HideCourierPhoneCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
        {
            return;
        }

        for (DetailRecipientPointView view : views)
        {
            view.hideCourierPhone();
        }

        viewCommands.afterApply(command);
    }


    /**
     * Showing and hiding the call button are tracked as two entries, so replay applies them in the
     * order they were last issued.
     */
    public class ShowCallButtonCommand extends ViewCommand<DetailRecipientPointView>
    {
        ShowCallButtonCommand()
        {
            super("showCallButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DetailRecipientPointView view)
        {
            view.showCallButton();
        }
    }

    @Override
    public void showCallButton()
    {
        ShowCallButtonCommand command = new ShowCallButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
        {
            return;
        }

        for (DetailRecipientPointView view : views)
        {
            view.showCallButton();
        }

        viewCommands.afterApply(command);
    }


    /**
     * Example: hideCallButton() then showCallButton() queues [hide, show], so a reattached view
     * ends with the button shown.
     */
    public class HideCallButtonCommand extends ViewCommand<DetailRecipientPointView>
    {
        HideCallButtonCommand()
        {
            super("hideCallButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DetailRecipientPointView view)
        {
            view.hideCallButton();
        }
    }

    @Override
    public void hideCallButton()
    {
        HideCallButtonCommand command = new HideCallButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
        {
            return;
        }

        for (DetailRecipientPointView view : views)
        {
            view.hideCallButton();
        }

        viewCommands.afterApply(command);
    }


    /**
     * Queued as its own entry next to HideWhatsAppButtonCommand. Replay reproduces the last toggle
     * without launching anything, unlike OpenWhatsAppCommand.
     */
    public class ShowWhatsappButtonCommand extends ViewCommand<DetailRecipientPointView>
    {
        ShowWhatsappButtonCommand()
        {
            super("showWhatsappButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DetailRecipientPointView view)
        {
            view.showWhatsappButton();
        }
    }

    @Override
    public void showWhatsappButton()
    {
        ShowWhatsappButtonCommand command = new ShowWhatsappButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
        {
            return;
        }

        for (DetailRecipientPointView view : views)
        {
            view.showWhatsappButton();
        }

        viewCommands.afterApply(command);
    }


    public class HideWhatsAppButtonCommand extends ViewCommand<DetailRecipientPointView>
    {
        HideWhatsAppButtonCommand()
        {
            super("hideWhatsAppButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DetailRecipientPointView view)
        {
            view.hideWhatsappButton();
        }
    }

    @Override
    public void hideWhatsappButton()
    {
        HideWhatsAppButtonCommand command = new HideWhatsAppButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
        {
            return;
        }

        for (DetailRecipientPointView view : views)
        {
            view.hideWhatsappButton();
        }

        viewCommands.afterApply(command);
    }


    /**
     * Like the other button commands, it keeps only the newest show entry; it is paired with
     * HideCopyPhoneButtonCommand.
     */
    public class ShowCopyPhoneButtonCommand extends ViewCommand<DetailRecipientPointView>
    {
        ShowCopyPhoneButtonCommand()
        {
            super("showCopyPhoneButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DetailRecipientPointView view)
        {
            view.showCopyPhoneButton();
        }
    }

    @Override
    public void showCopyPhoneButton()
    {
        ShowCopyPhoneButtonCommand command = new ShowCopyPhoneButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
        {
            return;
        }

        for (DetailRecipientPointView view : views)
        {
            view.showCopyPhoneButton();
        }

        viewCommands.afterApply(command);
    }


    public class HideCopyPhoneButtonCommand extends ViewCommand<DetailRecipientPointView>
    {
        HideCopyPhoneButtonCommand()
        {
            super("hideCopyPhoneButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DetailRecipientPointView view)
        {
            view.hideCopyPhoneButton();
        }
    }

    @Override
    public void hideCopyPhoneButton()
    {
        HideCopyPhoneButtonCommand command = new HideCopyPhoneButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
        {
            return;
        }

        for (DetailRecipientPointView view : views)
        {
            view.hideCopyPhoneButton();
        }

        viewCommands.afterApply(command);
    }


    /**
     * Keeps the text shown when no courier is assigned. The hide command for this label is a
     * different class, so both can be queued, ordered by their last calls.
     */
    public class ShowCourierNotAssignedLabelCommand extends ViewCommand<DetailRecipientPointView>
    {
        public final String text;

        ShowCourierNotAssignedLabelCommand(String text)
        {
            super("showCourierNotAssignedLabel", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(DetailRecipientPointView view)
        {
            view.showCourierNotAssigned(text);
        }
    }

    @Override
    public void showCourierNotAssigned(String text)
    {
        // The text is captured in the command before any view is checked, so a detached screen
        // still receives it on attach.
        ShowCourierNotAssignedLabelCommand command = new ShowCourierNotAssignedLabelCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView())
        {
            return;
        }

        for (DetailRecipientPointView view : views)
        {
            view.showCourierNotAssigned(text);
        }

        viewCommands.afterApply(command);
    }


    public class HideCourierNotAssignedLabelCommand extends ViewCommand<DetailRecipientPointView>
    {
        HideCourierNotAssignedLabelCommand()
        {
            super("hideCourierNotAssignedLabel", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DetailRecipientPointView view)
        {
            view.hideCourierNotAssignedLabel();
        }
    }

    @Override
    public void hideCourierNotAssignedLabel()
    {
        HideCourierNotAssignedLabelCommand command = new HideCourierNotAssignedLabelCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
        {
            return;
        }

        for (DetailRecipientPointView view : views)
        {
            view.hideCourierNotAssignedLabel();
        }

        viewCommands.afterApply(command);
    }


    /**
     * Its apply calls hideCourierAssignmentPhotos. Only one entry stays queued however often it is
     * called, and it sits wherever the latest call put it.
     */
    public class HidePreassignedCouriersCommand extends ViewCommand<DetailRecipientPointView>
    {
        HidePreassignedCouriersCommand()
        {
            super("hidePreassignedCouriers", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DetailRecipientPointView view)
        {
            view.hideCourierAssignmentPhotos();
        }
    }

    @Override
    public void hideCourierAssignmentPhotos()
    {
        HidePreassignedCouriersCommand command = new HidePreassignedCouriersCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
        {
            return;
        }

        for (DetailRecipientPointView view : views)
        {
            view.hideCourierAssignmentPhotos();
        }

        viewCommands.afterApply(command);
    }


    /**
     * Its apply calls hideFoundCouriersLabel. There is no matching show command in this class, so
     * once queued it is applied on every later attach.
     */
    public class HidePreassignedCouriersLabelCommand extends ViewCommand<DetailRecipientPointView>
    {
        HidePreassignedCouriersLabelCommand()
        {
            super("hidePreassignedCouriersLabel", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DetailRecipientPointView view)
        {
            view.hideFoundCouriersLabel();
        }
    }

    @Override
    public void hideFoundCouriersLabel()
    {
        HidePreassignedCouriersLabelCommand command = new HidePreassignedCouriersLabelCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
        {
            return;
        }

        for (DetailRecipientPointView view : views)
        {
            view.hideFoundCouriersLabel();
        }

        viewCommands.afterApply(command);
    }


    /**
     * Its apply calls hideWillAssignCourierLabel. Like the other hide-only commands here, it stays
     * queued and is replayed on each attach.
     */
    public class HideWillAssignLabelCommand extends ViewCommand<DetailRecipientPointView>
    {
        HideWillAssignLabelCommand()
        {
            super("hideWillAssignLabel", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DetailRecipientPointView view)
        {
            view.hideWillAssignCourierLabel();
        }
    }

    @Override
    public void hideWillAssignCourierLabel()
    {
        HideWillAssignLabelCommand command = new HideWillAssignLabelCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
        {
            return;
        }

        for (DetailRecipientPointView view : views)
        {
            view.hideWillAssignCourierLabel();
        }

        viewCommands.afterApply(command);
    }


    /**
     * Its apply calls hideCourierAssignmentPrecision and carries no data, so replay simply repeats
     * the hide.
     */
    public class HideWillAssignDateTimeCommand extends ViewCommand<DetailRecipientPointView>
    {
        HideWillAssignDateTimeCommand()
        {
            super("hideWillAssignDateTime", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DetailRecipientPointView view)
        {
            view.hideCourierAssignmentPrecision();
        }
    }

    @Override
    public void hideCourierAssignmentPrecision()
    {
        HideWillAssignDateTimeCommand command = new HideWillAssignDateTimeCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
        {
            return;
        }

        for (DetailRecipientPointView view : views)
        {
            view.hideCourierAssignmentPrecision();
        }

        viewCommands.afterApply(command);
    }


    /**
     * Holds the orders list and its title for replay. The list object is kept by reference, so any
     * later change to that same list object also shows when the command is replayed.
     */
    public class ShowOrderInfoCommand extends ViewCommand<DetailRecipientPointView>
    {
        public final List orders;
        public final String title;

        ShowOrderInfoCommand(List orders, String title)
        {
            super("showOrderInfo", AddToEndSingleStrategy.class);
            this.orders = orders;
            this.title = title;
        }

        @Override
        public void apply(DetailRecipientPointView view)
        {
            view.showOrderInfo(orders, title);
        }
    }

    @Override
    public void showOrderInfo(List<Object> orders, String title)
    {
        // A newer call replaces the queued order info, so replay shows only the latest list and
        // title.
        ShowOrderInfoCommand command = new ShowOrderInfoCommand(orders, title);
        viewCommands.beforeApply(command);

        if (hasNotView())
        {
            return;
        }

        for (DetailRecipientPointView view : views)
        {
            view.showOrderInfo(orders, title);
        }

        viewCommands.afterApply(command);
    }


    /**
     * Its apply calls hideDetailsHeader. It is queued apart from ShowOrderInfoCommand, so replay
     * runs them in the order of their latest calls.
     */
    public class HideOrderInfoCommand extends ViewCommand<DetailRecipientPointView>
    {
        HideOrderInfoCommand()
        {
            super("hideOrderInfo", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DetailRecipientPointView view)
        {
            view.hideDetailsHeader();
        }
    }

    @Override
    public void hideDetailsHeader()
    {
        HideOrderInfoCommand command = new HideOrderInfoCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
        {
            return;
        }

        for (DetailRecipientPointView view : views)
        {
            view.hideDetailsHeader();
        }

        viewCommands.afterApply(command);
    }


    /**
     * Uses OneExecutionStateStrategy: beforeApply appends the command and afterApply removes it,
     * so it acts once and is not replayed on a later attach. If no view is attached, the early
     * return skips afterApply and the command stays queued. The next attached view receives it
     * during replay, and it is removed from the queue then.
     */
    public class OpenWhatsAppCommand extends ViewCommand<DetailRecipientPointView>
    {
        public final String whatsAppNumber;

        OpenWhatsAppCommand(String whatsAppNumber)
        {
            super("openWhatsApp", OneExecutionStateStrategy.class);
            this.whatsAppNumber = whatsAppNumber;
        }

        @Override
        public void apply(DetailRecipientPointView view)
        {
            view.openWhatsApp(whatsAppNumber);
        }
    }

    @Override
    public void openWhatsApp(String whatsAppNumber)
    {
        // Each call makes a new instance, and this strategy does not remove earlier ones. Two
        // calls while detached therefore queue two launches, and both run on attach.
        OpenWhatsAppCommand command = new OpenWhatsAppCommand(whatsAppNumber);
        viewCommands.beforeApply(command);

        if (hasNotView())
        {
            return;
        }

        for (DetailRecipientPointView view : views)
        {
            view.openWhatsApp(whatsAppNumber);
        }

        viewCommands.afterApply(command);
    }


    /**
     * Same one-shot handling as OpenWhatsAppCommand; its apply calls callCourier with the stored
     * number.
     */
    public class OpenDialCommand extends ViewCommand<DetailRecipientPointView>
    {
        public final String dialNumber;

        OpenDialCommand(String dialNumber)
        {
            super("openDial", OneExecutionStateStrategy.class);
            this.dialNumber = dialNumber;
        }

        @Override
        public void apply(DetailRecipientPointView view)
        {
            view.callCourier(dialNumber);
        }
    }

    @Override
    public void callCourier(String dialNumber)
    {
        // When a view is attached, the dial happens at once and afterApply takes the command out
        // of the queue, so later reattaches do not dial again.
        OpenDialCommand command = new OpenDialCommand(dialNumber);
        viewCommands.beforeApply(command);

        if (hasNotView())
        {
            return;
        }

        for (DetailRecipientPointView view : views)
        {
            view.callCourier(dialNumber);
        }

        viewCommands.afterApply(command);
    }


    /**
     * Example: expandOrderInfo() then collapseOrderInfo() queues [expand, collapse], and replay
     * ends collapsed. A second expand moves the expand entry behind collapse, so replay then ends
     * expanded.
     */
    public class ExpandOrderInfoCommand extends ViewCommand<DetailRecipientPointView>
    {
        ExpandOrderInfoCommand()
        {
            super("expandOrderInfo", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DetailRecipientPointView view)
        {
            view.expandOrderInfo();
        }
    }

    @Override
    public void expandOrderInfo()
    {
        ExpandOrderInfoCommand command = new ExpandOrderInfoCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
        {
            return;
        }

        for (DetailRecipientPointView view : views)
        {
            view.expandOrderInfo();
        }

        viewCommands.afterApply(command);
    }


    /**
     * Its apply calls collapseOrderInfo. It is kept as a separate entry from
     * ExpandOrderInfoCommand, so the last call of the two wins on replay.
     */
    public class CollapseOrderInfoCommand extends ViewCommand<DetailRecipientPointView>
    {
        CollapseOrderInfoCommand()
        {
            super("collapseOrderInfo", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DetailRecipientPointView view)
        {
            view.collapseOrderInfo();
        }
    }

    @Override
    public void collapseOrderInfo()
    {
        // Recorded before the attached-view check, like every method here, so the collapsed state
        // also reaches views that attach later.
        CollapseOrderInfoCommand command = new CollapseOrderInfoCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
        {
            return;
        }

        for (DetailRecipientPointView view : views)
        {
            view.collapseOrderInfo();
        }

        viewCommands.afterApply(command);
    }

}
