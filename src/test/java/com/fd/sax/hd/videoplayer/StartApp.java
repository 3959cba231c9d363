package com.fd.sax.hd.videoplayer;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.fd.sax.hd.videoplayer.Activities.Splash_Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.List;
import java.util.function.Predicate;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start here: Robolectric is its host. Launches Splash_Screen, follows each screen it
 * starts, prints each screen's title and visible texts and saves a screenshot of each under
 * target/screens/. The user grants the permissions the app asks for. -Dclicks=step,step,... acts
 * as a user would, in turn, following the screens each step opens: "id" taps the view with that
 * resource name, "text:Label" taps the view showing Label, "type:id=text" types into a field,
 * "swipe:id=left|right|up|down" swipes across that view, "back" presses back (the dialog's, if one
 * shows). A step acts on the view on the screen (the 1080x1920 window) with a finger's touch, which
 * the top window takes: the dialog over the screen, or the screen. The host's part: the screen left
 * is paused and stopped, the screen returned to is restarted and resumed, -Dmedia puts sample
 * videos, pictures and WhatsApp statuses on the device, and the system's download service
 * completes what the app enqueues.
 * Run: mvn -q test -Dtest=StartApp [-Dmedia] [-Dclicks=...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = StartApp.TaskShadow.class, qualifiers = "w1080dp-h1920dp")
public class StartApp {
    /** The host's task: finishAffinity() finishes every screen of the app's task. */
    @Implements(Activity.class)
    public static class TaskShadow extends ShadowActivity {
        static boolean appClosed;

        @Implementation
        @Override
        protected void finishAffinity() {
            appClosed = true;
            super.finishAffinity();
        }
    }

    private int shot;
    private long downloadsDone;
    private ActivityController<? extends Activity> current;
    private final ArrayDeque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        File shots = new File("target/screens");
        shots.mkdirs();
        for (File old : shots.listFiles()) old.delete();
        if (System.getProperty("media") != null) putMediaOnTheDevice();
        show(Robolectric.buildActivity(Splash_Screen.class).setup());
        follow(app);
        String clicks = System.getProperty("clicks", "");
        for (String step : clicks.split(",")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            System.out.println("== " + step);
            if (step.equals("back")) {
                if (dialog() != null) dialog().onBackPressed();
                else current.get().onBackPressed();
            } else if (step.startsWith("type:") || step.startsWith("swipe:")) {
                String[] field = step.substring(step.indexOf(':') + 1).split("=", 2);
                View view = byId(app, field[0]);
                if (view == null) continue;
                if (step.startsWith("type:")) ((TextView) view).setText(field[1]);
                else touch(view, field[1]);
            } else {
                View view = step.startsWith("text:") ? byText(step.substring(5)) : byId(app, step);
                if (view == null) continue;
                touch(view, "");
            }
            settle();
            completeDownloads(app);
            if (ShadowToast.getLatestToast() != null) {
                System.out.println("   toast: \"" + ShadowToast.getTextOfLatestToast() + "\"");
                ShadowToast.reset();
            }
            boolean shown = false;
            while (true) {
                if (follow(app)) {
                    shown = true;
                    continue;
                }
                if (TaskShadow.appClosed) {
                    System.out.println("== the app closed (its task finished)");
                    return;
                }
                if (!current.get().isFinishing() || screens.isEmpty()) break;
                ActivityController<? extends Activity> gone = current.pause();
                while (screens.size() > 1 && screens.peek().get().isFinishing()) screens.pop().destroy();
                current = screens.pop();
                current.restart().resume();
                gone.stop().destroy();
                show(null);
                shown = true;
            }
            if (!shown) show(null);
        }
    }

    /**
     * A finger on the view's part on the screen: a tap at its centre, or a swipe across most of it
     * towards side (left, right, up, down). Down, moves and up go to the top window, the dialog
     * over the screen or else the screen, at the same point of the screen.
     */
    private void touch(View view, String side) {
        Rect seen = new Rect();
        view.getGlobalVisibleRect(seen);
        int[] at = new int[2];
        view.getRootView().getLocationOnScreen(at);
        seen.offset(at[0], at[1]);
        View window = (dialog() != null ? dialog().getWindow() : current.get().getWindow()).getDecorView();
        window.getLocationOnScreen(at);
        float dx = (side.equals("left") ? -0.8f : side.equals("right") ? 0.8f : 0) * seen.width();
        float dy = (side.equals("up") ? -0.8f : side.equals("down") ? 0.8f : 0) * seen.height();
        float x = seen.exactCenterX() - dx / 2 - at[0];
        float y = seen.exactCenterY() - dy / 2 - at[1];
        long down = SystemClock.uptimeMillis();
        int moves = side.isEmpty() ? 0 : 10;
        for (int i = 0; i <= moves + 1; i++) {
            float part = Math.min(i, moves) / (float) Math.max(moves, 1);
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i > moves ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x + dx * part, y + dy * part, 0);
            event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
            window.dispatchTouchEvent(event);
            event.recycle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(moves == 0 ? 50 : 10));
        }
    }

    /** The dialog showing over the current screen (one of its own), if any. */
    private Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context owner = shown.get(i).getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (shown.get(i).isShowing() && owner == current.get()) return shown.get(i);
        }
        return null;
    }

    private View byId(Application app, String name) {
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        return onScreen(name, view -> id != 0 && view.getId() == id);
    }

    private View byText(String text) {
        return onScreen("\"" + text + "\"", view -> view instanceof TextView && text.contentEquals(((TextView) view).getText()));
    }

    /** The first matching view on the screen: in the dialog over it, else in the screen itself. */
    private View onScreen(String name, Predicate<View> matches) {
        View view = dialog() == null ? null : onScreen(dialog().getWindow().getDecorView(), matches);
        view = view != null ? view : onScreen(current.get().getWindow().getDecorView(), matches);
        if (view == null) System.out.println("   (no " + name + " on the screen)");
        return view;
    }

    private View onScreen(View view, Predicate<View> matches) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (matches.test(view) && view.getGlobalVisibleRect(new Rect())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = onScreen(group.getChildAt(i), matches);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The device's media: a few videos and pictures in MediaStore, two WhatsApp statuses. */
    private void putMediaOnTheDevice() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        DeviceMediaStore store = DeviceMediaStore.install();
        store.addVideo("Movies", "holiday", 3_145_728, 1_700_000_000L);
        store.addVideo("Movies", "concert", 1_048_576, 1_690_000_000L);
        store.addVideo("DCIM/Camera", "birthday", 524_288, 1_680_000_000L);
        store.addImage("DCIM/Camera", "beach", 1_700_000_000L);
        store.addImage("DCIM/Camera", "harbour", 1_690_000_000L);
        store.addImage("Pictures/Screenshots", "settings", 1_680_000_000L);
        File statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        statuses.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(statuses, "sunset.jpg"))) {
            Bitmap status = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            status.eraseColor(0xFFFF7043);
            status.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        try (FileOutputStream out = new FileOutputStream(new File(statuses, "clip.mp4"))) {
            out.write(new byte[16]);
        }
    }

    /** The system's download service: fetches each new request into its destination and reports it done. */
    private void completeDownloads(Application app) throws Exception {
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        for (long id = downloadsDone; id < downloads.getRequestCount(); id++, downloadsDone++) {
            ShadowDownloadManager.ShadowRequest request = Shadow.extract(downloads.getRequest(id));
            System.out.println("   download " + request.getUri() + " -> " + request.getDestination());
            try (InputStream in = new URL(request.getUri().toString()).openStream()) {
                Files.copy(in, new File(request.getDestination().getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
            app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                    .setPackage(app.getPackageName()).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
            settle();
        }
    }

    /** Opens every screen started since the last look, in order; true when one was opened. */
    private boolean follow(Application app) throws Exception {
        boolean opened = false;
        for (int i = 0; i < 20; i++) {
            Intent next = shadowOf(current.get()).getNextStartedActivity();
            if (next == null) next = shadowOf(app).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                if (next != null) System.out.println("== leaves the app: " + next);
                if (next == null) break;
                continue;
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            ActivityController<? extends Activity> left = current;
            left.pause();
            ActivityController<? extends Activity> opening = Robolectric.buildActivity(type, next).setup();
            left.stop();
            if (left.get().isFinishing()) left.destroy();
            else screens.push(left);
            show(opening);
            opened = true;
        }
        return opened;
    }

    /** Runs the screen's clock on, and gives work on other threads (picture loads, network) real time. */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void show(ActivityController<? extends Activity> controller) throws Exception {
        if (controller != null) current = controller;
        settle();
        Activity screen = current.get();
        View root = screen.getWindow().getDecorView();
        System.out.println("== screen " + (++shot) + ": " + screen.getClass().getSimpleName()
                + " \"" + screen.getTitle() + "\"");
        printTexts(root);
        if (dialog() != null) {
            System.out.println("   dialog:");
            printTexts(dialog().getWindow().getDecorView());
        }
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", String.format("%02d-%s.png", shot, screen.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + file);
    }

    private void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && view.getWidth() > 0) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) System.out.println("   \"" + text + "\"");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
