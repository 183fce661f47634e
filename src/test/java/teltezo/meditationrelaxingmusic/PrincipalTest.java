package teltezo.meditationrelaxingmusic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import java.time.Duration;
import java.util.Calendar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class PrincipalTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void telefono() {
        ShadowMediaPlayer.setMediaInfoProvider(fuente -> new ShadowMediaPlayer.MediaInfo(60000, 200));
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    private static void esperar(long segundos) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(segundos));
    }

    private String guardado(String fichero, String clave) {
        return app.getSharedPreferences(fichero, Context.MODE_PRIVATE).getString(clave, null);
    }

    private static String texto(Principal principal, int id) {
        return ((TextView) principal.findViewById(id)).getText().toString();
    }

    private static int visible(Principal principal, int id) {
        return principal.findViewById(id).getVisibility();
    }

    @Test
    public void portadaMuestraLaFraseDelDiaYLlegaAlInicio() {
        Principal principal = Robolectric.buildActivity(Principal.class).setup().get();

        assertEquals(View.VISIBLE, visible(principal, R.id.relativeCargando));
        assertEquals("''" + app.getString(R.string.frase1) + "''", texto(principal, R.id.frasemotivadora));
        assertEquals("1", guardado("portadadatos", "diasusandolaapp"));
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_YEAR)),
                guardado("portadadatos", "elultimoday"));

        esperar(6);
        assertEquals(View.GONE, visible(principal, R.id.relativeCargando));
        assertEquals(View.VISIBLE, visible(principal, R.id.relativeHome));
    }
}
