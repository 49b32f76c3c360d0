package unnamed

import androidx.lifecycle.ViewModel

/**
 * Base of the profile, password, genre and ticket screens; the same contract as BaseFragment3.
 */
abstract class BaseViewModelFragment<VM : ViewModel> : BaseFragment3<VM>()
