package unnamed

import android.app.Application

/** The welcome screen's own view model: its actions go to the activity's LoginViewModel. */
class WelcomeViewModel(application: Application) : BaseViewModel(application)
