/*
 * Hosts the order rating screen. It reads the order id, rating and already-rated flag from its
 * arguments in onCreate. It draws a Compose view from the view model's state flow and passes user
 * actions back to the view model, and it shows the snackbar and alert events the view model sends.
 * Navigation goes through a parcelable screen builder, which stores the same three values and
 * makes the fragment with newInstance.
 */
package ru.mibetec.ui.rateorder

import android.os.BaseBundle
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.mibetec.base.ui.base.BaseMvvmFragment
import ru.mibetec.base.ui.base.ScreenBuilder
import ru.mibetec.base.ui.snackbar.showSnackbar
import ru.mibetec.base.utils.showAlert
import ru.mibetec.ui.rateorder.RateOrderViewModel.Event

/**
 * Экран оценки заказа.
 */
class RateOrderFragment : BaseMvvmFragment<RateOrderViewModel, Event>() {

   /**
    * Read in onCreate and stays 0 when the ORDER_ID argument is missing. The presentation module
    * passes it to the view model.
    */
   var orderId: Long = 0
      private set

  
   var rating: Int = 0
      private set

   /**
    * Stays false unless IS_ALREADY_RATED is among the arguments.
    */
   var alreadyRated: Boolean = false
      private set

  
   /**
    * Passes back handling to the view model's close action and returns true, so the back press
    * counts as handled here.
    */
   override fun onBackPressed(): Boolean {
    viewModel.onCloseClicked()
    return true
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): ComposeView {
    // collectAsState recomposes the screen with each new state the view model emits.
    return createComposeView {
      val state by viewModel.statesFlow.collectAsState()
      RateOrderFragmentView(
        state = state,
        onRatingChanged = viewModel::onRatingChanged,
        onCommentChanged = viewModel::onCommentChanged,
        onRateOrderPressed = viewModel::onSubmitClicked,
        onBackPressed = { viewModel.onCloseClicked() },
        onStateChanged = viewModel::updateState
      )
    }
  }

  override fun handleEffect(eff: Event) {
    when (eff) {
      is Event.ShowSnackbar -> showSnackbar(eff.message, eff.style)
      is Event.ShowAlert -> showAlert(eff.alert)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val args: BaseBundle? = arguments
    // Each key is checked on its own, so a missing key keeps its default of 0 or false and the
    // other values are still read.
    if (args != null && args.containsKey("ORDER_ID")) {
      orderId = args.getLong("ORDER_ID", 0L)
    }
    if (args != null && args.containsKey("RATING")) {
      rating = requireArguments().getInt("RATING", 0)
    }
    if (args != null && args.containsKey("IS_ALREADY_RATED")) {
      alreadyRated = requireArguments().getBoolean("IS_ALREADY_RATED")
    }
  }

  
  /**
   * Carries the three screen values across a parcel so the screen can be built again later.
   */
  class RateOrderScreenBuilder(
     private val orderId: Long,
     private val rating: Int,
     private val alreadyRated: Boolean
  ) : ScreenBuilder {

     override fun describeContents(): Int {
      return 0
    }

     /**
      * Writes the fields in the order that createFromParcel reads them back. The boolean is
      * written as 1 or 0 because it is stored as an int.
      */
     override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeLong(orderId)
      out.writeInt(rating)
      out.writeInt(if (alreadyRated) 1 else 0)
    }

     override fun build(): FragmentScreen {
      return FragmentScreen { RateOrderFragment.newInstance(orderId, rating, alreadyRated) }
    }

    companion object CREATOR : Parcelable.Creator<RateOrderScreenBuilder> {
       /**
        * Reads the values in the order they were written: long, int, then an int where any
        * non-zero value means true.
        */
       override fun createFromParcel(parcel: Parcel): RateOrderScreenBuilder =
        RateOrderScreenBuilder(parcel.readLong(), parcel.readInt(), parcel.readInt() != 0)

       override fun newArray(size: Int): Array<RateOrderScreenBuilder?> = arrayOfNulls(size)
    }
  }

  
  companion object {

    /**
     * The bundle keys must match the keys onCreate reads, or the fragment keeps its defaults.
     */
    fun newInstance(orderId: Long, rating: Int, alreadyRated: Boolean): RateOrderFragment {
      return RateOrderFragment().apply {
        arguments = Bundle().apply {
          putLong("ORDER_ID", orderId)
          putInt("RATING", rating)
          putBoolean("IS_ALREADY_RATED", alreadyRated)
        }
      }
    }
  }
}
