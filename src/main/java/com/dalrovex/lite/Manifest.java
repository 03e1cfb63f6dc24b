/*
 * Keeps the app's C2D_MESSAGE permission name as a string constant.
 */
package com.dalrovex.lite;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.dalrovex.lite.permission.C2D_MESSAGE";
    }
}
