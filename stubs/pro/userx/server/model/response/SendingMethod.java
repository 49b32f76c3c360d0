package pro.userx.server.model.response;

/**
 * Stand-in for the UserX SDK's SendingMethod: over which networks recordings may be sent. ANY is
 * SettingsStore's default, the only one the app names.
 */
public enum SendingMethod {
    ANY
}
