/*
 * Static logging helpers that pass to android.util.Log only while DEBUG_MODE is true. Forms
 * without a tag argument use "HoinPrinter".
 */
package com.example.hoinprinterlib.utils;

import android.util.Log;

public class DebugLog {

    private static String _TAG = "HoinPrinter";

    private static boolean DEBUG_MODE = true;


    public static void LogD(String TAG, String msg) {
        if (DEBUG_MODE)
            Log.d(TAG, msg);
    }

    public static void LogD(String msg) {
        if (DEBUG_MODE)
            Log.d(_TAG, msg);
    }


    public static void LogE(String msg) {
        if (DEBUG_MODE)
            Log.e(_TAG, msg);
    }

    public static void LogE(String TAG, String msg) {
        if (DEBUG_MODE)
            Log.e(TAG, msg);
    }


    /**
     * Prints the stack trace to standard error instead of going through Log.
     */
    public static void LogE(Throwable exception) {
        if (DEBUG_MODE)
            exception.printStackTrace();
    }


    /**
     * Gives the same output as LogD, at debug level.
     */
    public static void LogS(String msg) {
        if (DEBUG_MODE)
            Log.d(_TAG, msg);
    }

    public static void LogS(String TAG, String msg) {
        if (DEBUG_MODE)
            Log.d(TAG, msg);
    }

}
