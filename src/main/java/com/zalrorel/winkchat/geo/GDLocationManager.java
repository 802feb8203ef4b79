/*
 * Gives one shared instance, created lazily through a holder class.
 */
package com.zalrorel.winkchat.geo;

public class GDLocationManager {

    public static GDLocationManager getInstance() {
        return InstanceHolder.instance;
    }

    static class InstanceHolder {
        static final GDLocationManager instance = new GDLocationManager();
    }

}
