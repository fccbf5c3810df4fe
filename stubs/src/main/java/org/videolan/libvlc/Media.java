/*
 * Stand-in for the VLC renderer (org.videolan.libvlc), whose served AAR needs native code that
 * cannot load on the JVM: a stream to play, by its URI, with its options.
 */
package org.videolan.libvlc;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class Media {

    final Uri uri;
    final List<String> options = new ArrayList<>();

    public Media(LibVLC libVLC, Uri uri) {
        this.uri = uri;
    }

    public void setHWDecoderEnabled(boolean enabled, boolean force) {
        options.add(enabled ? ":codec=mediacodec_ndk" : ":codec=all");
    }

    public void addOption(String option) {
        options.add(option);
    }
}
