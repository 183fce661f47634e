/*
 * Drives the music-session activity through Robolectric as a user would, then checks what results:
 * saved preferences, views, the player, dialogs, toasts, the notification and started intents.
 * Each test opens a fresh activity with abrir, and sonando also presses the first play button.
 * Preferences written with guardar before abrir set what the activity finds at start, such as the
 * saved session, the VIP flag, the days of use and the theme.
 */
package teltezo.meditationrelaxingmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SesionesdeMusicaTest extends Telefono {

    private SesionesdeMusica abrir() {
        SesionesdeMusica sesiones = Robolectric.buildActivity(SesionesdeMusica.class).setup().get();
        // Work posted to the main thread during setup runs only when the looper's clock moves, so
        // the activity is checked a second after creation.
        esperar(1);
        return sesiones;
    }

    private SesionesdeMusica sonando() {
        SesionesdeMusica sesiones = abrir();
        pulsar(sesiones, R.id.playuno);
        return sesiones;
    }

    @Test
    public void abreLaSesionGuardadaYSuPlayAlterna() {
        // Session 5 is restored from preferences, and the assertions check that its picture set
        // was applied and that one row is hidden.
        guardar("lassesiones", "quesesiones", "5");
        SesionesdeMusica sesiones = abrir();
        assertEquals(R.drawable.sesion5m1, fondo(sesiones.findViewById(R.id.fotosesion)));
        assertEquals(R.drawable.sesion5m9p, fondo(sesiones.findViewById(R.id.sesion9)));
        assertEquals(View.GONE, visible(sesiones, R.id.linearsesiones101112));

        pulsar(sesiones, R.id.playuno);
        MediaPlayer musica = reproductor(sesiones, "mediaPlayer");
        assertTrue(musica.isPlaying());
        assertEquals(View.GONE, visible(sesiones, R.id.lassesiones));

        // A second press on the same button stops playback and brings the session list back.
        pulsar(sesiones, R.id.playuno);
        esperar(1);
        assertFalse(musica.isPlaying());
        assertEquals(View.VISIBLE, visible(sesiones, R.id.lassesiones));
        assertEquals(app.getString(R.string.play_str1), texto(sesiones, R.id.playuno));
    }

    @Test
    public void barraBuscaEnLaPista() {
        SesionesdeMusica sesiones = sonando();
        SeekBar barra = sesiones.findViewById(R.id.seekBar1);
        // The progress of 3000 is taken in milliseconds of the 60-second track set in Telefono, so
        // the check passes once the player has reached at least that point.
        barra.setProgress(3000);
        barra.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                MotionEvent.ACTION_DOWN, 1, 1, 0));
        esperar(0);
        assertTrue(reproductor(sesiones, "mediaPlayer").getCurrentPosition() >= 3000);
    }

    @Test
    public void pistasDeInternetCarganYSinRedAvisan() {
        SesionesdeMusica sesiones = abrir();
        // There is no wait after this click, so the loading dialog is checked while it still
        // shows; the next second lets the 200 ms preparation finish and the dialog close.
        sesiones.findViewById(R.id.sesion2).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        esperar(1);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(R.drawable.sesion1m2, fondo(sesiones.findViewById(R.id.fotosesion)));

        // With no active network, the next internet track is refused with a toast, and the picture
        // stays on the one loaded before.
        sinRed();
        pulsar(sesiones, R.id.sesion3);
        assertEquals(app.getString(R.string.activarinternet), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.sesion1m2, fondo(sesiones.findViewById(R.id.fotosesion)));
    }

    @Test
    public void pistaDeInternetQueNoCargaQuitaLaEspera() {
        // This replaces the provider set before each test, and a negative preparation delay keeps
        // the shadow player from finishing preparation, so only the error callback can close the
        // dialog.
        ShadowMediaPlayer.setMediaInfoProvider(fuente -> new ShadowMediaPlayer.MediaInfo(60000, -1));
        SesionesdeMusica sesiones = abrir();
        pulsar(sesiones, R.id.sesion2);
        shadowOf(reproductor(sesiones, "mediaPlayer")).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void temporizadorAlAcabarParaGuardaYCierra() {
        SesionesdeMusica sesiones = sonando();
        pulsar(sesiones, R.id.sleepmode);
        ((EditText) popup().getContentView().findViewById(R.id.edittextminutos)).setText("1");
        pulsarEnPopup(R.id.buttonok);
        // One minute typed into the timer, plus a second of slack, lets it run out before the
        // activity is checked.
        esperar(61);
        assertTrue(sesiones.isFinishing());
        assertEquals("2", guardado("lassesiones", "vuelvesesion"));
    }

    @Test
    public void segundoPlanoAvisaYVaAlInicio() {
        SesionesdeMusica sesiones = sonando();
        pulsar(sesiones, R.id.comodefondo);
        NotificationManager gestor = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The title of notification id 1 must be the listening label, the first session's name and
        // the digit 1, joined by spaces.
        assertEquals(app.getString(R.string.escuchando) + " " + app.getString(R.string.sesion1) + " 1",
                shadowOf(gestor).getNotification(1).extras.getString(Notification.EXTRA_TITLE));
        // Going to the background is seen as a started intent with the home category.
        assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void personalizarGratisOfreceVipSinVideoNiPago() {
        SesionesdeMusica sesiones = abrir();
        pulsar(sesiones, R.id.votar);
        // The ad stubs never load a rewarded ad, so the video option can only answer with a toast.
        pulsarEnPopup(R.id.botonvideo);
        assertEquals(app.getString(R.string.videonocargado), ShadowToast.getTextOfLatestToast());

        pulsar(sesiones, R.id.quitarads);
        // The billing stub answers every purchase flow with BILLING_UNAVAILABLE, so the VIP flag
        // must not become 2.
        pulsarEnPopup(R.id.botoncompravip);
        assertNotEquals("2", guardado("compramusicarelajante", "anunciossiono"));

        pulsar(sesiones, R.id.votar);
        // Declining closes the popup and stores no theme.
        pulsarEnPopup(R.id.botonno);
        assertFalse(popup().isShowing());
        assertNull(guardado("personalizartema", "quetemaes"));
    }

    @Test
    public void personalizarRotaLosTemasFueraDeLaOferta() {
        // A VIP flag of 2 with theme 6 saved: the first press is expected to store 1 and the next
        // 2, along with the matching button picture.
        guardar("compramusicarelajante", "anunciossiono", "2");
        guardar("personalizartema", "quetemaes", "6");
        SesionesdeMusica vip = abrir();
        pulsar(vip, R.id.votar);
        assertEquals("1", guardado("personalizartema", "quetemaes"));
        pulsar(vip, R.id.votar);
        assertEquals("2", guardado("personalizartema", "quetemaes"));
        assertEquals(R.drawable.btnpersonalizar2, fondo(vip.findViewById(R.id.votar)));

        // Not VIP but with 14 days of use, a press is still expected to move the theme from 2 to
        // 3.
        guardar("compramusicarelajante", "anunciossiono", "1");
        guardar("portada", "losdiasusandola", "14");
        pulsar(abrir(), R.id.votar);
        assertEquals("3", guardado("personalizartema", "quetemaes"));

        // Three days of use, with today's day of the year stored under diavipmusica, and the press
        // is expected to move the theme from 3 to 4.
        guardar("portada", "losdiasusandola", "3", "diavipmusica",
                String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_YEAR)));
        pulsar(abrir(), R.id.votar);
        assertEquals("4", guardado("personalizartema", "quetemaes"));
    }

    @Test
    public void atrasGuardaLaSesionYCierraSinCompras() {
        guardar("lassesiones", "quesesiones", "7");
        SesionesdeMusica sesiones = abrir();
        // The default of true makes this check fail unless the activity itself stored false under
        // this key.
        assertFalse(app.getSharedPreferences(SesionesdeMusica.PREF_FILE, Context.MODE_PRIVATE)
                .getBoolean("vipmusicarelajante100", true));
        assertNotEquals(R.drawable.btnvipactivado, fondo(sesiones.findViewById(R.id.quitarads)));

        // Back must finish the activity, keep session 7 and store 2 under vuelvesesion, the same
        // value the sleep timer leaves.
        sesiones.onBackPressed();
        assertTrue(sesiones.isFinishing());
        assertEquals("7", guardado("lassesiones", "quesesiones"));
        assertEquals("2", guardado("lassesiones", "vuelvesesion"));
    }
}
