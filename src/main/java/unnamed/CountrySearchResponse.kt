package unnamed

import com.google.gson.annotations.SerializedName

/** The answer of geoSearchCountry: the countries whose name starts with the term. */
data class CountrySearchResponse(
    val status: String = "",
    val message: String? = null,
    val items: List<GeoItem> = emptyList()
)

/**
 * One place found by a geo search. AccountRepository makes a suggestion of (title, name, id) in this
 * order, so title holds the place's id and id the line shown under its name (a country's ISO code,
 * a city's region).
 */
data class GeoItem(
    @SerializedName("title") val id: String = "",
    val name: String = "",
    @SerializedName("id") val title: String = ""
)
