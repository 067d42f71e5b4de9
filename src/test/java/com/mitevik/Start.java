package com.mitevik;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import inlogic.android.app.InlogicMidletActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Comparator;
import java.util.Locale;
import java.util.stream.Stream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start: launches the app on a 480x800 portrait phone and does the host's part. Steps come from
 * -Dstart.steps, comma separated: wait:MS, tap:X:Y, drag:X1:Y1:X2:Y2, key:CODE, pause (the app goes
 * to the background and comes back). The screen is saved after each step as target/start/NN.png.
 * The app's files (its record stores) are kept in target/app-data from one run to the next, as a
 * phone keeps them from one launch to the next; without that folder the run is a fresh install.
 */
@RunWith(MidpRunner.class)
public class Start {

    public static ActivityController<InlogicMidletActivity> app;
    private static int shot;
    private static final File DATA = new File("target/app-data");

    @Test
    public void start() throws Exception {
        File files = RuntimeEnvironment.getApplication().getFilesDir();
        // The record stores of the last run go into the app's files before it launches; a missing
        // folder means a fresh install.
        copy(DATA, files);
        launch(System.getProperty("start.lang", "en"));
        save("launch");
        // Without -Dstart.steps: wait 6 s, tap the middle of the screen, wait 6 s.
        for (String step : System.getProperty("start.steps", "wait:6000,tap:240:400,wait:6000").split(",")) {
            String[] a = step.trim().split(":");
            switch (a[0]) {
                case "wait": run(Integer.parseInt(a[1])); break;
                case "tap": tap(Integer.parseInt(a[1]), Integer.parseInt(a[2])); break;
                case "drag": drag(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]),
                        Integer.parseInt(a[4])); break;
                case "key": key(Integer.parseInt(a[1])); break;
                // 500 ms in the background, then 1.5 s to redraw after coming back.
                case "pause": app.pause(); run(500); app.resume(); run(1500); break;
                // An unknown step stops the run instead of being skipped.
                default: throw new IllegalArgumentException(step);
            }
            // ':' cannot stand in a file name on every system, so it becomes '_'.
            save(step.replace(':', '_'));
        }
        if (DATA.exists()) {
            try (Stream<Path> old = Files.walk(DATA.toPath())) {
                // Reverse order puts each file before its folder, so folders are empty when
                // deleted.
                old.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            }
        }
        // What the app stored now becomes the starting data of the next run.
        copy(files, DATA);
    }

    /** Copies the files under from into to; nothing when from is missing. */
    private static void copy(File from, File to) throws IOException {
        File[] list = from.listFiles();
        // listFiles gives null when the folder is missing or not a folder.
        if (list == null) {
            return;
        }
        to.mkdirs();
        for (File f : list) {
            File t = new File(to, f.getName());
            if (f.isDirectory()) {
                copy(f, t);
            } else {
                Files.copy(f.toPath(), t.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** A fresh launch of the app, as from its icon, in the given language. */
    public static void launch(String lang) {
        Locale.setDefault(new Locale(lang));
        // Every media source gets a 1000 ms length and no preparation delay, so players prepare
        // and start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Statics from an earlier launch in the same JVM are cleared, so this one builds its own
        // canvas and screen.
        X.mainCanvas = null;
        MainCanvas.activeScreen = null;
        // setup runs create, start and resume and shows the window.
        app = Robolectric.buildActivity(InlogicMidletActivity.class).setup();
    }

    /** Lets time run for ms milliseconds while the main thread handles what is posted to it. */
    public static void run(int ms) throws InterruptedException {
        // Wall clock time: the app's own loop thread runs meanwhile, while the main looper is
        // drained every 20 ms.
        long end = System.currentTimeMillis() + ms;
        // do-while: even run(0) drains the looper once.
        do {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    private static void touch(int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        app.get().getWindow().getDecorView().dispatchTouchEvent(e);
        // The event goes back to Android's pool once dispatched.
        e.recycle();
    }

    public static void tap(int x, int y) throws InterruptedException {
        touch(MotionEvent.ACTION_DOWN, x, y);
        run(150);
        touch(MotionEvent.ACTION_UP, x, y);
        run(600);
    }

    public static void drag(int x1, int y1, int x2, int y2) throws InterruptedException {
        touch(MotionEvent.ACTION_DOWN, x1, y1);
        // Ten moves 40 ms apart, about 400 ms; a drag from y 600 to 300 moves 30 px each time.
        for (int i = 1; i <= 10; i++) {
            run(40);
            touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
        }
        touch(MotionEvent.ACTION_UP, x2, y2);
        run(600);
    }

    public static void key(int code) throws InterruptedException {
        app.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        run(150);
        app.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        run(600);
    }

    /** Saves what the screen shows and prints the active screen, and whether the app has finished. */
    public static void save(String name) throws Exception {
        View decor = app.get().getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new android.graphics.Canvas(b));
        File dir = new File("target/start");
        dir.mkdirs();
        // A two-digit running number keeps the shots in step order.
        File f = new File(dir, String.format("%02d-%s.png", shot++, name));
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        IScreen s = MainCanvas.activeScreen;
        System.out.println("START " + f + " screen=" + (s == null ? "none" : s.getClass().getSimpleName())
                + (app.get().isFinishing() ? " finished" : ""));
    }
}
