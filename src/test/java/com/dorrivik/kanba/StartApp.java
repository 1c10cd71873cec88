package com.dorrivik.kanba;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: does the host's part (the backend stand-in, the launcher intent), then prints the
 * texts of the shown screen and writes it to target/start.png.
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {
    @Test
    public void start() throws Exception {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        View root = activity.getWindow().getDecorView();
        long end = System.currentTimeMillis() + 3000;
        // A fixed 3000 ms wait: the condition only turns true once the deadline has passed.
        waitFor(() -> System.currentTimeMillis() > end);
        System.out.println(texts(root));
        // createBitmap throws if the decor view has zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // This path is resolved against the working directory, and target/ must already exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
