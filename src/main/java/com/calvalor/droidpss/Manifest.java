/*
 * Declares the MAPS_RECEIVE permission name as a constant string.
 */
package com.calvalor.droidpss;

public final class Manifest { 
    public static final class permission { 
        public static final String MAPS_RECEIVE="com.calvalor.droidpss.permission.MAPS_RECEIVE"; 
    } 
}
