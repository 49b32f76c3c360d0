package unnamed;

/**
 * Stands in for ExoPlayer's ExoMediaDrm.ProvisionRequest, the provisioning request type that
 * DrmCallback takes. Nothing here reads its contents.
 */
public final class ProvisionRequest {
}
