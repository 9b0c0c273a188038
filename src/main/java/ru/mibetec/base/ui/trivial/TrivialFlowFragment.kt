/*
 * Hosts a nested navigation flow whose first screen comes from a ScreenBuilder kept as a
 * Parcelable argument. newInstance puts the builder into the arguments, and the presenter factory
 * reads it through initialScreenBuilder. The inflated layout provides flowContainer for the inner
 * navigation.
 */
package ru.mibetec.base.ui.trivial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.MvpView
import moxy.ktx.moxyPresenter
import com.zenberel.delivery.client.R
import ru.mibetec.base.ui.base.BaseMoxyFlowFragment
import ru.mibetec.base.ui.base.ScreenBuilder

class TrivialFlowFragment : BaseMoxyFlowFragment<TrivialFlowPresenter>(),
  MvpView {
  companion object {
    private const val SCREEN_BUILDER = "screen_builder"

    fun newInstance(initialScreenBuilder: ScreenBuilder): TrivialFlowFragment {
      return TrivialFlowFragment().apply {
        arguments = Bundle().apply {
          putParcelable(SCREEN_BUILDER, initialScreenBuilder)
        }
      }
    }
  }

  override val presenter: TrivialFlowPresenter by moxyPresenter { presenterProvider.get() }

  val initialScreenBuilder: ScreenBuilder by lazy {
    // The !! throws if the fragment was made without newInstance, because the argument would then
    // be missing.
    requireArguments().getParcelable<ScreenBuilder>(SCREEN_BUILDER)!!
  }

  override val containerId: Int = R.id.flowContainer

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.trivial_flow_fragment, container, false)
  }
}
