package com.example.cx.psofficialvisitor;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.example.cx.psofficialvisitor";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 47;
    public static final String VERSION_NAME = "3.1.9";
    public static final boolean LOG_RELEASE = false;
}
