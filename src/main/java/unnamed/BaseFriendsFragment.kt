package unnamed

import android.os.Bundle
import android.view.View
import kotlinx.android.synthetic.main.fragment_friends.*
import mix.mixupload.R

abstract class BaseFriendsFragment<T : BaseSearchViewModel> : BaseFragment3<T>(),
    ListenerCallback,
    RequestCallbacks {

    private val drawerHelper: FriendListAdapter = FriendListAdapter(this)

    private val queryListener: QueryTextListener = QueryTextListener(this)

    override fun getLayoutId(): Int = R.layout.fragment_friends

    /**
     * Observers are tied to viewLifecycleOwner, so they are dropped with the view and not stacked
     * when the view is recreated.
     */
    override fun observeViewModel() {
        with(getViewModel()) {
            itemsLiveData.observe(
                viewLifecycleOwner,
                ItemsObserver(this@BaseFriendsFragment)
            )
            searchResultsLiveData.observe(
                viewLifecycleOwner,
                SearchResultsObserver(this@BaseFriendsFragment)
            )
            messageLiveData.observe(
                viewLifecycleOwner,
                MessageObserver(this@BaseFriendsFragment)
            )
            statusLiveData.observe(
                viewLifecycleOwner,
                InteractorObserver(this@BaseFriendsFragment)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        titleTextView.setText(R.string.friends)

        toggleDrawerButton.setImageResource(R.drawable.menu_button)
        toggleDrawerButton.setOnClickListener(ToggleDrawerClickListener(this))

        searchView.setOnCloseListener(SearchCloseListener(this))
        // Opening search or retrying clears the checked map, so checks from the previous list do
        // not carry over.
        searchView.setOnSearchClickListener { drawerHelper.resetCheckedMap() }
        searchView.setOnQueryTextListener(queryListener)

        tryAgainButton.setOnClickListener {
            drawerHelper.resetCheckedMap()
            getViewModel().retry()
        }

        progressBarInner.applyColorFilter()

        // This runs after the listeners are attached; the key must match the one the state was
        // saved under.
        getViewModel()
            .restoreState(savedInstanceState, "FRIENDS_DRAWER_KEY")
    }

    override fun onDestroyView() {
        // Cleared before super so the search view no longer calls back into this fragment once its
        // view is torn down.
        searchView.setOnQueryTextListener(null)
        super.onDestroyView()
    }

    fun handleQuery(query: String): Boolean {
        // Surrounding spaces are dropped, so " a " and "a" search alike; the query is always
        // reported as handled.
        getViewModel().search(query.trim())
        return true
    }

    override fun onChangeStatus(item: UserUiModel) {
        getViewModel().updateItem(item)
    }

    override fun onUpdateStatus(item: UserUiModel) {
        getViewModel().showMessage(item.name, item.urlName)
    }

    override fun onItemRemoved(item: FriendRequest) {
        getViewModel().removeItem(item)
    }

    override fun onItemAdded(item: FriendRequest) {
        getViewModel().addItem(item)
    }

    override fun onItemChanged(item: FriendRequest) {
        getViewModel().showMessage(item.name, item.urlName)
    }
}
