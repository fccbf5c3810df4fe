/*
 * Builds the Sample for a call's stream URL.
 */
package com.cyvavia.utils;

public class AppConstants {

    public static Sample testSample(String url) {
        return new Sample(url);
    }
}
