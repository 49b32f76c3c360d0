/*
 * Every action on this screen goes to the host activity's LoginViewModel, not to its own view
 * model. Button clicks either navigate or start a third-party sign-in. Loading events then come
 * back through render, which switches between the spinner, the form and an error dialog. On
 * success it picks the next activity and closes the login one.
 */
package unnamed

import android.app.AlertDialog
import android.view.View
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import mix.mixupload.R
import mix.mixupload.presentation.login.ConfirmMailActivity
import mix.mixupload.presentation.login.LoginActivity
import mix.mixupload.presentation.main.MainActivity

/**
 * The first sign-in screen: sign in with e-mail, create an account, or sign in with Google,
 * Facebook or VK. It also shows the progress of the session restore that the activity starts.
 */
class WelcomeFragment : ViewModelFragment<WelcomeViewModel>() {

    /**
     * Read anew on each use; it throws ClassCastException unless the host is LoginActivity.
     */
    private val loginViewModel: LoginViewModel
        get() = (requireActivity() as LoginActivity).viewModel

    override fun getViewModelClass() = WelcomeViewModel::class.java

    override fun getLayoutRes() = R.layout.fragment_welcome

    override fun observeViewModel() {
        // Tied to the view's lifecycle, so events stop once the view is destroyed.
        loginViewModel.loadingEvents.observe(viewLifecycleOwner) { state -> render(state) }
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(ViewIds.signInButton).setOnClickListener { loginViewModel.navigate(LoginViewModel.SIGN_IN) }
        view.findViewById<View>(ViewIds.signUpTextView).setOnClickListener { loginViewModel.navigate(LoginViewModel.REGISTRATION) }
        view.findViewById<View>(ViewIds.googleSignInButton).setOnClickListener {
            val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
            // Started from the activity, so the result with request code 178 reaches the
            // activity's onActivityResult, not this fragment.
            requireActivity().startActivityForResult(GoogleSignIn.getClient(requireActivity(), options).signInIntent, 178)
        }
        view.findViewById<View>(ViewIds.facebookButton).setOnClickListener {
            val component = ServiceLocator.getComponent()
            // Made once and kept in the component, so later clicks reuse the same callback
            // manager.
            val callbackManager = component.callbackManager ?: CallbackManagerImpl().also { component.callbackManager = it }
            LoginManager.getInstance().registerCallback(callbackManager, object : LoginManager.Callback {
                override fun onSuccess(accessToken: String) = loginViewModel.loginWithFacebook(accessToken)
                override fun onCancel() {
                    // A cancelled Facebook sign-in is shown as the generic error message.
                    loginViewModel.errorMessage().value = getString(R.string.generic_error_message)
                }
            })
            LoginManager.getInstance().logInWithReadPermissions(requireActivity(), listOf("email"))
        }
        view.findViewById<View>(ViewIds.vkButton).setOnClickListener {
            ClearCache.authorize(requireActivity(), arrayListOf(ShareOption.EMAIL, ShareOption.OFFLINE))
        }
    }

    private fun render(state: LoginState2?) {
        // Events that arrive after the view is gone are dropped.
        val content = view?.findViewById<View>(ViewIds.contentLayout) ?: return
        val progress = view?.findViewById<View>(ViewIds.progressBar) ?: return
        when (state) {
            is LoginState2.Loading -> {
                progress.visibility = View.VISIBLE
                content.visibility = View.GONE
            }
            is LoginState2.Done -> {
                // As after an e-mail sign-in: an account whose e-mail is not confirmed goes to the confirmation.
                val confirmed = loginViewModel.repository.isOnline
                startActivity(if (confirmed) MainActivity.createIntent(requireContext()) else ConfirmMailActivity.createIntent(requireContext()))
                // Finishing removes the login screen, so Back does not return to it.
                requireActivity().finish()
            }
            is LoginState2.Error -> {
                progress.visibility = View.GONE
                content.visibility = View.VISIBLE
                AlertDialog.Builder(requireContext()).setMessage(state.message).setPositiveButton(android.R.string.ok, null).show()
            }
            else -> {
                progress.visibility = View.GONE
                content.visibility = View.VISIBLE
            }
        }
    }
}
