/*
 * Builds both images in code on a FrameLayout: the icon is centred and the dot sits in the top end
 * corner. setHasUnread only toggles the dot's visibility.
 */
package toolbar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.res.DrawableIds;

/**
 * The toolbar's right-hand messages button; a dot over the icon marks unread messages.
 */
public class RightToolbarView extends FrameLayout {
    private final ImageView unreadDot;

    public RightToolbarView(Context context) {
        super(context);
        ImageView icon = new ImageView(context);
        icon.setImageResource(DrawableIds.ic_message);
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // Added after the icon so the FrameLayout draws it on top. It starts GONE, so no dot shows
        // until setHasUnread(true).
        unreadDot = new ImageView(context);
        unreadDot.setImageResource(DrawableIds.marker_dot);
        unreadDot.setVisibility(View.GONE);
        // Gravity END follows layout direction, so in right-to-left locales the dot moves to the
        // left corner.
        addView(unreadDot, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public void setHasUnread(boolean hasUnread) {
        unreadDot.setVisibility(hasUnread ? View.VISIBLE : View.GONE);
    }
}
