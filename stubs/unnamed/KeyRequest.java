package unnamed;

/**
 * Stands in for ExoPlayer's ExoMediaDrm.KeyRequest, the key request type that DrmCallback takes.
 * Nothing here reads its contents.
 */
public final class KeyRequest {
}
