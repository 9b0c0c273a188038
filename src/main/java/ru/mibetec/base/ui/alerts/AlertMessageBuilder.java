/*
 * Collects alert settings through chained setters, each returning this, and packs them into an
 * AlertMessage when build() is called. Text can be given directly or as a string resource, which
 * is resolved through the Context at the moment the setter runs. Button setters wrap an Android
 * click listener into a Kotlin callback stored in an AlertMessageOption. Setting the same button
 * twice keeps only the last one.
 */
package ru.mibetec.base.ui.alerts;

import android.content.Context;
import android.content.DialogInterface;

import kotlin.Unit;

public class AlertMessageBuilder {

    private final Context context;
    private CharSequence title;
    private CharSequence message;
    private AlertMessageOption primaryOption;
    private AlertMessageOption secondaryOption;
    private AlertMessageOption flatOption;
    /**
     * Alerts are cancelable unless setCancelable(false) is called.
     */
    private boolean cancelable = true;
    private DialogInterface.OnCancelListener cancelListener;
    private DialogInterface.OnDismissListener dismissListener;
    /**
     * Stays null until setAlertType is called, and is passed to build() as is.
     */
    private AlertConfig alertType;

    public AlertMessageBuilder(Context context) {
        this.context = context;
    }

    public AlertMessage build() {
        // The argument order follows the AlertMessage constructor. The fourth and final arguments
        // are always null, and the two booleans after the dismiss listener are fixed at true and
        // false, so no setter can change them.
        return new AlertMessage(
            alertType,
            title,
            message,
            null,
            primaryOption,
            flatOption,
            secondaryOption,
            cancelable,
            cancelListener,
            dismissListener,
            true,
            false,
            null
            );
    }

    public AlertMessageBuilder setAlertType(AlertConfig alertType) {
        this.alertType = alertType;
        return this;
    }

    public AlertMessageBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public AlertMessageBuilder setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public AlertMessageBuilder setTitleRes(int resId) {
        // The string is resolved immediately, so later resource changes do not affect a title
        // already set.
        this.title = context.getString(resId);
        return this;
    }

    public AlertMessageBuilder setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public AlertMessageBuilder setMessageRes(int resId) {
        this.message = context.getString(resId);
        return this;
    }

    public AlertMessageBuilder setPrimaryButtonText(CharSequence text, DialogInterface.OnClickListener listener) {
        // The plain variants only pass the default style, which is PRIMARY here and FLAT for the
        // flat button.
        return setPrimaryButtonTextStyled(text, AlertMessageOption.Style.PRIMARY, listener);
    }

    public AlertMessageBuilder setPrimaryButtonTextStyled(CharSequence text, AlertMessageOption.Style style, DialogInterface.OnClickListener listener) {
        // The callback calls the listener with a null dialog and a which value of 0, so listeners
        // must not rely on either; a null listener gives a no-op that still returns Unit.
        this.primaryOption = new AlertMessageOption(text, style, () -> {
            if (listener != null) {
                listener.onClick(null, 0);
            }
            return Unit.INSTANCE;
        });
        return this;
    }

    public AlertMessageBuilder setPrimaryButtonRes(int resId, DialogInterface.OnClickListener listener) {
        return setPrimaryButtonResStyled(resId, AlertMessageOption.Style.PRIMARY, listener);
    }

    public AlertMessageBuilder setFlatButtonText(CharSequence text, DialogInterface.OnClickListener listener) {
        return setFlatButtonTextStyled(text, AlertMessageOption.Style.FLAT, listener);
    }

    public AlertMessageBuilder setFlatButtonTextStyled(CharSequence text, AlertMessageOption.Style style, DialogInterface.OnClickListener listener) {
        this.flatOption = new AlertMessageOption(text, style, () -> {
            if (listener != null) {
                listener.onClick(null, 0);
            }
            return Unit.INSTANCE;
        });
        return this;
    }

    public AlertMessageBuilder setFlatButtonRes(int resId, DialogInterface.OnClickListener listener) {
        return setFlatButtonResStyled(resId, AlertMessageOption.Style.FLAT, listener);
    }

    public AlertMessageBuilder setFlatButtonResStyled(int resId, AlertMessageOption.Style style, DialogInterface.OnClickListener listener) {
        // Wraps the listener the same way as the text variant, but reads the label from resources
        // now; an unknown resId makes getString throw.
        this.flatOption = new AlertMessageOption(context.getString(resId), style, () -> {
            if (listener != null) {
                listener.onClick(null, 0);
            }
            return Unit.INSTANCE;
        });
        return this;
    }

    public AlertMessageBuilder setPrimaryButtonResStyled(int resId, AlertMessageOption.Style style, DialogInterface.OnClickListener listener) {
        this.primaryOption = new AlertMessageOption(context.getString(resId), style, () -> {
            if (listener != null) {
                listener.onClick(null, 0);
            }
            return Unit.INSTANCE;
        });
        return this;
    }
}
