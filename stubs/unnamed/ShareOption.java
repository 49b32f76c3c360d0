package unnamed;

/** Stand-in for the VK SDK's access scopes (VKScope), under the name the app uses. */
public enum ShareOption {
    EMAIL,
    OFFLINE
}
