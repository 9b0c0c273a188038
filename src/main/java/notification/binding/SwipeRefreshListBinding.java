/*
 * Binds a swipe-to-refresh list screen whose SwipeRefreshLayout root holds a title, a content
 * ConstraintLayout, a header image and a RecyclerView. The layout and view ids come from the
 * NotificationCenterLayoutIds and NotificationCenterViewIds constants. inflate creates the tree,
 * optionally attaches it, and passes the root to bind. bind resolves each child in turn and throws
 * with the name of the first absent id. The swipeRefresh field and getRoot return the same object.
 */
package notification.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mibetec.client.ui.notification_center.NotificationCenterLayoutIds;
import ru.mibetec.client.ui.notification_center.NotificationCenterViewIds;

public final class SwipeRefreshListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Always the same object as rootView, since bind assigns both from one cast of the root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private SwipeRefreshListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView titleText, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView headerImage, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.headerImage = headerImage;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeRefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is read from NotificationCenterLayoutIds. Passing false keeps the returned
    // view the list root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(NotificationCenterLayoutIds.swipeRefreshList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeRefreshListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    missingId: {
      id = NotificationCenterViewIds.listTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = NotificationCenterViewIds.listContent;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = NotificationCenterViewIds.listImage;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = NotificationCenterViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // swipeRefresh needs no lookup because the root itself is the refresh container, so this
      // step can never reach the missing-id path. A root that is not a SwipeRefreshLayout fails
      // here with ClassCastException instead.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new SwipeRefreshListBinding((SwipeRefreshLayout) rootView, titleText, contentLayout,
          headerImage, recyclerView, swipeRefresh);
    }
    // id still holds the last value assigned before the break, so the message names the specific
    // child that was not found, for example listImage when only the header image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
