/*
 * Base dialog for choosing a friend. It lists the view model's friends, or the search results
 * while a query is typed, and sends item callbacks for add, remove, change and status back to the
 * view model. onViewCreated wires the toolbar, search and retry controls and then restores state.
 * setupViews ties LiveData observers to the view lifecycle, and onDestroyView detaches the adapter
 * and the query listener. Subclasses supply view lookup.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import mix.mixupload.R

abstract class SendFriendFragment<T : BasicSendFriendViewModel> : BaseViewModelDialogFragment<T>(),
    RequestCallbacks, ListenerCallback
{
    // One adapter is kept for the fragment's whole life: search results replace its items, while
    // the friends list gets a new FriendsAdapter each time.
    private val router: FriendListAdapter = FriendListAdapter(this)

    private val queryListener: SearchQueryListener = SearchQueryListener(this)

    override fun onDestroyView() {
        // The adapter and query listener both hold this fragment, so they are detached before
        // super.onDestroyView. The view cache is cleared only after that.
        view?.findViewById<RecyclerView>(ViewIds.recyclerView)?.adapter = null
        findViewById<SearchView>(ViewIds.searchView).setOnQueryTextListener(null)
        super.onDestroyView()
        clearViewCache()
    }

    override fun setupViews() {
        viewModel.loadingEvents.observe(
            viewLifecycleOwner,
            ProfileObserver(this)
        )
        viewModel.messageLiveData.observe(viewLifecycleOwner, StatusObserver(this))
        // The same observer class handles both actions and trackEvents; its first argument tells
        // the two apart.
        viewModel.actions.observe(viewLifecycleOwner, ClickAdapter(0, this))
        viewModel.formats.observe(viewLifecycleOwner, ErrorObserver(this))
        viewModel.trackEvents.observe(viewLifecycleOwner, ClickAdapter(1, this))
        // The friends show while no search is typed, the users found while one is.
        viewModel.itemsLiveData.observe(viewLifecycleOwner, Observer { showList() })
        viewModel.searchResultsLiveData.observe(viewLifecycleOwner, Observer { showList() })
    }

    private fun showList() {
        val list = findViewById<RecyclerView>(ViewIds.recyclerView)
        // The query picks the source: empty shows the friends, anything else shows the search
        // results. A null LiveData value shows an empty list.
        if (viewModel.query.isEmpty()) {
            list.adapter = FriendsAdapter(viewModel.itemsLiveData.value ?: ArrayList(), this)
        } else {
            router.replaceItems(viewModel.searchResultsLiveData.value ?: ArrayList())
            list.adapter = router
        }
    }

    override fun onItemRemoved(item: FriendRequest) {
        viewModel.removeItem(item)
    }

    override fun onItemChanged(item: FriendRequest) {
        viewModel.updateItem(item.userId, item.urlName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findViewById<TextView>(ViewIds.titleTextView).setText(R.string.choose_friend)
        findViewById<RecyclerView>(ViewIds.recyclerView).layoutManager = LinearLayoutManager(context)
        findViewById<ImageButton>(ViewIds.toggleDrawerButton).setImageResource(R.drawable.back_button)
        findViewById<ImageButton>(ViewIds.toggleDrawerButton).setOnClickListener(ClickListener(0,this))
        findViewById<SearchView>(ViewIds.searchView).setOnCloseListener(SearchCloseListener(this))
        findViewById<SearchView>(ViewIds.searchView).setOnSearchClickListener(ClickListener(1,this))
        findViewById<SearchView>(ViewIds.searchView).setOnQueryTextListener(queryListener)
        findViewById<Button>(ViewIds.tryAgainButton).setOnClickListener(ClickListener(2,this))
        // Called after every listener is attached, with the saved bundle, which is null on first
        // creation, and with the title.
        viewModel.restoreState(savedInstanceState, title)
    }

    override fun onItemAdded(item: FriendRequest) {
        viewModel.addItem(item)
    }

    override fun onChangeStatus(item: UserUiModel) {
        viewModel.changeStatus(item)
    }

    // Uses the same updateItem as onItemChanged, but takes the id and urlName from a user model
    // instead of a friend request.
    override fun onUpdateStatus(item: UserUiModel) {
        viewModel.updateItem(item.id, item.urlName)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_friends
    }

    // Subclasses resolve view ids, and every lookup here goes through this method except the one
    // in onDestroyView, which reads view directly.
    abstract fun <V : View> findViewById(id: Int): V

    companion object {
        /**
         * Takes a submitted query, trims it and starts a search on the view model. It returns true
         * so the submit counts as handled.
         */
        fun submitQuery(fragment: SendFriendFragment<*>, query: String?): Boolean {
            val searchViewModel: BaseSearchViewModel = fragment.viewModel
            // query must be non-null, because the cast to CharSequence throws on null.
            searchViewModel.search((query as CharSequence).trim().toString())
            return true
        }
    }
}
