/*
 * Wraps the form layout's view tree in an object with one final, typed field per required view, so
 * callers reach those views without repeated lookups. inflate builds the tree from LayoutIds.form
 * and passes it to bind. bind resolves the child ids in a fixed order, stops at the first one that
 * is not found, and throws with that id's resource name. The root must be a FrameLayout, and it is
 * held twice: as the private root that getRoot returns and as the public frameLayout3 field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import app.res.LayoutIds;
import app.res.ResourceIds;

import ru.mibetec.base.ui.base.BaseEditText;
import ru.mibetec.base.ui.bottom_panel.BottomPanel;
import ru.mibetec.base.ui.views.CustomTextInputLayout;

public final class FormBinding implements ViewBinding {
  /**
   * The root view after bind has cast it to FrameLayout, which lets getRoot return the narrower
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BottomPanel bottomPanel;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final BaseEditText editText;

  @NonNull
  public final CustomTextInputLayout inputLayout;

  @NonNull
  public final CheckBox checkBox2;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Button button;

  @NonNull
  public final BaseEditText editText2;

  @NonNull
  public final CustomTextInputLayout inputLayout2;

  @NonNull
  public final BaseEditText editText3;

  @NonNull
  public final CustomTextInputLayout inputLayout3;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  /**
   * Same object as rootView: bind fills it by casting the root instead of looking up an id, so it
   * cannot be reported as missing.
   */
  @NonNull
  public final FrameLayout frameLayout3;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final FrameLayout frameLayout4;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final CheckBox checkBox3;

  @NonNull
  public final FrameLayout frameLayout5;

  @NonNull
  public final TextView textView3;

  /**
   * Typed as plain View, so its lookup fails only when the id is absent; callers must cast it
   * themselves to use a subclass.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, directly or through inflate, which has null-checked
   * each looked-up view first; the constructor only stores its arguments.
   */
  private FormBinding(@NonNull FrameLayout rootView, @NonNull BottomPanel bottomPanel,
      @NonNull ConstraintLayout constraintLayout, @NonNull CheckBox checkBox,
      @NonNull FrameLayout frameLayout, @NonNull BaseEditText editText,
      @NonNull CustomTextInputLayout inputLayout, @NonNull CheckBox checkBox2,
      @NonNull FrameLayout frameLayout2, @NonNull LinearLayout linearLayout, @NonNull TextView textView,
      @NonNull Button button, @NonNull BaseEditText editText2,
      @NonNull CustomTextInputLayout inputLayout2, @NonNull BaseEditText editText3,
      @NonNull CustomTextInputLayout inputLayout3, @NonNull FlexboxLayout flexboxLayout,
      @NonNull FrameLayout frameLayout3, @NonNull NestedScrollView scrollView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull FrameLayout frameLayout4,
      @NonNull LinearLayout linearLayout2, @NonNull TextView textView2, @NonNull CheckBox checkBox3,
      @NonNull FrameLayout frameLayout5, @NonNull TextView textView3, @NonNull View view) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.constraintLayout = constraintLayout;
    this.checkBox = checkBox;
    this.frameLayout = frameLayout;
    this.editText = editText;
    this.inputLayout = inputLayout;
    this.checkBox2 = checkBox2;
    this.frameLayout2 = frameLayout2;
    this.linearLayout = linearLayout;
    this.textView = textView;
    this.button = button;
    this.editText2 = editText2;
    this.inputLayout2 = inputLayout2;
    this.editText3 = editText3;
    this.inputLayout3 = inputLayout3;
    this.flexboxLayout = flexboxLayout;
    this.frameLayout3 = frameLayout3;
    this.scrollView = scrollView;
    this.constraintLayout2 = constraintLayout2;
    this.frameLayout4 = frameLayout4;
    this.linearLayout2 = linearLayout2;
    this.textView2 = textView2;
    this.checkBox3 = checkBox3;
    this.frameLayout5 = frameLayout5;
    this.textView3 = textView3;
    this.view = view;
  }

  /**
   * Returns the same root as frameLayout3, narrowing the View type that ViewBinding declares.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passing parent with attach set to false lets the inflater size the root's layout params for
   * that parent without adding it. The later addView is then the only attachment. parent must be
   * non-null when attachToParent is true, or addView throws a NullPointerException.
   */
  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View view = inflater.inflate(LayoutIds.form, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    // bind runs after any attachment, so a missing id throws with the view already added to
    // parent.
    return bind(view);
  }

  /**
   * Looks up each required id under rootView in declaration order and returns a filled binding, or
   * throws at the first id not found. rootView must be a FrameLayout. Its cast runs after sixteen
   * lookups, so a different root type throws ClassCastException only if all of those views were
   * found.
   */
  @NonNull
  public static FormBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out to the error path below; only a full set of views reaches the
    // return inside. For example, if checkBox2 is absent, id still holds ResourceIds.checkBox2 at
    // the break, so the message names it even when later views are missing too.
    missingId: {
      id = ResourceIds.bottomPanel;
      // A null result means no matching view was found under rootView; a view of another class
      // fails instead with ClassCastException at this assignment.
      BottomPanel bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = ResourceIds.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = ResourceIds.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ResourceIds.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ResourceIds.editText;
      BaseEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ResourceIds.inputLayout;
      CustomTextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ResourceIds.checkBox2;
      CheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = ResourceIds.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = ResourceIds.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ResourceIds.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ResourceIds.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.editText2;
      BaseEditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = ResourceIds.inputLayout2;
      CustomTextInputLayout inputLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout2 == null) {
        break missingId;
      }

      id = ResourceIds.editText3;
      BaseEditText editText3 = ViewBindings.findChildViewById(rootView, id);
      if (editText3 == null) {
        break missingId;
      }

      id = ResourceIds.inputLayout3;
      CustomTextInputLayout inputLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout3 == null) {
        break missingId;
      }

      id = ResourceIds.flexboxLayout;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      // Not a lookup: the root itself fills frameLayout3, so id keeps its previous value and this
      // step cannot break out.
      FrameLayout frameLayout3 = (FrameLayout) rootView;

      id = ResourceIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = ResourceIds.frameLayout4;
      FrameLayout frameLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout4 == null) {
        break missingId;
      }

      id = ResourceIds.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = ResourceIds.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = ResourceIds.checkBox3;
      CheckBox checkBox3 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox3 == null) {
        break missingId;
      }

      id = ResourceIds.frameLayout5;
      FrameLayout frameLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout5 == null) {
        break missingId;
      }

      id = ResourceIds.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = ResourceIds.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type, such as the
      // six FrameLayouts, so the compiler would not catch a swap.
      return new FormBinding((FrameLayout) rootView, bottomPanel, constraintLayout, checkBox,
          frameLayout, editText, inputLayout, checkBox2, frameLayout2, linearLayout, textView,
          button, editText2, inputLayout2, editText3, inputLayout3, flexboxLayout, frameLayout3,
          scrollView, constraintLayout2, frameLayout4, linearLayout2, textView2, checkBox3,
          frameLayout5, textView3, view);
    }
    // Reached only through a break; converts the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view is reported as a NullPointerException, from bind and from inflate alike.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
