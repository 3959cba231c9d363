package com.fd.sax.hd.videoplayer;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start here: Robolectric is its host. Launches Splash_Screen, follows each screen it
 * starts, prints each screen's title and visible texts and saves a screenshot of each under
 * target/screens/. The user grants the permissions the app asks for. -Dclicks=step,step,... acts
 * as a user would, in turn, following the screens each step opens: "id" taps the view with that
 * resource name, "text:Label" taps the view showing Label, "type:id=text" types into a field,
 * "back" presses back. The host's part: -Dmedia puts sample videos, pictures and WhatsApp statuses
 * on the device, and the system's download service completes what the app enqueues.
 * Run: mvn -q test -Dtest=StartApp [-Dmedia] [-Dclicks=...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = StartApp.TaskShadow.class)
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
    private Activity current;
    private final ArrayDeque<Activity> screens = new ArrayDeque<>();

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
                current.onBackPressed();
            } else if (step.startsWith("type:")) {
                String[] field = step.substring(5).split("=", 2);
                View view = byId(app, field[0]);
                if (view == null) continue;
                ((TextView) view).setText(field[1]);
            } else {
                View view = step.startsWith("text:") ? byText(step.substring(5)) : byId(app, step);
                if (view == null) continue;
                tap(view);
            }
            settle();
            completeDownloads(app);
            if (ShadowToast.getLatestToast() != null) {
                System.out.println("   toast: \"" + ShadowToast.getTextOfLatestToast() + "\"");
                ShadowToast.reset();
            }
            if (follow(app)) continue;
            if (TaskShadow.appClosed) {
                System.out.println("== the app closed (its task finished)");
                return;
            }
            while (current.isFinishing() && !screens.isEmpty()) current = screens.pop();
            show(null);
        }
    }

    /** Taps the view's nearest clickable ancestor, or the list or grid item that holds it. */
    private static void tap(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) {
            View parent = (View) view.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return;
            }
            view = parent;
        }
        view.performClick();
    }

    /** The dialog showing over the current screen, if any. */
    private static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private View byId(Application app, String name) {
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        View view = id == 0 || dialog() == null ? null : dialog().findViewById(id);
        if (view == null && id != 0) view = current.findViewById(id);
        if (view == null) System.out.println("   (no " + name + " on this screen)");
        return view;
    }

    private View byText(String text) {
        View view = dialog() == null ? null : byText(dialog().getWindow().getDecorView(), text);
        view = view != null ? view : byText(current.getWindow().getDecorView(), text);
        if (view == null) System.out.println("   (no \"" + text + "\" on this screen)");
        return view;
    }

    private View byText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = byText(group.getChildAt(i), text);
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
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null) next = shadowOf(app).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                if (next != null) System.out.println("== leaves the app: " + next);
                if (next == null) break;
                continue;
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            screens.push(current);
            show(Robolectric.buildActivity(type, next).setup());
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
        if (controller != null) current = controller.get();
        settle();
        View root = current.getWindow().getDecorView();
        System.out.println("== screen " + (++shot) + ": " + current.getClass().getSimpleName()
                + " \"" + current.getTitle() + "\"");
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
        File file = new File("target/screens", String.format("%02d-%s.png", shot, current.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + file);
    }

    private void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) System.out.println("   \"" + text + "\"");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
