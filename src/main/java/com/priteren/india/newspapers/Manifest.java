/*
 * Holds the app's C2D_MESSAGE permission name as a constant under the package's own namespace.
 */
package com.priteren.india.newspapers;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.priteren.india.newspapers.permission.C2D_MESSAGE";
    }
}
