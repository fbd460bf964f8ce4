/*
 * Holds the app's custom JPUSH_MESSAGE permission name as a constant string.
 */
package com.dalrabex.finance.smartcar;

public final class Manifest {
    
    public static final class permission {
        public static final java.lang.String JPUSH_MESSAGE="com.dalrabex.finance.smartcar.permission.JPUSH_MESSAGE";
    }
}
