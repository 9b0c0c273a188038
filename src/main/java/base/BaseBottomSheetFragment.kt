package base

import dialogs.BaseDialogFragment

/**
 * Bottom sheet screen: an injected Moxy dialog fragment whose sheet is drawn by its own layout
 * and theme.
 */
abstract class BaseBottomSheetFragment : BaseDialogFragment()
