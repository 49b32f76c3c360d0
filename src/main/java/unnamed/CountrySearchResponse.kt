package unnamed

/** The answer of geoSearchCountry: the countries whose name starts with the term. */
data class CountrySearchResponse(
    val status: String = "",
    val message: String? = null,
    val items: List<GeoItem> = emptyList()
)

/** One place found by a geo search: its geonames id, name and the title shown under it. */
data class GeoItem(val id: String = "", val name: String = "", val title: String = "")
