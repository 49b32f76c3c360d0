package pro.userx.server.model.request;

/**
 * Stand-in for the UserX SDK's ThirdPartyId: keys of the ids that other analytics services give
 * a user, kept by SettingsStore. No such service runs here, so there are no keys.
 */
public enum ThirdPartyId {
}
