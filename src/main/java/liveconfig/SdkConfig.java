package liveconfig;

/**
 * Settings of the face-beauty engine used by the live camera.
 */
public final class SdkConfig {
    /**
     * Path, inside the assets, of the face-beauty resource bundle the engine is created with.
     */
    public static String resourcePath = "beauty/face_beautification.bundle";

    /**
     * Generation of the beauty filters in use; above 1 the newer algorithm modes are selected.
     */
    public static int sdkVersion = 2;

    private SdkConfig() {
    }
}
