package unnamed;

/**
 * Stands in for ExoPlayer's MetadataDecoder: turns one metadata sample into its entries.
 */
public interface MetadataDecoder {
    Metadata decode(MetadataInputBuffer inputBuffer);
}
