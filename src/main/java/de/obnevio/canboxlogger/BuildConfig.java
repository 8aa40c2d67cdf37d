package de.obnevio.canboxlogger;

public final class BuildConfig {
    public static final String APPLICATION_ID = "de.obnevio.canboxlogger";
    public static final String BUILD_TYPE = "debug";
    public static final int VERSION_CODE = 22;
    public static final String VERSION_NAME = "0.17.0";
    public static final boolean DEBUG = Boolean.parseBoolean("true");
}
