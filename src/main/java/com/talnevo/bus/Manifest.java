/*
 * Exposes one constant permission name through a nested holder class.
 */
package com.talnevo.bus;

public final class Manifest {
    public final static class permission {
        public static final String JPUSH_MESSAGE = "com.xinji.bus.free.permission.JPUSH_MESSAGE";
    }
}
