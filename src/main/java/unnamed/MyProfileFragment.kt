/*
 * Binds the signed-in user's profile layout to MyProfileViewModel. onViewCreated wires the click
 * listeners to view-model screens and dialogs and attaches the two NameWatcher instances.
 * observeViewModel then renders profileEvents, nameEvents, emailEvents, photoEvents and
 * genreEvents. A picked photo comes back through onActivityResult and is handed to the view model
 * for upload. photoUrl remembers the last avatar URL loaded, so the image is fetched again only
 * when the URL changes.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.EditText

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.lifecycle.Observer
import kotlinx.android.synthetic.main.fragment_my_profile.*
import mix.mixupload.R

/**
 * Profile screen of the signed-in user.
 */
class MyProfileFragment : BaseViewModelFragment<MyProfileViewModel>() {

    /**
     * Empty until the first non-empty imageUrl arrives; each profile update is compared against
     * it.
     */
    private var photoUrl: String = ""
    private val avatarDialogListener = AvatarDialogListener(this)
    private val logoutDialogListener = LogoutDialogListener(this)
    private val nameWatcher = NameWatcher(false)
    private val urlNameWatcher = NameWatcher(true)


    override fun getViewModelClass() = MyProfileViewModel::class.java


    companion object {
        fun newInstance(): MyProfileFragment {
            return MyProfileFragment()
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_my_profile
    }


    override fun getScreenKey(): String {
        return "MY_PROFILE_DRAWER_KEY"
    }


    override fun onViewCreated(view: View, savedState: Bundle?) {
        super.onViewCreated(view, savedState)

        // Hides fragmentContainer as soon as any MotionLayout transition starts; the other three
        // callbacks do nothing.
        container.setTransitionListener(object : MotionLayout.TransitionListener {

            override fun onTransitionTrigger(layout: MotionLayout?, startId: Int, positive: Boolean, progress: Float) {
            }

            override fun onTransitionStarted(layout: MotionLayout?, startId: Int, endId: Int) {
                fragmentContainer.visibility = View.GONE
            }

            override fun onTransitionChange(layout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
            }

            override fun onTransitionCompleted(layout: MotionLayout?, currentId: Int) {
            }

        })

        // bringToFront draws the back button above its siblings in the same parent.
        backButton.bringToFront()
        backButton.setOnClickListener { navigateBack() }
        view.findViewById<View>(R.id.editAvatarImageView).setOnClickListener { viewModel.showEditPhotoDialog(childFragmentManager) }
        view.findViewById<View>(R.id.favoriteGenresTitle).setOnClickListener { viewModel.showFavoriteGenresScreen() }
        view.findViewById<View>(R.id.favoriteGenresTextView).setOnClickListener { viewModel.showFavoriteGenresScreen() }
        view.findViewById<View>(R.id.aboutTextView).setOnClickListener { viewModel.showAboutScreen() }
        view.findViewById<View>(R.id.notificationsTextView).setOnClickListener { viewModel.showNotificationsScreen() }
        view.findViewById<View>(R.id.musicTextView).setOnClickListener { viewModel.showMusicScreen() }
        view.findViewById<View>(R.id.passwordTextView).setOnClickListener { viewModel.showPasswordScreen() }

        view.findViewById<View>(R.id.supportTextView).setOnClickListener {
            viewModel.showSupportScreen()
        }

        // Logout runs only after the user confirms: OK goes to logoutDialogListener, and Cancel
        // just closes the dialog.
        view.findViewById<View>(R.id.logoutTextView).setOnClickListener {
            AlertDialog.Builder(requireContext()).setMessage(R.string.logout)
                .setPositiveButton(android.R.string.ok, logoutDialogListener)
                .setNegativeButton(android.R.string.cancel, null).show()
        }

        bottomInfoTextView.setOnClickListener {
        }
        nameEditText.addTextChangedListener(nameWatcher)
        urlNameEditText.addTextChangedListener(urlNameWatcher)

        // savedState is null on first creation and holds the saved Bundle when the fragment is
        // recreated.
        viewModel.restoreState(savedState)
    }


    /**
     * Only RESULT_OK results act. Request 473 passes the returned Intent, which may be null, and
     * 474 uploads without it. Other codes and cancelled picks are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 473) {
                viewModel.uploadPhotoFromIntent(data, requireActivity())
            } else if (requestCode == 474) {
                viewModel.uploadPhotoFile(requireActivity())
            }
        }
    }


    override fun observeViewModel() {
        viewModel.profileEvents.observe(viewLifecycleOwner, Observer { state ->
            nameTextView.text = state.name
            emailTextView.text = state.email
            iconImageView.setImageResource(getBadgeIcon(state.title))
            titleTextView.text = state.title
            // Both fields are refilled on every profile update, replacing whatever text the user
            // has in them.
            showField(nameEditText, nameWatcher, state.name)
            showField(urlNameEditText, urlNameWatcher, state.slug)

            val imageUrl = state.imageUrl

            // A null or empty imageUrl leaves both the avatar and photoUrl unchanged. A URL equal
            // to photoUrl is not fetched again.
            if (!imageUrl.isNullOrEmpty()) {
                if (photoUrl != imageUrl) {
                    photoUrl = imageUrl

                    viewModel.getImage(photoUrl, avatarImageView)
                }
            }
        })

        viewModel.nameEvents.observe(viewLifecycleOwner, Observer {
            // FieldBinder gets index 0 for name, 1 for email and 2 for photo. A new binder is
            // built for every event.
            FieldBinder<String>(0, this).onChanged(it)

        })

        viewModel.emailEvents.observe(viewLifecycleOwner, Observer {
            FieldBinder<String>(1, this).onChanged(it)

        })

        viewModel.photoEvents.observe(viewLifecycleOwner, Observer {
            FieldBinder<String>(2, this).onChanged(it)

        })

        // A non-empty list shows the title and the list and hides favoriteGenresTextView. An empty
        // list hides the title and the list, and shows the text view only when isOwnProfile() is
        // true; otherwise the text view keeps its current visibility.
        viewModel.genreEvents.observe(viewLifecycleOwner, Observer {
            if (it.isNotEmpty()) {
                favoriteGenresTitle.visibility = View.VISIBLE
                favoriteGenresRecyclerView.visibility = View.VISIBLE
                favoriteGenresTextView.visibility = View.GONE
            } else {
                favoriteGenresTitle.visibility = View.GONE
                favoriteGenresRecyclerView.visibility = View.GONE

                if (viewModel.isOwnProfile()) {
                    favoriteGenresTextView.visibility = View.VISIBLE
                }
            }

            // The adapter is replaced on every emission, empty lists included.
            favoriteGenresRecyclerView.adapter = createPopularGenreAdapter(it)
        })

    }


    /**
     * Matching ignores case through toLowerCase(). Any other title, an empty one included, gets
     * the fan badge.
     */
    private fun getBadgeIcon(title: String): Int = when (title.toLowerCase()) {
        "artist" -> R.drawable.ic_status_artist
        "label" -> R.drawable.ic_status_label
        "top" -> R.drawable.ic_status_top
        "pro" -> R.drawable.ic_status_pro

        else -> R.drawable.ic_status_fan
    }


    /**
     * Returns null before the fragment's view exists or after it is destroyed.
     */
    fun findViewCached(id: Int): View? = view?.findViewById(id)

    /** Shows the saved value in its field without taking it for an edit. */
    private fun showField(field: EditText, watcher: NameWatcher, value: String) {
        // Removing the watcher around setText stops afterTextChanged from firing, so a value
        // arriving from profileEvents is not sent back to updateName or updateEmail.
        field.removeTextChangedListener(watcher)
        field.setText(value)
        field.addTextChangedListener(watcher)
    }

    /** An edited display name or URL name goes to the view model, which saves it after a pause. */
    private inner class NameWatcher(private val isUrlName: Boolean) : TextWatcherAdapter() {
        /**
         * Runs after every change to the text. The value is trimmed first, so input made only of
         * whitespace is passed as an empty string.
         */
        override fun afterTextChanged(editable: Editable) {
            if (isUrlName) {
                viewModel.updateName(editable.toString().trim(), requireActivity())
            } else {
                viewModel.updateEmail(editable.toString().trim())
            }
        }
    }
}
