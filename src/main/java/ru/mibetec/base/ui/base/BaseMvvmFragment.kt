/*
 * Ties a fragment to a view model taken from an injected provider and decides when that view model
 * is destroyed. A unique id is made once and kept in the fragment's arguments, and setArguments
 * carries it over, so it stays the same while those arguments are kept. The id is the key checked
 * in ViewModelCache. Injection in onAttach must come before the view model is first read. The view
 * model is attached on resume and detached on pause, and its effects are collected while the view
 * exists. On destroy it is cleared when the activity is finishing, or when this fragment or any
 * ancestor is being removed, unless state has been saved.
 */
package ru.mibetec.base.ui.base

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import com.talledor.base.mvvm.ViewModel
import com.talledor.base.ui.compose.theme.Theme
import com.zenberel.delivery.client.ui.BaseFragment
import dagger.android.support.AndroidSupportInjection
import app.viewmodel.ViewModelCache
import kotlinx.coroutines.flow.collectLatest
import app.design.Design
import javax.inject.Provider
import java.util.UUID
import javax.inject.Inject

abstract class BaseMvvmFragment<VM : ViewModel<*, E>, E : Any> : BaseFragment(),
  BackPressHandler {

	val uniqueId: String by lazy {
		// Without a stored id, a random UUID is made and written back into the arguments, creating
		// a bundle if there is none.
		arguments?.getString(UNIQUE_FRAGMENT_ID) ?: UUID.randomUUID().toString().also {
			val args = arguments ?: Bundle()
			args.putString(UNIQUE_FRAGMENT_ID, it)
			arguments = args
		}
	}

	@Inject
	lateinit var viewModelProvider: Provider<VM>

	val viewModel: VM by lazy { viewModelProvider.get() }

	/**
	 * Чтобы создать ComposeView без повторения boilerplate-кода
	 */
	protected fun createComposeView(layout: @Composable () -> Unit): ComposeView {
		return ComposeView(requireContext()).apply {
			setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
			setContent {
				Design.Theme {
					layout()
				}
			}
		}
	}

	override fun onBackPressed(): Boolean {
		return false
	}

	abstract fun handleEffect(eff: E)

	private fun initUniqueId() {
		uniqueId
	}

	protected open fun clearViewModel() {
		if (ViewModelCache.getViewModels().containsKey(uniqueId)) {
			viewModel.destroy()
			ViewModelCache.remove(uniqueId)
		}
	}

	override fun onAttach(context: Context) {
		// The lazy viewModel calls viewModelProvider, so this injection must run before anything
		// reads viewModel.
		AndroidSupportInjection.inject(this)
		super.onAttach(context)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		initUniqueId()
	}

	override fun onDestroy() {
		super.onDestroy()

		val needToClearByFinish = requireActivity().isFinishing
		if (needToClearByFinish) {
			clearViewModel()
			return
		}

		// When state has been saved and the activity is not finishing, the view model is kept.
		val isRestoredState = isStateSaved
		if (isRestoredState) {
			// Do nothing
		} else {
			// Default decision
			var isParentRemoving = false
			var parent = parentFragment
			// The walk stops at the first ancestor that is being removed, or at the top of the
			// chain.
			while (isParentRemoving.not() && parent != null) {
				isParentRemoving = parent.isRemoving
				parent = parent.parentFragment
			}

			val needToClearDefaultLogic = isRemoving || isParentRemoving
			if (needToClearDefaultLogic) {
				clearViewModel()
			}
		}
	}

	override fun onPause() {
		super.onPause()
		viewModel.detach()
	}

	override fun onResume() {
		super.onResume()
		viewModel.attach()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		viewLifecycleOwner.lifecycleScope.launchWhenCreated {
			viewModel.effectsFlow.collectLatest { eff ->
				handleEffect(eff)
			}
		}
	}

	override fun setArguments(args: Bundle?) {
		// A new bundle with no id takes the id from the current arguments, so uniqueId keeps its
		// value.
		if (args != null && args.containsKey(UNIQUE_FRAGMENT_ID).not()) {
			val listId = arguments?.getString(UNIQUE_FRAGMENT_ID)
			if (listId != null) {
				args.putString(UNIQUE_FRAGMENT_ID, listId)
			}
		}
		super.setArguments(args)
	}

	private companion object {
		private const val UNIQUE_FRAGMENT_ID = "UNIQUE_FRAGMENT_ID"
	}
}
