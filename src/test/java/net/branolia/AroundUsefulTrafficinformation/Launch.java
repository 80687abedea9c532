/*
 * Boots the main activity from the package's launch intent and makes it visible, then waits for
 * the ad chain's worker thread. It prints the window's view tree, the latest toast and the latest
 * dialog title, and saves a PNG of the window to target/screen.png.
 */
package net.branolia.AroundUsefulTrafficinformation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as Android does and prints its screen; not in surefire's default includes, so
 * `mvn test` skips it. Run with: mvn -q test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        AroundUsefulTrafficinformationActivity a = Robolectric
                .buildActivity(AroundUsefulTrafficinformationActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The ad chain ends on the HTML banner after its worker's wait; let it finish.
        Thread web = a.webAdThread;
        if (web != null) {
            web.join();
        }
        // A second idle runs main-thread work queued while the worker ran.
        shadowOf(Looper.getMainLooper()).idle();

        View root = a.getWindow().getDecorView();
        dump(root, "");
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null) {
            System.out.println("dialog: " + shadowOf(dialog).getTitle());
        }
        // The bitmap matches the decor view's size, so drawing fills it exactly; PNG is lossless,
        // so the quality value 100 has no effect.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("target/screen.png " + bmp.getWidth() + "x" + bmp.getHeight());
    }

    /**
     * Prints one line per view, depth first, indented two spaces per level. Text views show their
     * text in quotes, and other views show their content description in brackets when they have
     * one.
     */
    private static void dump(View v, String indent) {
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        if (!(v instanceof TextView) && v.getContentDescription() != null) {
            text = " [" + v.getContentDescription() + "]";
        }
        System.out.println(indent + v.getClass().getSimpleName() + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ");
            }
        }
    }
}
