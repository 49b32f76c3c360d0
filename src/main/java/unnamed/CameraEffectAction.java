/*
 * Single share action for camera effects, reporting a fixed action string and the protocol version
 * given to its constant.
 */
package unnamed;

public enum  CameraEffectAction implements ShareAction {
    SHARE_CAMERA_EFFECT(20170417);

    @Override
    public String getAction() {
        return "com.facebook.platform.action.request.CAMERA_EFFECT";
    }

    @Override
    public int getVersion() {
        return version;
    }

    public int version;

    CameraEffectAction(int protocolVersion) {
        this.version = protocolVersion;
    }
}
