package pro.userx.server.model.response;

/**
 * Stand-in for the UserX SDK's VideoQuality: the factor by which screenshots are scaled down.
 * The recording settings that choose one come from the UserX service, which is not rebuilt here.
 */
public enum VideoQuality {
    ;

    private final float value;

    VideoQuality(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
