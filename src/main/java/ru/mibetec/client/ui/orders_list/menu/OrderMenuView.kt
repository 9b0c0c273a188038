/*
 * Commands the presenter sends to the order menu: a label setter and a hide call for each of its
 * items.
 */
package ru.mibetec.client.ui.orders_list.menu

import moxy.MvpView

interface OrderMenuView : MvpView {
    fun setDetailsText(string: String)
    fun setEditText(string: String)
    fun setRepeatText(string: String)
    fun setCallCourierText(string: String)
    fun setCancelText(string: String)
    fun hideDetails()
    fun hideEdit()
    fun hideRepeat()
    fun hideCallCourier()
    fun hideCancel()
    /**
     * One value per menu item; a list of these travels through the fragment arguments to choose
     * which items stay visible.
     */
    enum class Action {
        DETAILS, EDIT, REPEAT, CALL_COURIER, CANCEL
    }

}
