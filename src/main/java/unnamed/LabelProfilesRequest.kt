package unnamed

/**
 * The profile of the label on show.
 */
class LabelProfilesRequest(private val controller: LabelProfileController) : FlowSource<ArtistProfile> {

    override suspend fun fetchData(): ArtistProfile = controller.labelProfile.fetchLabelProfile()
}
