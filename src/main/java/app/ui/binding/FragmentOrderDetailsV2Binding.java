/*
 * Holds direct references to the views of the v2 order details screen, whose root is a
 * SupportScrollView. The only entry point is inflate, which creates the tree and passes its root
 * to the private constructor. The constructor fills each field with one findViewById call. No
 * field is checked for null, so a view id missing from the layout leaves that field null rather
 * than throwing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.zenberel.delivery.client.ui.utils.expandable.ExpandableLayout;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;
import ru.mibetec.base.ui.views.SupportScrollView;

/** Binding for the order details (v2): status, courier block, action buttons, addresses and the order info list. */
public final class FragmentOrderDetailsV2Binding implements ViewBinding {
    /**
     * Returned by getRoot; detailsScrollView is assigned the same object, so the two are
     * interchangeable.
     */
    private final SupportScrollView rootView;
    public final SupportScrollView detailsScrollView;
    public final Space bottomSheetModeSpace;
    public final View topBlockBorder;
    public final TextView orderId;
    public final TextView orderStatus;
    public final TextView returnBadge;
    public final ImageView nextPointIcon;
    public final TextView orderAddress;
    public final TextView orderCourierArrivalTime;
    public final TextView orderPrice;
    public final ImageView courierImage;
    public final ImageView courierDeafMute;
    public final TextView courierLabel;
    public final TextView courierName;
    public final TextView courierPhone;
    public final ImageButton copyCourierPhoneButton;
    public final TextView courierPhoneHint;
    public final TextView courierNotAssignedLabel;
    public final TextView foundCouriersLabel;
    public final TextView willAssignCourierLabel;
    public final TextView courierAssignmentPrecision;
    public final LinearLayout courierAssignmentPhotosLayout;
    public final TextView courierTipsAndRate;
    public final Button callButton;
    public final Space callAndWhatsappSpace;
    public final Button whatsappButton;
    public final Button rateCourierButton;
    public final Space buttonsBottomSpace;
    public final Button editButton;
    public final Button repeatButton;
    public final ImageButton additionalActionsButton;
    /**
     * Only located here; this binding attaches no adapter or layout manager, and a RecyclerView
     * shows no items until both are set.
     */
    public final RecyclerView addressList;
    public final LinearLayout expandDetailsHeader;
    public final TextView expandDetailsTitle;
    public final ImageView expandArrow;
    /**
     * Declared as the project's ExpandableLayout. findViewById is generic, so if the view with
     * that id has another class, the constructor throws ClassCastException at this assignment.
     */
    public final ExpandableLayout expandableOrderInfo;
    public final RecyclerView orderInfoList;
    public final Button downloadDocumentsButton;
    public final ProgressBar documentsProgressBar;
    public final Space downloadAndLinkSpace;
    public final Button shareTrackingLinkButton;

    /**
     * Private, so instances come only from inflate; rootView is expected to be the already
     * inflated layout root.
     */
    private FragmentOrderDetailsV2Binding(SupportScrollView rootView) {
        this.rootView = rootView;
        // Reuses the root instead of searching for it, which makes this the one field that can
        // never be null.
        detailsScrollView = rootView;
        // findViewById checks the root itself and then its descendants, returning null on no
        // match. The lookups are independent, so their order has no effect and a missing id never
        // stops the later ones.
        bottomSheetModeSpace = rootView.findViewById(R.id.order_details_v2_space_bottom_sheet);
        topBlockBorder = rootView.findViewById(R.id.order_details_v2_top_border);
        orderId = rootView.findViewById(R.id.order_details_v2_order_id);
        orderStatus = rootView.findViewById(R.id.order_details_v2_status);
        returnBadge = rootView.findViewById(R.id.order_details_v2_return_badge);
        nextPointIcon = rootView.findViewById(R.id.order_details_v2_next_point_icon);
        orderAddress = rootView.findViewById(R.id.order_details_v2_address);
        orderCourierArrivalTime = rootView.findViewById(R.id.order_details_v2_arrival_time);
        orderPrice = rootView.findViewById(R.id.order_details_v2_price);
        courierImage = rootView.findViewById(R.id.order_details_v2_courier_image);
        courierDeafMute = rootView.findViewById(R.id.order_details_v2_courier_deaf_mute);
        courierLabel = rootView.findViewById(R.id.order_details_v2_courier_label);
        courierName = rootView.findViewById(R.id.order_details_v2_courier_name);
        courierPhone = rootView.findViewById(R.id.order_details_v2_courier_phone);
        copyCourierPhoneButton = rootView.findViewById(R.id.order_details_v2_copy_phone);
        courierPhoneHint = rootView.findViewById(R.id.order_details_v2_courier_phone_hint);
        courierNotAssignedLabel = rootView.findViewById(R.id.order_details_v2_courier_not_assigned);
        foundCouriersLabel = rootView.findViewById(R.id.order_details_v2_found_couriers);
        willAssignCourierLabel = rootView.findViewById(R.id.order_details_v2_will_assign);
        courierAssignmentPrecision = rootView.findViewById(R.id.order_details_v2_assignment_precision);
        courierAssignmentPhotosLayout = rootView.findViewById(R.id.order_details_v2_assignment_photos);
        courierTipsAndRate = rootView.findViewById(R.id.order_details_v2_tips_and_rate);
        callButton = rootView.findViewById(R.id.order_details_v2_call);
        callAndWhatsappSpace = rootView.findViewById(R.id.order_details_v2_call_whatsapp_space);
        whatsappButton = rootView.findViewById(R.id.order_details_v2_whatsapp);
        rateCourierButton = rootView.findViewById(R.id.order_details_v2_rate_courier);
        buttonsBottomSpace = rootView.findViewById(R.id.order_details_v2_buttons_bottom_space);
        editButton = rootView.findViewById(R.id.order_details_v2_edit);
        repeatButton = rootView.findViewById(R.id.order_details_v2_repeat);
        additionalActionsButton = rootView.findViewById(R.id.order_details_v2_additional_actions);
        addressList = rootView.findViewById(R.id.order_details_v2_address_list);
        expandDetailsHeader = rootView.findViewById(R.id.order_details_v2_details_header);
        expandDetailsTitle = rootView.findViewById(R.id.order_details_v2_details_header_title);
        expandArrow = rootView.findViewById(R.id.order_details_v2_expand_arrow);
        expandableOrderInfo = rootView.findViewById(R.id.order_details_v2_expandable_info);
        orderInfoList = rootView.findViewById(R.id.order_details_v2_info_list);
        downloadDocumentsButton = rootView.findViewById(R.id.order_details_v2_download_documents);
        documentsProgressBar = rootView.findViewById(R.id.order_details_v2_documents_progress);
        downloadAndLinkSpace = rootView.findViewById(R.id.order_details_v2_download_link_space);
        shareTrackingLinkButton = rootView.findViewById(R.id.order_details_v2_share_tracking_link);
    }

    @Override
    public SupportScrollView getRoot() {
        return rootView;
    }

    public static FragmentOrderDetailsV2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the inflated root itself, which the
        // constructor needs; passing true would return parent. parent still provides layout
        // params.
        View root = inflater.inflate(R.layout.fragment_order_details_v2, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) parent.addView(root);
        // The cast requires the layout's root element to be a SupportScrollView; any other root
        // type throws ClassCastException before a binding exists.
        return new FragmentOrderDetailsV2Binding((SupportScrollView) root);
    }
}
