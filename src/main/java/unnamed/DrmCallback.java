package unnamed;

import java.util.UUID;

/**
 * Executes key and provisioning requests.
 */
public interface DrmCallback {

  /**
   * Returns the raw key response bytes for the DRM scheme identified by uuid.
   */
  byte[] executeKeyRequest(UUID uuid, KeyRequest request);

  byte[] executeProvisionRequest(
      UUID uuid,
      ProvisionRequest request);

}
