/*
 * Shows a full-screen dialog that displays a card number as its title and collects a CVV2 code.
 * While the user types, an indicator image changes once three or more characters are entered.
 * Tapping the overlay submits only at that length: it hides the keyboard, passes the code to the
 * listener and dismisses. The listener lives in a plain field, so it is lost when the fragment is
 * recreated. It hears onDismissed on every dismissal, including after a submit.
 */
package com.zenberel.delivery.client.ui.payment

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatDialogFragment
import databinding.Cvv2UpdateDialogFragmentBinding
import app.res.ResourceIds
import ru.mibetec.base.utils.TextChangeWatcher
import ru.mibetec.base.utils.viewBinding

/**
 * Диалог обновления цвв2
 */
class Cvv2UpdateDialogFragment : AppCompatDialogFragment() {

  private val binding by viewBinding(Cvv2UpdateDialogFragmentBinding::inflate)
  private var listener: Cvv2Listener? = null
  private var cardNumber: String? = null

  fun setListener(listener: Cvv2Listener) {
    this.listener = listener
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return binding.root
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    listener?.onDismissed()
  }

  override fun onStart() {
    super.onStart()
    makeFullScreen()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    arguments?.let {
      // The value comes only from newInstance. Without it, the title is set to null and stays
      // empty.
      cardNumber = it.getString(ARG_CARD_NUMBER, null)
      binding.titleView.text = cardNumber
    }
    // The whole overlay acts as the submit button.
    binding.overlayLayout.setOnClickListener { onSubmitClick(view, it) }

    // Three characters is the threshold both here and in onSubmitClick, so the two checks must
    // stay in step.
    binding.inputView.addTextChangedListener(TextChangeWatcher { cvv ->
      if (cvv.length >= 3) {
            binding.imageView.setImageDrawable(resources.getDrawable(ResourceIds
                    .cvvEntered))
      } else {

        binding.imageView.setImageDrawable(resources.getDrawable(ResourceIds
                .cvvNotEntered))
      }
    })
    // The input takes focus first so that the forced keyboard opens into it.
    binding.inputView.requestFocus()
    showKeyboard()
  }

  private fun onSubmitClick(fragmentView: View, clickedView: View) {
    val pin = binding.inputView.text.toString()
    if (pin.length >= 3) {
      val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      imm.hideSoftInputFromWindow(fragmentView.windowToken, 0)
      // The listener gets the code before dismiss runs, so onCvvEntered comes before onDismissed.
      listener?.onCvvEntered(pin)
      dismiss()
    }
  }

  private fun makeFullScreen() {
    // This runs from onStart, when the dialog window exists. The transparent background lets the
    // layout draw its own overlay.
    dialog?.window?.apply {
      val params = this.attributes
      params.width = ViewGroup.LayoutParams.MATCH_PARENT
      params.height = ViewGroup.LayoutParams.MATCH_PARENT
      attributes = params
      setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
  }

  private fun showKeyboard() {
    val inputMethodManager: InputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
  }

  companion object {
    private const val ARG_CARD_NUMBER = "CARD_NUMBER"

    /**
     * Stores the card number in the arguments, which the system restores together with the
     * fragment.
     */
    fun newInstance(cardNumber: String): Cvv2UpdateDialogFragment {
      return Cvv2UpdateDialogFragment().apply {
        arguments =
                Bundle().apply {
                  putString(ARG_CARD_NUMBER, cardNumber)
                }
      }
    }
  }

  interface Cvv2Listener {
    fun onCvvEntered(cvv: String)
    fun onDismissed()
  }
}
