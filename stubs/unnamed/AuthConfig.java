package unnamed;

/** Stand-in for the VK SDK's app configuration: the VK app id that sign-in uses. */
public final class AuthConfig {

    public final int clientId;

    public AuthConfig(int clientId) {
        this.clientId = clientId;
    }
}
