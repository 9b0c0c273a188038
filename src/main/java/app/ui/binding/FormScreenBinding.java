/*
 * Holds typed references to the views of the form screen so callers can reach them without
 * repeated lookups. inflate builds the view tree from LayoutIds.formScreen and hands its root to
 * bind. bind finds each required descendant by id, stops at the first one it cannot find and
 * throws, and otherwise passes every view to the private constructor. The built object only stores
 * these references. getRoot returns the ConstraintLayout that bind received, and the same object
 * is also exposed as contentLayout. Several fields are filled from ids whose names differ from the
 * field names, so a field name alone does not tell which id it came from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenberel.delivery.client.ui.utils.FocusAwareEditText;

import app.res.LayoutIds;
import app.res.ResourceIds2;

import ru.mibetec.base.ui.base.BaseConstraintLayout;
import ru.mibetec.base.ui.base.BaseFrameLayout;
import ru.mibetec.base.ui.bottom_panel.BottomPanel;

/**
 * {@link ViewBinding} implementation for {@link LayoutIds#formScreen}.
 */
public final class FormScreenBinding implements ViewBinding {

  /**
   * Filled from ResourceIds2.actionLayout in bind. Like every field here it is final and set once
   * in the constructor, so it keeps pointing at the view found during bind even if the layout
   * later swaps that view out.
   */
  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final ImageView avatarImage;

  /**
   * Looked up by ResourceIds2.contentBarrier rather than by an id named barrier.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Bound to ResourceIds2.dismissButton. The view whose id is closeButton goes to backButton
   * instead.
   */
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final EditText commentInput;

  /**
   * Never looked up by id. bind assigns the root view itself here, so contentLayout and getRoot()
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Bound to ResourceIds2.titleText, while the titleText field comes from
   * ResourceIds2.headingText.
   */
  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final BaseFrameLayout sheetLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Comes from ResourceIds2.headingText. The view with id titleText ends up in hintText.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final Group optionsGroup;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final BottomPanel bottomPanel;

  /**
   * Bound to ResourceIds2.closeButton.
   */
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final Button tertiaryButton;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final BaseFrameLayout mapLayout;

  @NonNull
  public final ConstraintLayout buttonRow;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final BaseConstraintLayout footerLayout;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final BaseConstraintLayout panelLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final BaseConstraintLayout headerLayout;

  @NonNull
  public final SwitchCompat notifySwitch;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView logoImage;

  /**
   * Private and exposed only through getRoot. bind casts the view to ConstraintLayout before
   * calling the constructor, so this type always matches the layout's top view.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final FocusAwareEditText searchInput;

  @NonNull
  public final View dividerView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameter order follows bind's lookup order rather than the field declaration order, so a
   * view added to the layout needs a matching position both here and in the call at the end of
   * bind.
   */
  private FormScreenBinding(@NonNull ConstraintLayout root,
      @NonNull BaseConstraintLayout headerLayout, @NonNull FocusAwareEditText searchInput,
      @NonNull EditText emailInput, @NonNull SwitchCompat notifySwitch,
      @NonNull TextView titleText, @NonNull Group optionsGroup, @NonNull TextView subtitleText,
      @NonNull ImageButton backButton, @NonNull BottomPanel bottomPanel,
      @NonNull BaseConstraintLayout footerLayout, @NonNull ConstraintLayout actionLayout,
      @NonNull ImageButton closeButton, @NonNull Button primaryButton,
      @NonNull ConstraintLayout buttonRow, @NonNull Button secondaryButton,
      @NonNull ImageView avatarImage, @NonNull EditText phoneInput, @NonNull TextView errorText,
      @NonNull ProgressBar progressBar, @NonNull EditText nameInput, @NonNull TextView priceText,
      @NonNull TextView addressText, @NonNull TextView timeText, @NonNull TextView statusText,
      @NonNull EditText commentInput, @NonNull Button tertiaryButton,
      @NonNull BaseFrameLayout mapLayout, @NonNull FragmentContainerView fragmentContainer,
      @NonNull BaseConstraintLayout panelLayout, @NonNull BaseFrameLayout sheetLayout,
      @NonNull NestedScrollView scrollView, @NonNull ImageView logoImage,
      @NonNull ImageView iconImage, @NonNull RecyclerView listView,
      @NonNull ConstraintLayout contentLayout, @NonNull View dividerView, @NonNull Barrier barrier,
      @NonNull TextView hintText) {
    this.root = root;
    this.headerLayout = headerLayout;
    this.searchInput = searchInput;
    this.emailInput = emailInput;
    this.notifySwitch = notifySwitch;
    this.titleText = titleText;
    this.optionsGroup = optionsGroup;
    this.subtitleText = subtitleText;
    this.backButton = backButton;
    this.bottomPanel = bottomPanel;
    this.footerLayout = footerLayout;
    this.actionLayout = actionLayout;
    this.closeButton = closeButton;
    this.primaryButton = primaryButton;
    this.buttonRow = buttonRow;
    this.secondaryButton = secondaryButton;
    this.avatarImage = avatarImage;
    this.phoneInput = phoneInput;
    this.errorText = errorText;
    this.progressBar = progressBar;
    this.nameInput = nameInput;
    this.priceText = priceText;
    this.addressText = addressText;
    this.timeText = timeText;
    this.statusText = statusText;
    this.commentInput = commentInput;
    this.tertiaryButton = tertiaryButton;
    this.mapLayout = mapLayout;
    this.fragmentContainer = fragmentContainer;
    this.panelLayout = panelLayout;
    this.sheetLayout = sheetLayout;
    this.scrollView = scrollView;
    this.logoImage = logoImage;
    this.iconImage = iconImage;
    this.listView = listView;
    this.contentLayout = contentLayout;
    this.dividerView = dividerView;
    this.barrier = barrier;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Satisfies ViewBinding and returns the exact view passed to bind, typed as the layout's root
    // class.
    return root;
  }

  @NonNull
  public static FormScreenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return parent instead of the new view. Inflating
    // detached, while still passing parent, lets the inflater build layout params from parent and
    // hands bind the layout's own root.
    View root = inflater.inflate(LayoutIds.formScreen, parent, false);
    if (attachToParent) {
      // Adding the view by hand here gives the same attachment that inflating with attachToRoot
      // true would give.
      parent.addView(root);
    }
    // If bind throws, the view stays added to parent whenever attachToParent was true, because
    // addView has already run.
    return bind(root);
  }

  @NonNull
  public static FormScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // In this labelled block, each break skips the return and lands on the error code, with id
    // still holding the id that was just tried. Finishing all lookups returns from inside the
    // block.
    missingId: {
      // id is reassigned before every lookup. This is what lets the error path name the exact view
      // that was missing.
      id = ResourceIds2.headerLayout;
      BaseConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ResourceIds2.searchInput;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment.
      // A view of another class under this id fails with ClassCastException, not with the
      // missing-view error.
      FocusAwareEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = ResourceIds2.emailInput;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = ResourceIds2.notifySwitch;
      SwitchCompat notifySwitch = ViewBindings.findChildViewById(rootView, id);
      if (notifySwitch == null) {
        break missingId;
      }

      // The titleText field is filled from the headingText id here.
      id = ResourceIds2.headingText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds2.optionsGroup;
      Group optionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionsGroup == null) {
        break missingId;
      }

      id = ResourceIds2.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds2.closeButton;
      // The closeButton id fills the backButton field.
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ResourceIds2.bottomPanel;
      BottomPanel bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = ResourceIds2.footerLayout;
      BaseConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ResourceIds2.actionLayout;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = ResourceIds2.dismissButton;
      // The dismissButton id fills the closeButton field.
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ResourceIds2.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds2.buttonRow;
      ConstraintLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      id = ResourceIds2.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ResourceIds2.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ResourceIds2.phoneInput;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = ResourceIds2.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = ResourceIds2.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds2.nameInput;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = ResourceIds2.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ResourceIds2.addressText;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = ResourceIds2.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = ResourceIds2.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ResourceIds2.commentInput;
      EditText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = ResourceIds2.tertiaryButton;
      Button tertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      // mapLayout and sheetLayout are both BaseFrameLayout but come from different ids, so they
      // are separate views.
      id = ResourceIds2.mapLayout;
      BaseFrameLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = ResourceIds2.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ResourceIds2.panelLayout;
      BaseConstraintLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelLayout == null) {
        break missingId;
      }

      id = ResourceIds2.sheetLayout;
      BaseFrameLayout sheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (sheetLayout == null) {
        break missingId;
      }

      id = ResourceIds2.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds2.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = ResourceIds2.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds2.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The root doubles as contentLayout. This cast runs only after the lookups above have all
      // succeeded, so a root of the wrong class that has those ids fails here rather than at the
      // first lookup.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ResourceIds2.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ResourceIds2.contentBarrier;
      // The barrier field comes from the contentBarrier id.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ResourceIds2.titleText;
      // The titleText id fills hintText as the last lookup. A missing view here is reported under
      // the titleText resource name even though the field is hintText.
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // This repeats the cast that already succeeded for contentLayout, so it cannot fail, and
      // root and contentLayout end up as the same object.
      return new FormScreenBinding((ConstraintLayout) rootView, headerLayout, searchInput,
          emailInput, notifySwitch, titleText, optionsGroup, subtitleText, backButton, bottomPanel,
          footerLayout, actionLayout, closeButton, primaryButton, buttonRow, secondaryButton,
          avatarImage, phoneInput, errorText, progressBar, nameInput, priceText, addressText,
          timeText, statusText, commentInput, tertiaryButton, mapLayout, fragmentContainer,
          panelLayout, sheetLayout, scrollView, logoImage, iconImage, listView, contentLayout,
          dividerView, barrier, hintText);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/entry
    // name, so a missing dismissButton view yields a message ending in id/dismissButton. An id
    // unknown to the resources makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the missing view, so the failure points at the layout rather than at a
    // null field used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
