/*
 * Robolectric tests that drive the Principal activity through its cover, home screen, category
 * lists, player, second-track mixer, sleep timer, favourites, background mode and exit panel. Each
 * scenario first seeds stored values so that a given day of use, VIP state or favourites layout is
 * in place, then clicks views and checks visibility, texts, backgrounds, stored values, started
 * intents and the player fields read by reflection. The controller of the latest activity is kept
 * in controlador. A test that starts a second activity pauses, stops and destroys the first one
 * beforehand. This way its players are released and its started intents are already recorded when
 * the next check runs.
 */
package teltezo.meditationrelaxingmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus;
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType;
import java.util.Calendar;
import java.util.Map;
import java.util.TimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PrincipalTest extends Telefono {
    /**
     * Day of the year when the test object is created, from 1 to 366. It is compared with the
     * stored elultimoday value.
     */
    private final int hoy = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
    private ActivityController<Principal> controlador;

    private Principal iniciar() {
        // setup() runs create, start and resume. The controller is kept so that tests can destroy
        // this activity before starting another one.
        controlador = Robolectric.buildActivity(Principal.class).setup();
        return controlador.get();
    }

    /** A user past the first days, so that no milestone page opens, at the home screen. */
    private Principal alInicio() {
        // elultimoday is today, so the day counter does not move and stays at 5, which is not a
        // milestone day (see hito(5, ...) below). esperar(6) then gets past the cover to the home
        // screen.
        guardar("portadadatos", "elultimoday", String.valueOf(hoy), "diasusandolaapp", "5", "lafrase", "3");
        Principal principal = iniciar();
        esperar(6);
        return principal;
    }

    private Principal alReproductor(int tipo, int pista) {
        Principal principal = alInicio();
        // Category and track tiles are found by their resource names, tipoN and sesionM.
        pulsar(principal, id("tipo" + tipo));
        pulsar(principal, id("sesion" + pista));
        return principal;
    }

    private int id(String nombre) {
        // getIdentifier returns 0 when no id has that name.
        return app.getResources().getIdentifier(nombre, "id", app.getPackageName());
    }

    private void hacerVip() {
        // "2" under anunciossiono is the same value a successful purchase stores in
        // OnboardingTest, so it stands for a paid user.
        guardar("compramusicarelajante", "anunciossiono", "2");
    }

    private String paginaOnboardingAbierta() {
        // This removes one intent from the queue of started activities, whatever it is. An intent
        // for some other activity is dropped and null is returned.
        Intent abierta = shadowOf(app).getNextStartedActivity();
        if (abierta == null || !Onboarding.class.getName().equals(abierta.getComponent().getClassName())) {
            return null;
        }
        return guardado("onboarding", "queonboardingpagina");
    }

    @Test
    public void portadaMuestraLaFraseDelDiaYLlegaAlInicio() {
        Principal principal = iniciar();

        // On a first run the cover shows phrase 1 wrapped in pairs of single quotes. The day
        // counter starts at "1" and today is stored as the last day of use.
        assertEquals(View.VISIBLE, visible(principal, R.id.relativeCargando));
        assertEquals("''" + app.getString(R.string.frase1) + "''", texto(principal, R.id.frasemotivadora));
        assertEquals("1", guardado("portadadatos", "diasusandolaapp"));
        assertEquals(String.valueOf(hoy), guardado("portadadatos", "elultimoday"));

        esperar(6);
        assertEquals(View.GONE, visible(principal, R.id.relativeCargando));
        assertEquals(View.VISIBLE, visible(principal, R.id.relativeHome));
    }

    @Test
    public void consentimientoDeAnalyticsSigueLaEleccionDelUsuario() {
        // The consent string is written to the default preferences before start, because the
        // activity reads it while it starts. The expected result grants ad storage and ad user
        // data but denies ad personalisation.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("IABTCF_PurposeConsents", "1110001").commit();
        alInicio();
        Map<ConsentType, ConsentStatus> consentimiento = ReflectionHelpers.getField(FirebaseAnalytics.getInstance(app), "consent");
        assertEquals(ConsentStatus.GRANTED, consentimiento.get(ConsentType.AD_STORAGE));
        assertEquals(ConsentStatus.GRANTED, consentimiento.get(ConsentType.AD_USER_DATA));
        assertEquals(ConsentStatus.DENIED, consentimiento.get(ConsentType.AD_PERSONALIZATION));
    }

    @Test
    public void fraseYDiasAvanzanUnaVezPorDiaYLaFrase16VaSinComillas() {
        // Any last day other than today counts as a new day; on day 1 of the year 2 is used
        // instead of hoy - 1. On a new day the phrase wraps from 16 back to 1, and the counter
        // goes from 8 to 9.
        guardar("portadadatos", "elultimoday", String.valueOf(hoy == 1 ? 2 : hoy - 1), "diasusandolaapp", "8", "lafrase", "16");
        Principal otroDia = iniciar();
        assertEquals("''" + app.getString(R.string.frase1) + "''", texto(otroDia, R.id.frasemotivadora));
        assertEquals("9", guardado("portadadatos", "diasusandolaapp"));
        controlador.pause().stop().destroy();

        // On the same day, phrase 16 shows onboarding1frase1 without the quote marks and the
        // counter stays at 9.
        guardar("portadadatos", "lafrase", "16");
        Principal mismoDia = iniciar();
        assertEquals(app.getString(R.string.onboarding1frase1), texto(mismoDia, R.id.frasemotivadora));
        assertEquals("9", guardado("portadadatos", "diasusandolaapp"));
    }

    @Test
    public void primerDiaAbreLaBienvenidaDelOnboarding() {
        iniciar();
        esperar(6);
        // With nothing stored, the app opens welcome page 1 of Onboarding and sets diapromocion to
        // "1".
        assertEquals("1", paginaOnboardingAbierta());
        assertEquals("1", guardado("portadadatos", "diapromocion"));
    }

    /** Opens the cover on the given day of use and returns the Onboarding page it opens, if any. */
    private String hito(int dia, String promo, String voto, String compra) {
        // The cover data is cleared so that no keys from an earlier call remain. elultimoday "0"
        // can never equal DAY_OF_YEAR, which starts at 1, so the app counts the day up from dia -
        // 1 to dia.
        app.getSharedPreferences("portadadatos", Context.MODE_PRIVATE).edit().clear().commit();
        guardar("portadadatos", "elultimoday", "0", "diasusandolaapp", String.valueOf(dia - 1), "diapromocion", promo);
        guardar("paravotar", "elvoto", voto);
        guardar("compramusicarelajante", "anunciossiono", compra);
        iniciar();
        esperar(6);
        // Destroying the activity before the queue is read keeps the next hito call from finding
        // an older activity still running.
        controlador.pause().stop().destroy();
        return paginaOnboardingAbierta();
    }

    @Test
    public void hitosDeUsoAbrenSuPaginaUnaSolaVez() {
        // Each call gives the day, the stored diapromocion, the stored elvoto ("1" means already
        // voted) and anunciossiono. Day 2 offers the vote page and moves diapromocion to "2". It
        // opens nothing if that step is already stored or the user has voted.
        assertEquals("4", hito(2, "1", "2", "1"));
        assertEquals("2", guardado("portadadatos", "diapromocion"));
        assertNull(hito(2, "2", "2", "1"));
        assertNull(hito(2, "1", "1", "1"));
        // Day 4 offers the VIP page to free users only. Days 7, 15 and 30 open page 4 or 3 when
        // diapromocion still holds the previous milestone. A milestone already stored, or a day
        // that is not a milestone such as 5, opens nothing.
        assertEquals("3", hito(4, "2", "1", "1"));
        assertNull(hito(4, "2", "1", "2"));
        assertEquals("4", hito(7, "4", "2", "1"));
        assertEquals("3", hito(15, "7", "1", "1"));
        assertEquals("3", hito(30, "15", "1", "1"));
        assertNull(hito(30, "30", "1", "1"));
        assertNull(hito(5, "4", "2", "1"));
    }

    @Test
    public void categoriaMuestraSusPistasConImagen() {
        Principal principal = alInicio();
        pulsar(principal, R.id.tipo5);

        // Category 5 has nine tracks: the row holding tracks 7 to 9 is shown and the row for 10 to
        // 12 is hidden.
        assertEquals(View.VISIBLE, visible(principal, R.id.relativeTipoElegida));
        assertEquals(app.getString(R.string.sesion5), texto(principal, R.id.sesionelegida));
        assertEquals(View.VISIBLE, visible(principal, R.id.linearsesiones789));
        assertEquals(View.GONE, visible(principal, R.id.linearsesiones101112));
        // Track tiles get rounded bitmap backgrounds.
        assertTrue(principal.findViewById(R.id.sesion9).getBackground()
                instanceof androidx.core.graphics.drawable.RoundedBitmapDrawable);
    }

    @Test
    public void cuantasPistasYEtiquetasPorCategoria() {
        Principal principal = alInicio();
        pulsar(principal, R.id.tipo3);
        // Category 3 hides both extra rows, leaving six tracks.
        assertEquals(View.GONE, visible(principal, R.id.linearsesiones789));
        assertEquals(View.GONE, visible(principal, R.id.linearsesiones101112));

        principal.onBackPressed();
        pulsar(principal, R.id.tipo1);
        assertEquals(View.VISIBLE, visible(principal, R.id.linearsesiones101112));
        // Category 1 shows the third row but leaves tile 12 without a label, while category 14
        // gives tile 12 its solfeggio text.
        assertEquals("", texto(principal, R.id.sesion12));

        principal.onBackPressed();
        pulsar(principal, R.id.tipo14);
        assertEquals(app.getString(R.string.solfeggio12), texto(principal, R.id.sesion12));
    }

    @Test
    public void primeraPistaSuenaYaConSuImagenGrande() {
        Principal principal = alReproductor(1, 1);

        assertEquals(View.VISIBLE, visible(principal, R.id.relativeMusica));
        assertEquals(R.drawable.sesion1m1, fondo(principal.findViewById(R.id.relativeGeneral)));
        // The first track plays as soon as the player opens, so the play button already shows the
        // pause label.
        assertTrue(reproductor(principal, "mediaPlayer").isPlaying());
        assertEquals(app.getString(R.string.pause_str1), texto(principal, R.id.playuno));
    }

    @Test
    public void pistaDeInternetCargaYLuegoSuena() {
        Principal principal = alInicio();
        pulsar(principal, R.id.tipo13);
        principal.findViewById(R.id.sesion2).performClick();

        // Track 2 of category 13 shows a wait dialog and stays silent while its player prepares.
        // After one second of looper time the dialog is gone and playback has started.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(reproductor(principal, "mediaPlayer").isPlaying());
        esperar(1);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(reproductor(principal, "mediaPlayer").isPlaying());
        assertEquals(app.getString(R.string.binaural2txt), texto(principal, R.id.musicaTexto));
        assertEquals(R.drawable.sesion13m2, fondo(principal.findViewById(R.id.relativeGeneral)));
    }

    @Test
    public void pistaDeInternetQueNoCargaQuitaLaEsperaYSePuedeReintentar() {
        // A negative preparation delay means preparation never completes, so only the error
        // listener, invoked by hand, ends the wait.
        ShadowMediaPlayer.setMediaInfoProvider(fuente -> new ShadowMediaPlayer.MediaInfo(60000, -1));
        hacerVip();
        Principal principal = alReproductor(13, 2);
        // The error must dismiss the wait dialog.
        shadowOf(reproductor(principal, "mediaPlayer")).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        principal.onBackPressed();
        // Track 1 of category 13 is played. musicanumero picks a mixer track, and musicaplay
        // starts preparing the second player, which is then failed the same way.
        pulsar(principal, R.id.sesion1);
        pulsar(principal, R.id.musicanumero);
        pulsar(principal, R.id.musicaplay);
        MediaPlayer segundo = reproductor(principal, "mediaplayerSegundo");
        shadowOf(segundo).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Pressing play again after a failure must create a new second player and show the wait
        // dialog again.
        pulsar(principal, R.id.musicaplay);
        assertNotSame(segundo, reproductor(principal, "mediaplayerSegundo"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void sinInternetSoloSuenaLaPrimeraPista() {
        sinRed();
        Principal principal = alInicio();
        pulsar(principal, R.id.tipo2);
        // Without a network only track 1 plays. Track 3 brings up the activate-internet popup and
        // the track list stays on screen.
        pulsar(principal, R.id.sesion3);

        assertTrue(popup().isShowing());
        assertEquals(app.getString(R.string.activarinternet),
                ((TextView) popup().getContentView().findViewById(R.id.titulo)).getText().toString());
        assertEquals(View.VISIBLE, visible(principal, R.id.relativeTipoElegida));

        pulsarEnPopup(R.id.buttonok);
        pulsar(principal, R.id.sesion1);
        assertEquals(View.VISIBLE, visible(principal, R.id.relativeMusica));
        assertTrue(reproductor(principal, "mediaPlayer").isPlaying());
    }

    @Test
    public void playYPausaAlternanYVuelvenAPlayAlParar() {
        Principal principal = alReproductor(1, 1);
        View play = principal.findViewById(R.id.playuno);

        pulsar(principal, R.id.playuno);
        // The player is checked after two seconds of looper time. The button goes back to the play
        // label and image.
        esperar(2);
        assertFalse(reproductor(principal, "mediaPlayer").isPlaying());
        assertEquals(app.getString(R.string.play_str1), texto(principal, R.id.playuno));
        assertEquals(R.drawable.play1, fondo(play));

        pulsar(principal, R.id.playuno);
        assertTrue(reproductor(principal, "mediaPlayer").isPlaying());
        assertEquals(R.drawable.pause1, fondo(play));
    }

    @Test
    public void corazonGuardaYQuitaLaFavoritaQueSeListaYSuena() {
        Principal principal = alReproductor(1, 1);
        // Favourites are stored as category times 100 plus track, so category 1 track 1 is "101".
        pulsar(principal, R.id.musicaCorazon);
        assertEquals("101", guardado("lasfavoritas", "lafavorita1"));
        assertEquals(R.drawable.musicacorazon, fondo(principal.findViewById(R.id.musicaCorazon)));

        principal.onBackPressed();
        principal.onBackPressed();
        // The favourites list shows the saved track on tile 1. Tile 4 is invisible while tile 5
        // stays visible, and after the favourite is removed tile 5 opens VIP page 3.
        pulsar(principal, R.id.favoritas);
        assertEquals(app.getString(R.string.favoritos), texto(principal, R.id.sesionelegida));
        assertEquals(View.VISIBLE, visible(principal, R.id.sesion5));
        assertEquals(View.INVISIBLE, visible(principal, R.id.sesion4));
        pulsar(principal, R.id.sesion1);
        assertEquals(R.drawable.sesion1m1, fondo(principal.findViewById(R.id.relativeGeneral)));
        assertTrue(reproductor(principal, "mediaPlayer").isPlaying());

        pulsar(principal, R.id.musicaCorazon);
        // Removing a favourite writes "0" into its slot instead of deleting the key.
        assertEquals("0", guardado("lasfavoritas", "lafavorita1"));
        assertEquals(R.drawable.musicacorazonno, fondo(principal.findViewById(R.id.musicaCorazon)));

        principal.onBackPressed();
        pulsar(principal, R.id.sesion5);
        assertEquals("3", paginaOnboardingAbierta());
    }

    @Test
    public void favoritasUsanElPrimerHuecoLibreYSeQuitanDeTodos() {
        // Slot 2 holds "0", so category 2 track 1 ("201") goes there and not after slot 3.
        guardar("lasfavoritas", "lafavorita1", "205", "lafavorita3", "101", "lafavorita2", "0");
        Principal principal = alReproductor(2, 1);
        pulsar(principal, R.id.musicaCorazon);
        assertEquals("201", guardado("lasfavoritas", "lafavorita2"));
        controlador.pause().stop().destroy();

        // Track 101 is stored in slots 1 and 3. One press of the heart clears both slots and
        // leaves 205 in slot 2.
        guardar("lasfavoritas", "lafavorita1", "101", "lafavorita2", "205", "lafavorita3", "101");
        principal = alReproductor(1, 1);
        assertEquals(R.drawable.musicacorazon, fondo(principal.findViewById(R.id.musicaCorazon)));
        pulsar(principal, R.id.musicaCorazon);
        assertEquals("0", guardado("lasfavoritas", "lafavorita1"));
        assertEquals("205", guardado("lasfavoritas", "lafavorita2"));
        assertEquals("0", guardado("lasfavoritas", "lafavorita3"));
    }

    @Test
    public void tresFavoritasGratisYDoceVip() {
        guardar("lasfavoritas", "lafavorita1", "102", "lafavorita2", "103", "lafavorita3", "104");
        Principal gratis = alReproductor(1, 1);
        // With three slots full, a free user cannot add a fourth: slot 4 stays unset, a full-list
        // popup appears and its OK opens VIP page 3.
        pulsar(gratis, R.id.musicaCorazon);
        assertNull(guardado("lasfavoritas", "lafavorita4"));
        assertEquals(app.getString(R.string.favoritoslleno),
                ((TextView) popup().getContentView().findViewById(R.id.subtitulo)).getText().toString());
        pulsarEnPopup(R.id.buttonok);
        assertEquals("3", paginaOnboardingAbierta());
        controlador.pause().stop().destroy();

        hacerVip();
        Principal vip = alReproductor(1, 1);
        // A VIP user gets slot 4 for the same track.
        pulsar(vip, R.id.musicaCorazon);
        assertEquals("101", guardado("lasfavoritas", "lafavorita4"));
    }

    @Test
    public void temasVipRotanDel1Al8YSeGuardan() {
        hacerVip();
        // Themes run from 1 to 8 and are stored as text, so a press takes 7 to 8 and 8 to 1. Theme
        // 8 uses the images ending in 8, while theme 1 uses the images with no number.
        guardar("personalizartema", "quetemaes", "7");
        Principal principal = alReproductor(1, 1);
        View personalizar = principal.findViewById(R.id.personalizar);

        pulsar(principal, R.id.personalizar);
        assertEquals("8", guardado("personalizartema", "quetemaes"));
        assertEquals(R.drawable.btnpersonalizar8, fondo(personalizar));
        assertEquals(R.drawable.pause8, fondo(principal.findViewById(R.id.playuno)));

        pulsar(principal, R.id.personalizar);
        assertEquals("1", guardado("personalizartema", "quetemaes"));
        assertEquals(R.drawable.btnpersonalizar, fondo(personalizar));
    }

    @Test
    public void temasGratisLlevanALaPaginaVip() {
        Principal principal = alReproductor(1, 1);
        pulsar(principal, R.id.personalizar);
        assertEquals("3", paginaOnboardingAbierta());
        // A free user is sent to VIP page 3, and no theme is stored.
        assertNull(guardado("personalizartema", "quetemaes"));
    }

    private void programarTemporizador(Principal principal, String minutos) {
        // Opens the timer popup, types the minutes into its field and confirms with OK.
        pulsar(principal, R.id.sleepmode);
        ((EditText) popup().getContentView().findViewById(R.id.edittextminutos)).setText(minutos);
        pulsarEnPopup(R.id.buttonok);
    }

    @Test
    public void temporizadorCuentaYAlAcabarCierraLaApp() {
        Principal principal = alReproductor(1, 1);
        MediaPlayer musica = reproductor(principal, "mediaPlayer");
        programarTemporizador(principal, "1");

        // The countdown has already ticked by the time the label is read, so one minute shows as
        // 00:5x and not 01:00.
        assertTrue(texto(principal, R.id.sleepmode).matches("00:5\\d"));
        assertEquals(R.drawable.btntemporizadoractivado, fondo(principal.findViewById(R.id.sleepmode)));
        esperar(60);
        // When the time runs out, the activity finishes, the mediaPlayer field is cleared and the
        // old player reaches END.
        assertTrue(principal.isFinishing());
        assertNull(reproductor(principal, "mediaPlayer"));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(musica).getState());
    }

    @Test
    public void temporizadorVacioNoHaceNadaYPulsarloContandoLoCancela() {
        Principal principal = alReproductor(1, 1);
        // An empty field starts nothing: the popup stays open and startcountdown remains null.
        programarTemporizador(principal, "");
        assertTrue(popup().isShowing());
        assertNull(principal.startcountdown);
        pulsarEnPopup(R.id.buttoncancel);

        programarTemporizador(principal, "5");
        // Pressing the timer button while a countdown runs cancels it. Five minutes later the app
        // is still open, and the button has lost its label and active image.
        pulsar(principal, R.id.sleepmode);
        esperar(5 * 60);
        assertFalse(principal.isFinishing());
        assertEquals("", texto(principal, R.id.sleepmode));
        assertEquals(R.drawable.btntemporizador, fondo(principal.findViewById(R.id.sleepmode)));
    }

    private Notification notificacion() {
        NotificationManager gestor = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The background-play notification is looked up under id 1.
        return shadowOf(gestor).getNotification(1);
    }

    @Test
    public void segundoPlanoAvisaYVaAlInicioDelTelefono() {
        Principal principal = alReproductor(6, 1);
        pulsar(principal, R.id.comodefondo);

        // The notification title is the listening text, a space, and the session name. The same
        // press then sends the user to the phone home screen.
        assertEquals(app.getString(R.string.escuchando) + " " + app.getString(R.string.sesion6),
                notificacion().extras.getString(Notification.EXTRA_TITLE));
        assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void sinNotificacionesPideActivarlasYAlSalirDelReproductorAvisa() {
        NotificationManager gestor = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // With notifications turned off, the background button first asks the user to enable them.
        // OK opens this app's notification settings, and cancel shows a toast explaining
        // background music.
        shadowOf(gestor).setNotificationsEnabled(false);
        Principal principal = alReproductor(1, 1);
        pulsar(principal, R.id.comodefondo);
        pulsarEnPopup(R.id.buttonok);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

        pulsar(principal, R.id.comodefondo);
        pulsarEnPopup(R.id.buttoncancel);
        assertEquals(app.getString(R.string.backgroundmusictext), ShadowToast.getTextOfLatestToast());

        shadowOf(gestor).setNotificationsEnabled(true);
        // Once notifications are on again, pausing the activity posts a notification telling the
        // user to come back and stop the music.
        controlador.pause();
        assertEquals(app.getString(R.string.volveryparar), notificacion().extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void mezcladorVipEligeYSuenaUnaSegundaPista() {
        hacerVip();
        Principal principal = alReproductor(13, 1);
        // For VIP users in category 13, the mixer panel is visible.
        assertEquals(View.VISIBLE, visible(principal, R.id.linearmusicatodo));

        // Each press of musicasesion moves the mixer to the next session, starting from the label
        // of session 2.
        pulsar(principal, R.id.musicasesion);
        assertEquals(app.getString(R.string.sesion2), texto(principal, R.id.musicasesion));
        pulsar(principal, R.id.musicasesion);
        pulsar(principal, R.id.musicaplay);
        MediaPlayer segundo = reproductor(principal, "mediaplayerSegundo");
        assertTrue(segundo.isPlaying());
        assertEquals(R.drawable.pause1, fondo(principal.findViewById(R.id.musicaplay)));

        ((SeekBar) principal.findViewById(R.id.seekbarmusica)).setProgress(20);
        // Seekbar progress maps to volume divided by 100: 20 sets the second player to 0.2, and 80
        // sets the main player to 0.8.
        assertEquals(0.2f, shadowOf(segundo).getLeftVolume(), 0.001f);
        ((SeekBar) principal.findViewById(R.id.seekbarbinaural)).setProgress(80);
        assertEquals(0.8f, shadowOf(reproductor(principal, "mediaPlayer")).getRightVolume(), 0.001f);

        pulsar(principal, R.id.musicaplay);
        assertFalse(segundo.isPlaying());
    }

    @Test
    public void numeroDelMezcladorDaLaVueltaSegunLasPistasDeCadaCategoria() {
        hacerVip();
        Principal principal = alReproductor(14, 1);
        // Number of mixer tracks for sessions 1 to 12. Pressing musicanumero that many times wraps
        // back to "1"; for session 3, six presses go 2, 3, 4, 5, 6, 1. After the twelfth session,
        // musicasesion wraps back to session 1.
        int[] pistas = {12, 12, 6, 6, 9, 6, 12, 9, 12, 9, 12, 12};
        for (int sesion = 1; sesion <= 12; sesion++) {
            for (int i = 0; i < pistas[sesion - 1]; i++) {
                pulsar(principal, R.id.musicanumero);
            }
            assertEquals("sesion " + sesion, "1", texto(principal, R.id.musicanumero));
            pulsar(principal, R.id.musicasesion);
        }
        assertEquals(app.getString(R.string.sesion1), texto(principal, R.id.musicasesion));
    }

    @Test
    public void mezcladorGratisMuestraLaOfertaVip() {
        Principal principal = alReproductor(14, 1);
        pulsar(principal, R.id.musicaplay);
        // A free user gets no second player, only the VIP offer popup, whose OK opens page 3.
        assertNull(reproductor(principal, "mediaplayerSegundo"));
        assertEquals(app.getString(R.string.solfeggiovip),
                ((TextView) popup().getContentView().findViewById(R.id.subtitulo)).getText().toString());
        pulsarEnPopup(R.id.buttonok);
        assertEquals("3", paginaOnboardingAbierta());
    }

    @Test
    public void botonesDelInicioAbrenSuDestino() {
        Principal principal = alInicio();
        pulsar(principal, R.id.btnvotar);
        // The vote and VIP buttons open Onboarding pages 4 and 3; the more-apps button opens the
        // developer's store page after its popup is confirmed.
        assertEquals("4", paginaOnboardingAbierta());
        pulsar(principal, R.id.btnvip);
        assertEquals("3", paginaOnboardingAbierta());

        pulsar(principal, R.id.btnmasapps);
        pulsarEnPopup(R.id.buttonok);
        Intent tienda = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tienda.getAction());
        assertTrue(tienda.getDataString().contains("/store/apps/dev"));
    }

    @Test
    public void bannerDeSonidosAbreLaTiendaYNoVuelveASalir() {
        // The banner is pressed on the cover without waiting for the home screen.
        Principal principal = iniciar();
        pulsar(principal, R.id.linearsonidos);
        assertTrue(shadowOf(app).getNextStartedActivity().getDataString().endsWith("teltezo.sleepsoundsmeditate"));
        // The store link is opened, "2" is saved for the banner, and a later start keeps the
        // banner invisible.
        assertEquals("2", guardado("portadadatos", "elbannersonidossino"));
        controlador.pause().stop().destroy();

        Principal otraVez = iniciar();
        assertEquals(View.INVISIBLE, visible(otraVez, R.id.linearsonidos));
    }

    @Test
    public void atrasRecorreLasPantallasYSalirCierra() {
        Principal principal = alReproductor(1, 1);
        MediaPlayer musica = reproductor(principal, "mediaPlayer");
        // Leaving the player releases its player, so the old instance reaches END.
        principal.onBackPressed();
        assertEquals(View.VISIBLE, visible(principal, R.id.relativeTipoElegida));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(musica).getState());

        principal.onBackPressed();
        assertEquals(View.VISIBLE, visible(principal, R.id.relativeHome));
        // Back on the home screen opens the exit panel, whose text starts with the exit phrase and
        // a line break. A further back press returns home.
        principal.onBackPressed();
        assertEquals(View.VISIBLE, visible(principal, R.id.linearSalir));
        assertTrue(texto(principal, R.id.frasemotivadorasalir).startsWith(app.getString(R.string.frasesalir) + "\n"));
        principal.onBackPressed();
        assertEquals(View.VISIBLE, visible(principal, R.id.relativeHome));

        principal.onBackPressed();
        principal.dasalircancel(null);
        assertEquals(View.VISIBLE, visible(principal, R.id.relativeHome));
        principal.onBackPressed();
        // Confirming the exit goes to the phone home screen and finishes the activity.
        principal.dasalirok(null);
        assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(principal.isFinishing());
    }

    @Test
    public void cerrarLaAppLiberaAmbosReproductores() {
        hacerVip();
        Principal principal = alReproductor(13, 1);
        pulsar(principal, R.id.musicaplay);
        MediaPlayer musica = reproductor(principal, "mediaPlayer");
        MediaPlayer segundo = reproductor(principal, "mediaplayerSegundo");
        // Destroying the activity releases both the main and the second player.
        controlador.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(musica).getState());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(segundo).getState());
    }

    @Test
    public void fraseDeSalidaSegunLaHora() {
        Principal principal = alInicio();
        TimeZone zona = TimeZone.getDefault();
        // Boundary hours paired with the exit phrase expected at each: 5 night, 6 and 13 day, 14
        // and 19 afternoon, 20 night.
        int[] horas = {5, 6, 13, 14, 19, 20};
        int[] frases = {R.string.frasesalirnoche, R.string.frasesalirdia, R.string.frasesalirdia,
                R.string.frasesalirtarde, R.string.frasesalirtarde, R.string.frasesalirnoche};
        try {
            for (int i = 0; i < horas.length; i++) {
                // The offset is folded into -12 to 11 so that the zone exists. For example, target
                // 5 at 20 UTC gives floorMod(-3, 24) - 12 = 9, so GMT+09:00 and 20 + 9 = 29, which
                // is 5 modulo 24.
                int desfase = Math.floorMod(horas[i] - Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                        .get(Calendar.HOUR_OF_DAY) + 12, 24) - 12;
                TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", desfase)));
                principal.onBackPressed();
                assertTrue("hora " + horas[i], texto(principal, R.id.frasemotivadorasalir).endsWith(app.getString(frases[i])));
                principal.onBackPressed();
            }
        } finally {
            // The default time zone is JVM-wide, so it is restored even when an assertion fails.
            TimeZone.setDefault(zona);
        }
    }

    @Test
    public void compraGuardadaDaLosBotonesVip() {
        hacerVip();
        Principal principal = alInicio();
        // A stored purchase turns both VIP buttons to their bought image and keeps the ad view
        // from being visible.
        assertEquals(R.drawable.btnvipsi, fondo(principal.findViewById(R.id.btnvip)));
        assertEquals(R.drawable.btnvipsi, fondo(principal.findViewById(R.id.quitarads)));
        assertNotEquals(View.VISIBLE, visible(principal, R.id.adView));
    }
}
