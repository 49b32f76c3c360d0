package unnamed

/**
 * Subscribes to the label (or ends the subscription), then reads its profile again.
 */
class LabelPlaylistsRequest(private val controller: LabelProfileController, private val labelId: String) :
    FlowSource<ArtistProfile> {

    override suspend fun fetchData(): ArtistProfile = controller.labelProfile.getLabelProfile(labelId)
}
