/*
 * A text view that applies a line height taken from Material text attributes. The constructor
 * wraps the context with a Material theme overlay, then applies line height from style. That step
 * runs only when the theme enables it and the view or its style sets no line height itself; it
 * then reads the line height from the text appearance. setTextAppearance repeats the appearance
 * step whenever the appearance changes. Line heights are read as pixel sizes, with -1 meaning
 * unset.
 */
package widget.text;

import com.google.android.material.R.attr;
import com.google.android.material.R.styleable;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class LineHeightTextView extends AppCompatTextView {
  /**
   * Uses the platform textViewStyle as the default style attribute.
   */
  public LineHeightTextView(Context context, AttributeSet attrs) {
    this(context, attrs, android.R.attr.textViewStyle);
  }

  /**
   * The typed array is recycled before the value is applied. A negative result means neither
   * attribute was set, so the current line height is left unchanged.
   */
  private void applyLineHeightFromAppearance(Resources.Theme theme, int textAppearance) {
    TypedArray lineHeightAttributes =
        theme.obtainStyledAttributes(textAppearance, styleable.MaterialTextAppearance);
    int lineHeight =
        getFirstAttributeValue(
            getContext(),
            lineHeightAttributes,
            styleable.MaterialTextAppearance_android_lineHeight,
            styleable.MaterialTextAppearance_lineHeight);
    lineHeightAttributes.recycle();

    if (lineHeight >= 0) {
      setLineHeight(lineHeight);
    }
  }

  private static boolean isLineHeightEnabled(Context context) {
    // When the theme lacks this attribute the default true is used, so line height handling stays
    // on.
    return MaterialAttributes.resolveBoolean(context, attr.textAppearanceLineHeightEnabled, true);
  }

  private static int getAppearanceResourceId(
      Resources.Theme theme, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    TypedArray styledAppearance =
        theme.obtainStyledAttributes(
            attrs,
            styleable.MaterialTextView,
            defStyleAttr,
            defStyleRes);

    // Returns -1 when no textAppearance is given.
    int appearance = styledAppearance.getResourceId(styleable.MaterialTextView_android_textAppearance, -1);
    styledAppearance.recycle();
    return appearance;
  }

  private void applyLineHeightFromStyle(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    Context context = getContext();
    if (!isLineHeightEnabled(context)) {
      return;
    }

    Resources.Theme theme = context.getTheme();
    // An explicit line height on the view or its style wins, so the appearance is never consulted
    // in that case.
    if (hasLineHeightAttribute(context, theme, attrs, defStyleAttr, defStyleRes)) {
      return;
    }

    int textAppearance = getAppearanceResourceId(theme, attrs, defStyleAttr, defStyleRes);
    if (textAppearance != -1) {
      applyLineHeightFromAppearance(theme, textAppearance);
    }
  }

  private static int getFirstAttributeValue(
      Context context, TypedArray attributes, int... indexes) {
    int value = -1;
    // Stops at the first non-negative value. Example: if android:lineHeight is unset (-1) and
    // lineHeight is 20px, the loop reads 20 on its second pass and returns it. If
    // android:lineHeight is set, the later index is never read.
    for (int i = 0; i < indexes.length && value < 0; i++) {
      value = MaterialResources.getDimensionPixelSize(context, attributes, indexes[i], -1);
    }
    return value;
  }

  private static boolean hasLineHeightAttribute(
      Context context, Resources.Theme theme, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    TypedArray a =
        theme.obtainStyledAttributes(
            attrs,
            styleable.MaterialTextView,
            defStyleAttr,
            defStyleRes);
    int lineHeight =
        getFirstAttributeValue(
            context,
            a,
            styleable.MaterialTextView_android_lineHeight,
            styleable.MaterialTextView_lineHeight);
    a.recycle();

    // Any value other than -1 counts as an explicit line height.
    return lineHeight != -1;
  }

  @Override
  public void setTextAppearance(Context context, int resId) {
    // The superclass applies the rest of the appearance first, so the line height set afterwards
    // overrides it.
    super.setTextAppearance(context, resId);

    if (!isLineHeightEnabled(context)) {
      return;
    }

    applyLineHeightFromAppearance(context.getTheme(), resId);
  }

  public LineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    // The overlay-wrapped context goes to the superclass, so getContext() in the line-height steps
    // resolves attributes against the wrapped theme. defStyleRes is fixed at 0 here and in the
    // call below.
    super(MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, 0), attrs, defStyleAttr);

    applyLineHeightFromStyle(attrs, defStyleAttr, 0);
  }
}
