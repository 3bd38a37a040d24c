package com.almero.humiditrak.newarchitecture;

import android.content.Context;

import com.ralrovo.RemedyListener;

/**
 * The app's answer to the sensor library's remedy requests; the library asks none of it yet.
 */
public class RemedyListenerAdapter implements RemedyListener {

    public RemedyListenerAdapter(Context context) {
    }
}
