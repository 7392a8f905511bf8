/*
 * Paths inside the assets folder for the three Open Sans weights.
 */
package com.rallalia.gsg_ipms.util;

/**
 * Asset paths of the app's fonts, for Utility.setTypeFace.
 */
public class FontSelect {
    public static final String openSans_Bold = "fonts/OpenSans-Bold.ttf";
    public static final String openSans_SemiBold = "fonts/OpenSans-SemiBold.ttf";
    public static final String openSans_Light = "fonts/OpenSans-Light.ttf";
}
