package com.elverex;

public final class Config {
    /**
     * Kept static final so it is a compile-time constant readable without any instance.
     */
    public static final String YOUTUBE_API_KEY = "YOUR_YOUTUBE_API_KEY";

    private Config() {} //  make this class unable to be instantiated
}
