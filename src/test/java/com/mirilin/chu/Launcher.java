/*
 * Runs the app by hand against a ChuServer on a fixed port, chu.port or 8090 by default, and stops
 * the server in finally whatever happens in between. It follows the launch intent from the
 * manifest to an activity class, builds it, and idles the looper. It then prints the visible view
 * tree depth-first and draws the decor view into an ARGB bitmap.
 */
package com.mirilin.chu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import chuserver.ChuServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The README's start command (not one of the tests): starts the server replacement, lets
 * Robolectric create the Application as Android does, starts the manifest's launcher activity and
 * shows what it shows: its view tree with the visible texts, and a screenshot in
 * target/launcher.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        ChuServer server = new ChuServer(Integer.getInteger("chu.port", 8090)).start();
        // The app takes its API base address from this property.
        System.setProperty("chu.api.url", server.url());
        System.out.println("server replacement at " + server.url() + "chuApi/");
        System.out.println("application " + RuntimeEnvironment.getApplication().getClass().getName());
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.mirilin.chu");
            // The class name comes from the manifest, so this follows any change of launcher
            // activity.
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            // Runs what creating and resuming the activity posted, so the tree printed is the
            // settled one.
            shadowOf(Looper.getMainLooper()).idle();
            View root = activity.getWindow().getDecorView();
            System.out.println("launcher " + launcher.getName() + " shows:");
            print(root, "  ");
            // A root of 0 width or height would make createBitmap throw; NATIVE graphics mode is
            // what makes draw produce real pixels.
            Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(shot));
            // FileOutputStream throws if the target directory does not exist; try-with-resources
            // closes the stream.
            try (OutputStream out = new FileOutputStream("target/launcher.png")) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: target/launcher.png");
        } finally {
            server.stop();
        }
    }

    private static void print(View view, String indent) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only ids whose top byte is 0x7f, the app package's own resources, are looked up by name;
        // other ids, such as framework or generated ones, get no name.
        String id = view.getId() > 0 && view.getId() >>> 24 == 0x7f ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        // Text is quoted so an empty text still shows as a pair of quotes.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + " " + view.getWidth() + "x" + view.getHeight() + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
