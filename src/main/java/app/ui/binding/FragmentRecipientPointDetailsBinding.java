/*
 * Holds direct references to the views of the fragment_recipient_point_details layout, so callers
 * reach them without repeated lookups. The static inflate method builds the view tree from that
 * layout, optionally adds it to a parent, and hands the root to the private constructor, which
 * resolves every public field once by ID. The root must be a LinearLayout, because inflate casts
 * it to one and the constructor takes one. getRoot returns that same instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;
import com.zenberel.delivery.client.ui.utils.expandable.ExpandableLayout;

/** Binding for the recipient point details: status, courier block and the order info list. */
public final class FragmentRecipientPointDetailsBinding implements ViewBinding {
    /**
     * Root of the inflated tree. Every public field below is a descendant found from it, and
     * getRoot returns it to callers that need the whole tree.
     */
    private final LinearLayout rootView;
    public final Space bottomSheetModeSpace;
    public final View topBlockBorder;
    public final TextView orderId;
    public final TextView statusLabel;
    public final ImageView courierImage;
    public final ImageView courierDeafMute;
    public final TextView courierLabel;
    public final TextView courierName;
    public final TextView courierPhone;
    public final ImageButton copyCourierPhoneButton;
    public final TextView courierNotAssignedLabel;
    public final TextView foundCouriersLabel;
    public final TextView willAssignCourierLabel;
    public final TextView courierAssignmentPrecision;
    public final LinearLayout courierAssignmentPhotosLayout;
    public final Button callButton;
    public final Space callAndWhatsappSpace;
    public final Button whatsappButton;
    public final LinearLayout expandDetailsHeader;
    public final TextView detailsHeaderTitle;
    public final ImageView expandArrow;
    public final ExpandableLayout expandableOrderInfo;
    public final RecyclerView orderInfoList;

    /**
     * Each field is filled by findViewById on the root, which searches the root and all of its
     * descendants for the first match. An ID absent from the layout leaves that field null instead
     * of throwing. The lookups are independent, so their order does not matter.
     */
    private FragmentRecipientPointDetailsBinding(LinearLayout rootView) {
        this.rootView = rootView;
        bottomSheetModeSpace = rootView.findViewById(R.id.recipient_point_details_space_bottom_sheet);
        topBlockBorder = rootView.findViewById(R.id.recipient_point_details_top_border);
        orderId = rootView.findViewById(R.id.recipient_point_details_order_id);
        statusLabel = rootView.findViewById(R.id.recipient_point_details_status);
        courierImage = rootView.findViewById(R.id.recipient_point_details_courier_image);
        courierDeafMute = rootView.findViewById(R.id.recipient_point_details_courier_deaf_mute);
        courierLabel = rootView.findViewById(R.id.recipient_point_details_courier_label);
        courierName = rootView.findViewById(R.id.recipient_point_details_courier_name);
        courierPhone = rootView.findViewById(R.id.recipient_point_details_courier_phone);
        copyCourierPhoneButton = rootView.findViewById(R.id.recipient_point_details_copy_phone);
        courierNotAssignedLabel = rootView.findViewById(R.id.recipient_point_details_courier_not_assigned);
        foundCouriersLabel = rootView.findViewById(R.id.recipient_point_details_found_couriers);
        willAssignCourierLabel = rootView.findViewById(R.id.recipient_point_details_will_assign);
        courierAssignmentPrecision = rootView.findViewById(R.id.recipient_point_details_assignment_precision);
        courierAssignmentPhotosLayout = rootView.findViewById(R.id.recipient_point_details_assignment_photos);
        callButton = rootView.findViewById(R.id.recipient_point_details_call);
        callAndWhatsappSpace = rootView.findViewById(R.id.recipient_point_details_call_whatsapp_space);
        whatsappButton = rootView.findViewById(R.id.recipient_point_details_whatsapp);
        expandDetailsHeader = rootView.findViewById(R.id.recipient_point_details_details_header);
        detailsHeaderTitle = rootView.findViewById(R.id.recipient_point_details_details_header_title);
        expandArrow = rootView.findViewById(R.id.recipient_point_details_expand_arrow);
        expandableOrderInfo = rootView.findViewById(R.id.recipient_point_details_expandable_info);
        orderInfoList = rootView.findViewById(R.id.recipient_point_details_info_list);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The layout is always inflated with attachToRoot false, so the inflater returns the layout's
     * own root with layout params sized from parent. Adding it afterwards with addView gives the
     * same tree as attaching during inflation. When attachToParent is true, parent must be
     * non-null, since addView is called on it directly.
     */
    public static FragmentRecipientPointDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_recipient_point_details, parent, false);
        if (attachToParent) parent.addView(root);
        // The cast holds only while the layout's top element is a LinearLayout; any other root
        // type throws ClassCastException here.
        return new FragmentRecipientPointDetailsBinding((LinearLayout) root);
    }
}
