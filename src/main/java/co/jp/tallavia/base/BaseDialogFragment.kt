package co.jp.tallavia.base

import androidx.fragment.app.DialogFragment

/**
 * Base of the app's dialog fragments; each subclass inflates its own layout in onCreateView.
 */
abstract class BaseDialogFragment : DialogFragment()
