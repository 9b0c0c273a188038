/*
 * Holds typed references to every view of the item row layout: twelve text views, two nested
 * linear rows, an icon and a divider under a linear root. Callers get an instance from inflate,
 * which builds the tree from LayoutIds.itemRow and then delegates, or from bind on a tree they
 * already have. bind resolves each child by id in a fixed order and constructs the holder only
 * once all sixteen are found. The fields are final, so the references never change afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.LayoutIds;
import app.res.ResourceIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRowBinding implements ViewBinding {
    /**
     * The root is private and reached only through getRoot, which narrows the ViewBinding return
     * type to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    /**
     * firstRow and secondRow are LinearLayouts found by id like the text views, so if either is
     * changed to another ViewGroup type in the layout, the cast in bind fails.
     */
    @NonNull
    public final LinearLayout firstRow;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView fifthText;

    /**
     * dividerView is typed as plain View, so bind accepts any view class under that id without a
     * cast.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView sixthText;

    @NonNull
    public final TextView seventhText;

    @NonNull
    public final TextView eighthText;

    @NonNull
    public final TextView ninthText;

    @NonNull
    public final LinearLayout secondRow;

    @NonNull
    public final TextView tenthText;

    @NonNull
    public final TextView eleventhText;

    @NonNull
    public final TextView twelfthText;

    /**
     * Only bind calls this constructor, and only after every lookup has returned non-null, so no
     * field is null for an instance that exists.
     */
    private ItemRowBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull TextView thirdText,
            @NonNull LinearLayout firstRow,
            @NonNull TextView fourthText,
            @NonNull ImageView iconImage,
            @NonNull TextView fifthText,
            @NonNull View dividerView,
            @NonNull TextView sixthText,
            @NonNull TextView seventhText,
            @NonNull TextView eighthText,
            @NonNull TextView ninthText,
            @NonNull LinearLayout secondRow,
            @NonNull TextView tenthText,
            @NonNull TextView eleventhText,
            @NonNull TextView twelfthText
    ) {
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.firstRow = firstRow;
        this.fourthText = fourthText;
        this.iconImage = iconImage;
        this.fifthText = fifthText;
        this.dividerView = dividerView;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.ninthText = ninthText;
        this.secondRow = secondRow;
        this.tenthText = tenthText;
        this.eleventhText = eleventhText;
        this.twelfthText = twelfthText;
    }

    /**
     * Returns the same view that was passed to bind, already cast to LinearLayout.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemRowBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The third argument false stops the inflater from attaching the new tree while still
        // using parent for layout parameters. The explicit addView below does the attaching and
        // dereferences parent, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(LayoutIds.itemRow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the freshly inflated root, so any id missing from the layout surfaces here
        // as the NullPointerException thrown by bind.
        return bind(root);
    }

    @NonNull
    public static ItemRowBinding bind(@NonNull View view) {
        // Lookups run in a fixed order, and each one overwrites id before searching, so id always
        // names the view being checked. The first null result drops straight through every
        // enclosing if to the throw below.
        int id = ResourceIds2.itemRowFirstText;
        // If a view with this id exists but is not of the declared type, each cast throws
        // ClassCastException instead of the missing-view error.
        TextView firstText = (TextView) ViewBindings.findChildViewById(view, id);
        if (firstText != null) {
            id = ResourceIds2.itemRowSecondText;
            TextView secondText = (TextView) ViewBindings.findChildViewById(view, id);
            if (secondText != null) {
                id = ResourceIds2.itemRowThirdText;
                TextView thirdText = (TextView) ViewBindings.findChildViewById(view, id);
                if (thirdText != null) {
                    id = ResourceIds2.itemRowFirstRow;
                    LinearLayout firstRow = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (firstRow != null) {
                        id = ResourceIds2.itemRowFourthText;
                        TextView fourthText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (fourthText != null) {
                            id = ResourceIds2.itemRowIcon;
                            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (iconImage != null) {
                                id = ResourceIds2.itemRowFifthText;
                                TextView fifthText = (TextView) ViewBindings.findChildViewById(view, id);
                                if (fifthText != null) {
                                    id = ResourceIds2.itemRowDivider;
                                    // No cast is needed here because dividerView is declared as
                                    // View.
                                    View dividerView = ViewBindings.findChildViewById(view, id);
                                    if (dividerView != null) {
                                        id = ResourceIds2.itemRowSixthText;
                                        TextView sixthText = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (sixthText != null) {
                                            id = ResourceIds2.itemRowSeventhText;
                                            TextView seventhText = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (seventhText != null) {
                                                id = ResourceIds2.itemRowEighthText;
                                                TextView eighthText = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (eighthText != null) {
                                                    id = ResourceIds2.itemRowNinthText;
                                                    TextView ninthText = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (ninthText != null) {
                                                        id = ResourceIds2.itemRowSecondRow;
                                                        LinearLayout secondRow = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                        if (secondRow != null) {
                                                            id = ResourceIds2.itemRowTenthText;
                                                            TextView tenthText = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (tenthText != null) {
                                                                id = ResourceIds2.itemRowEleventhText;
                                                                TextView eleventhText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (eleventhText != null) {
                                                                    id = ResourceIds2.itemRowTwelfthText;
                                                                    TextView twelfthText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (twelfthText != null) {
                                                                        // The root itself is cast to LinearLayout only here,
                                                                        // so calling bind on a view of another type fails
                                                                        // only after all sixteen children have been found.
                                                                        return new ItemRowBinding(
                                                                                (LinearLayout) view,
                                                                                firstText,
                                                                                secondText,
                                                                                thirdText,
                                                                                firstRow,
                                                                                fourthText,
                                                                                iconImage,
                                                                                fifthText,
                                                                                dividerView,
                                                                                sixthText,
                                                                                seventhText,
                                                                                eighthText,
                                                                                ninthText,
                                                                                secondRow,
                                                                                tenthText,
                                                                                eleventhText,
                                                                                twelfthText
                                                                        );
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

        // Reached only when some lookup returned null. For example, if firstText through
        // seventhText are found and eighthText is not, id still equals
        // ResourceIds2.itemRowEighthText, and getResourceName turns it into the resource's full
        // name for the message.
        String missingId = view.getResources().getResourceName(id);
        // The failure surfaces as an unchecked NullPointerException carrying that name, so neither
        // bind nor inflate declares a throws clause.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
