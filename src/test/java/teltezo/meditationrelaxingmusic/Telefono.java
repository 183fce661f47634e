/*
 * Before each test, every media source reports a 60-second track that prepares in 200 ms, and
 * posting notifications is allowed. The helpers move the main looper's clock, write and read
 * string preferences, press views or popup buttons and then wait a second, and read a view's
 * visibility, text or background resource, or a player field by name.
 */
package teltezo.meditationrelaxingmusic;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/** The phone's part in every test, and the presses and looks of a user. */
public abstract class Telefono {
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void telefono() {
        ShadowMediaPlayer.setMediaInfoProvider(fuente -> new ShadowMediaPlayer.MediaInfo(60000, 200));
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    /**
     * Runs the main-looper tasks that fall due within the given seconds of fake time; zero runs
     * only what is due now.
     */
    static void esperar(long segundos) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(segundos));
    }

    /**
     * Keys and values alternate: guardar(f, "a", "1", "b", "2") writes a=1 and b=2, and an odd
     * count throws ArrayIndexOutOfBoundsException at the last key.
     */
    void guardar(String fichero, String... claves) {
        SharedPreferences.Editor editor = app.getSharedPreferences(fichero, Context.MODE_PRIVATE).edit();
        for (int i = 0; i < claves.length; i += 2) {
            editor.putString(claves[i], claves[i + 1]);
        }
        // commit writes at once, so an activity opened next already reads these values.
        editor.commit();
    }

    String guardado(String fichero, String clave) {
        return app.getSharedPreferences(fichero, Context.MODE_PRIVATE).getString(clave, null);
    }

    static void pulsar(Activity actividad, int id) {
        actividad.findViewById(id).performClick();
        esperar(1);
    }

    static String texto(Activity actividad, int id) {
        return ((TextView) actividad.findViewById(id)).getText().toString();
    }

    static int visible(Activity actividad, int id) {
        return actividad.findViewById(id).getVisibility();
    }

    static int fondo(View vista) {
        return shadowOf(vista.getBackground()).getCreatedFromResId();
    }

    static MediaPlayer reproductor(Object actividad, String campo) {
        return ReflectionHelpers.getField(actividad, campo);
    }

    PopupWindow popup() {
        return shadowOf(app).getLatestPopupWindow();
    }

    /** A press in the latest popup, which the phone shows only in a window of the activity. */
    void pulsarEnPopup(int id) {
        // Fails the test unless the popup's root view holds a window token, which it gets only
        // once attached to a window.
        assertNotNull(((WindowManager.LayoutParams) popup().getContentView().getRootView().getLayoutParams()).token);
        popup().getContentView().findViewById(id).performClick();
        esperar(1);
    }

    void sinRed() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }
}
