package unnamed

/** The answer of geoSearchCity: the cities of one country whose name starts with the term. */
data class CitySearchResponse(
    val status: String = "",
    val message: String? = null,
    val items: List<GeoItem> = emptyList()
)
