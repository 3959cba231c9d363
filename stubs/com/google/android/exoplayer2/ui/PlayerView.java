// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.ui.PlayerView (not served): a FrameLayout showing the
// SimpleExoPlayer's video on a SurfaceView inside an AspectRatioFrameLayout, under the controls that the layout
// puts inside it. As in the library, the controls are found by their ids: exo_controller (the part shown and
// hidden), exo_play, exo_pause, exo_prev, exo_next, exo_progress (a SeekBar), exo_position, exo_duration.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.Locale;

/**
 * Shows the player's video on a SurfaceView inside an AspectRatioFrameLayout and wires child
 * views, found by id, to the player whenever setPlayer runs. Player events then refresh the play
 * and pause buttons, the aspect ratio and the progress.
 */
public class PlayerView extends FrameLayout implements Player.EventListener {
    private static final int PROGRESS_INTERVAL_MS = 500;

    private final AspectRatioFrameLayout contentFrame;
    private final SurfaceView surfaceView;
    private SimpleExoPlayer player;
    private View controller, playButton, pauseButton;
    private SeekBar progressBar;
    private TextView positionText, durationText;
    private boolean dragging;
    private final Runnable updateProgress = this::updateProgress;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Unlike ExoPlayer, this stub inflates no layout of its own, so controls exist only if the
     * app's layout puts views with the exo_ ids inside this view. No touch shows or hides them,
     * and no timeout hides them.
     */
    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        contentFrame = new AspectRatioFrameLayout(context);
        surfaceView = new SurfaceView(context);
        contentFrame.addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(contentFrame, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setPlayer(SimpleExoPlayer player) {
        if (this.player == player) {
            return;
        }
        if (this.player != null) {
            this.player.removeListener(this);
            this.player.setVideoSurfaceHolder(null);
        }
        this.player = player;
        bindControls();
        if (player != null) {
            player.setVideoSurfaceHolder(surfaceView.getHolder());
            player.addListener(this);
        }
        updateAll();
    }

    public void setResizeMode(int resizeMode) {
        contentFrame.setResizeMode(resizeMode);
    }

    public int getResizeMode() {
        return contentFrame.getResizeMode();
    }

    public void showController() {
        if (controller != null) {
            controller.setVisibility(VISIBLE);
        }
    }

    public void hideController() {
        if (controller != null) {
            controller.setVisibility(GONE);
        }
    }

    public boolean isControllerVisible() {
        return controller != null && controller.getVisibility() == VISIBLE;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        updateAll();
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        updateAll();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(updateProgress);
    }

    private View find(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    private void bindControls() {
        controller = find("exo_controller");
        playButton = find("exo_play");
        pauseButton = find("exo_pause");
        View prevButton = find("exo_prev");
        View nextButton = find("exo_next");
        View progress = find("exo_progress");
        // Unlike ExoPlayer, where exo_progress is a TimeBar, only a SeekBar is bound here, so any
        // other view leaves progress unshown.
        progressBar = progress instanceof SeekBar ? (SeekBar) progress : null;
        View position = find("exo_position");
        positionText = position instanceof TextView ? (TextView) position : null;
        View duration = find("exo_duration");
        durationText = duration instanceof TextView ? (TextView) duration : null;

        if (playButton != null) {
            playButton.setOnClickListener(v -> {
                if (player.getPlaybackState() == Player.STATE_ENDED) {
                    player.seekTo(player.getCurrentWindowIndex(), 0);
                }
                player.setPlayWhenReady(true);
            });
        }
        if (pauseButton != null) {
            pauseButton.setOnClickListener(v -> player.setPlayWhenReady(false));
        }
        if (prevButton != null) {
            prevButton.setOnClickListener(v -> player.previous());
        }
        if (nextButton != null) {
            nextButton.setOnClickListener(v -> player.next());
        }
        if (progressBar != null) {
            progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser && positionText != null) {
                        positionText.setText(format(progress));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    dragging = true;
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    dragging = false;
                    if (player != null) {
                        player.seekTo(seekBar.getProgress());
                    }
                }
            });
        }
    }

    private void updateAll() {
        boolean playing = player != null && player.getPlayWhenReady()
                && player.getPlaybackState() != Player.STATE_ENDED && player.getPlaybackState() != Player.STATE_IDLE;
        if (playButton != null) {
            playButton.setVisibility(playing ? GONE : VISIBLE);
        }
        if (pauseButton != null) {
            pauseButton.setVisibility(playing ? VISIBLE : GONE);
        }
        if (player != null && player.getVideoHeight() > 0) {
            contentFrame.setAspectRatio((float) player.getVideoWidth() / player.getVideoHeight());
        }
        updateProgress();
    }

    private void updateProgress() {
        removeCallbacks(updateProgress);
        if (player == null) {
            return;
        }
        long duration = player.getDuration();
        long position = player.getCurrentPosition();
        if (progressBar != null && !dragging) {
            progressBar.setMax((int) Math.max(duration, 0));
            progressBar.setProgress((int) position);
        }
        if (positionText != null && !dragging) {
            positionText.setText(format(position));
        }
        if (durationText != null) {
            durationText.setText(format(Math.max(duration, 0)));
        }
        if (player.getPlayWhenReady() && player.getPlaybackState() == Player.STATE_READY) {
            postDelayed(updateProgress, PROGRESS_INTERVAL_MS);
        }
    }

    private static String format(long ms) {
        long seconds = ms / 1000;
        return seconds >= 3600
                ? String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
                : String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
