/*
 * Stand-in for the VLC renderer (org.videolan.libvlc), whose served AAR needs native code that
 * cannot load on the JVM: the engine instance, holding its options, that media and players are
 * made with. Released engines are logged.
 */
package org.videolan.libvlc;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class LibVLC {

    static final String TAG = "libvlc";
    final List<String> options;
    boolean released;

    public LibVLC(Context context) {
        this(context, new ArrayList<>());
    }

    public LibVLC(Context context, List<String> options) {
        this.options = new ArrayList<>(options);
        Log.i(TAG, "LibVLC created with " + this.options);
    }

    public void release() {
        released = true;
        Log.i(TAG, "LibVLC released");
    }
}
