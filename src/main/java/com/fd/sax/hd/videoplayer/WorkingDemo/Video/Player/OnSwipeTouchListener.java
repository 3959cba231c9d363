/*
 * Turns raw touches into taps and drags through a GestureDetector: onTouch passes events on only
 * while the lock preference is off, and onDown clears the mode. The first onScroll of a drag fixes
 * its mode and, in start, records the playback position, music volume and window brightness. Each
 * later scroll applies the total offset since the finger went down to those recorded values rather
 * than adding per-event steps, so the effect follows the finger back and forth.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Video.Player;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * The player's gestures: a tap shows or hides the controls; a sideways swipe seeks (the whole
 * width is SEEK_RANGE_MS); an up/down swipe on the left half sets the brightness (saved) and on
 * the right half the music volume. Nothing happens while the controls are locked.
 */
public class OnSwipeTouchListener implements View.OnTouchListener {
    /**
     * A swipe across the whole width moves this far; half the width moves 45,000 ms.
     */
    public static final long SEEK_RANGE_MS = 90_000;
    private static final int NONE = 0, SEEK = 1, VOLUME = 2, BRIGHTNESS = 3;

    public Context context;
    public SimpleExoPlayer player;
    public PlayerView playerView;
    public AudioManager audioManager;
    private final GestureDetector gestureDetector;
    /**
     * Fixed for the whole drag by the first scroll event and cleared only by the next onDown.
     */
    private int mode = NONE;
    private long startPosition;
    private int startVolume;
    private float startBrightness;

    public OnSwipeTouchListener(Context context, SimpleExoPlayer player, PlayerView playerView, AudioManager audioManager) {
        this.context = context;
        this.player = player;
        this.playerView = playerView;
        this.audioManager = audioManager;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true here lets the detector go on to report the scroll and tap events
                // that follow this touch.
                mode = NONE;
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (playerView.isControllerVisible()) {
                    playerView.hideController();
                } else {
                    playerView.showController();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Without the drag's first event no offset can be measured, so the event is left
                // unhandled.
                if (e1 == null) {
                    return false;
                }
                float dx = e2.getX() - e1.getX();
                float up = e1.getY() - e2.getY();
                if (mode == NONE) {
                    // Chosen once per drag: mostly sideways means seek, otherwise the start x
                    // picks the half. Example: dx 30, up -80, x 700 on a 1000 px wide view gives
                    // VOLUME.
                    start(Math.abs(dx) > Math.abs(up) ? SEEK : e1.getX() < playerView.getWidth() / 2f ? BRIGHTNESS : VOLUME);
                }
                if (mode == SEEK) {
                    // Math.max(..., 1) avoids dividing by a zero size; offsets become fractions of
                    // the view, e.g. up 300 on a 600 px tall view is 0.5.
                    seek(dx / Math.max(playerView.getWidth(), 1));
                } else if (mode == VOLUME) {
                    changeVolume(up / Math.max(playerView.getHeight(), 1));
                } else {
                    changeBrightness(up / Math.max(playerView.getHeight(), 1));
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes the event, so a locked screen neither reacts here nor passes the
        // touch on.
        if (PreferenceUtil.getInstance(context).isLock()) {
            return true;
        }
        return gestureDetector.onTouchEvent(event);
    }

    private void start(int mode) {
        this.mode = mode;
        startPosition = player.getCurrentPosition();
        startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // A window that follows the system has a negative screenBrightness, so 0.5 becomes the
        // starting point then, as it does for a non-Activity context.
        startBrightness = context instanceof Activity
                ? ((Activity) context).getWindow().getAttributes().screenBrightness : 0.5f;
        if (startBrightness < 0) {
            startBrightness = 0.5f;
        }
    }

    private void seek(float fraction) {
        // Clamped at 0 and, only when the duration is known (positive), at the end. Example: start
        // 10,000 ms, fraction -0.2 gives 10,000 - 18,000, so 0.
        long position = Math.max(0, startPosition + (long) (fraction * SEEK_RANGE_MS));
        long duration = player.getDuration();
        player.seekTo(duration > 0 ? Math.min(position, duration) : position);
    }

    private void changeVolume(float fraction) {
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Example: max 15, start 5, fraction 0.5 gives 5 + round(7.5) = 13, kept within 0..max;
        // flags 0 shows no system volume panel.
        int volume = Math.max(0, Math.min(max, startVolume + Math.round(fraction * max)));
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }

    private void changeBrightness(float fraction) {
        if (!(context instanceof Activity)) {
            return;
        }
        // Kept within 0.01..1, e.g. start 0.5 and fraction 0.3 give 0.8; the value is also saved
        // for getLastBrightness.
        float brightness = Math.max(0.01f, Math.min(1f, startBrightness + fraction));
        WindowManager.LayoutParams attributes = ((Activity) context).getWindow().getAttributes();
        attributes.screenBrightness = brightness;
        ((Activity) context).getWindow().setAttributes(attributes);
        PreferenceUtil.getInstance(context).saveLastBrightness(brightness);
    }
}
