/*
 * Holds the C2D_MESSAGE permission name as a string constant.
 */
package com.sollaria.philipsuniversalremote.remotecontrol;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.sollaria.philipsuniversalremote.permission.C2D_MESSAGE";
    }
}
