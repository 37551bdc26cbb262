/*
 * Boots the app through its launcher intent, waits until the recommended text view shows any text,
 * then renders the whole window off screen into a 720×1280 bitmap and writes it as a PNG. NATIVE
 * graphics mode makes Robolectric draw real pixels, so the saved screenshot shows the screen.
 */
package com.branovia.yiyue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

/**
 * The app's start: Robolectric boots the manifest's Application (MyApp) and its launcher activity,
 * against the local backend, waits for the bookshelf's data, and saves a screenshot of the first screen to target/start-screen.png.
 * Run: mvn -q test -Dtest=StartApp
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The activity class is read from the launch intent, so the test follows whatever the
        // manifest declares as launcher.
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        final Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                TextView recommended = (TextView) activity.findViewById(R.id.tv_tuijian);
                // findViewById on the activity searches the whole window, including fragment
                // views; it returns null until the fragment has inflated.
                return recommended != null && recommended.getText().length() > 0;
            }
        });
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        // Measuring and laying out at exactly 720×1280 before drawing gives every view a size that
        // matches the bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, which is the project root when
        // run through maven.
        File out = new File("target/start-screen.png");
        FileOutputStream stream = new FileOutputStream(out);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        stream.close();
        System.out.println("Start screen saved to " + out.getAbsolutePath());
    }
}
