/*
 * The host's part in starting the app, with Robolectric standing in for Android: starts the
 * replacement API server, points the app's address settings at it, launches StartActivity with
 * the launcher intent, lets the splash time pass, follows the app into MainActivity and writes a
 * PNG of each screen to target/screens/, with a line naming what it shows. It checks nothing.
 * Run: mvn -q test -Dtest=Start
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galsania.app.mv4tv.R;
import com.galsania.app.mv4tv.activity.MainActivity;
import com.galsania.app.mv4tv.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import mvapi.ApiServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        ApiServer server = ApiServer.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit()
                .putString("api_base_url", server.baseUrl())
                .putString("playlist_url", server.playlistUrl()).commit();
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            StartActivity splash = Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
            run(Duration.ofMillis(500));
            screen(splash, "splash", "the splash picture while the catalog loads");
            run(Duration.ofSeconds(3));

            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next == null) {
                System.out.println("the splash did not open the home screen");
                return;
            }
            MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            run(Duration.ofSeconds(2));
            List<String> categories = texts(home.findViewById(R.id.categories), R.id.content_title);
            List<String> posters = texts(home.findViewById(R.id.relPrograms), R.id.title);
            screen(home, "home", "categories " + categories + ", posters " + posters);
        } finally {
            server.stop();
        }
    }

    /** Lets time pass on the main thread, in steps, so that answers from the server arrive. */
    private static void run(Duration time) throws InterruptedException {
        for (long waited = 0; waited < time.toMillis(); waited += 100) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static List<String> texts(View parent, int id) {
        List<String> texts = new ArrayList<>();
        ViewGroup group = (ViewGroup) parent;
        for (int i = 0; i < group.getChildCount(); i++) {
            TextView text = group.getChildAt(i).findViewById(id);
            texts.add(text.getText().toString());
        }
        return texts;
    }

    private static void screen(Activity activity, String name, String shows) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(file + ": " + shows);
    }
}
