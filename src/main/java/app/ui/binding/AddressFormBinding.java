/*
 * Holds typed references to the child views of the layout LayoutIds.addressForm, so callers use
 * public fields instead of repeated lookups. Control enters through inflate, which builds the view
 * tree and passes it to bind, or through bind alone for a tree that already exists. bind looks up
 * each required child under the root and calls the private constructor only after every lookup has
 * succeeded. A missing child stops binding with a NullPointerException naming that view's
 * resource, so a returned instance has no null field. All fields are final and set once in the
 * constructor, and the class keeps no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

import com.google.android.flexbox.FlexboxLayout;
import com.zenberel.delivery.client.ui.utils.FocusAwareEditText;
import com.zenberel.delivery.client.ui.utils.expandable.ExpandableContainer;
import com.zenberel.delivery.client.ui.utils.pickers.AddressPicker;

import ru.mibetec.base.ui.views.CustomTextInputLayout;

/**
 * Implements the androidx ViewBinding contract, which requires only getRoot. The constructor is
 * private, so instances come only from the static factories and cannot be built with absent views.
 * To add, remove or retype a bound view, the field, the constructor parameter, the lookup in bind
 * and the argument in the final constructor call must all change together, or the code either
 * fails to compile or binds the wrong view.
 */
public final class AddressFormBinding implements ViewBinding {
    /**
     * The view passed to bind, already cast to RelativeLayout. It is private and reached only
     * through getRoot, which returns it with that narrower type.
     */
    private final RelativeLayout rootLayout;

    /**
     * The first child bind looks up. If the layout lacks it, binding fails before any other child
     * is searched, and the exception names this view.
     */
    public final FlexboxLayout tagsLayout;

    /**
     * One of two ExpandableContainer fields. The other, bottomContainer, is looked up last, so the
     * two are told apart only by their ids and by their position in the constructor call, never by
     * type.
     */
    public final ExpandableContainer detailsContainer;

    public final TextView titleText;

    /**
     * addressInput and addressPicker are found under separate ids anywhere below the root. bind
     * does not check that one is nested inside the other, only that both exist.
     */
    public final CustomTextInputLayout addressInput;

    public final AddressPicker addressPicker;

    public final TextView subtitleText;

    public final FrameLayout mapContainer;

    /**
     * dividerTop and dividerBottom, like separatorView, are typed as plain View, so any view class
     * carrying these ids satisfies the lookup and the implicit cast cannot fail for them.
     */
    public final View dividerTop;

    public final View dividerBottom;

    /**
     * closeButton, backButton, clearButton and timeButton all share the ImageButton type. Swapping
     * two of their ids or arguments still compiles and binds each name to the other button.
     */
    public final ImageButton closeButton;

    public final ImageButton backButton;

    /**
     * commentField and commentInput form a pair looked up independently, the field first. If only
     * the layout wrapper is missing, the exception names commentInput, not commentField.
     */
    public final FocusAwareEditText commentField;

    public final CustomTextInputLayout commentInput;

    public final ImageButton clearButton;

    /**
     * phoneField and phoneInput follow the same pairing as the comment views: two separate
     * lookups, with no check of how they are nested.
     */
    public final FocusAwareEditText phoneField;

    public final CustomTextInputLayout phoneInput;

    /**
     * One of several ConstraintLayout sections, together with timeLayout, dateLayout, extraLayout,
     * stepLayout and footerLayout. Because they share a type, only the ids keep them apart.
     */
    public final ConstraintLayout optionsLayout;

    public final TextView optionsLabel;

    /**
     * Typed as SwitchCompat from appcompat. A view with this id that is not a SwitchCompat or a
     * subclass of it, such as a platform Switch, fails the implicit cast in bind with a
     * ClassCastException rather than the missing-view NullPointerException.
     */
    public final SwitchCompat enabledSwitch;

    /**
     * The TextView fields from priceText through deliveryHint share one type, so their order in
     * the constructor call is all that keeps them apart. A transposed pair compiles and silently
     * binds each name to the other view.
     */
    public final TextView priceText;

    public final TextView priceHint;

    public final TextView totalText;

    public final TextView deliveryText;

    public final TextView deliveryHint;

    /**
     * Typed as ImageView, so an ImageButton with this id would also pass the lookup, because
     * ImageButton extends ImageView.
     */
    public final ImageView infoIcon;

    public final View separatorView;

    public final TextView noteText;

    /**
     * timeLayout and dateLayout are adjacent ConstraintLayout lookups. Reordering their arguments
     * in the constructor call would not be caught by the compiler.
     */
    public final ConstraintLayout timeLayout;

    public final ConstraintLayout dateLayout;

    public final ImageView timeIcon;

    public final TextView timeText;

    public final ImageButton timeButton;

    public final ConstraintLayout extraLayout;

    public final TextView extraTitle;

    public final TextView extraSubtitle;

    public final TextView extraValue;

    /**
     * The only LinearLayout bound here. A layout change that turns it into another ViewGroup type
     * breaks binding with a ClassCastException.
     */
    public final LinearLayout actionsLayout;

    public final TextView actionText;

    public final ConstraintLayout stepLayout;

    public final ImageView stepIcon;

    public final TextView stepTitle;

    public final TextView stepSubtitle;

    /**
     * stepField and stepInput are another independently looked-up pair of text field and wrapper,
     * in the same order as the comment and phone pairs.
     */
    public final FocusAwareEditText stepField;

    public final CustomTextInputLayout stepInput;

    /**
     * noteField and noteInput are the last field and wrapper pair. noteText, a separate TextView,
     * is bound under its own id earlier in bind.
     */
    public final FocusAwareEditText noteField;

    public final CustomTextInputLayout noteInput;

    public final TextView footerText;

    public final TextView footerHint;

    public final TextView footerValue;

    /**
     * The last child found before bind casts the root. Every earlier lookup must have succeeded to
     * reach it.
     */
    public final ConstraintLayout footerLayout;

    /**
     * Not a child lookup. bind assigns the root view itself here, cast to RelativeLayout, so this
     * field and getRoot refer to the same object.
     */
    public final RelativeLayout bottomLayout;

    /**
     * Found by the final lookup in bind, which happens after the root cast. A non-RelativeLayout
     * root therefore fails before this view is searched.
     */
    public final ExpandableContainer bottomContainer;

    /**
     * Only bind calls this, after every lookup has returned non-null. Many parameters share a
     * type, so the call in bind must list its arguments in exactly this order. The compiler checks
     * only types, not which view goes to which parameter.
     */
    private AddressFormBinding(RelativeLayout rootLayout,
            FlexboxLayout tagsLayout, ExpandableContainer detailsContainer,
            TextView titleText, CustomTextInputLayout addressInput,
            AddressPicker addressPicker, TextView subtitleText,
            FrameLayout mapContainer, View dividerTop,
            View dividerBottom, ImageButton closeButton,
            ImageButton backButton, FocusAwareEditText commentField,
            CustomTextInputLayout commentInput, ImageButton clearButton,
            FocusAwareEditText phoneField, CustomTextInputLayout phoneInput,
            ConstraintLayout optionsLayout, TextView optionsLabel,
            SwitchCompat enabledSwitch, TextView priceText,
            TextView priceHint, TextView totalText, TextView deliveryText,
            TextView deliveryHint, ImageView infoIcon,
            View separatorView, TextView noteText,
            ConstraintLayout timeLayout, ConstraintLayout dateLayout,
            ImageView timeIcon, TextView timeText, ImageButton timeButton,
            ConstraintLayout extraLayout, TextView extraTitle,
            TextView extraSubtitle, TextView extraValue,
            LinearLayout actionsLayout, TextView actionText,
            ConstraintLayout stepLayout, ImageView stepIcon,
            TextView stepTitle, TextView stepSubtitle,
            FocusAwareEditText stepField, CustomTextInputLayout stepInput,
            FocusAwareEditText noteField, CustomTextInputLayout noteInput,
            TextView footerText, TextView footerHint, TextView footerValue,
            ConstraintLayout footerLayout, RelativeLayout bottomLayout,
            ExpandableContainer bottomContainer) {
        // Each assignment stores the reference it receives. The fields are final, so the binding
        // cannot later be pointed at other views.
        this.rootLayout = rootLayout;
        this.tagsLayout = tagsLayout;
        this.detailsContainer = detailsContainer;
        this.titleText = titleText;
        this.addressInput = addressInput;
        this.addressPicker = addressPicker;
        this.subtitleText = subtitleText;
        this.mapContainer = mapContainer;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.closeButton = closeButton;
        this.backButton = backButton;
        this.commentField = commentField;
        this.commentInput = commentInput;
        this.clearButton = clearButton;
        this.phoneField = phoneField;
        this.phoneInput = phoneInput;
        this.optionsLayout = optionsLayout;
        this.optionsLabel = optionsLabel;
        this.enabledSwitch = enabledSwitch;
        this.priceText = priceText;
        this.priceHint = priceHint;
        this.totalText = totalText;
        this.deliveryText = deliveryText;
        this.deliveryHint = deliveryHint;
        this.infoIcon = infoIcon;
        this.separatorView = separatorView;
        this.noteText = noteText;
        this.timeLayout = timeLayout;
        this.dateLayout = dateLayout;
        this.timeIcon = timeIcon;
        this.timeText = timeText;
        this.timeButton = timeButton;
        this.extraLayout = extraLayout;
        this.extraTitle = extraTitle;
        this.extraSubtitle = extraSubtitle;
        this.extraValue = extraValue;
        this.actionsLayout = actionsLayout;
        this.actionText = actionText;
        this.stepLayout = stepLayout;
        this.stepIcon = stepIcon;
        this.stepTitle = stepTitle;
        this.stepSubtitle = stepSubtitle;
        this.stepField = stepField;
        this.stepInput = stepInput;
        this.noteField = noteField;
        this.noteInput = noteInput;
        this.footerText = footerText;
        this.footerHint = footerHint;
        this.footerValue = footerValue;
        this.footerLayout = footerLayout;
        // Receives the same object as rootLayout, because bind passes the cast root for both
        // parameters.
        this.bottomLayout = bottomLayout;
        this.bottomContainer = bottomContainer;
    }

    /**
     * Overrides ViewBinding.getRoot, whose declared return type is View, with a covariant
     * RelativeLayout return, so callers get the narrower type without casting.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Creates the layout's view tree and binds it. When attachToParent is true, the new root is
     * added to parent as its last child. Either way the returned binding is built by bind, so a
     * missing view fails here too.
     */
    public static AddressFormBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching. parent is used only so the
        // inflater can build layout params for the root, and the inflated root itself is returned,
        // which bind needs.
        View root = inflater.inflate(LayoutIds.addressForm, parent, false);
        // Adding the root here instead of letting inflate attach it keeps the inflated root as the
        // value passed to bind. With attachToParent true, parent must not be null, because addView
        // is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Propagates any NullPointerException or ClassCastException from bind, so a failed bind
        // leaves the root already added to parent when attachToParent was true.
        return bind(root);
    }

    /**
     * Binds an existing view tree whose root is rootView. Each required child is looked up in
     * turn, each success nests one level deeper, and the constructor is reached only at the
     * innermost level. The first null lookup exits all the nesting and falls through to the throw
     * at the end.
     */
    public static AddressFormBinding bind(View rootView) {
        // id always holds the id of the lookup in progress. It is updated before each lookup, so
        // when a lookup returns null and control reaches the throw, id still names that missing
        // view.
        int id = ViewIds.tagsLayout;
        // ViewBindings.findChildViewById searches the views below rootView, not rootView itself,
        // and returns null when nothing matches. Its generic result is cast to the declared
        // variable type at assignment, so a view of the wrong class throws ClassCastException here
        // instead of yielding null.
        FlexboxLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
        // A null result skips the whole nested chain below. For example, if detailsContainer is
        // absent, id has already been set to ViewIds.detailsContainer, no further lookups run, and
        // the thrown message names that view.
        if (tagsLayout != null) {
            id = ViewIds.detailsContainer;
            ExpandableContainer detailsContainer = ViewBindings.findChildViewById(rootView, id);
            if (detailsContainer != null) {
                id = ViewIds.titleText;
                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = ViewIds.addressInput;
                    CustomTextInputLayout addressInput = ViewBindings.findChildViewById(rootView, id);
                    if (addressInput != null) {
                        id = ViewIds.addressPicker;
                        // AddressPicker is a custom view type. The layout must use exactly this
                        // class, or a subclass of it, under this id for the implicit cast to
                        // succeed.
                        AddressPicker addressPicker = ViewBindings.findChildViewById(rootView, id);
                        if (addressPicker != null) {
                            id = ViewIds.subtitleText;
                            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                            if (subtitleText != null) {
                                id = ViewIds.mapContainer;
                                FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
                                if (mapContainer != null) {
                                    id = ViewIds.dividerTop;
                                    View dividerTop = ViewBindings.findChildViewById(rootView, id);
                                    if (dividerTop != null) {
                                        id = ViewIds.dividerBottom;
                                        View dividerBottom = ViewBindings.findChildViewById(rootView, id);
                                        if (dividerBottom != null) {
                                            id = ViewIds.closeButton;
                                            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
                                            if (closeButton != null) {
                                                id = ViewIds.backButton;
                                                ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
                                                if (backButton != null) {
                                                    id = ViewIds.commentField;
                                                    FocusAwareEditText commentField = ViewBindings.findChildViewById(rootView, id);
                                                    if (commentField != null) {
                                                        id = ViewIds.commentInput;
                                                        CustomTextInputLayout commentInput = ViewBindings.findChildViewById(rootView, id);
                                                        if (commentInput != null) {
                                                            id = ViewIds.clearButton;
                                                            ImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
                                                            if (clearButton != null) {
                                                                id = ViewIds.phoneField;
                                                                FocusAwareEditText phoneField = ViewBindings.findChildViewById(rootView, id);
                                                                if (phoneField != null) {
                                                                    id = ViewIds.phoneInput;
                                                                    CustomTextInputLayout phoneInput = ViewBindings.findChildViewById(rootView, id);
                                                                    if (phoneInput != null) {
                                                                        id = ViewIds.optionsLayout;
                                                                        ConstraintLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
                                                                        if (optionsLayout != null) {
                                                                            id = ViewIds.optionsLabel;
                                                                            TextView optionsLabel = ViewBindings.findChildViewById(rootView, id);
                                                                            if (optionsLabel != null) {
                                                                                id = ViewIds.enabledSwitch;
                                                                                // A missing switch ends binding here. A present view
                                                                                // of another class ends it with a ClassCastException
                                                                                // at this assignment instead.
                                                                                SwitchCompat enabledSwitch = ViewBindings.findChildViewById(rootView, id);
                                                                                if (enabledSwitch != null) {
                                                                                    id = ViewIds.priceText;
                                                                                    TextView priceText = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (priceText != null) {
                                                                                        id = ViewIds.priceHint;
                                                                                        TextView priceHint = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (priceHint != null) {
                                                                                            id = ViewIds.totalText;
                                                                                            TextView totalText = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (totalText != null) {
                                                                                                id = ViewIds.deliveryText;
                                                                                                TextView deliveryText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (deliveryText != null) {
                                                                                                    id = ViewIds.deliveryHint;
                                                                                                    TextView deliveryHint = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (deliveryHint != null) {
                                                                                                        id = ViewIds.infoIcon;
                                                                                                        ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (infoIcon != null) {
                                                                                                            id = ViewIds.separatorView;
                                                                                                            // separatorView is typed as View, so only its
                                                                                                            // absence, never its class, can stop binding at this
                                                                                                            // step.
                                                                                                            View separatorView = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (separatorView != null) {
                                                                                                                id = ViewIds.noteText;
                                                                                                                TextView noteText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (noteText != null) {
                                                                                                                    id = ViewIds.timeLayout;
                                                                                                                    ConstraintLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (timeLayout != null) {
                                                                                                                        id = ViewIds.dateLayout;
                                                                                                                        ConstraintLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (dateLayout != null) {
                                                                                                                            id = ViewIds.timeIcon;
                                                                                                                            ImageView timeIcon = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (timeIcon != null) {
                                                                                                                                id = ViewIds.timeText;
                                                                                                                                TextView timeText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (timeText != null) {
                                                                                                                                    id = ViewIds.timeButton;
                                                                                                                                    ImageButton timeButton = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (timeButton != null) {
                                                                                                                                        id = ViewIds.extraLayout;
                                                                                                                                        ConstraintLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (extraLayout != null) {
                                                                                                                                            id = ViewIds.extraTitle;
                                                                                                                                            TextView extraTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (extraTitle != null) {
                                                                                                                                                id = ViewIds.extraSubtitle;
                                                                                                                                                TextView extraSubtitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (extraSubtitle != null) {
                                                                                                                                                    id = ViewIds.extraValue;
                                                                                                                                                    TextView extraValue = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (extraValue != null) {
                                                                                                                                                        id = ViewIds.actionsLayout;
                                                                                                                                                        // actionsLayout must be a LinearLayout or a subclass
                                                                                                                                                        // of it. Its children are not bound except
                                                                                                                                                        // actionText, which is found by its own id.
                                                                                                                                                        LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (actionsLayout != null) {
                                                                                                                                                            id = ViewIds.actionText;
                                                                                                                                                            TextView actionText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (actionText != null) {
                                                                                                                                                                id = ViewIds.stepLayout;
                                                                                                                                                                ConstraintLayout stepLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (stepLayout != null) {
                                                                                                                                                                    id = ViewIds.stepIcon;
                                                                                                                                                                    ImageView stepIcon = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (stepIcon != null) {
                                                                                                                                                                        id = ViewIds.stepTitle;
                                                                                                                                                                        TextView stepTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (stepTitle != null) {
                                                                                                                                                                            id = ViewIds.stepSubtitle;
                                                                                                                                                                            TextView stepSubtitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (stepSubtitle != null) {
                                                                                                                                                                                id = ViewIds.stepField;
                                                                                                                                                                                // The field is looked up before its wrapper
                                                                                                                                                                                // stepInput. If both are absent, the exception names
                                                                                                                                                                                // stepField.
                                                                                                                                                                                FocusAwareEditText stepField = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (stepField != null) {
                                                                                                                                                                                    id = ViewIds.stepInput;
                                                                                                                                                                                    CustomTextInputLayout stepInput = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (stepInput != null) {
                                                                                                                                                                                        id = ViewIds.noteField;
                                                                                                                                                                                        FocusAwareEditText noteField = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (noteField != null) {
                                                                                                                                                                                            id = ViewIds.noteInput;
                                                                                                                                                                                            CustomTextInputLayout noteInput = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (noteInput != null) {
                                                                                                                                                                                                id = ViewIds.footerText;
                                                                                                                                                                                                TextView footerText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                if (footerText != null) {
                                                                                                                                                                                                    id = ViewIds.footerHint;
                                                                                                                                                                                                    TextView footerHint = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                    if (footerHint != null) {
                                                                                                                                                                                                        id = ViewIds.footerValue;
                                                                                                                                                                                                        TextView footerValue = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                        if (footerValue != null) {
                                                                                                                                                                                                            id = ViewIds.footerLayout;
                                                                                                                                                                                                            // Reaching the inside of this check means every
                                                                                                                                                                                                            // child from tagsLayout through footerLayout exists
                                                                                                                                                                                                            // with a compatible class.
                                                                                                                                                                                                            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                            if (footerLayout != null) {
                                                                                                                                                                                                                // The root cast happens only after all earlier
                                                                                                                                                                                                                // lookups have succeeded. A root that is not a
                                                                                                                                                                                                                // RelativeLayout therefore surfaces as a
                                                                                                                                                                                                                // ClassCastException, not the missing-view
                                                                                                                                                                                                                // NullPointerException, and only when the layout is
                                                                                                                                                                                                                // otherwise complete.
                                                                                                                                                                                                                RelativeLayout bottomLayout = (RelativeLayout) rootView;
                                                                                                                                                                                                                // The last lookup in the chain. If it is missing,
                                                                                                                                                                                                                // the thrown message names bottomContainer even
                                                                                                                                                                                                                // though the root cast has already succeeded.
                                                                                                                                                                                                                id = ViewIds.bottomContainer;
                                                                                                                                                                                                                ExpandableContainer bottomContainer = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                if (bottomContainer != null) {
                                                                                                                                                                                                                    // rootView is passed twice, once as rootLayout and
                                                                                                                                                                                                                    // once through bottomLayout, which is the same
                                                                                                                                                                                                                    // object. The remaining arguments must stay in the
                                                                                                                                                                                                                    // constructor's parameter order, because type
                                                                                                                                                                                                                    // checking cannot tell same-typed views apart.
                                                                                                                                                                                                                    return new AddressFormBinding((RelativeLayout) rootView, tagsLayout, detailsContainer, titleText, addressInput, addressPicker, subtitleText, mapContainer, dividerTop, dividerBottom, closeButton, backButton, commentField, commentInput, clearButton, phoneField, phoneInput, optionsLayout, optionsLabel, enabledSwitch, priceText, priceHint, totalText, deliveryText, deliveryHint, infoIcon, separatorView, noteText, timeLayout, dateLayout, timeIcon, timeText, timeButton, extraLayout, extraTitle, extraSubtitle, extraValue, actionsLayout, actionText, stepLayout, stepIcon, stepTitle, stepSubtitle, stepField, stepInput, noteField, noteInput, footerText, footerHint, footerValue, footerLayout, bottomLayout, bottomContainer);
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, since every successful path returns inside
        // the nesting. getResourceName turns the integer id into the name form package:type/entry,
        // so a missing optionsLabel, for example, yields a message ending in that view's id name
        // rather than a raw number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
