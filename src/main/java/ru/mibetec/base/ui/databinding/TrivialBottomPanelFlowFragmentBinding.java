/*
 * View binding for the bottom-panel flow layout. inflate builds the view tree, and bind finds the
 * five required children and exposes them as fields. The children are checked in declaration
 * order, and the first missing one stops the lookup with an exception instead of returning a
 * partial binding.
 */
package ru.mibetec.base.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenberel.delivery.client.R;

import ru.mibetec.base.ui.bottom_panel.BottomPanel;

/**
 * Binding of layout/trivial_bottom_panel_flow_fragment: the panel, its content, the drag
 * indicator, the close button and the container of the flow's screens.
 */
public final class TrivialBottomPanelFlowFragmentBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final BottomPanel bottomPanel;

  public final FrameLayout bottomPanelContent;

  /**
   * dragIndicator is typed as a plain View, so any view class may carry this id.
   */
  public final View dragIndicator;

  public final ImageView closeButton;

  public final FrameLayout fragmentContainer;

  private TrivialBottomPanelFlowFragmentBinding(FrameLayout rootView, BottomPanel bottomPanel,
      FrameLayout bottomPanelContent, View dragIndicator, ImageView closeButton,
      FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.bottomPanelContent = bottomPanelContent;
    this.dragIndicator = dragIndicator;
    this.closeButton = closeButton;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static TrivialBottomPanelFlowFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is a separate addView, done only when
    // asked, and a null parent with attachToParent set to true throws NullPointerException there.
    View root = inflater.inflate(R.layout.trivial_bottom_panel_flow_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TrivialBottomPanelFlowFragmentBinding bind(View rootView) {
    int id;
    // Each step stores its id before searching, so when a lookup fails, id names the child that is
    // missing. For example, a layout without closeButton reports the closeButton id, not the
    // dragIndicator id checked before it.
    missingId: {
      id = R.id.bottomPanel;
      BottomPanel bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }
      id = R.id.bottomPanelContent;
      FrameLayout bottomPanelContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanelContent == null) {
        break missingId;
      }
      id = R.id.dragIndicator;
      View dragIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dragIndicator == null) {
        break missingId;
      }
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }
      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new TrivialBottomPanelFlowFragmentBinding((FrameLayout) rootView, bottomPanel,
          bottomPanelContent, dragIndicator, closeButton, fragmentContainer);
    }
    // A missing view ends in a NullPointerException that carries its full resource name, never in
    // a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
