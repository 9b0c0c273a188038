/*
 * Defines the Moxy view contract that WhiteLabelSignaturePresenter drives, plus ShowContext, which
 * tells where the screen was opened.
 */
package ru.mibetec.client.ui.white_label

import java.io.Serializable
import moxy.MvpView

interface WhiteLabelSignatureView : MvpView  {

    fun setHintText(text: String)
    fun setText(text: String)
    fun setMaxLength(maxLength: Int)
    fun setSmsFeeText(text: String)
    fun setHelperText(text: String?)
    fun setProgressVisible(visible: Boolean)
    fun setSaveEnabled(enabled: Boolean)
    fun showKeyboard()
    fun setDescriptionText(text: String)
    fun setFooterText(text: String)
    fun setSubtitle(text: String)
    fun setErrorText(text: String)
    /**
     * The presenter passes true only for the too-long input warning.
     */
    fun showSnackBarError(text: String, shouldCloseKeyboard: Boolean = false)

    /**
     * analyticsLabel is sent with both analytics events, and only Order carries an id, used to
     * enable SMS after saving.
     */
    sealed class ShowContext(val analyticsLabel: String) : Serializable {
        class Profile : ShowContext("profile")
        class Order(val orderId: Long) : ShowContext("order")
    }
}
