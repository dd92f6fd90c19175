/*
 * A static teardown hook that does nothing, however often it is called.
 */
package com.talnevo.bus.utils.map;

/**
 * Location helper of the map pages. No page of this version starts locating, so there is no
 * location client to stop and destroy has nothing to release.
 */
public class GDLocationUtil {

    public static void destroy() {
    }
}
