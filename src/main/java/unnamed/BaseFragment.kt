package unnamed

import androidx.lifecycle.ViewModel

/**
 * Base of the artist and label profile screens; the same contract as BaseFragment3.
 */
abstract class BaseFragment<VM : ViewModel> : BaseFragment3<VM>()
