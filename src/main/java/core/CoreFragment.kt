package core

import dagger.android.support.DaggerFragment

/** Base of the app's fragments: injected by dagger.android when attached. */
abstract class CoreFragment : DaggerFragment()
