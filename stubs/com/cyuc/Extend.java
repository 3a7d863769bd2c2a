/*
 * Stand-in for the channel SDK's Extend (a sign-in and billing service, not rebuilt): the channel
 * numbers of this build.
 */
package com.cyuc;

public class Extend {
    private static final Extend INSTANCE = new Extend();

    public static Extend getInstance() {
        return INSTANCE;
    }

    public int getChannelType() {
        return 12;
    }

    public int getParentChannelType() {
        return 1;
    }
}
