/*
 * Stand-in for the VLC renderer (org.videolan.libvlc), whose served AAR needs native code that
 * cannot load on the JVM: a player of one Media. No stream is opened and nothing is drawn; play,
 * pause, stop and release change the player's state, are logged with the media's URI and reach
 * the event listener as the engine's events do.
 */
package org.videolan.libvlc;

import android.util.Log;

import org.videolan.libvlc.util.VLCVideoLayout;

public class MediaPlayer {

    public static class Event {
        public static final int Playing = 0x104;
        public static final int Paused = 0x105;
        public static final int Stopped = 0x106;
        public static final int EncounteredError = 0x10a;

        public final int type;

        Event(int type) {
            this.type = type;
        }
    }

    public interface EventListener {
        void onEvent(Event event);
    }

    private final LibVLC libVLC;
    private Media media;
    private EventListener listener;
    private int state = Event.Stopped;
    private boolean released;

    public MediaPlayer(LibVLC libVLC) {
        this.libVLC = libVLC;
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    public void setMedia(Media media) {
        this.media = media;
        Log.i(LibVLC.TAG, "media " + media.uri + " options " + media.options);
    }

    /** The real renderer's display manager is not stood in for; callers pass null. */
    public void attachViews(VLCVideoLayout layout, Object displayManager, boolean subtitles, boolean textureView) {
        Log.i(LibVLC.TAG, "views attached to layout " + layout.getId());
    }

    /** Without media, or once released, nothing plays. */
    public void play() {
        change(media != null && !released && !libVLC.released, Event.Playing, "play");
    }

    public void pause() {
        change(state == Event.Playing, Event.Paused, "pause");
    }

    public void stop() {
        change(state != Event.Stopped, Event.Stopped, "stop");
    }

    public boolean isPlaying() {
        return state == Event.Playing;
    }

    public void release() {
        stop();
        released = true;
        Log.i(LibVLC.TAG, "release " + uri());
    }

    /** Logs the action; when it applies, moves to newState and tells the event listener. */
    private void change(boolean applies, int newState, String action) {
        Log.i(LibVLC.TAG, action + " " + uri() + (applies ? "" : " (no change)"));
        if (applies) {
            state = newState;
            if (listener != null) {
                listener.onEvent(new Event(newState));
            }
        }
    }

    private String uri() {
        return media == null ? "(no media)" : String.valueOf(media.uri);
    }
}
