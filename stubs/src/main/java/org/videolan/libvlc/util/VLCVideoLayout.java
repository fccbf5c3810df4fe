/*
 * Stand-in for the VLC renderer (org.videolan.libvlc), whose served AAR needs native code that
 * cannot load on the JVM: the layout a MediaPlayer draws its video into, usable in XML layouts.
 * Nothing is drawn here; MediaPlayer.attachViews logs the attachment.
 */
package org.videolan.libvlc.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VLCVideoLayout extends FrameLayout {

    public VLCVideoLayout(Context context) {
        super(context);
    }

    public VLCVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
