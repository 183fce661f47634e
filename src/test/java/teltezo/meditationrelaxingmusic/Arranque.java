/*
 * Runs a single Robolectric test that sets up one activity, advances the main looper past the
 * cover and reports what is left on screen. It prints the visible view tree through the recursive
 * imprimir, then lists any activities that were started, then draws the decor view into a bitmap.
 * Native graphics mode is needed so that drawing and PNG compression produce real pixels.
 */
package teltezo.meditationrelaxingmusic;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The phone's part in starting the app: it starts the launcher activity of the manifest (or the
 * activity that -Dactividad names), lets the cover run its 5 s, prints the screen that shows and
 * saves it as target/arranque.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Arranque {

    @Test
    public void arrancar() throws Exception {
        // Every media source reports a 60000 ms duration and a 200 ms preparation delay, so
        // players prepare on the looper clock instead of failing for want of real audio.
        ShadowMediaPlayer.setMediaInfoProvider(
                (DataSource fuente) -> new ShadowMediaPlayer.MediaInfo(60000, 200));
        Application app = RuntimeEnvironment.getApplication();
        // Granting the notification permission up front keeps a permission request from getting in
        // the way of the screen being captured.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String actividad = System.getProperty("actividad");
        if (actividad != null && !actividad.isEmpty()) {
            // The property is a class name relative to the app package, so -Dactividad=Principal
            // starts teltezo.meditationrelaxingmusic.Principal.
            intent = new Intent().setClassName(app, app.getPackageName() + "." + actividad);
        }
        // The activity class is only known at run time, so it is loaded by name; setup() drives it
        // through create, start and resume before get() returns it.
        Activity activity = Robolectric.buildActivity(Activity.class.getClassLoader()
                .loadClass(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        // Six seconds of looper time covers the 5 s cover plus one second for the work it posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        View decor = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        imprimir(decor);
        Intent abierta;
        // getNextStartedActivity removes each intent it returns, so the loop ends once every
        // recorded start has been printed.
        while ((abierta = shadowOf(app).getNextStartedActivity()) != null) {
            System.out.println("Started: " + abierta);
        }
        Bitmap imagen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(imagen));
        // The path is relative to the working directory, and the target directory has to exist
        // already.
        try (FileOutputStream salida = new FileOutputStream("target/arranque.png")) {
            imagen.compress(Bitmap.CompressFormat.PNG, 100, salida);
        }
        System.out.println("Screenshot: target/arranque.png");
    }

    /**
     * Prints the view tree depth first, each node before its children. Any view that is not
     * VISIBLE is skipped together with its whole subtree, because the method returns before
     * recursing.
     */
    private static void imprimir(View vista) {
        if (vista.getVisibility() != View.VISIBLE) {
            return;
        }
        if (vista.getId() != View.NO_ID && vista instanceof ViewGroup) {
            try {
                System.out.println("  [" + vista.getResources().getResourceEntryName(vista.getId()) + "]");
            } catch (RuntimeException sinNombre) {
                // framework containers have ids of their own
            }
        }
        // TextView also covers buttons and edit fields, so their labels are printed too; empty
        // texts are left out.
        if (vista instanceof TextView && ((TextView) vista).getText().length() > 0) {
            System.out.println("    " + ((TextView) vista).getText());
        }
        if (vista instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) vista).getChildCount(); i++) {
                imprimir(((ViewGroup) vista).getChildAt(i));
            }
        }
    }
}
