/*
 * Plays either a list of videos set through setarray or one video passed as intent data in an
 * ExoPlayer view, with on-screen controls for resize mode, speed, repeat, mute, rotation, lock,
 * share and a playlist sheet. onCreate builds a single media source, prepares the player, seeks to
 * the requested entry and offset, and wires every control. A player listener notices each change
 * of the playing entry and keeps a persisted count; on every fifth change it shows a full-screen
 * ad if one is loaded. pendingAction carries what to do once the ad closes: update the title for
 * the new entry, or finish after a back press. The mediation preference chooses which of the two
 * ad classes is created, loaded and shown.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Video.Player;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.sax.hd.videoplayer.R;
import com.fd.sax.hd.videoplayer.Utils.CommonFunction;
import com.fd.sax.hd.videoplayer.WorkingDemo.Video.Models.VideoList_Model;
import com.github.evtevia.Notification.Ads.Constant_ad;
import com.github.evtevia.Notification.Ads.Custom_Admob_Full_Ad;
import com.github.evtevia.Notification.Ads.Custom_Fb_Full_Ad;
import com.github.evtevia.Notification.Ads.SharePrefUtils;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class VideoPlayerActivity extends AppCompatActivity {
    /**
     * Created in onCreate and released in onBackPressed when the screen is not locked.
     */
    public SimpleExoPlayer player;
    /**
     * Entry index read in onPositionDiscontinuity; the ad-closed callbacks copy it into position
     * after an ad, so it must stay set until the ad closes.
     */
    public int windowIndex;
    public PlayerView playerView;
    public ImageButton shareButton;
    public ImageView rotateButton, lockButton, cutVideoButton;
    public MediaSource mediaSource;
    /**
     * Resize-mode state for the crop button, cycling 0 to 3 to 4 and back to 0; any other value
     * makes the button do nothing.
     */
    public int cropMode = 0;
    public TextView title;
    /**
     * Index of the shown entry in list and in the concatenated source; it starts from the
     * "position" extra (default 0) and later follows windowIndex.
     */
    public int position;
    public ImageButton crop, repeat, playlistButton;
    public BottomSheetDialog bottomSheetDialog;
    /**
     * Offset from the "current" extra, in milliseconds, used only by the first seekTo.
     */
    public long currentPosition;
    /**
     * Both lock and unlock flip this flag, so it is true only between a lock and the next unlock;
     * while true, back presses are ignored and onPause unlocks.
     */
    public Boolean locked = false;
    /**
     * Static, so it must be set through setarray before this activity starts, and it stays set for
     * later launches; a launch with intent data clears it and plays the intent data string.
     */
    public static List<VideoList_Model> list;
    public float brightness;
    public SeekBar vseekBar;
    public TextView tvolume;
    public ImageButton backButton, unlockButton, volume;
    public AudioManager audioManager;
    public TextView speedText, dspeed, playlist_txt;
    /**
     * Speed factor read at start; setSpeed works on its own local value, so this field keeps the
     * starting speed.
     */
    public float speed;
    public WindowManager.LayoutParams attributes;
    /**
     * Short side of the real display in pixels: width when started in portrait, height when
     * started in landscape; the title width is derived from it.
     */
    public int screenWidth;
    public VideoPlayerService service;
    public boolean serviceBound;
    /**
     * Private preference file "_ad_count", holding only the "adCount" key.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Entry changes since the last ad; persisted after each change so the count carries across
     * launches, and reset to 0 when it reaches 5.
     */
    public int adCount = 0;
    public Boolean repeatstatus = false;
    /**
     * "0" selects Custom_Admob_Full_Ad; any other value selects Custom_Fb_Full_Ad, both when
     * loading and when showing.
     */
    public String mediation;
    public Object adObject;
    /**
     * 0 means nothing pending, 1 means finish when the ad closes (set on back press), 2 means show
     * the new entry's title when the ad closes (set on an entry change).
     */
    public int pendingAction = 0;

    /**
     * Must be called before the activity starts; the activity keeps the same List object, not a
     * copy.
     */
    public static void setarray(List<VideoList_Model> video_list) {
        list = video_list;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_activity_videoplayer);

        // Real metrics include the system bars, so the sizes are those of the whole display.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getRealMetrics(outMetrics);

        String PREFS_NAME = "_ad_count";
        prefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();


        // The ad is requested before playback so it may be ready for the first back press or the
        // fifth entry change.
        mediation = SharePrefUtils.getString(Constant_ad.MEDIATION, "0");
        adCount = prefs.getInt("adCount", 0);

        if (mediation.equals("0")) {
            load_admob_full_ad();
        } else {
            load_fb_full_ad();
        }


        // The saved window brightness is applied to the window further down, once the media source
        // is built.
        brightness = PreferenceUtil.getInstance(this).getLastBrightness();
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        speed = PreferenceUtil.getInstance(this).getLastSpeed();
        playerView = findViewById(R.id.player_view);
        position = getIntent().getIntExtra("position", 0);
        // A video opened from another app comes as intent data: a list left from an earlier start
        // must not be played instead.
        if (getIntent().getData() != null) {
            list = null;
        }
        currentPosition = getIntent().getLongExtra("current", 0);
        player = ExoPlayerFactory.newSimpleInstance(this);
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "com.fd.sax.hd.videoplayer"));


        // One source per entry in list order, so player window i is list entry i; position, the
        // title and the share Uri all rely on this match.
        if (list != null) {
            ExtractorMediaSource.Factory mediaSourceFactory = new ExtractorMediaSource.Factory(dataSourceFactory);
            MediaSource videoSource[] = new MediaSource[list.size()];

            for (int i = 0; i < list.size(); i++) {
                //noinspection deprecation
                videoSource[i] = mediaSourceFactory.createMediaSource(Uri.parse(list.get(i).DATA));
            }
            // A single entry is prepared directly; two or more are joined so the player moves from
            // one to the next.
            this.mediaSource = (videoSource.length == 1 ? videoSource[0] : new ConcatenatingMediaSource(videoSource));
        } else {
            ExtractorMediaSource.Factory mediaSourceFactory = new ExtractorMediaSource.Factory(dataSourceFactory);
            // Reached only when list is null, so the intent must carry data here.
            this.mediaSource = mediaSourceFactory.createMediaSource(Uri.parse(getIntent().getDataString()));
        }

        attributes = getWindow().getAttributes();
        attributes.screenBrightness = brightness;
        getWindow().setAttributes(attributes);

        // Speed is set, the view attached and the source prepared before seeking, so the seek
        // lands in the prepared timeline; for example position 3 with current 15000 starts the
        // fourth entry at 15 s.
        PlaybackParameters parameters = new PlaybackParameters(speed);
        player.setPlaybackParameters(parameters);
        playerView.setPlayer(player);
        player.prepare(mediaSource);
        player.setPlayWhenReady(true);
        player.seekTo(position, currentPosition);

        rotateButton = findViewById(R.id.rotate);
        lockButton = findViewById(R.id.lock);
        unlockButton = findViewById(R.id.unlock);
        cutVideoButton = findViewById(R.id.cut_video);
        crop = findViewById(R.id.exo_crop);
        backButton = findViewById(R.id.back);
        shareButton = findViewById(R.id.share);
        volume = findViewById(R.id.exo_volume);
        speedText = findViewById(R.id.pspeed);
        repeat = findViewById(R.id.repeat);
        playlistButton = findViewById(R.id.playlist);

        // The playlist sheet is built once here and only shown or dismissed later.
        bottomSheetDialog = new BottomSheetDialog(VideoPlayerActivity.this);
        @SuppressLint("InflateParams") View dialogView = getLayoutInflater().inflate(R.layout.video_playlist_sheet, null);
        RecyclerView recyclerView = dialogView.findViewById(R.id.r1);
        playlist_txt = dialogView.findViewById(R.id.playlist_txt);

        // The mute icon reflects the music stream volume at start, since the volume button below
        // toggles that same stream.
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
            volume.setImageResource(R.drawable.volume_mute_icon);
        } else {
            volume.setImageResource(R.drawable.volume);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Scrolls the playlist so the starting entry is in view when the sheet opens.
        recyclerView.getLayoutManager().scrollToPosition(position);
        // The adapter gets the player as well as the list, which is null for a video opened from
        // intent data.
        recyclerView.setAdapter(new VideoPlayListAdapter(this, list, player));

        bottomSheetDialog.setContentView(dialogView);
        // Shows the factor with an X, e.g. 1.5 becomes "1.5X".
        speedText.setText(String.format("%sX", speed));

        backButton.setOnClickListener(v -> onBackPressed());

        cutVideoButton.setVisibility(View.GONE);

        // Playback pauses before the chooser opens and is not resumed here.
        shareButton.setOnClickListener(v -> {
            player.setPlayWhenReady(false);
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("video/*");
            // Another app can read the video by its media store Uri, not by a file path; a video
            // opened from another app is shared by the Uri it came with.
            share.putExtra(Intent.EXTRA_STREAM, list != null ? ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Long.parseLong(list.get(position)._ID)) : getIntent().getData());
            // title is assigned further down in onCreate, before any click can reach this
            // listener.
            share.putExtra(Intent.EXTRA_TEXT, title.getText().toString());
            share.putExtra(Intent.EXTRA_SUBJECT, title.getText().toString());
            // Lets the receiving app read the shared Uri.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(share, "Share Video"));
        });

        lockButton.setOnClickListener(v -> lock());
        unlockButton.setOnClickListener(v -> unlock());

        // Each tap moves one step: fill the view, then fixed height, then fit, with the icon
        // changed to match.
        crop.setOnClickListener(view -> {
            if (cropMode == 0) {
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                crop.setImageResource(R.drawable.zoom);
                cropMode = 3;
            } else if (cropMode == 3) {
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
                crop.setImageResource(R.drawable.video_fit);
                cropMode = 4;
            } else if (cropMode == 4) {
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                crop.setImageResource(R.drawable.video_full);
                cropMode = 0;
            }
        });


        volume.setOnClickListener(view -> {

            // A muted stream is set to index 10 and any other volume to 0; flag 0 changes the
            // volume without showing the system volume panel.
            if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 10, 0);
                volume.setImageResource(R.drawable.volume);
            } else {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                volume.setImageResource(R.drawable.volume_mute_icon);
            }
        });

        speedText.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(VideoPlayerActivity.this, R.style.control);
            @SuppressLint("InflateParams") View speedDialogView = LayoutInflater.from(VideoPlayerActivity.this).inflate(R.layout.video_playback_dialog, null);
            ImageButton down, up;
            dspeed = speedDialogView.findViewById(R.id.dspeed);
            // The dialog counter holds the speed times 100, read from the last saved speed, e.g.
            // 1.25 gives 125.
            AtomicInteger counter = new AtomicInteger((int) (PreferenceUtil.getInstance(VideoPlayerActivity.this).getLastSpeed() * 100));
            dspeed.setText(Integer.toString(counter.get()));
            down = speedDialogView.findViewById(R.id.sdown);
            down.setOnClickListener(button -> {
                // At or below 100 the step is 5, and a result under 24 is undone, so from 25 the
                // value stays 25; above 100 the step is 10, e.g. 110 goes to 100.
                if (counter.get() <= 100) {
                    counter.set(counter.get() - 5);
                    if (counter.get() < 24) {
                        counter.set(counter.get() + 5);
                    }
                } else {
                    counter.set(counter.get() - 10);
                }
                setSpeed(counter.get());

                // Hides the navigation and status bars again after each tap.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            });


            up = speedDialogView.findViewById(R.id.sup);
            up.setOnClickListener(button -> {
                // Below 100 the step is 5, e.g. 95 goes to 100; from 100 up the step is 10, and a
                // result above 401 is undone, so 400 stays 400.
                if (counter.get() < 100) {
                    counter.set(counter.get() + 5);
                } else {
                    counter.set(counter.get() + 10);
                    if (counter.get() > 401) {
                        counter.set(counter.get() - 10);
                    }
                }
                setSpeed(counter.get());

                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            });


            builder.setView(speedDialogView);
            builder.show();

            // The bars are hidden again after the dialog is shown.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        });


        // Toggles between repeating the current entry and no repeat, keeping the icon and the flag
        // in step.
        repeat.setOnClickListener(view -> {
            if (!repeatstatus) {
                repeat.setImageResource(R.drawable.repeatone);
                player.setRepeatMode(Player.REPEAT_MODE_ONE);
                repeatstatus = !repeatstatus;
            } else {
                repeat.setImageResource(R.drawable.repeat);
                player.setRepeatMode(Player.REPEAT_MODE_OFF);
                repeatstatus = !repeatstatus;
            }
        });

        title = findViewById(R.id.title);
        int orientation = this.getResources().getConfiguration().orientation;
        // In portrait the title gets one seventh of the short side; in landscape
        // setImmersiveLayout gives it the full short side and hides the bars.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            screenWidth = outMetrics.widthPixels;
            ViewGroup.LayoutParams params = title.getLayoutParams();
            params.width = screenWidth / 7;
            title.setLayoutParams(params);//set current width for Portrait mode
        } else {
            screenWidth = outMetrics.heightPixels;
            setImmersiveLayout();
        }

        if (list != null) {
            title.setText(list.get(position).DISPLAY_NAME);
        } else {
            // With no list the title comes from the intent Uri: a file Uri gives its last path
            // segment, a content Uri gives the display name of the first row of its query, and any
            // other scheme leaves it empty.
            String scheme = getIntent().getData().getScheme();
            String videoTitle = "";
            if (scheme.equals(ContentResolver.SCHEME_FILE)) {
                videoTitle = getIntent().getData().getLastPathSegment();
            } else if (scheme.equals(ContentResolver.SCHEME_CONTENT)) {
                Cursor cursor = getContentResolver().query(getIntent().getData(), null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int column_index = cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME);
                    videoTitle = cursor.getString(column_index);
                }
                // The cursor is closed whether or not it had a row.
                if (cursor != null) {
                    cursor.close();
                }
            }
            title.setText(videoTitle);
        }

        rotateButton.setOnClickListener(view -> {
            // Switches between sensor landscape and fixed portrait, hiding the bars when going to
            // landscape.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });


        Player.EventListener listener = new Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // The screen stays on only while playback is wanted and the player is buffering or
                // ready; idle, ended or paused lets it sleep.
                if ((playbackState == Player.STATE_IDLE) || (playbackState == Player.STATE_ENDED) || (!playWhenReady)) {
                    playerView.setKeepScreenOn(false);
                } else { // STATE_BUFFERING, STATE_READY
                    playerView.setKeepScreenOn(true);
                }
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {

            }

            @Override
            public void onPositionDiscontinuity(int reason) {
                // This fires on seeks as well as entry changes, so only a window index different
                // from position counts as a change of entry.
                windowIndex = player.getCurrentWindowIndex();
                if (windowIndex != position) {


                    // The count is committed at once so it survives if the activity ends before
                    // the next change.
                    adCount++;
                    prefsEditor.putInt("adCount", adCount);
                    prefsEditor.commit();
                    // Reads back the value just committed, so this compares adCount with 5; e.g. a
                    // stored 4 becomes 5 on the next entry change and triggers an ad.
                    if (prefs.getInt("adCount", adCount) == 5) {
                        adCount = 0;
                        prefsEditor.putInt("adCount", 0);
                        prefsEditor.commit();
                        // Set before the ad is shown so that onAdClosed updates the title for the
                        // new entry.
                        pendingAction = 2;
                        if (mediation.equals("0")) {

                            if (adObject instanceof Custom_Admob_Full_Ad) {
                                Custom_Admob_Full_Ad customAdmob = (Custom_Admob_Full_Ad) adObject;
                                if (customAdmob.isLoaded()) {
                                    customAdmob.show_admob_full_Ad(VideoPlayerActivity.this);
                                } else {
                                    // With no ad loaded, the title, sheet and bars are updated at
                                    // once instead of after an ad.
                                    position = windowIndex;
                                    title.setText(list.get(windowIndex).DISPLAY_NAME);
                                    bottomSheetDialog.dismiss();
                                    playlist_txt.setVisibility(View.GONE);
                                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                                }
                            }
                        }else{

                            if (adObject instanceof Custom_Fb_Full_Ad) {
                                Custom_Fb_Full_Ad fbFullAd = (Custom_Fb_Full_Ad) adObject;
                                if (fbFullAd.isLoaded()) {
                                    fbFullAd.show_fb_full_Ad(VideoPlayerActivity.this);
                                }else {
                                    position = windowIndex;
                                    title.setText(list.get(windowIndex).DISPLAY_NAME);
                                    bottomSheetDialog.dismiss();
                                    playlist_txt.setVisibility(View.GONE);
                                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

                                }
                            }
                        }
                    } else {
                        // Fewer than five changes: the new entry's title is shown at once and the
                        // playlist sheet is closed.
                        position = windowIndex;
                        title.setText(list.get(windowIndex).DISPLAY_NAME);
                        bottomSheetDialog.dismiss();
                        playlist_txt.setVisibility(View.GONE);
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                    }
                }
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            @Override
            public void onSeekProcessed() {

            }
        };
        player.addListener(listener);


        // Swipe gestures on the video get the player, its view and the audio manager.
        playerView.setOnTouchListener(new OnSwipeTouchListener(this, player, playerView, audioManager));

        // Opening the sheet also shows its heading, which every entry change hides again.
        playlistButton.setOnClickListener(view -> {
            bottomSheetDialog.show();
            playlist_txt.setVisibility(View.VISIBLE);
        });


    }

    /**
     * Gives the title the full short side and hides the bars; used at start in landscape and on a
     * later change to landscape.
     */
    public final void setImmersiveLayout() {
        ViewGroup.LayoutParams params = title.getLayoutParams();
        params.width = screenWidth;
        title.setLayoutParams(params);//set current width for landscape mode
        getWindow().
                getDecorView().
                setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }


    /**
     * Creates the ad object, sets its listener, then requests the ad; isLoaded tells the back
     * press and entry-change code whether it can be shown.
     */
    public void load_admob_full_ad() {
        adObject = new Custom_Admob_Full_Ad();
        ((Custom_Admob_Full_Ad) adObject).setMyNativeAdListener(new Custom_Admob_Full_Ad.MyAdViewAdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad() {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClosed() {

                // Dismisses the CommonFunction loading dialog before acting on pendingAction.
                CommonFunction.dismiss_loading_dailog();
                // pendingAction 1 came from a back press, so the activity ends; 2 came from an
                // entry change, so the new title is shown.
                if (pendingAction == 1) {
                    finish();
                } else if (pendingAction == 2) {
                    position = windowIndex;
                    title.setText(list.get(windowIndex).DISPLAY_NAME);
                    bottomSheetDialog.dismiss();
                    playlist_txt.setVisibility(View.GONE);
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
            }

            @Override
            public void onAdLeftApplication() {

            }
        });
        ((Custom_Admob_Full_Ad) adObject).reload_admob_full_Ad(this);
    }


    /**
     * Same sequence as load_admob_full_ad for Custom_Fb_Full_Ad, whose close callback acts on
     * pendingAction in the same way.
     */
    public void load_fb_full_ad() {
        adObject = new Custom_Fb_Full_Ad();
        ((Custom_Fb_Full_Ad) adObject).setMyNativeAdListener(new Custom_Fb_Full_Ad.MyAdViewAdListener() {
            @Override
            public void onAdLoaded() {
                Log.e("TAG", "Interstitial ad Loaded.");

            }

            @Override
            public void onAdFailedToLoad() {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClosed() {
                if (pendingAction == 1) {
                    finish();
                } else if (pendingAction == 2) {
                    position = windowIndex;
                    title.setText(list.get(windowIndex).DISPLAY_NAME);
                    bottomSheetDialog.dismiss();
                    playlist_txt.setVisibility(View.GONE);
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
            }

            @Override
            public void onAdLeftApplication() {

            }
        });
        ((Custom_Fb_Full_Ad) adObject).reload_fb_full_Ad(this);
    }

    /**
     * Hides the four control groups and leaves only the unlock button, and saves the locked state
     * in PreferenceUtil.
     */
    public void lock() {
        locked = !locked;
        findViewById(R.id.bottom_control).setVisibility(View.INVISIBLE);
        findViewById(R.id.center_left_control).setVisibility(View.INVISIBLE);
        findViewById(R.id.top_control).setVisibility(View.INVISIBLE);
        findViewById(R.id.center_right_control).setVisibility(View.INVISIBLE);
        unlockButton.setVisibility(View.VISIBLE);

        PreferenceUtil.getInstance(getApplicationContext()).setLock(true);
    }


    /**
     * Shows the four control groups again, hides the unlock button and saves the unlocked state.
     */
    public void unlock() {
        locked = !locked;
        findViewById(R.id.bottom_control).setVisibility(View.VISIBLE);
        findViewById(R.id.center_left_control).setVisibility(View.VISIBLE);
        findViewById(R.id.top_control).setVisibility(View.VISIBLE);
        findViewById(R.id.center_right_control).setVisibility(View.VISIBLE);
        unlockButton.setVisibility(View.INVISIBLE);
        PreferenceUtil.getInstance(getApplicationContext()).setLock(false);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A result for request code 2084 closes the player whatever its resultCode; other codes
        // get the default handling.
        if (requestCode == 2084) {
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {

        // While locked, the back key does nothing.
        if (!locked) {

            // The player is released before the ad shows, so playback has stopped whether the
            // activity finishes now or when the ad closes.
            player.release();

            // Makes the ad-closed callback finish the activity.
            pendingAction = 1;
            if (mediation.equals("0")) {

                if (adObject instanceof Custom_Admob_Full_Ad) {
                    Custom_Admob_Full_Ad customAdmob = (Custom_Admob_Full_Ad) adObject;
                    if (customAdmob.isLoaded()) {
                        customAdmob.show_admob_full_Ad(this);
                    }else {
                        finish();
                    }
                }
            } else {

                if (adObject instanceof Custom_Fb_Full_Ad) {
                    Custom_Fb_Full_Ad fbFullAd = (Custom_Fb_Full_Ad) adObject;
                    if (fbFullAd.isLoaded()) {
                        fbFullAd.show_fb_full_Ad(this);
                    }else {
                        finish();
                    }
                }
            }
        }
    }

    /**
     * value is in hundredths, e.g. 75 sets 0.75, shows "0.75X" and saves 0.75 as the last speed.
     */
    public void setSpeed(int value) {
        dspeed.setText(Integer.toString(value));
        float speed = (float) value / 100;
        speedText.setText(String.format("%sX", speed));
        PlaybackParameters parameters = new PlaybackParameters(speed);
        player.setPlaybackParameters(parameters);
        PreferenceUtil.getInstance(getApplicationContext()).saveLastSpeed(speed);
    }


    @Override
    public void onPause() {
        // Unlocking here leaves the controls visible when the activity comes back.
        if (locked) {
            unlock();
        }
        // Pauses without releasing, so playback can continue from the same point.
        player.setPlayWhenReady(false);
        super.onPause();
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        //Check for orientation
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setImmersiveLayout();
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Uses the short side measured in onCreate, so the portrait title width is one seventh
            // of it, as at start.
            ViewGroup.LayoutParams params = title.getLayoutParams();
            params.width = screenWidth / 7;
            title.setLayoutParams(params);
        }
    }


}
