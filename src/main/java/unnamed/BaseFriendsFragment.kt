/*
 * Shows a friends screen that switches one RecyclerView between a grouped friends list and user
 * search results. The view model's live data drives the screen: items go to showFriends, search
 * results to showUsers, messages to showError and loading events to the inner progress bar. The
 * search view sends trimmed queries to the view model through a query listener, and the view
 * model's query decides which adapter is attached. Row callbacks from both adapters are forwarded
 * to the view model.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.fragment_friends.*
import mix.mixupload.R

abstract class BaseFriendsFragment<T : BaseSearchViewModel> : BaseFragment3<T>(),
    ListenerCallback,
    RequestCallbacks {

    /**
     * One adapter instance is reused for search results; replaceItems(emptyList()) clears it when
     * search opens or a retry starts.
     */
    private val drawerHelper: FriendListAdapter = FriendListAdapter(this)

    private val queryListener: QueryTextListener = QueryTextListener(this)

    override fun getLayoutId(): Int = R.layout.fragment_friends

    /**
     * Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and never
     * update its widgets afterwards.
     */
    override fun observeViewModel() {
        with(getViewModel()) {
            itemsLiveData.observe(
                viewLifecycleOwner,
                Observer { showFriends(it) }
            )
            searchResultsLiveData.observe(
                viewLifecycleOwner,
                Observer { showUsers(it) }
            )
            messageLiveData.observe(
                viewLifecycleOwner,
                Observer { showError(it) }
            )
            loadingEvents.observe(
                viewLifecycleOwner,
                Observer { progressBarInner.visibility = if (it == true) View.VISIBLE else View.GONE }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        titleTextView.setText(R.string.friends)

        toggleDrawerButton.setImageResource(R.drawable.menu_button)
        toggleDrawerButton.setOnClickListener(ToggleDrawerClickListener(this))

        searchView.setOnCloseListener(SearchCloseListener(this))
        searchView.setOnSearchClickListener { drawerHelper.replaceItems(emptyList()) }
        searchView.setOnQueryTextListener(queryListener)

        tryAgainButton.setOnClickListener {
            drawerHelper.replaceItems(emptyList())
            getViewModel().retry()
        }

        progressBarInner.setupProgress()
        recyclerView.layoutManager = LinearLayoutManager(context)

        // Restores view model state from the saved bundle under a fixed key.
        getViewModel()
            .restoreState(savedInstanceState, "FRIENDS_DRAWER_KEY")
    }

    override fun onDestroyView() {
        // Detaches the adapter and the query listener before the view is torn down, so the
        // destroyed view keeps neither.
        view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter = null
        searchView.setOnQueryTextListener(null)
        super.onDestroyView()
    }

    /**
     * Always returns true, marking the query event as handled.
     */
    fun handleQuery(query: String): Boolean {
        getViewModel().search(query.trim())
        return true
    }

    /**
     * The grouped friends list shows while no search is typed.
     */
    fun showFriends(items: ArrayList<FriendRequest>) {
        if (getViewModel().query.isEmpty()) {
            recyclerView.adapter = FriendsAdapter(items, this)
        }
    }

    /**
     * With an empty query, search results are ignored and the cached friends list, or an empty
     * list, is shown instead; otherwise the shared adapter takes the results and replaces the
     * friends list.
     */
    fun showUsers(users: ArrayList<UserUiModel>) {
        if (getViewModel().query.isEmpty()) {
            showFriends(getViewModel().itemsLiveData.value ?: ArrayList())
        } else {
            drawerHelper.replaceItems(users)
            recyclerView.adapter = drawerHelper
        }
    }

    /**
     * An empty message hides the error and its retry button.
     */
    fun showError(message: String?) {
        messageTextView.text = message
        errorLayout.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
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
