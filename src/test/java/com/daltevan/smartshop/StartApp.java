// The start command: runs the app from its launcher activity against the replacement server and reports the screens it reaches.
package com.daltevan.smartshop;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * mvn test -Dtest=StartApp: starts the server, creates the application, launches SplashScreen as Android would,
 * follows the activities it starts and reports the screen reached. Each screen is saved as a PNG under
 * target/screens (Robolectric's native graphics); where a screen can not be drawn its visible texts are printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private AppHarness harness;

    @Before
    public void startServer() throws Exception {
        harness = AppHarness.start();
    }

    @After
    public void stopServer() {
        if (harness != null) harness.stop();
    }

    @Test
    public void start() throws Exception {
        Activity reached = harness.launch(null);
        File dir = new File("target/screens");
        dir.mkdirs();
        int n = 0;
        for (Activity screen : harness.screens) {
            String name = String.format("%02d-%s", ++n, screen.getClass().getSimpleName());
            System.out.println("screen " + name + (screen.isFinishing() ? " (finished)" : ""));
            if (!save(screen, new File(dir, name + ".png"))) {
                System.out.println("  texts: " + AppHarness.texts(screen.getWindow().getDecorView()));
            }
        }
        System.out.println("reached " + reached.getClass().getName() + "; server calls: " + harness.server.log);
        // No stored user: the start ends on the login screen.
        assertEquals(harness.activityFor("action.login.open"), reached.getClass());
    }

    private static boolean save(Activity screen, File file) {
        try {
            View root = screen.getWindow().getDecorView();
            if (root.getWidth() == 0 || root.getHeight() == 0) return false;
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  saved " + file);
            return true;
        } catch (Throwable e) {
            System.out.println("  can not draw: " + e);
            return false;
        }
    }
}
