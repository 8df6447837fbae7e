package com.garmetia.distabs;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.garmetia.distabs";
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "3.7";
    public static final int VERSION_CODE = 21;
}
