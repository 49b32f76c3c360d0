package unnamed

/**
 * My friends: the important ones, the requests and the rest, with a search for other users.
 */
class FriendsDrawerFragment : BaseFriendsFragment<BaseFriendViewModel>() {

  override fun getViewModelClass(): Class<BaseFriendViewModel> = BaseFriendViewModel::class.java

  override fun getScreenKey(): String = "FRIENDS_DRAWER_KEY"

  companion object {
    @JvmStatic
    fun newInstance(): FriendsDrawerFragment = FriendsDrawerFragment()
  }
}
