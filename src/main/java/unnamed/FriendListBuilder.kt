/*
 * Builds a flat friend list in which header rows come before the mapped entries, and maps user
 * search results into UI models. Both fetches read the token from the preference store on each
 * call. Important entries and request entries each get one header, the first time they appear.
 * Other entries get a letter header whenever their first character changes, so the grouping
 * depends on the order in which the remote source returns them.
 */
package unnamed

import mix.mixupload.R

class FriendListBuilder(
    val remoteSource: FriendRemoteSource,
    val stringProvider: StringResolver,
    val sharedPreferencesHelper: PreferenceStore,
    val itemMapper: FriendItemMapper,
    val userItemMapper: UserMapper
) {

    suspend fun buildGroupedItems(): ArrayList<FriendRequest> {
        val newItems = arrayListOf<FriendRequest>()
        val apiResults = remoteSource.getFriends(userToken)
        if (apiResults.isNotEmpty()) {
            var lastHeaderChar = ""
            var highlightedHeaderAdded = false
            var requestHeaderAdded = false
            for (apiResult in apiResults) {
                // Headers
                if (apiResult.isImportant) {
                    if (highlightedHeaderAdded.not()) {
                        newItems += FriendRequest(section = stringProvider.getString(R.string.important_friends), isHeader = true)
                        highlightedHeaderAdded = true
                    }
                } else if (apiResult.isRequest) {
                    if (requestHeaderAdded.not()) {
                        newItems += FriendRequest(section = stringProvider.getString(R.string.requests_header), isHeader = true)
                        requestHeaderAdded = true
                    }
                } else {
                    val currentHeader = apiResult.name[0].toString()
                    // Example: Anna, amy, Bob give headers A then B, because amy matches A when
                    // case is ignored.
                    if (!currentHeader.equals(lastHeaderChar, ignoreCase = true)) {
                        newItems += FriendRequest(section = currentHeader.toUpperCase(), isHeader = true)
                        lastHeaderChar = currentHeader
                    }
                }

                // API results
                newItems += itemMapper.map(apiResult)
            }
        }
        return newItems
    }

    suspend fun loadUsers(query: String): ArrayList<UserUiModel> {
        return arrayListOf<UserUiModel>().apply {
            for (result in remoteSource.getUsers(query, userToken)) {
                add(userItemMapper.map(result))
            }
        }
    }

    /**
     * This is read again on each access, so both fetches use whatever token is stored at that
     * moment.
     */
    val userToken: String?
        get() = sharedPreferencesHelper.getString("USER_TOKEN_V3_1")
}
