/*
 * Keeps feed filter settings cached in SessionManager and converts them to and from the lists the
 * filter screens show. loadFilterState fills the cache from the api. The style readers join the
 * auth response's styles and styleParts with the cached styles selection, and the apply and save
 * methods edit that styles collection in place. saveStyleFilters then flattens the cache into
 * indexed form fields, sends them and stores the settings text in prefs. Methods that reach the
 * cache through safe calls do nothing until it is loaded.
 */
package unnamed

import mix.mixupload.R

class FeedSettingsRepository
	(private val api: FeedSettingsCloudDataStore, private val resources: StringResolver,
	 private val mapper: ResponseMapper, private val prefs: PreferenceStore) {

	// Clears the cache before fetching, so a failing getToken or mapping leaves it null and the
	// next call retries; without forceRefresh, later calls return the same cached object.
	suspend fun loadFilterState(forceRefresh: Boolean = false): FeedSettings {
		if (forceRefresh || SessionManager.getFeedSettings() == null) {
			SessionManager.setFeedSettings(null)
			val authResponse = api.getToken(getUserToken())
			SessionManager.setFeedSettings(mapper.map(authResponse))
		}
		return SessionManager.getFeedSettings()!!
	}

	fun getUserToken(): String? {
		return prefs.getString("USER_TOKEN_V3_1")
	}

	suspend fun getStyleFilters(): ArrayList<StyleFilter> {
         val styleEntries = SessionManager.getAuthResponse().styles.orEmpty()
         val partsEntries = SessionManager.getAuthResponse().styleParts.orEmpty()
         val h = ArrayList<StyleFilter>()
         val ja = loadFilterState()
         // For each style, counts its parts and how many of them are in the cached selection; for
         // example, 3 parts with 1 selected gives state 1, and 3 of 3 gives 2.
         for (entry in styleEntries.entries) {
             var selectedChecker = 0
             val key = entry.key
             var partsCounter = 0
             val parts = ArrayList<String>()
             for (entr in partsEntries.entries) {
                 val id = entr.key
                 if (entr.value.parent == key) {
                     partsCounter++
                     parts.add(id)
                 }
             }
             for (id in parts) {
                 if (ja.styles.contains(id)) {
                     selectedChecker++
                 }
             }
             // 2: every part selected, 1: some parts selected, 0: none
             val state = when {
                 // A style with no parts has 0 of 0 selected and so gets state 2.
                 selectedChecker == partsCounter -> 2
                 selectedChecker > 0 -> 1
                 else -> 0
             }
             val item = StyleFilter(key,
                 entry.value.name,
                 state
             )
             h.add(item)
         }
		 return h
	}

    suspend fun getSubStyles(styleName: String): ArrayList<SubStyleItem> {
        val h = arrayListOf<SubStyleItem>()
        val partsEntries = SessionManager.getAuthResponse().styleParts.orEmpty()
        val ja = loadFilterState()
        for (entr in partsEntries.entries) {
            val id = entr.key
            val value = entr.value

             // Only parts whose parent equals styleName are returned, each flagged by its
             // membership in the cached styles.
             if (value.parent == styleName) {
                 val isSelected = ja.styles.contains(id)
                 val item = SubStyleItem(
                     id = id,
                     name = value.name,
                     isSelected = isSelected
                 )
                 h.add(item)
             }
         }
        return h
    }

    suspend fun getFilterOptions(id: String, filterId: String?): ArrayList<FilterItem> {
		var lx = arrayListOf<FilterItem>()
		val token = getUserToken()

		var ha = api.getFilterOptions(id, filterId, token)

		// An option is selected when its id is a key of the cached map for that tab; a null or
		// other filterId, or an unloaded cache, leaves every option unselected.
		for (sa in ha) {
			var selected = false
			if (filterId != null) {
				when (filterId) {
					"FEED_FILTER_ARTISTS_ID" -> selected = SessionManager.getFeedSettings()?.artists?.containsKey(sa.id) ?: false
					"FEED_FILTER_LABELS_ID" -> selected = SessionManager.getFeedSettings()?.labels?.containsKey(sa.id) ?: false
					"FEED_FILTER_USERS_ID" -> selected = SessionManager.getFeedSettings()?.users?.containsKey(sa.id) ?: false
					else -> {
					}
				}
			}
			val filterItem = FilterItem(id = sa.id, name = sa.name, selected = selected)

			lx.add(filterItem)
		}

		return lx
	}

	suspend fun saveStyleFilters(h: ArrayList<StyleFilter>): Boolean {
		var value = true
		val partsEntries = SessionManager.getAuthResponse().styleParts.orEmpty()

		for (sa in h) {

			// State 2 adds every child part of the style, 0 removes them all, and 1 leaves a
			// partial selection untouched; applyStyleFilter applies the same rule to one filter.
			when {
				sa.state == 2 -> {
					for (ety in partsEntries.entries) {
						if (sa.id == ety.value.parent) {
							SessionManager.getFeedSettings()
								?.styles?.add(ety.key)
						}
					}
				}
				sa.state == 0  -> {
					for (ety in partsEntries.entries) {
						if (ety.value.parent == sa.id) {
							SessionManager.getFeedSettings()
								?.styles?.remove(ety.key)
						}
					}
				}
			}
		}
		// Returns false without any request when nothing is cached or isFull reports true.
		if (SessionManager.getFeedSettings() == null
			|| SessionManager.getFeedSettings()?.isFull() == true
		) {
			value = false
		} else {
			val fs = SessionManager.getFeedSettings()!!
			val token = getUserToken()

			val map = HashMap<String, String>()

			// Two artists, for example, become keys artists[0] and artists[1] with their map keys
			// as values; styles sends its entries directly.
			var aatr_counter = 0
			for (e in fs.artists) {
				map.put("artists[" + aatr_counter + "]", e.key)
				aatr_counter++
			}

			var str_counter = 0
			for (e in fs.styles) {
				map.put("styles[" + str_counter + "]", e)
				str_counter++
			}

			var ltr_counter = 0
			for (e in fs.labels) {
				map.put("labels[" + ltr_counter + "]", e.key)
				ltr_counter++
			}

			var usr_counter = 0
			for (e in fs.users) {
				map.put("users[" + usr_counter + "]", e.key)
				usr_counter++
			}

			val fr = api.saveFilters(api.builder.build(map, token, "2"), api.handler)
			// A non-Boolean result throws here; otherwise prefs are written whatever Boolean comes
			// back.
			value = fr as Boolean
			prefs.putString("SETTINGS_KEY", SessionManager.getFeedSettings().toString())
		}
		return value
	}

    fun applyStyleFilter(sa: StyleFilter) {
        val partsEntries = SessionManager.getAuthResponse().styleParts.orEmpty()
        when {
            sa.state == 2 -> {
                for (ety in partsEntries.entries) {
                    if (sa.id == ety.value.parent) {
                        SessionManager.getFeedSettings()
                            ?.styles?.add(ety.key)
                    }
                }
            }
            sa.state == 0  -> {
                for (ety in partsEntries.entries) {
                    if (ety.value.parent == sa.id) {
                        SessionManager.getFeedSettings()
                            ?.styles?.remove(ety.key)
                    }
                }
            }
        }
    }

	// Styles comes first and starts selected; the other three ids match the keys getFilterOptions
	// checks.
	fun getFilterTabs(): ArrayList<FilterItem> {
		val k = ArrayList<FilterItem>()
		val text = FilterItem(
			id = "FEED_FILTER_STYLE_ID",
			name = resources.getString(R.string.feed_filter_styles),
			selected = true
		)
		k.add(text)
		val text1 = FilterItem(
			id = "FEED_FILTER_ARTISTS_ID",
			name = resources.getString(R.string.feed_filter_artists)
		)
		k.add(text1)
		val text2 = FilterItem(
			id = "FEED_FILTER_LABELS_ID",
			name = resources.getString(R.string.feed_filter_labels)
		)
		k.add(text2)
		val text3 = FilterItem(
			id = "FEED_FILTER_USERS_ID",
			name = resources.getString(R.string.feed_filter_users)
		)
		k.add(text3)
		return k
	}

    // Adds each selected id and removes each unselected one; with no cached settings the let is
    // skipped and the call returns null.
    fun applyFilterSelections(list: ArrayList<SubStyleItem>) = SessionManager.getFeedSettings()?.styles?.let {
        for (item in list) {
            if (item.isSelected)
                it.add(item.id)
            else
                it.remove(item.id)
        }
    }
}
