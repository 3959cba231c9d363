// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.SimpleExoPlayer (old 2.x API, not served on Maven
// Central): plays a MediaSource's items in order with android.media.MediaPlayer (one MediaPlayer for the current
// item), with play/pause, seeking (also to another item), next/previous, repeat modes, speed and pitch, the video
// surface and scaling mode, and the Player.EventListener callbacks the app listens to.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {
    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final List<ExtractorMediaSource> playlist = new ArrayList<>();
    private MediaPlayer mediaPlayer;
    private boolean prepared;
    private int windowIndex;
    private long pendingSeekMs;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private int repeatMode = REPEAT_MODE_OFF;
    private PlaybackParameters playbackParameters = new PlaybackParameters(1f);
    private int videoScalingMode = MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT;
    private SurfaceHolder surfaceHolder;
    private boolean released;

    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            attachSurface();
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            if (mediaPlayer != null) {
                mediaPlayer.setDisplay(null);
            }
        }
    };

    SimpleExoPlayer(Context context) {
    }

    public void addListener(EventListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    /** Takes the source's items as the playlist and opens the first one at its start. */
    public void prepare(MediaSource mediaSource) {
        playlist.clear();
        mediaSource.appendTo(playlist);
        windowIndex = 0;
        pendingSeekMs = 0;
        openItem();
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        this.playWhenReady = playWhenReady;
        if (prepared) {
            if (playWhenReady && playbackState == STATE_READY) {
                startPlayback();
            } else if (!playWhenReady && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
        notifyState();
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    /** Goes to item windowIndex at positionMs; another item is opened anew. */
    public void seekTo(int windowIndex, long positionMs) {
        // This differs from the library in two ways. The library throws
        // IllegalSeekPositionException here, not IndexOutOfBoundsException. With an empty timeline
        // it accepts any index not below zero, while this accepts only index 0 when the playlist
        // is empty.
        if (windowIndex < 0 || windowIndex >= Math.max(playlist.size(), 1)) {
            throw new IndexOutOfBoundsException("no item " + windowIndex + " in a playlist of " + playlist.size());
        }
        boolean otherItem = windowIndex != this.windowIndex;
        this.windowIndex = windowIndex;
        if (otherItem || !prepared) {
            pendingSeekMs = positionMs;
            if (otherItem || (mediaPlayer == null && !playlist.isEmpty())) {
                openItem();
            }
        } else {
            mediaPlayer.seekTo((int) positionMs);
            if (playbackState == STATE_ENDED) {
                setState(STATE_READY);
                if (playWhenReady) {
                    startPlayback();
                }
            }
        }
        for (EventListener listener : listeners) {
            listener.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK);
        }
        // This runs before seekTo returns. The library calls onSeekProcessed only later, once its
        // playback thread has handled the seek.
        for (EventListener listener : listeners) {
            listener.onSeekProcessed();
        }
    }

    public void seekTo(long positionMs) {
        seekTo(windowIndex, positionMs);
    }

    public boolean hasNext() {
        return windowIndex + 1 < playlist.size() || (repeatMode == REPEAT_MODE_ALL && playlist.size() > 1);
    }

    public void next() {
        if (hasNext()) {
            seekTo((windowIndex + 1) % playlist.size(), 0);
        }
    }

    /** The previous item, or the start of this one when there is none. */
    public void previous() {
        if (windowIndex > 0) {
            seekTo(windowIndex - 1, 0);
        } else if (repeatMode == REPEAT_MODE_ALL && playlist.size() > 1) {
            seekTo(playlist.size() - 1, 0);
        } else {
            seekTo(windowIndex, 0);
        }
    }

    public int getCurrentWindowIndex() {
        return windowIndex;
    }

    public long getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : pendingSeekMs;
    }

    /** The current item's length in milliseconds, or -1 while it is not known. */
    public long getDuration() {
        // The library returns C.TIME_UNSET, not -1, for an unknown duration.
        // MediaPlayer.getDuration also returns -1 for content without a length, such as a live
        // stream.
        return prepared ? mediaPlayer.getDuration() : -1;
    }

    public int getVideoWidth() {
        return prepared ? mediaPlayer.getVideoWidth() : 0;
    }

    public int getVideoHeight() {
        return prepared ? mediaPlayer.getVideoHeight() : 0;
    }

    public void setRepeatMode(int repeatMode) {
        if (this.repeatMode == repeatMode) {
            return;
        }
        this.repeatMode = repeatMode;
        for (EventListener listener : listeners) {
            listener.onRepeatModeChanged(repeatMode);
        }
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        this.playbackParameters = playbackParameters != null ? playbackParameters : new PlaybackParameters(1f);
        if (prepared && mediaPlayer.isPlaying()) {
            applyPlaybackParameters();
        }
        for (EventListener listener : listeners) {
            listener.onPlaybackParametersChanged(this.playbackParameters);
        }
    }

    public PlaybackParameters getPlaybackParameters() {
        return playbackParameters;
    }

    public void setVideoScalingMode(int videoScalingMode) {
        this.videoScalingMode = videoScalingMode;
        if (prepared) {
            mediaPlayer.setVideoScalingMode(videoScalingMode);
        }
    }

    /** Shows the video on holder's surface (PlayerView passes its SurfaceView's holder). */
    public void setVideoSurfaceHolder(SurfaceHolder holder) {
        if (surfaceHolder != null) {
            surfaceHolder.removeCallback(surfaceCallback);
        }
        surfaceHolder = holder;
        if (holder != null) {
            holder.addCallback(surfaceCallback);
        }
        attachSurface();
    }

    /** Stops and frees the MediaPlayer; this player is not used again. */
    public void release() {
        released = true;
        releaseMediaPlayer();
        setVideoSurfaceHolder(null);
        listeners.clear();
        playbackState = STATE_IDLE;
    }

    private void openItem() {
        releaseMediaPlayer();
        if (released || windowIndex >= playlist.size()) {
            return;
        }
        ExtractorMediaSource item = playlist.get(windowIndex);
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(this::onPrepared);
        player.setOnCompletionListener(this::onCompletion);
        player.setOnErrorListener(this::onError);
        setState(STATE_BUFFERING);
        try {
            player.setDataSource(item.dataSourceFactory.context, item.uri, item.dataSourceFactory.headers());
            attachSurface();
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            fail(e);
        }
    }

    private void onPrepared(MediaPlayer player) {
        if (player != mediaPlayer) {
            return;
        }
        prepared = true;
        player.setVideoScalingMode(videoScalingMode);
        if (pendingSeekMs > 0) {
            player.seekTo((int) pendingSeekMs);
        }
        pendingSeekMs = 0;
        setState(STATE_READY);
        if (playWhenReady) {
            startPlayback();
        }
    }

    private void onCompletion(MediaPlayer player) {
        if (player != mediaPlayer) {
            return;
        }
        if (repeatMode == REPEAT_MODE_ONE || (repeatMode == REPEAT_MODE_ALL && playlist.size() == 1)) {
            player.seekTo(0);
            startPlayback();
        } else if (windowIndex + 1 < playlist.size() || repeatMode == REPEAT_MODE_ALL) {
            windowIndex = (windowIndex + 1) % playlist.size();
            openItem();
        } else {
            setState(STATE_ENDED);
            return;
        }
        for (EventListener listener : listeners) {
            listener.onPositionDiscontinuity(DISCONTINUITY_REASON_PERIOD_TRANSITION);
        }
    }

    private boolean onError(MediaPlayer player, int what, int extra) {
        if (player == mediaPlayer) {
            fail(new IOException("MediaPlayer error " + what + ", " + extra));
        }
        return true;
    }

    private void fail(Exception cause) {
        releaseMediaPlayer();
        setState(STATE_IDLE);
        ExoPlaybackException error = new ExoPlaybackException(cause);
        for (EventListener listener : listeners) {
            listener.onPlayerError(error);
        }
    }

    private void startPlayback() {
        mediaPlayer.start();
        applyPlaybackParameters();
    }

    /** Only on a playing MediaPlayer: a new speed on a paused one would start it. */
    private void applyPlaybackParameters() {
        // Below API 23, the speed and pitch are kept and reported to listeners but never applied.
        // The library plays at the set speed on every API level it supports.
        if (Build.VERSION.SDK_INT >= 23) {
            mediaPlayer.setPlaybackParams(new PlaybackParams()
                    .setSpeed(playbackParameters.speed)
                    .setPitch(playbackParameters.pitch));
        }
    }

    private void attachSurface() {
        if (mediaPlayer != null && surfaceHolder != null && surfaceHolder.getSurface() != null
                && surfaceHolder.getSurface().isValid()) {
            mediaPlayer.setDisplay(surfaceHolder);
        }
    }

    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }

    private void setState(int state) {
        if (playbackState != state) {
            playbackState = state;
            notifyState();
        }
    }

    private void notifyState() {
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }
}
