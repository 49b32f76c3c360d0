package unnamed

/** A playlist row of the add-to-playlist dialog: the same thing as [Item]. */
typealias PlaylistEntry = Item
