package jp.elrirel.toyamakankou;

/**
 * Build constants (the Android Gradle plugin would generate this class; this build has no such
 * step).
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "jp.elrirel.toyamakankou";
}
