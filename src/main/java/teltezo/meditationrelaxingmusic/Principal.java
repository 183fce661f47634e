/*
 * One activity runs a relaxing-music player as five screens held in quepantalla: 0 cover, 1 home,
 * 2 track list, 3 player, 4 exit. verPantalla shows and refills these screens. onCreate binds the
 * views and reads the saved preferences, then opens the cover either directly or through the
 * consent form and ad setup. The cover's five-second timer leads home and may open Onboarding.
 * Picking a category sets quesesion, and picking a tile sets quecancion to session * 100 + slot.
 * comunSesiones then decides whether an interstitial comes before the player, which plays bundled
 * first tracks, streams the rest, and can mix a second player under sessions 13 and 14.
 */
package teltezo.meditationrelaxingmusic;

import static android.content.ContentValues.TAG;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Calendar;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class Principal extends Activity {

     /**
      * Pattern for the sleep-timer label: minutes, then seconds, each padded to two digits. With
      * 125000 ms left, onTick gets 2 minutes and 125 - 120 = 5 seconds, which prints as "02:05".
      */
     private static final String FORMAT = "%02d:%02d";
     /**
      * Every call to notificacion posts under this one id, so a later notification replaces the
      * one already shown instead of adding a second entry.
      */
     private static final int NOTIFICATION_ID = 1;
     /**
      * Used both by createNotificationChannel and by the NotificationCompat.Builder in
      * notificacion. On Android O and later a notification is posted to the channel with this id,
      * so both places must use the same string.
      */
     private static final String NOTIFICATION_CHANNEL_ID = "relaxing_music_channel";

     /**
      * mediaPlayer plays the selected track on screen 3. mediaplayerSegundo is the extra music
      * player used under sessions 13 and 14. Leaving the player, the end of the sleep timer and
      * onDestroy all release both players and set them to null. Most callers check for null before
      * touching either one.
      */
     private MediaPlayer mediaPlayer,mediaplayerSegundo;
     /**
      * seekbarbinaural sets mediaPlayer's volume and seekbarmusica sets mediaplayerSegundo's. Both
      * run from 0 to 100 once onCreate sets their maximum.
      */
     private SeekBar seekbarbinaural, seekbarmusica;

     /**
      * Last value of seekbarbinaural, from 0 to 100, divided by 100 to get MediaPlayer's 0.0 to
      * 1.0 volume. pulsaPlay puts it back to 50, that is 0.5, the first time a session 13 or 14
      * track starts.
      */
     private int progress = 50;
     /**
      * Same scale, for seekbarmusica and mediaplayerSegundo. mediaplayerSegundoPlay resets it to
      * 50 every time a new second player starts.
      */
     private int progress2 = 50;

     /**
      * adView is the banner used on home, player and list. adView100 is the one the list screen
      * prefers once it has loaded. Their listeners only record load results in bannersino and
      * banner100sino, and verPantalla reads those flags when it decides what is visible.
      */
     private AdView adView, adView100;
     /**
      * Holds a loaded interstitial between cargarintersticial and displayInterstitial. It goes
      * back to null after the ad is dismissed, fails to show or fails to load. While it is null,
      * displayInterstitial opens the player directly.
      */
     private InterstitialAd interstitialAd;
     /**
      * Assigned in verconsetimiento. Its callbacks and the later canRequestAds checks read it, so
      * it must be set before requestConsentInfoUpdate is called.
      */
     private ConsentInformation consentInformation;
     /**
      * The no-argument Handler binds to the looper of the thread creating the activity, so posted
      * work runs on the main thread.
      *
      * This Handler is created on the thread that builds the Activity, so the posted runnables can
      * update views.
      */
     private final Handler handler = new Handler();
     /**
      * In initializeMobileAdsSdk, getAndSet(true) returns false only on the first call. So the SDK
      * thread, the ad loads and that path's cover start run once per activity instance, even
      * though the consent callback and the parallel check can both call it.
      */
     private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

     /**
      * Buttons for rating, more apps and VIP. vercomprasinapp swaps btnvip's image for VIP users,
      * and onDestroy clears all three backgrounds.
      */
     Button btnvotar, btnmasapps, btnvip;

     /**
      * tipo1 to tipo14 are the category tiles, each with a rounded image set in onCreate. sesion1
      * to sesion12 are the track tiles. The same track tiles serve every category and the
      * favourites list, so verPantalla resets their text, image and visibility before filling
      * them.
      */
     Button comodefondo,playuno,sleepmode,quitarads,favoritas,tipo1, tipo2, tipo3, tipo4, tipo5, tipo6 ,tipo7,tipo8,tipo9,tipo10,tipo11, tipo12,
             tipo13, tipo14, sesion1, sesion2,sesion3, sesion4, sesion5,sesion6, sesion7,sesion8,sesion9, sesion10,sesion11,sesion12;

     /**
      * Rows of track tiles. linearsesiones789 and linearsesiones101112 are hidden for categories
      * with fewer than twelve tracks and for non-VIP favourites. linearmusicatodo is shown while
      * playing in sessions 13 and 14 and hidden otherwise.
      */
     LinearLayout linearSalir, linearsesiones123, linearsesiones456,linearsesiones789, linearsesiones101112, linearmusicatodo;
     /**
      * linearsonidos holds the cover promotion that bannersonidossino can hide. musicaAbajo takes
      * one of two backgrounds from vertema, chosen by theme. linearbanner is shown on screens 1 to
      * 3 and hidden on the cover and exit screens.
      */
     LinearLayout linearsonidos,musicaAbajo,linearbanner;

     /**
      * musicaTexto shows a session 13 or 14 track's description while paused. frasemotivadora
      * shows the daily phrase on the cover, and frasemotivadorasalir shows the greeting on the
      * exit screen. sesionelegida names the open category.
      */
     TextView musicaTexto,sesionelegida,volumenbintxt,volumenmustxt,portadaloading,frasemotivadora,sonidostexto,frasemotivadorasalir,titulo;
     NotificationManagerCompat notificationManager;
     /**
      * One container per screen state. For states 0 to 3, verPantalla makes exactly one of
      * relativeCargando, relativeHome, relativeTipoElegida and relativeMusica visible; for state 4
      * it hides all four. relativeGeneral carries the default background or the track's large
      * image.
      */
     RelativeLayout relativeCargando, relativeTipoElegida, relativeGeneral, relativeHome, relativeMusica;
     /**
      * startcountdown is the sleep timer. It stays non-null from its start until sleepmode cancels
      * it, and vertema and sleepmode use that to pick the activated icon. nuevointersti waits 90
      * seconds before requesting the next interstitial, and tiempoportada holds the cover for 5
      * seconds. onDestroy cancels all three.
      */
     CountDownTimer startcountdown,nuevointersti, tiempoportada;

     private FirebaseAnalytics mFirebaseAnalytics;
     /**
      * Each handle points to its own preferences file. Every save method here clears its file
      * before writing, so only the keys it writes remain. Values are stored as strings and turned
      * back into numbers with Integer.parseInt.
      */
     SharedPreferences DatoPersonalizar;
     SharedPreferences DatoCompraInapp;
    SharedPreferences DatosOnboarding;
     SharedPreferences DatosVotar;
    SharedPreferences DatosFavoritas;
    SharedPreferences DatosPortada;
     /**
      * Flags use 1 for yes and 2 for no. bannersino and banner100sino stay 0 until an ad callback
      * runs, bannersonidossino 2 hides the cover promotion, and anunciosiniciadossino is 2 until
      * initializeMobileAdsSdk runs. visto is 1 while an interstitial may be shown and 2 once one
      * is shown. onboardingpagina is saved before Onboarding starts, and musicaquesesion and
      * musicaquenumero pick the second player's category and track.
      */
     int visto, bannersino,bannersonidossino,onboardingpagina,anunciosiniciadossino,musicaquesesion,musicaquenumero,icononotificacion,banner100sino;
    /**
     * saliroseguir is 2 while the player screen is open. It becomes 1 after in-app navigation, the
     * sleep timer or a VIP prompt, and onPause posts the background notification only when it is
     * 2. nuevasiono is 1 on entering the player until pulsaPlay centres the binaural volume.
     * ultimodia is the last day of year the cover counted, and promo is the last usage-day
     * milestone that opened Onboarding.
     */
    int saliroseguir,nuevasiono,ultimodia,promo;
    /**
     * Drawable id of the full-screen track image, chosen by queImgGrandeEs from quecancion. It
     * keeps its previous value when no code matches.
     */
    int queImagenGrande;
    /**
     * Drawable id of the small tile image, chosen by queimgpequees for each imgpeque call. It also
     * keeps its last value for codes with no match.
     */
    int queimagenpeque;
    /**
     * On the home screen, 1 in these flags allows a banner and 2 forces it off. banner100sino == 1
     * gives the second banner priority on the session list.
     *
     * dapersonalizar cycles themes only when this is 2, and otherwise goes to onboarding.
     *
     * Only when this equals 2 can slots 4 to 12 be filled; otherwise favourites are capped at
     * three.
     */
     int adsmusicasino;
     /**
      * onCreate sets vipaplicadosino to 2 so that vercomprasinapp applies the VIP look once; it
      * then becomes 1, and later onResume calls skip that step. diadehoy is today's day of year,
      * from 1 to 366. diasusandola counts the days on which the cover saw a new day, and it drives
      * the promotion schedule in verportada.
      */
     int vipaplicadosino,diadehoy,diasusandola,cambiofondo;
    /**
     * Read from the paravotar file with default "2". While it is 2, the cover opens Onboarding
     * page 4 on usage days 2 and 7.
     */
    int havotadosino;
    /**
     * Track codes saved in the twelve favourite slots, with 0 marking an empty slot. dacorazon
     * fills the lowest empty slot, so filled slots need not be next to each other after removals.
     */
    int favorita1,favorita2,favorita3,favorita4,favorita5,favorita6,favorita7,favorita8,favorita9,favorita10,favorita11,favorita12;
    /**
     * Notification title and text are built in notificacion. parteFinal is the time-of-day ending
     * of the exit greeting and stays unset until screen 4 is first shown.
     */
    String textonotificacion, parteFinal, titulonotificacion;
    /**
     * Stream address chosen by recursoMusica for track 2 and up in each category. It keeps the
     * previous value when the code has no match.
     */
    String cancionCon;
    /**
     * Raw resource id chosen by recursoMusica for the first track of each category, used with
     * MediaPlayer.create.
     */
    int cancionSin;
    /**
     * Theme number from 1 to 8 once set. The initial 0 is not advanced by dapersonalizar.
     *
     * quetema picks one of eight drawable sets (1 to 8); any other value leaves the timer button
     * with no background after it is cleared.
     */
    int quetema;
    /**
     * Input to recursoMusica. initViews copies quecancion into it, and damusicaplay sets it to
     * musicaquesesion * 100 + musicaquenumero, so category 5 and track 3 give 503.
     */
    int cancionRecurso;
    /**
     * Track id made as session * 100 + slot, so session 11, slot 4 is 1104. Screen 3 picks its
     * description text from this value.
     *
     * quecancion holds session times 100 plus track number. For example, 1107 is session 11, track
     * 7, which maps to R.drawable.sesion11m7p. It must be assigned before any imgpeque method
     * runs.
     *
     * Track code in the form session * 100 + track, read by queImgGrandeEs.
     */
    int quecancion;
    /**
     * quefrase is the daily phrase index, from 1 to 16 after verportada runs, and it is saved
     * between runs. quesesion is 0 before any category is picked, 1 to 14 for the categories and
     * 20 for favourites.
     */
    int quefrase,quesesion;
    /**
     * Screen state read by verPantalla, onBackPressed, onResume and onPause: 0 cover or loading, 1
     * home, 2 track list, 3 player, 4 exit.
     */
    int quepantalla;
     /**
      * Kept as fields by notificacion. The intent points back at this activity, and the pending
      * intent wraps it for a tap on the notification.
      */
     Intent notificacionIntent;
     PendingIntent pendingIntent;
    /**
     * musicaCorazon shows and toggles the favourite state of quecancion. musicasesion,
     * musicanumero and musicaplay pick and play the second player's track, and only VIP users can
     * use them.
     */
    Button musicaCorazon,musicasesion,musicanumero,musicaplay;

     /**
      * Decoded tile images, one per sesion tile. imgpeque1 to imgpeque12 fill them, and
      * verPantalla recycles them on the home screen after clearing the tile backgrounds that drew
      * them.
      */
     Bitmap bitmap1,bitmap2,bitmap3,bitmap4,bitmap5,bitmap6,bitmap7,bitmap8,bitmap9,bitmap10,bitmap11,bitmap12;


     /**
      * Back buttons and the theme button. vercomprasinapp and vertema change personalizar's
      * background according to purchase state and theme.
      */
     Button volver, volver2,personalizar;
    /**
     * Progress dialog built by cargandoDesdeUrl2 and dismissed by its prepared or error listener.
     */
    AlertDialog dialog;


    /**
     * Progress dialog shown while a stream prepares. cargandoDesdeUrl and cargandoDesdeUrlSegundo
     * both store their dialog in this single field.
     */
    Dialog dialog2;

    /**
     * Phrase text built by verportada. It keeps its last value if quefrase matches no case.
     */
    String frase ;
     /**
      * Builds the screen once, loads the saved state, decides how the cover starts, attaches the
      * banner listeners and wires the two volume bars. Views must be bound before verPantalla and
      * vercomprasinapp run, because both touch them, and adView must be found before
      * vercomprasinapp hides it.
      */
     @Override
     public void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         // setContentView must come before every findViewById below; without it each lookup would
         // return null.
         setContentView(R.layout.principal);

         relativeGeneral = findViewById(R.id.relativeGeneral);
         relativeHome = findViewById(R.id.relativeHome);
         relativeTipoElegida= findViewById(R.id.relativeTipoElegida);
         relativeMusica= findViewById(R.id.relativeMusica);
         relativeCargando= findViewById(R.id.relativeCargando);

         btnvotar = findViewById(R.id.btnvotar);
         btnmasapps = findViewById(R.id.btnmasapps);
         btnvip = findViewById(R.id.btnvip);

         favoritas = findViewById(R.id.favoritas);

         sesion1 = findViewById(R.id.sesion1);
         sesion2 = findViewById(R.id.sesion2);
         sesion3 = findViewById(R.id.sesion3);
         sesion4 = findViewById(R.id.sesion4);
         sesion5 = findViewById(R.id.sesion5);
         sesion6 = findViewById(R.id.sesion6);
         sesion7 = findViewById(R.id.sesion7);
         sesion8 = findViewById(R.id.sesion8);
         sesion9 = findViewById(R.id.sesion9);
         sesion10 = findViewById(R.id.sesion10);
         sesion11 = findViewById(R.id.sesion11);
         sesion12 = findViewById(R.id.sesion12);


        tipo1= findViewById(R.id.tipo1);
        tipo2= findViewById(R.id.tipo2);
        tipo3= findViewById(R.id.tipo3);
        tipo4= findViewById(R.id.tipo4);
        tipo5= findViewById(R.id.tipo5);
        tipo6= findViewById(R.id.tipo6);
        tipo7= findViewById(R.id.tipo7);
        tipo8= findViewById(R.id.tipo8);
        tipo9= findViewById(R.id.tipo9);
        tipo10= findViewById(R.id.tipo10);
        tipo11= findViewById(R.id.tipo11);
        tipo12= findViewById(R.id.tipo12);
        tipo13= findViewById(R.id.tipo13);
        tipo14 = findViewById(R.id.tipo14);

         volver = findViewById(R.id.volver);
         volver2= findViewById(R.id.volver2);
         personalizar = findViewById(R.id.personalizar);

        comodefondo= findViewById(R.id.comodefondo);
        playuno = findViewById(R.id.playuno);
        sleepmode = findViewById(R.id.sleepmode);
        quitarads = findViewById(R.id.quitarads);
        musicaCorazon = findViewById(R.id.musicaCorazon);
        musicasesion=findViewById(R.id.musicasesion);
        musicanumero=findViewById(R.id.musicanumero);
        musicaplay=findViewById(R.id.musicaplay);
        portadaloading= findViewById(R.id.portadaloading);
        frasemotivadora= findViewById(R.id.frasemotivadora);
        sonidostexto= findViewById(R.id.sonidostexto);
        frasemotivadorasalir=findViewById(R.id.frasemotivadorasalir);
        titulo=findViewById(R.id.titulo);
        sesionelegida=findViewById(R.id.sesionelegida);
        musicaTexto=findViewById(R.id.musicaTexto);
        volumenbintxt=findViewById(R.id.volumenbintxt);
        volumenmustxt=findViewById(R.id.volumenmustxt);

        linearbanner = findViewById(R.id.linearbanner);
        linearsonidos = findViewById(R.id.linearsonidos);
        linearSalir= findViewById(R.id.linearSalir);
        linearsesiones123= findViewById(R.id.linearsesiones123);
        linearsesiones456= findViewById(R.id.linearsesiones456);
        linearsesiones789= findViewById(R.id.linearsesiones789);
        linearsesiones101112= findViewById(R.id.linearsesiones101112);
        linearmusicatodo= findViewById(R.id.linearmusicatodo);
        musicaAbajo= findViewById(R.id.musicaAbajo);
        seekbarbinaural = findViewById(R.id.seekbarbinaural);
        seekbarmusica= findViewById(R.id.seekbarmusica);

         // One typeface loaded from the app's assets is shared by the titles and the labelled
         // tiles.
         Typeface tf = Typeface.createFromAsset(getAssets(), "poetsenOne.ttf");
         frasemotivadora.setTypeface(tf);
         sonidostexto.setTypeface(tf);
         titulo.setTypeface(tf);
         frasemotivadorasalir.setTypeface(tf);
         tipo1.setTypeface(tf);
         tipo2.setTypeface(tf);
         tipo3.setTypeface(tf);
         tipo4.setTypeface(tf);
         tipo5.setTypeface(tf);
         tipo6.setTypeface(tf);
         tipo7.setTypeface(tf);
         tipo8.setTypeface(tf);
         tipo9.setTypeface(tf);
         tipo10.setTypeface(tf);
         tipo11.setTypeface(tf);
         tipo12.setTypeface(tf);
         tipo13.setTypeface(tf);
         tipo14.setTypeface(tf);
         sesionelegida.setTypeface(tf);
         sesion1.setTypeface(tf);
         sesion2.setTypeface(tf);
         sesion3.setTypeface(tf);
         sesion4.setTypeface(tf);
         sesion5.setTypeface(tf);
         sesion6.setTypeface(tf);
         sesion7.setTypeface(tf);
         sesion8.setTypeface(tf);
         sesion9.setTypeface(tf);
         sesion10.setTypeface(tf);
         sesion11.setTypeface(tf);
         sesion12.setTypeface(tf);

         cambiofondo=0;
         // vercomprasinapp applies the VIP buttons and theme only while this is 2, so it has to be
         // set first.
         vipaplicadosino =2;
         // The analytics instance is taken here; initializeMobileAdsSdk later passes it the
         // consent map built from the stored choices.
         mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
         FirebaseApp.initializeApp(this);

         // The activity opens on the loading cover. The consent flow or verportada moves it on
         // from there.
         quepantalla=0;

         verPantalla();

         adView = findViewById(R.id.adView);
         adView100=findViewById(R.id.adView100);


         // The day of year is read only here, so a session that runs past midnight keeps the old
         // day for verportada until the activity is created again.
         Calendar currentDate = Calendar.getInstance();
         diadehoy = currentDate.get(Calendar.DAY_OF_YEAR);

         // verdatosportada must run before verportada, because guardadatosportada writes through
         // the DatosPortada handle it opens. vercomprasinapp sets adsmusicasino, which the branch
         // below reads.
         verdatosportada();
         vercomprasinapp();
         datosOnboarding();
         verdatosvotar();
         verDatosFavoritas();
         // quesesion 0 tells the cover timer to run the promotion schedule instead of the
         // interstitial path. anunciosiniciadossino 2 records that ads are not set up yet.
         quesesion=0;
         visto=1;
         anunciosiniciadossino=2;

         // Both banners start hidden. verPantalla shows one only after a load callback has set
         // bannersino or banner100sino to 1.
         adView.setVisibility(View.GONE);
         adView100.setVisibility(View.GONE);
         // With adsmusicasino 2, no consent or ads are needed and the cover opens. Otherwise the
         // consent flow runs when a network is present; offline, the cover opens at once and
         // anunciosiniciadossino stays 2, so comunSesiones can start the consent flow later.
         if (adsmusicasino==2) {
             verportada();
         }else{
             if (isNetworkConnected()){
                 verconsetimiento();
             }else if (isNetworkConnected()==false) {
                 verportada();
             }
         }

        // Each category tile gets its image as a rounded bitmap drawable with a 30-pixel corner
        // radius, which a plain background resource would not give.
        Bitmap originalBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.ppal1);
        RoundedBitmapDrawable roundedDrawable1 = RoundedBitmapDrawableFactory.create(getResources(), originalBitmap1);
        roundedDrawable1.setCornerRadius(30);
        tipo1.setBackground(roundedDrawable1);

        Bitmap originalBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.ppal2);
        RoundedBitmapDrawable roundedDrawable2 = RoundedBitmapDrawableFactory.create(getResources(), originalBitmap2);
        roundedDrawable2.setCornerRadius(30);
        tipo2.setBackground(roundedDrawable2);

        Bitmap originalBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.ppal3);
        RoundedBitmapDrawable roundedDrawable3 = RoundedBitmapDrawableFactory.create(getResources(), originalBitmap3);
        roundedDrawable3.setCornerRadius(30);
         tipo3.setBackground(roundedDrawable3);

        Bitmap originalBitmap4 = BitmapFactory.decodeResource(getResources(), R.drawable.ppal4);
        RoundedBitmapDrawable roundedDrawable4 = RoundedBitmapDrawableFactory.create(getResources(), originalBitmap4);
        roundedDrawable4.setCornerRadius(30);
        tipo4.setBackground(roundedDrawable4);

        Bitmap originalBitmap5 = BitmapFactory.decodeResource(getResources(), R.drawable.ppal5);
        RoundedBitmapDrawable roundedDrawable5 = RoundedBitmapDrawableFactory.create(getResources(), originalBitmap5);
        roundedDrawable5.setCornerRadius(30);
        tipo5.setBackground(roundedDrawable5);

        Bitmap originalBitmap6 = BitmapFactory.decodeResource(getResources(), R.drawable.ppal6);
        RoundedBitmapDrawable roundedDrawable6 = RoundedBitmapDrawableFactory.create(getResources(), originalBitmap6);
        roundedDrawable6.setCornerRadius(30);
        tipo6.setBackground(roundedDrawable6);

        Bitmap originalBitmap7 = BitmapFactory.decodeResource(getResources(), R.drawable.ppal7);
        RoundedBitmapDrawable roundedDrawable7 = RoundedBitmapDrawableFactory.create(getResources(), originalBitmap7);
        roundedDrawable7.setCornerRadius(30);
        tipo7.setBackground(roundedDrawable7);

        Bitmap originalBitmap8 = BitmapFactory.decodeResource(getResources(), R.drawable.ppal8);
        RoundedBitmapDrawable roundedDrawable8 = RoundedBitmapDrawableFactory.create(getResources(), originalBitmap8);
        roundedDrawable8.setCornerRadius(30);
        tipo8.setBackground(roundedDrawable8);

        Bitmap originalBitmap9 = BitmapFactory.decodeResource(getResources(), R.drawable.ppal9);
        RoundedBitmapDrawable roundedDrawable9 = RoundedBitmapDrawableFactory.create(getResources(), originalBitmap9);
        roundedDrawable9.setCornerRadius(30);
        tipo9.setBackground(roundedDrawable9);

        Bitmap originalBitmap10 = BitmapFactory.decodeResource(getResources(), R.drawable.ppal10);
        RoundedBitmapDrawable roundedDrawable10 = RoundedBitmapDrawableFactory.create(getResources(), originalBitmap10);
        roundedDrawable10.setCornerRadius(30);
        tipo10.setBackground(roundedDrawable10);

        Bitmap originalBitmap11 = BitmapFactory.decodeResource(getResources(), R.drawable.ppal11);
        RoundedBitmapDrawable roundedDrawable11 = RoundedBitmapDrawableFactory.create(getResources(), originalBitmap11);
        roundedDrawable11.setCornerRadius(30);
        tipo11.setBackground(roundedDrawable11);

        Bitmap originalBitmap12 = BitmapFactory.decodeResource(getResources(), R.drawable.ppal12);
        RoundedBitmapDrawable roundedDrawable12 = RoundedBitmapDrawableFactory.create(getResources(), originalBitmap12);
        roundedDrawable12.setCornerRadius(30);
        tipo12.setBackground(roundedDrawable12);

        Bitmap originalBitmap13 = BitmapFactory.decodeResource(getResources(), R.drawable.ppal13);
        RoundedBitmapDrawable roundedDrawable13 = RoundedBitmapDrawableFactory.create(getResources(), originalBitmap13);
        roundedDrawable13.setCornerRadius(30);
        tipo13.setBackground(roundedDrawable13);

        Bitmap originalBitmap14 = BitmapFactory.decodeResource(getResources(), R.drawable.ppal14);
        RoundedBitmapDrawable roundedDrawable14 = RoundedBitmapDrawableFactory.create(getResources(), originalBitmap14);
        roundedDrawable14.setCornerRadius(30);
         tipo14.setBackground(roundedDrawable14);

        // The listener only records the outcome. A banner that loads while a screen is showing
        // becomes visible at the next verPantalla call, not at once.
        adView.setAdListener(new AdListener() {
             @Override
             public void onAdLoaded() {
                 // Code to be executed when an ad finishes loading.
                 bannersino = 1; // 1 means the ad has loaded successfully
             }

             @Override
             public void onAdFailedToLoad(LoadAdError adError) {
                 // Code to be executed when an ad request fails.
                 bannersino = 2; // 2 means the ad has failed to load
             }

             @Override
             public void onAdOpened() {
                 // Code to be executed when an ad opens an overlay that covers the screen.
             }

             @Override
             public void onAdClicked() {
                 // Code to be executed when the user clicks on an ad.
             }

             @Override
             public void onAdClosed() {
                 // Code to be executed when the user is about to return to the app after tapping on an ad.
             }

             @Override
             public void onAdImpression() {
                 // Code to be executed when an impression is recorded for an ad.
             }


         });


        // Same pattern for the second banner. banner100sino 1 makes the list screen choose
        // adView100 over adView.
        adView100.setAdListener(new AdListener() {
             @Override
             public void onAdLoaded() {
                 // Code to be executed when an ad finishes loading.
                 banner100sino = 1; // 1 means the ad has loaded successfully
             }

             @Override
             public void onAdFailedToLoad(LoadAdError adError) {
                 // Code to be executed when an ad request fails.
                 banner100sino = 2; // 2 means the ad has failed to load
             }

             @Override
             public void onAdOpened() {
                 // Code to be executed when an ad opens an overlay that covers the screen.
             }

             @Override
             public void onAdClicked() {
                 // Code to be executed when the user clicks on an ad.
             }

             @Override
             public void onAdClosed() {
                 // Code to be executed when the user is about to return to the app after tapping on an ad.
             }

             @Override
             public void onAdImpression() {
                 // Code to be executed when an impression is recorded for an ad.
             }


         });

         // Errors while wiring the bar are logged under their own tag and do not stop the rest of
         // onCreate.
         try {
             seekbarbinaural.setMax(100);
             seekbarbinaural.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                 @Override
                 public void onProgressChanged(SeekBar seekBar, int progressValue, boolean userInitiated) {
                     // The value is always stored in progress, but the volume changes live only
                     // while mediaPlayer exists.
                     progress = progressValue;
                     // For example, progress 75 gives 0.75 on both channels.
                     float actualVolume = progress / 100f;
                     if (mediaPlayer != null) {
                         mediaPlayer.setVolume(actualVolume, actualVolume);
                     }
                 }

                 @Override
                 public void onStartTrackingTouch(SeekBar seekBar) {
                     // Not used, but required to be implemented
                 }

                 @Override
                 public void onStopTrackingTouch(SeekBar seekBar) {
                     // Not used, but required to be implemented
                 }
             });

             // Set the initial progress of the SeekBar when the app is opened
             seekbarbinaural.setProgress(progress);

         }catch (Exception e) {
             Log.e ("Exception 1", e.getMessage());

         }

         try {
             seekbarmusica.setMax(100);
             seekbarmusica.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                 @Override
                 public void onProgressChanged(SeekBar seekBar, int progressValue, boolean userInitiated) {
                     // Same mapping for the second player: 30 gives 0.3, and nothing is applied
                     // while mediaplayerSegundo is null.
                     progress2 = progressValue;
                     float actualVolume = progress2 / 100f;
                     if (mediaplayerSegundo != null) {
                         mediaplayerSegundo.setVolume(actualVolume, actualVolume);
                     }
                 }

                 @Override
                 public void onStartTrackingTouch(SeekBar seekBar) {
                     // Not used, but required to be implemented
                 }

                 @Override
                 public void onStopTrackingTouch(SeekBar seekBar) {
                     // Not used, but required to be implemented
                 }
             });

             // Set the initial progress of the SeekBar when the app is opened
             seekbarmusica.setProgress(progress2);

         }catch (Exception e) {
             Log.e ("Exception 2", e.getMessage());
         }


     }



    /**
     * Reads the purchase flag from the compramusicarelajante file, with default "1". When the flag
     * is 2, it switches the VIP, remove-ads, theme and second-player buttons to their unlocked
     * look. onResume calls this again, so a value written to that file while this activity was
     * paused takes effect on return.
     */
    public void vercomprasinapp() {
        DatoCompraInapp = getSharedPreferences("compramusicarelajante",Context.MODE_PRIVATE);
        adsmusicasino = Integer.parseInt(DatoCompraInapp.getString("anunciossiono", "1"));
        // vipaplicadosino limits the block to one run after onCreate sets it to 2.
        if (adsmusicasino == 2 && vipaplicadosino == 2) {
            adView.setVisibility(View.GONE);
            btnvip.setBackground(null);
            btnvip.setBackgroundResource(R.drawable.btnvipsi);
            quitarads.setBackground(null);
            quitarads.setBackgroundResource(R.drawable.btnvipsi);
            personalizar.setBackground(null);
            personalizar.setBackgroundResource(R.drawable.btnpersonalizar);
            // vertema recolours the theme-dependent buttons with the current quetema and updates
            // the play icon.
            vertema();
            musicasesion.setBackground(null);
            musicasesion.setBackgroundResource(R.drawable.botonblanco);
            musicanumero.setBackground(null);
            musicanumero.setBackgroundResource(R.drawable.botonblanco);
            musicaplay.setBackground(null);
            musicaplay.setBackgroundResource(R.drawable.play1);
            vipaplicadosino = 1;
            }
    }


    /**
     * Reports only whether the system has an active network. It does not check that the internet
     * can actually be reached.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null;

    }


    /**
     * Shows the loading cover, asks the consent library for updated information, shows the form if
     * one is needed, and then starts ads or just the cover. Two paths can reach
     * initializeMobileAdsSdk: the form callback, and the check at the end that relies on consent
     * stored earlier. Its AtomicBoolean lets only the first call go on to verportada.
     */
    public void verconsetimiento() {
        // The cover stays on screen while the consent request runs, so the home screen does not
        // appear before the outcome is known.
        quepantalla=0;
        verPantalla();
        // setTagForUnderAgeOfConsent(false) marks the request as not for users under the age of
        // consent.
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                () -> {
                    // The consent information state was updated.
                    // You are now ready to check if a form is available.
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                            this,
                            loadAndShowError -> {
                                if (loadAndShowError != null) {
                                    // Consent gathering failed.
                                    Log.w(TAG, String.format("%s: %s",
                                            loadAndShowError.getErrorCode(),
                                            loadAndShowError.getMessage()));
                                   }
                                // Consent has been gathered. Without ads the cover still
                                // opens, as it does offline.
                                if (consentInformation.canRequestAds()) {
                                    initializeMobileAdsSdk();
                                } else {
                                    verportada();
                                }
                            });
                },
                requestConsentError -> {
                    // Consent gathering failed. Unless consent from an earlier session lets the
                    // check below start the ads and the cover, the cover opens here.
                    Log.w(TAG, String.format("%s: %s",
                            requestConsentError.getErrorCode(),
                            requestConsentError.getMessage()));
                    if (!consentInformation.canRequestAds()) {
                        verportada();
                    }
                });


        // Check if you can initialize the Google Mobile Ads SDK in parallel
        // while checking for new consent information. Consent obtained in
        // the previous session can be used to request ads.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk();
        }
    }


    /**
     * On every call, passes the consent choices to Firebase Analytics. On the first call only, it
     * also starts the Mobile Ads SDK on a worker thread, loads both banners and an interstitial on
     * the UI thread, marks ads as started and opens the cover.
     */
    private void initializeMobileAdsSdk() {

        // The four consent types follow the user's choices, stored by the consent form as TCF
        // purpose consents ('1' a purpose, from purpose 1): storage needs purpose 1, user data 1
        // and 7, personalization 3 and 4. With no stored choices no form was required, and all are
        // granted. This runs on every call, including calls that return early below.
        String propositos = PreferenceManager.getDefaultSharedPreferences(this).getString("IABTCF_PurposeConsents", "");
        if (propositos.isEmpty()) { propositos = "1111111"; }
        // Worked example: a stored value of 1011000 grants both storage types, because its first
        // character is 1. It denies user data, because its seventh character is 0, and grants
        // personalization, because its third and fourth characters are 1. A value shorter than
        // seven characters fails the user-data pattern, so user data is denied.
        FirebaseAnalytics.ConsentStatus almacenar = propositos.matches("1.*") ? FirebaseAnalytics.ConsentStatus.GRANTED : FirebaseAnalytics.ConsentStatus.DENIED;
        Map<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> consentSettings =
                new EnumMap<>(FirebaseAnalytics.ConsentType.class);
        consentSettings.put(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE, almacenar);
        consentSettings.put(FirebaseAnalytics.ConsentType.AD_STORAGE, almacenar);
        consentSettings.put(FirebaseAnalytics.ConsentType.AD_USER_DATA, propositos.matches("1.....1.*") ? FirebaseAnalytics.ConsentStatus.GRANTED : FirebaseAnalytics.ConsentStatus.DENIED);
        consentSettings.put(FirebaseAnalytics.ConsentType.AD_PERSONALIZATION, propositos.matches("..11.*") ? FirebaseAnalytics.ConsentStatus.GRANTED : FirebaseAnalytics.ConsentStatus.DENIED);
        mFirebaseAnalytics.setConsent(consentSettings);

        // The Mobile Ads SDK is initialized only once.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }
        // MobileAds.initialize runs off the main thread. The banner and interstitial requests are
        // posted back to the UI thread right after it returns, since views may only be touched
        // there.
        new Thread(
                () -> {
                    // Initialize the Google Mobile Ads SDK on a background thread.
                    MobileAds.initialize(this, initializationStatus -> {
                    });
                    runOnUiThread(
                            () -> {
                                AdRequest adRequest = new AdRequest.Builder().build();
                                adView.loadAd(adRequest);
                                AdRequest adRequest100 = new AdRequest.Builder().build();
                                adView100.loadAd(adRequest100);
                                // visto 1 lets the first loaded interstitial be shown.
                                visto=1;
                                cargarintersticial();
                            });
                })
                .start();
        // These run on the calling thread without waiting for the worker, so the cover starts
        // while the SDK is still starting. anunciosiniciadossino 1 makes comunSesiones use
        // displayInterstitial from now on.
        anunciosiniciadossino=1;
        verportada();
    }


    /**
     * Shows the cover with a daily phrase and advances the day counters on the first call of a new
     * day, then saves them. It starts a five-second timer whose end opens home, followed either by
     * the interstitial path, when a category was already picked, or by one scheduled Onboarding
     * page.
     */
    public void verportada() {
        quepantalla=0;
        verPantalla();
        // The counters move only when today's day of year differs from the stored one, so repeated
        // covers on one day keep the same phrase. Example: stored 40, today 41 and quefrase 5 give
        // phrase 6 and one more usage day. A fresh install reads 0 for both and starts at phrase
        // 1.
        if(diadehoy!=ultimodia){
            quefrase=quefrase+1;
            ultimodia=diadehoy;
            diasusandola=diasusandola+1;
         }

        frasemotivadora.setText("");

        // quefrase runs from 1 to 16, so 17 wraps back to 1. Phrases 1 to 15 are wrapped in
        // doubled single quotes, while phrase 16 is the onboarding string shown as it is.
        if(quefrase == 17) {
            quefrase=1;
        }

        if(quefrase == 1) {
            frase = "''"+getString(R.string.frase1)+"''";
        }
        if(quefrase == 2) {
            frase = "''"+getString(R.string.frase2)+"''";
        }
        if(quefrase == 3) {
            frase = "''"+getString(R.string.frase3)+"''";
        }
        if(quefrase == 4) {
            frase = "''"+getString(R.string.frase4)+"''";
        }
        if(quefrase == 5) {
            frase = "''"+getString(R.string.frase5)+"''";
        }
        if(quefrase == 6) {
             frase = "''"+getString(R.string.frase6)+"''";
        }
        if(quefrase == 7) {
             frase = "''"+getString(R.string.frase7)+"''";
        }
        if(quefrase == 8) {
             frase = "''"+getString(R.string.frase8)+"''";
        }
        if(quefrase == 9) {
            frase = "''"+getString(R.string.frase9)+"''";
        }
        if(quefrase == 10) {
            frase = "''"+getString(R.string.frase10)+"''";
            }
        if(quefrase == 11) {
            frase = "''"+getString(R.string.frase11)+"''";
         }
        if(quefrase == 12) {
            frase = "''"+getString(R.string.frase12)+"''";
          }
        if(quefrase == 13) {
            frase = "''"+getString(R.string.frase13)+"''";
            }
        if(quefrase == 14) {
            frase = "''"+getString(R.string.frase14)+"''";
         }
        if(quefrase == 15) {
            frase = "''"+getString(R.string.frase15)+"''";
        }
        if(quefrase == 16) {
            frase = getString(R.string.onboarding1frase1);
        }
        frasemotivadora.setText(frase);

        // bannersonidossino becomes 2 once dasonidos has opened its store listing. From then on
        // the cover hides that promotion and its text.
        if(bannersonidossino == 2) {
            linearsonidos.setVisibility(View.INVISIBLE);
            linearsonidos.setBackground(null);
            sonidostexto.setText("");
         }
        // The counters are saved before the timer starts, so a cover left before it ends still
        // counts the day.
        guardadatosportada();

        // The cover stays for 5 seconds, then onFinish runs; the ticks do nothing. An earlier
        // cover's timer is cancelled first.
        if(tiempoportada != null){ tiempoportada.cancel(); }
        tiempoportada = new CountDownTimer(5000,1000) {
            @Override
            public void onTick(long l) {

           }

            @Override
            public void onFinish() {
                // Home is shown first. On the interstitial path, displayInterstitial then switches
                // back to the cover for its two-second delay.
                quepantalla=1;
                verPantalla();

                // quesesion is above 0 only when the cover was reopened from comunSesiones through
                // verconsetimiento. In that case the picked track goes through the interstitial
                // check instead of the promotions.
                if (quesesion>0){
                    displayInterstitial();
                }
                else{
                     // Promotion schedule by usage day: day 1 opens page 1; days 2 and 7 open page
                     // 4 while havotadosino is 2; days 4, 15 and 30 open page 3 while
                     // adsmusicasino is 1. promo stores the milestone, so each one fires once.
                     // Example: diasusandola 4, adsmusicasino 1 and promo 2 set promo to 4 and
                     // open page 3.
                     if(diasusandola==1 && promo==0) {
                        promo=1;
                        guardadatosportada();
                        onboardingpagina = 1;
                        irOnboarding();
                    }
                    if(diasusandola==2 && havotadosino==2 && promo!=2) {
                        promo=2;
                        guardadatosportada();
                        onboardingpagina = 4;
                        irOnboarding();
                    }
                    if(diasusandola==4 && adsmusicasino==1 && promo!=4) {
                        promo=4;
                        guardadatosportada();
                        onboardingpagina = 3;
                        irOnboarding();
                    }
                    if(diasusandola==7 && havotadosino==2 && promo!=7) {
                        promo=7;
                        guardadatosportada();
                        onboardingpagina = 4;
                        irOnboarding();
                    }
                    if(diasusandola==15 && adsmusicasino==1 && promo!=15) {
                        promo=15;
                        guardadatosportada();
                        onboardingpagina = 3;
                        irOnboarding();
                    }
                    if(diasusandola==30 && adsmusicasino==1 && promo!=30) {
                        promo=30;
                        guardadatosportada();
                        onboardingpagina = 3;
                        irOnboarding();
                    }
                }

            }
        };
        tiempoportada.start();
    }


    /*
     * Shows and hides views and ad banners for the current screen, and clears
     * or refreshes the session, music and exit-screen widgets.
     */
    public void verPantalla() {
        // State 0, the cover. Every other container and the banner row are hidden, and the
        // promotion row is shown again; verportada may hide it right after.
        if (quepantalla == 0) {
            relativeCargando.setVisibility(View.VISIBLE);
            relativeHome.setVisibility(View.GONE);
            relativeTipoElegida.setVisibility(View.GONE);
            relativeMusica.setVisibility(View.GONE);
            linearbanner.setVisibility(View.GONE);
            linearSalir.setVisibility(View.GONE);
            linearsonidos.setVisibility(View.VISIBLE);


        }

        // State 1, home. It also frees the track-tile images, since this screen does not show
        // them.
        if (quepantalla == 1) {
            relativeCargando.setVisibility(View.GONE);
            relativeHome.setVisibility(View.VISIBLE);
            relativeTipoElegida.setVisibility(View.GONE);
            relativeMusica.setVisibility(View.GONE);
            linearbanner.setVisibility(View.VISIBLE);
            linearSalir.setVisibility(View.GONE);


            // On entry, adView shows only for users with ads who have a network and a loaded
            // banner.
            if (adsmusicasino == 1 && isNetworkConnected() && bannersino == 1) {
                adView.setVisibility(View.VISIBLE);
                adView100.setVisibility(View.GONE);
            } else {
                adView.setVisibility(View.GONE);
                adView100.setVisibility(View.GONE);
            }


            // Tile backgrounds are cleared before their bitmaps are recycled, so no view still
            // draws a recycled bitmap.
            sesion1.setBackground(null);
            sesion2.setBackground(null);
            sesion3.setBackground(null);
            sesion4.setBackground(null);
            sesion5.setBackground(null);
            sesion6.setBackground(null);
            sesion7.setBackground(null);
            sesion8.setBackground(null);
            sesion9.setBackground(null);
            sesion10.setBackground(null);
            sesion11.setBackground(null);
            sesion12.setBackground(null);

            // Each tile bitmap is recycled and set to null. The isRecycled check keeps a second
            // pass from recycling the same bitmap twice.
            if (bitmap1 != null && !bitmap1.isRecycled()) {
                bitmap1.recycle();
                bitmap1 = null;
            }
            if (bitmap2 != null && !bitmap2.isRecycled()) {
                bitmap2.recycle();
                bitmap2 = null;
            }
            if (bitmap3 != null && !bitmap3.isRecycled()) {
                bitmap3.recycle();
                bitmap3 = null;
            }
            if (bitmap4 != null && !bitmap4.isRecycled()) {
                bitmap4.recycle();
                bitmap4 = null;
            }
            if (bitmap5 != null && !bitmap5.isRecycled()) {
                bitmap5.recycle();
                bitmap5 = null;
            }
            if (bitmap6 != null && !bitmap6.isRecycled()) {
                bitmap6.recycle();
                bitmap6 = null;
            }
            if (bitmap7 != null && !bitmap7.isRecycled()) {
                bitmap7.recycle();
                bitmap7 = null;
            }
            if (bitmap8 != null && !bitmap8.isRecycled()) {
                bitmap8.recycle();
                bitmap8 = null;
            }
            if (bitmap9 != null && !bitmap9.isRecycled()) {
                bitmap9.recycle();
                bitmap9 = null;
            }
            if (bitmap10 != null && !bitmap10.isRecycled()) {
                bitmap10.recycle();
                bitmap10 = null;
            }
            if (bitmap11 != null && !bitmap11.isRecycled()) {
                bitmap11.recycle();
                bitmap11 = null;
            }
            if (bitmap12 != null && !bitmap12.isRecycled()) {
                bitmap12.recycle();
                bitmap12 = null;
            }


            // These two checks run last, so adsmusicasino and bannersino alone decide adView's
            // final visibility on the home screen.
            if (adsmusicasino == 1 && bannersino == 1) {
                adView.setVisibility(View.VISIBLE);

            }

            if (adsmusicasino == 2 || bannersino == 2) {
                adView.setVisibility(View.GONE);
            }

        }

        // State 2, the track list for quesesion, refilled from scratch on every call.
        if (quepantalla == 2) {
            relativeCargando.setVisibility(View.GONE);
            relativeHome.setVisibility(View.GONE);
            relativeTipoElegida.setVisibility(View.VISIBLE);
            relativeMusica.setVisibility(View.GONE);
            linearbanner.setVisibility(View.VISIBLE);
            linearSalir.setVisibility(View.GONE);

            // adView100 is preferred when it has loaded, then adView. With no ads or no network,
            // the banners keep whatever visibility the previous screen left.
            if (adsmusicasino == 1 && isNetworkConnected()) {
                if (banner100sino == 1) {
                    adView100.setVisibility(View.VISIBLE);
                    adView.setVisibility(View.GONE);

                } else {
                    if (bannersino == 1) {
                        adView.setVisibility(View.VISIBLE);
                        adView100.setVisibility(View.GONE);
                    } else {
                        adView.setVisibility(View.GONE);
                        adView100.setVisibility(View.GONE);
                    }
                }


            }


            // The default background replaces any track image that screen 3 set.
            relativeGeneral.setBackground(null);
            relativeGeneral.setBackgroundResource(R.drawable.fondoapp);

            // Every row and tile is made visible and blank first, so nothing is left over from a
            // longer category or from favourites.
            linearsesiones123.setVisibility(View.VISIBLE);
            linearsesiones456.setVisibility(View.VISIBLE);
            linearsesiones789.setVisibility(View.VISIBLE);
            linearsesiones101112.setVisibility(View.VISIBLE);

            sesion1.setVisibility(View.VISIBLE);
            sesion2.setVisibility(View.VISIBLE);
            sesion3.setVisibility(View.VISIBLE);
            sesion4.setVisibility(View.VISIBLE);
            sesion5.setVisibility(View.VISIBLE);
            sesion6.setVisibility(View.VISIBLE);
            sesion7.setVisibility(View.VISIBLE);
            sesion8.setVisibility(View.VISIBLE);
            sesion9.setVisibility(View.VISIBLE);
            sesion10.setVisibility(View.VISIBLE);
            sesion11.setVisibility(View.VISIBLE);
            sesion12.setVisibility(View.VISIBLE);


            sesion1.setBackground(null);
            sesion2.setBackground(null);
            sesion3.setBackground(null);
            sesion4.setBackground(null);
            sesion5.setBackground(null);
            sesion6.setBackground(null);
            sesion7.setBackground(null);
            sesion8.setBackground(null);
            sesion9.setBackground(null);
            sesion10.setBackground(null);
            sesion11.setBackground(null);
            sesion12.setBackground(null);


            sesion1.setText("");
            sesion2.setText("");
            sesion3.setText("");
            sesion4.setText("");
            sesion5.setText("");
            sesion6.setText("");
            sesion7.setText("");
            sesion8.setText("");
            sesion9.setText("");
            sesion10.setText("");
            sesion11.setText("");
            sesion12.setText("");


            // Each category block sets quecancion to session * 100 + slot before each imgpeque
            // call, because queimgpequees reads it to pick the image. After the block, quecancion
            // holds the last slot's code; the lasesion handlers set it again before any track
            // opens.
            if (quesesion == 1) {
                quecancion = 101;
                imgpeque1();
                quecancion = 102;
                imgpeque2();
                quecancion = 103;
                imgpeque3();
                quecancion = 104;
                imgpeque4();
                quecancion = 105;
                imgpeque5();
                quecancion = 106;
                imgpeque6();
                quecancion = 107;
                imgpeque7();
                quecancion = 108;
                imgpeque8();
                quecancion = 109;
                imgpeque9();
                quecancion = 110;
                imgpeque10();
                quecancion = 111;
                imgpeque11();
                quecancion = 112;
                imgpeque12();
            }
            if (quesesion == 2) {
                quecancion = 201;
                imgpeque1();
                quecancion = 202;
                imgpeque2();
                quecancion = 203;
                imgpeque3();
                quecancion = 204;
                imgpeque4();
                quecancion = 205;
                imgpeque5();
                quecancion = 206;
                imgpeque6();
                quecancion = 207;
                imgpeque7();
                quecancion = 208;
                imgpeque8();
                quecancion = 209;
                imgpeque9();
                quecancion = 210;
                imgpeque10();
                quecancion = 211;
                imgpeque11();
                quecancion = 212;
                imgpeque12();
            }
            if (quesesion == 3) {
                quecancion = 301;
                imgpeque1();
                quecancion = 302;
                imgpeque2();
                quecancion = 303;
                imgpeque3();
                quecancion = 304;
                imgpeque4();
                quecancion = 305;
                imgpeque5();
                quecancion = 306;
                imgpeque6();
                quecancion = 307;
                imgpeque7();
                quecancion = 308;
                imgpeque8();
                quecancion = 309;
                imgpeque9();
                quecancion = 310;
                imgpeque10();
                quecancion = 311;
                imgpeque11();
                quecancion = 312;
                imgpeque12();
            }
            if (quesesion == 4) {
                quecancion = 401;
                imgpeque1();
                quecancion = 402;
                imgpeque2();
                quecancion = 403;
                imgpeque3();
                quecancion = 404;
                imgpeque4();
                quecancion = 405;
                imgpeque5();
                quecancion = 406;
                imgpeque6();
                quecancion = 407;
                imgpeque7();
                quecancion = 408;
                imgpeque8();
                quecancion = 409;
                imgpeque9();
                quecancion = 410;
                imgpeque10();
                quecancion = 411;
                imgpeque11();
                quecancion = 412;
                imgpeque12();
            }
            if (quesesion == 5) {
                quecancion = 501;
                imgpeque1();
                quecancion = 502;
                imgpeque2();
                quecancion = 503;
                imgpeque3();
                quecancion = 504;
                imgpeque4();
                quecancion = 505;
                imgpeque5();
                quecancion = 506;
                imgpeque6();
                quecancion = 507;
                imgpeque7();
                quecancion = 508;
                imgpeque8();
                quecancion = 509;
                imgpeque9();
                quecancion = 510;
                imgpeque10();
                quecancion = 511;
                imgpeque11();
                quecancion = 512;
                imgpeque12();
            }
            if (quesesion == 6) {
                quecancion = 601;
                imgpeque1();
                quecancion = 602;
                imgpeque2();
                quecancion = 603;
                imgpeque3();
                quecancion = 604;
                imgpeque4();
                quecancion = 605;
                imgpeque5();
                quecancion = 606;
                imgpeque6();
                quecancion = 607;
                imgpeque7();
                quecancion = 608;
                imgpeque8();
                quecancion = 609;
                imgpeque9();
                quecancion = 610;
                imgpeque10();
                quecancion = 611;
                imgpeque11();
                quecancion = 612;
                imgpeque12();
            }
            if (quesesion == 7) {
                quecancion = 701;
                imgpeque1();
                quecancion = 702;
                imgpeque2();
                quecancion = 703;
                imgpeque3();
                quecancion = 704;
                imgpeque4();
                quecancion = 705;
                imgpeque5();
                quecancion = 706;
                imgpeque6();
                quecancion = 707;
                imgpeque7();
                quecancion = 708;
                imgpeque8();
                quecancion = 709;
                imgpeque9();
                quecancion = 710;
                imgpeque10();
                quecancion = 711;
                imgpeque11();
                quecancion = 712;
                imgpeque12();
            }
            if (quesesion == 8) {
                quecancion = 801;
                imgpeque1();
                quecancion = 802;
                imgpeque2();
                quecancion = 803;
                imgpeque3();
                quecancion = 804;
                imgpeque4();
                quecancion = 805;
                imgpeque5();
                quecancion = 806;
                imgpeque6();
                quecancion = 807;
                imgpeque7();
                quecancion = 808;
                imgpeque8();
                quecancion = 809;
                imgpeque9();
                quecancion = 810;
                imgpeque10();
                quecancion = 811;
                imgpeque11();
                quecancion = 812;
                imgpeque12();
            }

            if (quesesion == 9) {
                quecancion = 901;
                imgpeque1();
                quecancion = 902;
                imgpeque2();
                quecancion = 903;
                imgpeque3();
                quecancion = 904;
                imgpeque4();
                quecancion = 905;
                imgpeque5();
                quecancion = 906;
                imgpeque6();
                quecancion = 907;
                imgpeque7();
                quecancion = 908;
                imgpeque8();
                quecancion = 909;
                imgpeque9();
                quecancion = 910;
                imgpeque10();
                quecancion = 911;
                imgpeque11();
                quecancion = 912;
                imgpeque12();
            }
            if (quesesion == 10) {
                quecancion = 1001;
                imgpeque1();
                quecancion = 1002;
                imgpeque2();
                quecancion = 1003;
                imgpeque3();
                quecancion = 1004;
                imgpeque4();
                quecancion = 1005;
                imgpeque5();
                quecancion = 1006;
                imgpeque6();
                quecancion = 1007;
                imgpeque7();
                quecancion = 1008;
                imgpeque8();
                quecancion = 1009;
                imgpeque9();
                quecancion = 1010;
                imgpeque10();
                quecancion = 1011;
                imgpeque11();
                quecancion = 1012;
                imgpeque12();
            }
            if (quesesion == 11) {
                quecancion = 1101;
                imgpeque1();
                quecancion = 1102;
                imgpeque2();
                quecancion = 1103;
                imgpeque3();
                quecancion = 1104;
                imgpeque4();
                quecancion = 1105;
                imgpeque5();
                quecancion = 1106;
                imgpeque6();
                quecancion = 1107;
                imgpeque7();
                quecancion = 1108;
                imgpeque8();
                quecancion = 1109;
                imgpeque9();
                quecancion = 1110;
                imgpeque10();
                quecancion = 1111;
                imgpeque11();
                quecancion = 1112;
                imgpeque12();
            }
            if (quesesion == 12) {
                quecancion = 1201;
                imgpeque1();
                quecancion = 1202;
                imgpeque2();
                quecancion = 1203;
                imgpeque3();
                quecancion = 1204;
                imgpeque4();
                quecancion = 1205;
                imgpeque5();
                quecancion = 1206;
                imgpeque6();
                quecancion = 1207;
                imgpeque7();
                quecancion = 1208;
                imgpeque8();
                quecancion = 1209;
                imgpeque9();
                quecancion = 1210;
                imgpeque10();
                quecancion = 1211;
                imgpeque11();
                quecancion = 1212;
                imgpeque12();
            }
            if (quesesion == 13) {
                quecancion = 1301;
                imgpeque1();
                quecancion = 1302;
                imgpeque2();
                quecancion = 1303;
                imgpeque3();
                quecancion = 1304;
                imgpeque4();
                quecancion = 1305;
                imgpeque5();
                quecancion = 1306;
                imgpeque6();
                quecancion = 1307;
                imgpeque7();
                quecancion = 1308;
                imgpeque8();
                quecancion = 1309;
                imgpeque9();
                quecancion = 1310;
                imgpeque10();
                quecancion = 1311;
                imgpeque11();
                quecancion = 1312;
                imgpeque12();
            }
            if (quesesion == 14) {
                quecancion = 1401;
                imgpeque1();
                quecancion = 1402;
                imgpeque2();
                quecancion = 1403;
                imgpeque3();
                quecancion = 1404;
                imgpeque4();
                quecancion = 1405;
                imgpeque5();
                quecancion = 1406;
                imgpeque6();
                quecancion = 1407;
                imgpeque7();
                quecancion = 1408;
                imgpeque8();
                quecancion = 1409;
                imgpeque9();
                quecancion = 1410;
                imgpeque10();
                quecancion = 1411;
                imgpeque11();
                quecancion = 1412;
                imgpeque12();
            }


            // Categories 3, 4 and 6 have six tracks and 5, 8 and 10 have nine, so their unused
            // rows are hidden. The extra tiles in those rows kept the last image queimgpequees
            // matched.
            if (quesesion == 3 || quesesion == 4 || quesesion == 6) {
                linearsesiones789.setVisibility(View.GONE);
            }

            if (quesesion == 3 || quesesion == 4 || quesesion == 5 || quesesion == 6 || quesesion == 8 || quesesion == 10) {
                linearsesiones101112.setVisibility(View.GONE);
            }

            // quesesion 20 is the favourites list. favoritasTipoElegida fills its tiles from the
            // saved slots.
            if(quesesion==20){
                favoritasTipoElegida();

            }


            // Any player left from screen 3 is released here, since nothing plays on the list
            // screen.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = null;
            if (mediaplayerSegundo != null) {
                mediaplayerSegundo.release();
            }

            mediaplayerSegundo = null;
        }

        // State 3, the player for quecancion. It reloads the theme, description, heart and
        // background image, and builds a fresh player.
        if (quepantalla == 3) {
            relativeCargando.setVisibility(View.GONE);
            relativeHome.setVisibility(View.GONE);
            relativeTipoElegida.setVisibility(View.GONE);
            relativeMusica.setVisibility(View.VISIBLE);
            linearbanner.setVisibility(View.VISIBLE);
            linearSalir.setVisibility(View.GONE);

            if (adsmusicasino == 1 && isNetworkConnected() && bannersino == 1) {
                adView.setVisibility(View.VISIBLE);
                adView100.setVisibility(View.GONE);
            } else {
                adView.setVisibility(View.GONE);
                adView100.setVisibility(View.GONE);
            }


            // The theme is read from the personalizartema file with default "1". DatoPersonalizar
            // is first assigned here, and guardartema writes through it, so a theme can only be
            // saved after this screen has been shown once.
            DatoPersonalizar = getSharedPreferences("personalizartema", Context.MODE_PRIVATE);
            quetema = Integer.parseInt(DatoPersonalizar.getString("quetemaes", "1"));
            vertema();

            // Only 13xx and 14xx codes have a description. Any other code leaves musicaTexto as it
            // was.
            if (quecancion == 1301) {
                musicaTexto.setText(R.string.binaural1txt);
            }
            if (quecancion == 1302) {
                musicaTexto.setText(R.string.binaural2txt);
            }
            if (quecancion == 1303) {
                musicaTexto.setText(R.string.binaural3txt);
            }
            if (quecancion == 1304) {
                musicaTexto.setText(R.string.binaural4txt);
            }
            if (quecancion == 1305) {
                musicaTexto.setText(R.string.binaural5txt);
            }
            if (quecancion == 1306) {
                musicaTexto.setText(R.string.binaural6txt);
            }
            if (quecancion == 1307) {
                musicaTexto.setText(R.string.binaural7txt);
            }
            if (quecancion == 1308) {
                musicaTexto.setText(R.string.binaural8txt);
            }
            if (quecancion == 1309) {
                musicaTexto.setText(R.string.binaural9txt);
            }
            if (quecancion == 1310) {
                musicaTexto.setText(R.string.binaural10txt);
            }
            if (quecancion == 1311) {
                musicaTexto.setText(R.string.binaural11txt);
            }
            if (quecancion == 1312) {
                musicaTexto.setText(R.string.binaural12txt);
            }

            if (quecancion == 1401) {
                musicaTexto.setText(R.string.solfeggio1txt);
            }
            if (quecancion == 1402) {
                musicaTexto.setText(R.string.solfeggio2txt);
            }
            if (quecancion == 1403) {
                musicaTexto.setText(R.string.solfeggio3txt);
            }
            if (quecancion == 1404) {
                musicaTexto.setText(R.string.solfeggio4txt);
            }
            if (quecancion == 1405) {
                musicaTexto.setText(R.string.solfeggio5txt);
            }
            if (quecancion == 1406) {
                musicaTexto.setText(R.string.solfeggio6txt);
            }
            if (quecancion == 1407) {
                musicaTexto.setText(R.string.solfeggio7txt);
            }
            if (quecancion == 1408) {
                musicaTexto.setText(R.string.solfeggio8txt);
            }
            if (quecancion == 1409) {
                musicaTexto.setText(R.string.solfeggio9txt);
            }
            if (quecancion == 1410) {
                musicaTexto.setText(R.string.solfeggio10txt);
            }
            if (quecancion == 1411) {
                musicaTexto.setText(R.string.solfeggio11txt);
            }
            if (quecancion == 1412) {
                musicaTexto.setText(R.string.solfeggio12txt);
            }


            // For sessions 13 and 14, the second player's picker starts at category 1, track 1,
            // showing the play icon.
            if (quesesion == 13 || quesesion == 14) {
                musicaquesesion = 1;
                vermusicatexto();
                musicaquenumero = 1;
                musicanumero.setText("" + musicaquenumero);
                musicaplay.setBackground(null);
                musicaplay.setBackgroundResource(R.drawable.play1);

            }

            // nuevasiono 1 lets the first pulsaPlay reset the binaural volume to 50 for this
            // track.
            nuevasiono = 1;
            // Both old players are released before initViews creates the new main player, so the
            // previous track stops.
            if (mediaplayerSegundo != null) {
                mediaplayerSegundo.release();
            }
            mediaplayerSegundo = null;

            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = null;
            // pulsaPlay chooses play or pause by comparing this text with play_str1, so setting it
            // here makes its first call start playback.
            playuno.setText(getString(R.string.play_str1));

            initViews();

            queImgGrandeEs();

            // saliroseguir 2 lets onPause post the background notification if the user leaves the
            // app from this screen.
            saliroseguir = 2;
            comprobarcorazon();

            // The countdown label is cleared. vertema above has already chosen the sleep icon from
            // startcountdown.
            sleepmode.setText("");

        }
        // State 4, the exit screen, with a greeting chosen by the hour: 6 to 13 day, 14 to 19
        // afternoon, 0 to 5 and 20 to 23 night. At 13:30 the hour is 13, so the day ending is
        // used; the three ranges cover all 24 hours.
        if (quepantalla == 4) {
            relativeCargando.setVisibility(View.GONE);
            relativeHome.setVisibility(View.GONE);
            relativeTipoElegida.setVisibility(View.GONE);
            relativeMusica.setVisibility(View.GONE);
            linearbanner.setVisibility(View.GONE);
            linearSalir.setVisibility(View.VISIBLE);
            frasemotivadorasalir.setText("");
            Calendar calendar = Calendar.getInstance();
            int quehora = calendar.get(Calendar.HOUR_OF_DAY);
            if (quehora > 5 && quehora < 14) {
                parteFinal = getResources().getString(R.string.frasesalirdia);
            }
            if (quehora > 13 && quehora < 20) {
                parteFinal = getResources().getString(R.string.frasesalirtarde);
            }
            if (quehora < 6 || quehora > 19) {
                parteFinal = getResources().getString(R.string.frasesalirnoche);
            }

            // The shared greeting and the time-of-day ending are joined with a line break.
            frasemotivadorasalir.setText(getString(R.string.frasesalir) + "\n" + parteFinal);

        }

    }

//HAGO MIS COSAS CUANDO ME PULSAN
//////////////////////////////////////////
        public void vertipo1(View view)
        {
            // quesesion must be set before verPantalla, because state 2 reads it to choose the
            // tile images. All fourteen vertipo handlers keep this order.
            quesesion=1;
            sesionelegida.setText(R.string.sesion1);
            quepantalla=2;
            verPantalla();
        }

    public void vertipo2(View view)
    {
        quesesion=2;
        sesionelegida.setText(R.string.sesion2);
        quepantalla=2;
        verPantalla();
    }

    public void vertipo3(View view)
    {
        quesesion=3;
        sesionelegida.setText(R.string.sesion3);
        quepantalla=2;
        verPantalla();
    }

    public void vertipo4(View view)
    {
        quesesion=4;
        sesionelegida.setText(R.string.sesion4);
        quepantalla=2;
        verPantalla();
    }

    public void vertipo5(View view)
    {
        quesesion=5;
        sesionelegida.setText(R.string.sesion5);
        quepantalla=2;
        verPantalla();
    }

    public void vertipo6(View view)
    {
        quesesion=6;
        sesionelegida.setText(R.string.sesion6);
        quepantalla=2;
        verPantalla();
    }

    public void vertipo7(View view)
    {
        quesesion=7;
        sesionelegida.setText(R.string.sesion7);
        quepantalla=2;
        verPantalla();
    }

    public void vertipo8(View view)
    {
        quesesion=8;
        sesionelegida.setText(R.string.sesion8);
        quepantalla=2;
        verPantalla();
    }

    public void vertipo9(View view)
    {
        quesesion=9;
        sesionelegida.setText(R.string.sesion9);
        quepantalla=2;
        verPantalla();
    }

    public void vertipo10(View view)
    {
        quesesion=10;
        sesionelegida.setText(R.string.sesion10);
        quepantalla=2;
        verPantalla();
    }

    public void vertipo11(View view)
    {
        quesesion=11;
        sesionelegida.setText(R.string.sesion11);
        quepantalla=2;
        verPantalla();
    }

    public void vertipo12(View view)
    {
        quesesion=12;
        sesionelegida.setText(R.string.sesion12);
        quepantalla=2;
        verPantalla();
    }

    public void vertipo13(View view)
    {
        quesesion=13;
        sesionelegida.setText(R.string.sesion13);
        quepantalla=2;
        verPantalla();
        // The binaural labels are written after verPantalla, because state 2 blanks every tile's
        // text; swapping the order would erase them. vertipo14 does the same for the solfeggio
        // labels.
        sesion1.setText(R.string.binaural1);
        sesion2.setText(R.string.binaural2);
        sesion3.setText(R.string.binaural3);
        sesion4.setText(R.string.binaural4);
        sesion5.setText(R.string.binaural5);
        sesion6.setText(R.string.binaural6);
        sesion7.setText(R.string.binaural7);
        sesion8.setText(R.string.binaural8);
        sesion9.setText(R.string.binaural9);
        sesion10.setText(R.string.binaural10);
        sesion11.setText(R.string.binaural11);
        sesion12.setText(R.string.binaural12);
    }

    public void vertipo14(View view)
    {
        quesesion=14;
        sesionelegida.setText(R.string.sesion14);
        quepantalla=2;
        verPantalla();
        sesion1.setText(R.string.solfeggio1);
        sesion2.setText(R.string.solfeggio2);
        sesion3.setText(R.string.solfeggio3);
        sesion4.setText(R.string.solfeggio4);
        sesion5.setText(R.string.solfeggio5);
        sesion6.setText(R.string.solfeggio6);
        sesion7.setText(R.string.solfeggio7);
        sesion8.setText(R.string.solfeggio8);
        sesion9.setText(R.string.solfeggio9);
        sesion10.setText(R.string.solfeggio10);
        sesion11.setText(R.string.solfeggio11);
        sesion12.setText(R.string.solfeggio12);
    }

    public void lasesion1(View view)
    {
        // In favourites, the tile's slot supplies the code and an empty slot (0) does nothing.
        // Otherwise the code is quesesion * 100 + 1, so category 7 gives 701.
        if(quesesion==20)
        {
            if(favorita1!=0){
                quecancion=favorita1;
        comunSesiones();}
        }
        else  {
        quecancion=quesesion*100+1;
        comunSesiones();
        }
    }

    public void lasesion2(View view)
    {
        if(quesesion==20)
        {
            // Slots 2 to 12 follow the same pattern as slot 1; only slot 5 adds a route to
            // Onboarding.
            if(favorita2!=0){
                quecancion=favorita2;
            comunSesiones();}
        }
        else  {
            quecancion=quesesion*100+2;
            comunSesiones();
        }
    }

    public void lasesion3(View view)
    {
        if(quesesion==20)
        {
            if(favorita3!=0){
                quecancion=favorita3;
            comunSesiones();}
        }
        else  {
            quecancion=quesesion*100+3;
            comunSesiones();
        }
    }

    public void lasesion4(View view)
    {
        if(quesesion==20)
        {
            if(favorita4!=0){
                quecancion=favorita4;
            comunSesiones();}
        }
        else  {
            quecancion=quesesion*100+4;
            comunSesiones();
        }
    }

    public void lasesion5(View view)
    {

        if(quesesion==20)
        {
           // Slot 5 is different. For users with ads, favoritasTipoElegida puts the VIP image
           // there, so tapping an empty slot 5 opens Onboarding page 3. For VIP users an empty
           // slot 5 does nothing.
           if(favorita5==0){
               if(adsmusicasino==1) {
                   onboardingpagina = 3;
                   irOnboarding();
               }
           }
           else  {
            quecancion=favorita5;
            comunSesiones();
           }
        }

        else  {
            quecancion=quesesion*100+5;
            comunSesiones();
        }
    }

    public void lasesion6(View view)
    {
        if(quesesion==20)
        {
            if(favorita6!=0){
                quecancion=favorita6;
            comunSesiones();}
        }
        else  {
            quecancion=quesesion*100+6;
            comunSesiones();
        }
    }

    public void lasesion7(View view)
    {
        if(quesesion==20)
        {
            if(favorita7!=0){
                quecancion=favorita7;
            comunSesiones();}
        }
        else  {
            quecancion=quesesion*100+7;
            comunSesiones();
        }
    }

    public void lasesion8(View view)
    {
        if(quesesion==20)
        {
            if(favorita8!=0){
                quecancion=favorita8;
            comunSesiones();}
        }
        else  {
            quecancion=quesesion*100+8;
            comunSesiones();
        }
    }

    public void lasesion9(View view)
    {
        if(quesesion==20)
        {
            if(favorita9!=0){
                quecancion=favorita9;
            comunSesiones();}
        }
        else  {
            quecancion=quesesion*100+9;
            comunSesiones();
        }
    }

    public void lasesion10(View view)
    {
        if(quesesion==20)
        {
            if(favorita10!=0){
                quecancion=favorita10;
            comunSesiones();}
        }
        else  {
            quecancion=quesesion*100+10;
            comunSesiones();
        }
    }

    public void lasesion11(View view)
    {
        if(quesesion==20)
        {
            if(favorita11!=0){
                quecancion=favorita11;
            comunSesiones();}
        }
        else  {
            quecancion=quesesion*100+11;
            comunSesiones();
        }
    }

    public void lasesion12(View view)
    {
        if(quesesion==20)
        {
            if(favorita12!=0){
                quecancion=favorita12;
            comunSesiones();}
        }
        else  {
            quecancion=quesesion*100+12;
            comunSesiones();
        }
    }

    // The first track of each session (x01) does not go through the no-internet popup
    public void comunSesiones()
    {
        // Streamed tracks, meaning every code except x01, need a network; offline, only the popup
        // appears. Online, users with ads start the consent flow if ads were not set up this run,
        // or go through displayInterstitial; VIP users go straight to the player. In the consent
        // case, the cover timer sees quesesion above 0 and calls displayInterstitial, so the track
        // still opens. Bundled x01 tracks follow the same ad rules online and open directly
        // offline.
        if(quecancion!=101 && quecancion!=201 && quecancion!=301 && quecancion!=401 && quecancion!=501
                && quecancion!=601 && quecancion!=701 && quecancion!=801 && quecancion!=901
                && quecancion!=1001 && quecancion!=1101 && quecancion!=1201 && quecancion!=1301
                && quecancion!=1401)
        {
            if(!isNetworkConnected()){popupnointernet();}
            if(isNetworkConnected())
            {
                if(adsmusicasino==1 && anunciosiniciadossino==2){verconsetimiento();}
                else if(adsmusicasino==1 && anunciosiniciadossino==1){displayInterstitial();}
                else if(adsmusicasino==2){quepantalla=3;verPantalla();}
            }
        }
        else if(isNetworkConnected() && adsmusicasino==1 && anunciosiniciadossino==2){verconsetimiento();}
        else if(isNetworkConnected() && adsmusicasino==1 && anunciosiniciadossino==1){displayInterstitial();}
        else if(adsmusicasino==2){quepantalla=3;verPantalla();}
        else if(!isNetworkConnected()){quepantalla=3;verPantalla();}
    }

    /**
     * Loads the cover counters from the portadadatos file, with defaults of 0 and 1 for the
     * promotion flag. It keeps the DatosPortada handle that guardadatosportada writes through.
     * onResume calls it again, so values saved while paused are picked up.
     */
    public void verdatosportada()
    {
        DatosPortada=getSharedPreferences("portadadatos",Context.MODE_PRIVATE);
        String elultimodia=DatosPortada.getString("elultimoday","0");
        String losdiasusandola=DatosPortada.getString("diasusandolaapp","0");
        String eldiapromocion=DatosPortada.getString("diapromocion","0");
        String lafrase=DatosPortada.getString("lafrase","0");
        String elbanner=DatosPortada.getString("elbannersonidossino","1");
        ultimodia=Integer.parseInt(elultimodia);
        diasusandola=Integer.parseInt(losdiasusandola);
        promo=Integer.parseInt(eldiapromocion);
        quefrase=Integer.parseInt(lafrase);
        bannersonidossino=Integer.parseInt(elbanner);
    }

    /**
     * Writes all five cover values as strings after clearing the file. commit finishes writing
     * before it returns.
     */
    public void guardadatosportada()
    {
        String elultimodia=String.valueOf(ultimodia);
        String losdiasusandola=String.valueOf(diasusandola);
        String eldiapromocion=String.valueOf(promo);
        String lafrase=String.valueOf(quefrase);
        String elbanner=String.valueOf(bannersonidossino);
        SharedPreferences.Editor editor=DatosPortada.edit();
        editor.clear();
        editor.putString("elultimoday",elultimodia);
        editor.putString("diasusandolaapp",losdiasusandola);
        editor.putString("diapromocion",eldiapromocion);
        editor.putString("lafrase",lafrase);
        editor.putString("elbannersonidossino",elbanner);
        editor.commit();
    }

    /**
     * Reads the rating flag from paravotar with default "2". onResume re-reads it, so a value
     * written to that file while paused takes effect.
     */
    public void verdatosvotar()
    {
        DatosVotar=getSharedPreferences("paravotar",Context.MODE_PRIVATE);
        havotadosino=Integer.parseInt(DatosVotar.getString("elvoto","2"));
    }

    /**
     * Opens a store listing through an ACTION_VIEW intent, then saves bannersonidossino as 2 so
     * that later covers hide the promotion.
     */
    public void dasonidos(View view)
    {
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=teltezo.sleepsoundsmeditate")));
        bannersonidossino=2;
        guardadatosportada();
    }

/**
 * Requests one interstitial. When it loads, the callbacks set here make both dismissal and show
 * failure open the player for the picked track.
 */
public void cargarintersticial() {
    String adUnitId1 = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    AdRequest adRequestx = new AdRequest.Builder().build();

    InterstitialAd.load(
            this,
            adUnitId1,
            adRequestx,
            new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAdx) {
                    // Pass the InterstitialAd object to the Activity as you need.
                    Log.i("ContentValues", "onAdLoaded");

                    // Stored so that displayInterstitial can show it. The callbacks below set it
                    // back to null, since an interstitial is shown only once.
                    interstitialAd = interstitialAdx;

                    interstitialAd.setFullScreenContentCallback(
                            new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    // Make sure to set your reference to null so you don't
                                    // show it a second time.
                                    interstitialAd = null;
                                    Log.d("TAG", "The ad was dismissed.");
                                    // The player opens only after the ad closes, so the ad stays
                                    // in front of the track until then.
                                    quepantalla=3;
                                    verPantalla();

                                    // The next request starts 90000 ms, that is 90 seconds, after
                                    // dismissal. visto goes back to 1 first, so the new ad can be
                                    // shown once it loads.
                                    nuevointersti=new CountDownTimer(90000, 1000) {
                                        @Override
                                        public void onTick(long millisUntilFinished) {

                                        }
                                        @Override
                                        public void onFinish() {
                                            visto=1;
                                            cargarintersticial();
                                        }
                                    };
                                    nuevointersti.start();


                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    // Make sure to set your reference to null so you don't
                                    // show it a second time.
                                    interstitialAd = null;
                                    Log.d("TAG", "The ad failed to show.");
                                    // The track the user picked still opens, and another ad is
                                    // requested.
                                    quepantalla=3;
                                    verPantalla();
                                    // After a show failure, a new ad is requested at once, with no
                                    // 90-second wait.
                                    visto=1;
                                    cargarintersticial();
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when fullscreen content is shown.
                                    Log.d("TAG", "The ad was shown.");
                                }
                            });

                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Handle the error
                    Log.i("ContentValues", loadAdError.getMessage());
                    // A failed load leaves interstitialAd null and nothing here retries. Until
                    // another path calls cargarintersticial, displayInterstitial opens the player
                    // straight away.
                    interstitialAd = null;

                }
            });
}

/**
 * If an ad is ready, shows the loading cover for two seconds, sets visto to 2 and shows the ad;
 * the player then opens from the dismiss or show-failure callback. If no ad is ready, the player
 * opens at once.
 */
public void displayInterstitial() {
    if (visto==1 && interstitialAd != null) {
        quepantalla=0;
        verPantalla();
        new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {

                // visto 2 stops a second display until a reload sets it back to 1.
                visto = 2;
                interstitialAd.show(Principal.this);

            }
        }.start();
    } else {
        quepantalla=3;
        verPantalla();

    }
}

/**
 * Reuses the timer layout as a notice, with the minutes field and the cancel button hidden. OK
 * clears the popup's contents and closes it; the picked track is not opened.
 */
public void popupnointernet()
{
    LayoutInflater layoutInflater=(LayoutInflater)getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
    View popup=layoutInflater.inflate(R.layout.temporizador,null);
    // MATCH_PARENT on both sides makes the popup cover the whole window, centred on the decor
    // view.
    final PopupWindow popupWindow=new PopupWindow(popup,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
    final EditText edittextminutos=popup.findViewById(R.id.edittextminutos);
    final LinearLayout lineartemporizador=popup.findViewById(R.id.lineartemporizador);
    final TextView titulo=popup.findViewById(R.id.titulo);
    final TextView subtitulo=popup.findViewById(R.id.subtitulo);
    Button buttonok=popup.findViewById(R.id.buttonok);
    Button buttoncancel=popup.findViewById(R.id.buttoncancel);
    ////Creamos la tipografía a partir del .ttf
    Typeface tipografitimer = Typeface.createFromAsset(getAssets(), "poetsenOne.ttf");
    //Ponemos la tipografía al textview...
    titulo.setTypeface(tipografitimer);
    //Ponemos la tipografía al textview...
    subtitulo.setTypeface(tipografitimer);
    titulo.setText(R.string.activarinternet);
    subtitulo.setText(R.string.activarinternettexto);
    edittextminutos.setVisibility(View.GONE);
    buttoncancel.setVisibility(View.GONE);
    buttonok.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {lineartemporizador.setBackground(null);edittextminutos.setBackground(null);titulo.setText("");subtitulo.setText("");edittextminutos.setText("");buttonok.setBackground(null);buttoncancel.setBackground(null);popupWindow.dismiss();};});
    popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
}

    /**
     * Same steps as the other eleven tile loaders. queimgpequees turns quecancion into a drawable
     * id, and the bitmap is decoded into bitmap1 so verPantalla can recycle it later. A rounded
     * drawable with radius 30 becomes sesion1's background.
     */
    public void imgpeque1(){queimgpequees();bitmap1=BitmapFactory.decodeResource(getResources(), queimagenpeque);RoundedBitmapDrawable dx= RoundedBitmapDrawableFactory.create(getResources(),bitmap1);dx.setCornerRadius(30.0f);sesion1.setBackground(dx);}

    public void imgpeque2(){queimgpequees();bitmap2=BitmapFactory.decodeResource(getResources(), queimagenpeque);RoundedBitmapDrawable dx= RoundedBitmapDrawableFactory.create(getResources(),bitmap2);dx.setCornerRadius(30.0f);sesion2.setBackground(dx);}

    public void imgpeque3(){queimgpequees();bitmap3=BitmapFactory.decodeResource(getResources(), queimagenpeque);RoundedBitmapDrawable dx= RoundedBitmapDrawableFactory.create(getResources(),bitmap3);dx.setCornerRadius(30.0f);sesion3.setBackground(dx);}

    public void imgpeque4(){queimgpequees();bitmap4=BitmapFactory.decodeResource(getResources(), queimagenpeque);RoundedBitmapDrawable dx= RoundedBitmapDrawableFactory.create(getResources(),bitmap4);dx.setCornerRadius(30.0f);sesion4.setBackground(dx);}

    public void imgpeque5(){queimgpequees();bitmap5=BitmapFactory.decodeResource(getResources(), queimagenpeque);RoundedBitmapDrawable dx= RoundedBitmapDrawableFactory.create(getResources(),bitmap5);dx.setCornerRadius(30.0f);sesion5.setBackground(dx);}

    public void imgpeque6(){queimgpequees();bitmap6=BitmapFactory.decodeResource(getResources(), queimagenpeque);RoundedBitmapDrawable dx= RoundedBitmapDrawableFactory.create(getResources(),bitmap6);dx.setCornerRadius(30.0f);sesion6.setBackground(dx);}

    public void imgpeque7(){queimgpequees();bitmap7=BitmapFactory.decodeResource(getResources(), queimagenpeque);RoundedBitmapDrawable dx= RoundedBitmapDrawableFactory.create(getResources(),bitmap7);dx.setCornerRadius(30.0f);sesion7.setBackground(dx);}

    public void imgpeque8(){queimgpequees();bitmap8=BitmapFactory.decodeResource(getResources(), queimagenpeque);RoundedBitmapDrawable dx= RoundedBitmapDrawableFactory.create(getResources(),bitmap8);dx.setCornerRadius(30.0f);sesion8.setBackground(dx);}

    // Loads the small rounded images for the session buttons 9 to 12 and picks the image
    // resource that matches the currently selected track.
    public void imgpeque9(){
        queimgpequees();
        bitmap9 = BitmapFactory.decodeResource(getResources(), queimagenpeque);
        RoundedBitmapDrawable dr = RoundedBitmapDrawableFactory.create(getResources(), bitmap9);
        dr.setCornerRadius(30.0f);
        sesion9.setBackground(dr);
    }


    public void imgpeque10(){
        queimgpequees();
        bitmap10 = BitmapFactory.decodeResource(getResources(), queimagenpeque);
        RoundedBitmapDrawable dr = RoundedBitmapDrawableFactory.create(getResources(), bitmap10);
        dr.setCornerRadius(30.0f);
        sesion10.setBackground(dr);
    }


    public void imgpeque11(){
        queimgpequees();
        bitmap11 = BitmapFactory.decodeResource(getResources(), queimagenpeque);
        RoundedBitmapDrawable dr = RoundedBitmapDrawableFactory.create(getResources(), bitmap11);
        dr.setCornerRadius(30.0f);
        sesion11.setBackground(dr);
    }


    public void imgpeque12(){
        queimgpequees();
        bitmap12 = BitmapFactory.decodeResource(getResources(), queimagenpeque);
        RoundedBitmapDrawable dr = RoundedBitmapDrawableFactory.create(getResources(), bitmap12);
        dr.setCornerRadius(30.0f);
        sesion12.setBackground(dr);
    }


    //******************************************************************************************************************************
    //***************************************************** BOTON IMAGEN ***********************************************************
    //******************************************************************************************************************************
    public void queimgpequees(){
        //QUE IMAGEN UTILIZO PEQUEÑA?
        if (quecancion==101){ queimagenpeque =R.drawable.sesion1m1p;}
        // Codes with no entry here, such as 307 or 1010, leave queimagenpeque at its previous
        // value. Categories 1, 2, 7, 9, 11, 12, 13 and 14 map twelve tracks, 5, 8 and 10 map nine,
        // and 3, 4 and 6 map six. recursoMusica and damusicanumero use the same counts.
        if (quecancion==102){ queimagenpeque =R.drawable.sesion1m2p;}
        if (quecancion==103){ queimagenpeque =R.drawable.sesion1m3p;}
        if (quecancion==104){ queimagenpeque =R.drawable.sesion1m4p;}
        if (quecancion==105){ queimagenpeque =R.drawable.sesion1m5p;}
        if (quecancion==106){ queimagenpeque =R.drawable.sesion1m6p;}
        if (quecancion==107){ queimagenpeque =R.drawable.sesion1m7p;}
        if (quecancion==108){ queimagenpeque =R.drawable.sesion1m8p;}
        if (quecancion==109){ queimagenpeque =R.drawable.sesion1m9p;}
        if (quecancion==110){ queimagenpeque =R.drawable.sesion1m10p;}
        if (quecancion==111){ queimagenpeque =R.drawable.sesion1m11p;}
        if (quecancion==112){ queimagenpeque =R.drawable.sesion1m12p;}

        if (quecancion==201){ queimagenpeque =R.drawable.sesion2m1p;}
        if (quecancion==202){ queimagenpeque =R.drawable.sesion2m2p;}
        if (quecancion==203){ queimagenpeque =R.drawable.sesion2m3p;}
        if (quecancion==204){ queimagenpeque =R.drawable.sesion2m4p;}
        if (quecancion==205){ queimagenpeque =R.drawable.sesion2m5p;}
        if (quecancion==206){ queimagenpeque =R.drawable.sesion2m6p;}
        if (quecancion==207){ queimagenpeque =R.drawable.sesion2m7p;}
        if (quecancion==208){ queimagenpeque =R.drawable.sesion2m8p;}
        if (quecancion==209){ queimagenpeque =R.drawable.sesion2m9p;}
        if (quecancion==210){ queimagenpeque =R.drawable.sesion2m10p;}
        if (quecancion==211){ queimagenpeque =R.drawable.sesion2m11p;}
        if (quecancion==212){ queimagenpeque =R.drawable.sesion2m12p;}

        if (quecancion==301){ queimagenpeque =R.drawable.sesion3m1p;}
        if (quecancion==302){ queimagenpeque =R.drawable.sesion3m2p;}
        if (quecancion==303){ queimagenpeque =R.drawable.sesion3m3p;}
        if (quecancion==304){ queimagenpeque =R.drawable.sesion3m4p;}
        if (quecancion==305){ queimagenpeque =R.drawable.sesion3m5p;}
        if (quecancion==306){ queimagenpeque =R.drawable.sesion3m6p;}

        if (quecancion==401){ queimagenpeque =R.drawable.sesion4m1p;}
        if (quecancion==402){ queimagenpeque =R.drawable.sesion4m2p;}
        if (quecancion==403){ queimagenpeque =R.drawable.sesion4m3p;}
        if (quecancion==404){ queimagenpeque =R.drawable.sesion4m4p;}
        if (quecancion==405){ queimagenpeque =R.drawable.sesion4m5p;}
        if (quecancion==406){ queimagenpeque =R.drawable.sesion4m6p;}

        if (quecancion==501){ queimagenpeque =R.drawable.sesion5m1p;}
        if (quecancion==502){ queimagenpeque =R.drawable.sesion5m2p;}
        if (quecancion==503){ queimagenpeque =R.drawable.sesion5m3p;}
        if (quecancion==504){ queimagenpeque =R.drawable.sesion5m4p;}
        if (quecancion==505){ queimagenpeque =R.drawable.sesion5m5p;}
        if (quecancion==506){ queimagenpeque =R.drawable.sesion5m6p;}
        if (quecancion==507){ queimagenpeque =R.drawable.sesion5m7p;}
        if (quecancion==508){ queimagenpeque =R.drawable.sesion5m8p;}
        if (quecancion==509){ queimagenpeque =R.drawable.sesion5m9p;}

        if (quecancion==601){ queimagenpeque =R.drawable.sesion6m1p;}
        if (quecancion==602){ queimagenpeque =R.drawable.sesion6m2p;}
        if (quecancion==603){ queimagenpeque =R.drawable.sesion6m3p;}
        if (quecancion==604){ queimagenpeque =R.drawable.sesion6m4p;}
        if (quecancion==605){ queimagenpeque =R.drawable.sesion6m5p;}
        if (quecancion==606){ queimagenpeque =R.drawable.sesion6m6p;}

        if (quecancion==701){ queimagenpeque =R.drawable.sesion7m1p;}
        if (quecancion==702){ queimagenpeque =R.drawable.sesion7m2p;}
        if (quecancion==703){ queimagenpeque =R.drawable.sesion7m3p;}
        if (quecancion==704){ queimagenpeque =R.drawable.sesion7m4p;}
        if (quecancion==705){ queimagenpeque =R.drawable.sesion7m5p;}
        if (quecancion==706){ queimagenpeque =R.drawable.sesion7m6p;}
        if (quecancion==707){ queimagenpeque =R.drawable.sesion7m7p;}
        if (quecancion==708){ queimagenpeque =R.drawable.sesion7m8p;}
        if (quecancion==709){ queimagenpeque =R.drawable.sesion7m9p;}
        if (quecancion==710){ queimagenpeque =R.drawable.sesion7m10p;}
        if (quecancion==711){ queimagenpeque =R.drawable.sesion7m11p;}
        if (quecancion==712){ queimagenpeque =R.drawable.sesion7m12p;}

        if (quecancion==801){ queimagenpeque =R.drawable.sesion8m1p;}
        if (quecancion==802){ queimagenpeque =R.drawable.sesion8m2p;}
        if (quecancion==803){ queimagenpeque =R.drawable.sesion8m3p;}
        if (quecancion==804){ queimagenpeque =R.drawable.sesion8m4p;}
        if (quecancion==805){ queimagenpeque =R.drawable.sesion8m5p;}
        if (quecancion==806){ queimagenpeque =R.drawable.sesion8m6p;}
        if (quecancion==807){ queimagenpeque =R.drawable.sesion8m7p;}
        if (quecancion==808){ queimagenpeque =R.drawable.sesion8m8p;}
        if (quecancion==809){ queimagenpeque =R.drawable.sesion8m9p;}

        if (quecancion==901){ queimagenpeque =R.drawable.sesion9m1p;}
        if (quecancion==902){ queimagenpeque =R.drawable.sesion9m2p;}
        if (quecancion==903){ queimagenpeque =R.drawable.sesion9m3p;}
        if (quecancion==904){ queimagenpeque =R.drawable.sesion9m4p;}
        if (quecancion==905){ queimagenpeque =R.drawable.sesion9m5p;}
        if (quecancion==906){ queimagenpeque =R.drawable.sesion9m6p;}
        if (quecancion==907){ queimagenpeque =R.drawable.sesion9m7p;}
        if (quecancion==908){ queimagenpeque =R.drawable.sesion9m8p;}
        if (quecancion==909){ queimagenpeque =R.drawable.sesion9m9p;}
        if (quecancion==910){ queimagenpeque =R.drawable.sesion9m10p;}
        if (quecancion==911){ queimagenpeque =R.drawable.sesion9m11p;}
        if (quecancion==912){ queimagenpeque =R.drawable.sesion9m12p;}

        if (quecancion==1001){ queimagenpeque =R.drawable.sesion10m1p;}
        if (quecancion==1002){ queimagenpeque =R.drawable.sesion10m2p;}
        if (quecancion==1003){ queimagenpeque =R.drawable.sesion10m3p;}
        if (quecancion==1004){ queimagenpeque =R.drawable.sesion10m4p;}
        if (quecancion==1005){ queimagenpeque =R.drawable.sesion10m5p;}
        if (quecancion==1006){ queimagenpeque =R.drawable.sesion10m6p;}
        if (quecancion==1007){ queimagenpeque =R.drawable.sesion10m7p;}
        if (quecancion==1008){ queimagenpeque =R.drawable.sesion10m8p;}
        if (quecancion==1009){ queimagenpeque =R.drawable.sesion10m9p;}

        if (quecancion==1101){ queimagenpeque =R.drawable.sesion11m1p;}
        if (quecancion==1102){ queimagenpeque =R.drawable.sesion11m2p;}
        if (quecancion==1103){ queimagenpeque =R.drawable.sesion11m3p;}
        if (quecancion==1104){ queimagenpeque =R.drawable.sesion11m4p;}
        if (quecancion==1105){ queimagenpeque =R.drawable.sesion11m5p;}
        if (quecancion==1106){ queimagenpeque =R.drawable.sesion11m6p;}
        if (quecancion==1107){ queimagenpeque =R.drawable.sesion11m7p;}
        if (quecancion==1108){ queimagenpeque =R.drawable.sesion11m8p;}
        if (quecancion==1109){ queimagenpeque =R.drawable.sesion11m9p;}
        if (quecancion==1110){ queimagenpeque =R.drawable.sesion11m10p;}
        if (quecancion==1111){ queimagenpeque =R.drawable.sesion11m11p;}
        if (quecancion==1112){ queimagenpeque =R.drawable.sesion11m12p;}

        if (quecancion==1201){ queimagenpeque =R.drawable.sesion12m1p;}
        if (quecancion==1202){ queimagenpeque =R.drawable.sesion12m2p;}
        if (quecancion==1203){ queimagenpeque =R.drawable.sesion12m3p;}
        if (quecancion==1204){ queimagenpeque =R.drawable.sesion12m4p;}
        if (quecancion==1205){ queimagenpeque =R.drawable.sesion12m5p;}
        if (quecancion==1206){ queimagenpeque =R.drawable.sesion12m6p;}
        if (quecancion==1207){ queimagenpeque =R.drawable.sesion12m7p;}
        if (quecancion==1208){ queimagenpeque =R.drawable.sesion12m8p;}
        if (quecancion==1209){ queimagenpeque =R.drawable.sesion12m9p;}
        if (quecancion==1210){ queimagenpeque =R.drawable.sesion12m10p;}
        if (quecancion==1211){ queimagenpeque =R.drawable.sesion12m11p;}
        if (quecancion==1212){ queimagenpeque =R.drawable.sesion12m12p;}

        if (quecancion==1301){ queimagenpeque =R.drawable.sesion13m1p;}
        if (quecancion==1302){ queimagenpeque =R.drawable.sesion13m2p;}
        if (quecancion==1303){ queimagenpeque =R.drawable.sesion13m3p;}
        if (quecancion==1304){ queimagenpeque =R.drawable.sesion13m4p;}
        if (quecancion==1305){ queimagenpeque =R.drawable.sesion13m5p;}
        if (quecancion==1306){ queimagenpeque =R.drawable.sesion13m6p;}
        if (quecancion==1307){ queimagenpeque =R.drawable.sesion13m7p;}
        if (quecancion==1308){ queimagenpeque =R.drawable.sesion13m8p;}
        if (quecancion==1309){ queimagenpeque =R.drawable.sesion13m9p;}
        if (quecancion==1310){ queimagenpeque =R.drawable.sesion13m10p;}
        if (quecancion==1311){ queimagenpeque =R.drawable.sesion13m11p;}
        if (quecancion==1312){ queimagenpeque =R.drawable.sesion13m12p;}

        if (quecancion==1401){ queimagenpeque =R.drawable.sesion14m1p;}
        if (quecancion==1402){ queimagenpeque =R.drawable.sesion14m2p;}
        if (quecancion==1403){ queimagenpeque =R.drawable.sesion14m3p;}
        if (quecancion==1404){ queimagenpeque =R.drawable.sesion14m4p;}
        if (quecancion==1405){ queimagenpeque =R.drawable.sesion14m5p;}
        if (quecancion==1406){ queimagenpeque =R.drawable.sesion14m6p;}
        if (quecancion==1407){ queimagenpeque =R.drawable.sesion14m7p;}
        if (quecancion==1408){ queimagenpeque =R.drawable.sesion14m8p;}
        if (quecancion==1409){ queimagenpeque =R.drawable.sesion14m9p;}
        if (quecancion==1410){ queimagenpeque =R.drawable.sesion14m10p;}
        if (quecancion==1411){ queimagenpeque =R.drawable.sesion14m11p;}
        if (quecancion==1412){ queimagenpeque =R.drawable.sesion14m12p;}
    }

    /*
     * Activity that keeps the selected track, theme and background image as plain int fields and
     * applies the image to relativeGeneral.
     */
    // Sets the large background image that matches the selected track.
    public void queImgGrandeEs(){
        // Example: 503 selects sesion5m3. A code with no match keeps the previous image id.
        if (quecancion==101){
            queImagenGrande=R.drawable.sesion1m1;
        }
        if (quecancion==102){
            queImagenGrande=R.drawable.sesion1m2;
        }
        if (quecancion==103){
            queImagenGrande=R.drawable.sesion1m3;
        }
        if (quecancion==104){
            queImagenGrande=R.drawable.sesion1m4;
        }
        if (quecancion==105){
            queImagenGrande=R.drawable.sesion1m5;
        }
        if (quecancion==106){
            queImagenGrande=R.drawable.sesion1m6;
        }
        if (quecancion==107){
            queImagenGrande=R.drawable.sesion1m7;
        }
        if (quecancion==108){
            queImagenGrande=R.drawable.sesion1m8;
        }
        if (quecancion==109){
            queImagenGrande=R.drawable.sesion1m9;
        }
        if (quecancion==110){
            queImagenGrande=R.drawable.sesion1m10;
        }
        if (quecancion==111){
            queImagenGrande=R.drawable.sesion1m11;
        }
        if (quecancion==112){
            queImagenGrande=R.drawable.sesion1m12;
        }
        if (quecancion==201){
            queImagenGrande=R.drawable.sesion2m1;
        }
        if (quecancion==202){
            queImagenGrande=R.drawable.sesion2m2;
        }
        if (quecancion==203){
            queImagenGrande=R.drawable.sesion2m3;
        }
        if (quecancion==204){
            queImagenGrande=R.drawable.sesion2m4;
        }
        if (quecancion==205){
            queImagenGrande=R.drawable.sesion2m5;
        }
        if (quecancion==206){
            queImagenGrande=R.drawable.sesion2m6;
        }
        if (quecancion==207){
            queImagenGrande=R.drawable.sesion2m7;
        }
        if (quecancion==208){
            queImagenGrande=R.drawable.sesion2m8;
        }
        if (quecancion==209){
            queImagenGrande=R.drawable.sesion2m9;
        }
        if (quecancion==210){
            queImagenGrande=R.drawable.sesion2m10;
        }
        if (quecancion==211){
            queImagenGrande=R.drawable.sesion2m11;
        }
        if (quecancion==212){
            queImagenGrande=R.drawable.sesion2m12;
        }
        if (quecancion==301){
            queImagenGrande=R.drawable.sesion3m1;
        }
        if (quecancion==302){
            queImagenGrande=R.drawable.sesion3m2;
        }
        if (quecancion==303){
            queImagenGrande=R.drawable.sesion3m3;
        }
        if (quecancion==304){
            queImagenGrande=R.drawable.sesion3m4;
        }
        if (quecancion==305){
            queImagenGrande=R.drawable.sesion3m5;
        }
        if (quecancion==306){
            queImagenGrande=R.drawable.sesion3m6;
        }
        if (quecancion==401){
            queImagenGrande=R.drawable.sesion4m1;
        }
        if (quecancion==402){
            queImagenGrande=R.drawable.sesion4m2;
        }
        if (quecancion==403){
            queImagenGrande=R.drawable.sesion4m3;
        }
        if (quecancion==404){
            queImagenGrande=R.drawable.sesion4m4;
        }
        if (quecancion==405){
            queImagenGrande=R.drawable.sesion4m5;
        }
        if (quecancion==406){
            queImagenGrande=R.drawable.sesion4m6;
        }
        if (quecancion==501){
            queImagenGrande=R.drawable.sesion5m1;
        }
        if (quecancion==502){
            queImagenGrande=R.drawable.sesion5m2;
        }
        if (quecancion==503){
            queImagenGrande=R.drawable.sesion5m3;
        }
        if (quecancion==504){
            queImagenGrande=R.drawable.sesion5m4;
        }
        if (quecancion==505){
            queImagenGrande=R.drawable.sesion5m5;
        }
        if (quecancion==506){
            queImagenGrande=R.drawable.sesion5m6;
        }
        if (quecancion==507){
            queImagenGrande=R.drawable.sesion5m7;
        }
        if (quecancion==508){
            queImagenGrande=R.drawable.sesion5m8;
        }
        if (quecancion==509){
            queImagenGrande=R.drawable.sesion5m9;
        }
        if (quecancion==601){
            queImagenGrande=R.drawable.sesion6m1;
        }
        if (quecancion==602){
            queImagenGrande=R.drawable.sesion6m2;
        }
        if (quecancion==603){
            queImagenGrande=R.drawable.sesion6m3;
        }
        if (quecancion==604){
            queImagenGrande=R.drawable.sesion6m4;
        }
        if (quecancion==605){
            queImagenGrande=R.drawable.sesion6m5;
        }
        if (quecancion==606){
            queImagenGrande=R.drawable.sesion6m6;
        }
        if (quecancion==701){
            queImagenGrande=R.drawable.sesion7m1;
        }
        if (quecancion==702){
            queImagenGrande=R.drawable.sesion7m2;
        }
        if (quecancion==703){
            queImagenGrande=R.drawable.sesion7m3;
        }
        if (quecancion==704){
            queImagenGrande=R.drawable.sesion7m4;
        }
        if (quecancion==705){
            queImagenGrande=R.drawable.sesion7m5;
        }
        if (quecancion==706){
            queImagenGrande=R.drawable.sesion7m6;
        }
        if (quecancion==707){
            queImagenGrande=R.drawable.sesion7m7;
        }
        if (quecancion==708){
            queImagenGrande=R.drawable.sesion7m8;
        }
        if (quecancion==709){
            queImagenGrande=R.drawable.sesion7m9;
        }
        if (quecancion==710){
            queImagenGrande=R.drawable.sesion7m10;
        }
        if (quecancion==711){
            queImagenGrande=R.drawable.sesion7m11;
        }
        if (quecancion==712){
            queImagenGrande=R.drawable.sesion7m12;
        }
        if (quecancion==801){
            queImagenGrande=R.drawable.sesion8m1;
        }
        if (quecancion==802){
            queImagenGrande=R.drawable.sesion8m2;
        }
        if (quecancion==803){
            queImagenGrande=R.drawable.sesion8m3;
        }
        if (quecancion==804){
            queImagenGrande=R.drawable.sesion8m4;
        }
        if (quecancion==805){
            queImagenGrande=R.drawable.sesion8m5;
        }
        if (quecancion==806){
            queImagenGrande=R.drawable.sesion8m6;
        }
        if (quecancion==807){
            queImagenGrande=R.drawable.sesion8m7;
        }
        if (quecancion==808){
            queImagenGrande=R.drawable.sesion8m8;
        }
        if (quecancion==809){
            queImagenGrande=R.drawable.sesion8m9;
        }
        if (quecancion==901){
            queImagenGrande=R.drawable.sesion9m1;
        }
        if (quecancion==902){
            queImagenGrande=R.drawable.sesion9m2;
        }
        if (quecancion==903){
            queImagenGrande=R.drawable.sesion9m3;
        }
        if (quecancion==904){
            queImagenGrande=R.drawable.sesion9m4;
        }
        if (quecancion==905){
            queImagenGrande=R.drawable.sesion9m5;
        }
        if (quecancion==906){
            queImagenGrande=R.drawable.sesion9m6;
        }
        if (quecancion==907){
            queImagenGrande=R.drawable.sesion9m7;
        }
        if (quecancion==908){
            queImagenGrande=R.drawable.sesion9m8;
        }
        if (quecancion==909){
            queImagenGrande=R.drawable.sesion9m9;
        }
        if (quecancion==910){
            queImagenGrande=R.drawable.sesion9m10;
        }
        if (quecancion==911){
            queImagenGrande=R.drawable.sesion9m11;
        }
        if (quecancion==912){
            queImagenGrande=R.drawable.sesion9m12;
        }
        if (quecancion==1001){
            queImagenGrande=R.drawable.sesion10m1;
        }
        if (quecancion==1002){
            queImagenGrande=R.drawable.sesion10m2;
        }
        if (quecancion==1003){
            queImagenGrande=R.drawable.sesion10m3;
        }
        if (quecancion==1004){
            queImagenGrande=R.drawable.sesion10m4;
        }
        if (quecancion==1005){
            queImagenGrande=R.drawable.sesion10m5;
        }
        if (quecancion==1006){
            queImagenGrande=R.drawable.sesion10m6;
        }
        if (quecancion==1007){
            queImagenGrande=R.drawable.sesion10m7;
        }
        if (quecancion==1008){
            queImagenGrande=R.drawable.sesion10m8;
        }
        if (quecancion==1009){
            queImagenGrande=R.drawable.sesion10m9;
        }
        if (quecancion==1101){
            queImagenGrande=R.drawable.sesion11m1;
        }
        if (quecancion==1102){
            queImagenGrande=R.drawable.sesion11m2;
        }
        if (quecancion==1103){
            queImagenGrande=R.drawable.sesion11m3;
        }
        if (quecancion==1104){
            queImagenGrande=R.drawable.sesion11m4;
        }
        if (quecancion==1105){
            queImagenGrande=R.drawable.sesion11m5;
        }
        if (quecancion==1106){
            queImagenGrande=R.drawable.sesion11m6;
        }
        if (quecancion==1107){
            queImagenGrande=R.drawable.sesion11m7;
        }
        if (quecancion==1108){
            queImagenGrande=R.drawable.sesion11m8;
        }
        if (quecancion==1109){
            queImagenGrande=R.drawable.sesion11m9;
        }
        if (quecancion==1110){
            queImagenGrande=R.drawable.sesion11m10;
        }
        if (quecancion==1111){
            queImagenGrande=R.drawable.sesion11m11;
        }
        if (quecancion==1112){
            queImagenGrande=R.drawable.sesion11m12;
        }
        if (quecancion==1201){
            queImagenGrande=R.drawable.sesion12m1;
        }
        if (quecancion==1202){
            queImagenGrande=R.drawable.sesion12m2;
        }
        if (quecancion==1203){
            queImagenGrande=R.drawable.sesion12m3;
        }
        if (quecancion==1204){
            queImagenGrande=R.drawable.sesion12m4;
        }
        if (quecancion==1205){
            queImagenGrande=R.drawable.sesion12m5;
        }
        if (quecancion==1206){
            queImagenGrande=R.drawable.sesion12m6;
        }
        if (quecancion==1207){
            queImagenGrande=R.drawable.sesion12m7;
        }
        if (quecancion==1208){
            queImagenGrande=R.drawable.sesion12m8;
        }
        if (quecancion==1209){
            queImagenGrande=R.drawable.sesion12m9;
        }
        if (quecancion==1210){
            queImagenGrande=R.drawable.sesion12m10;
        }
        if (quecancion==1211){
            queImagenGrande=R.drawable.sesion12m11;
        }
        if (quecancion==1212){
            queImagenGrande=R.drawable.sesion12m12;
        }
        if (quecancion==1301){
            queImagenGrande=R.drawable.sesion13m1;
        }
        if (quecancion==1302){
            queImagenGrande=R.drawable.sesion13m2;
        }
        if (quecancion==1303){
            queImagenGrande=R.drawable.sesion13m3;
        }
        if (quecancion==1304){
            queImagenGrande=R.drawable.sesion13m4;
        }
        if (quecancion==1305){
            queImagenGrande=R.drawable.sesion13m5;
        }
        if (quecancion==1306){
            queImagenGrande=R.drawable.sesion13m6;
        }
        if (quecancion==1307){
            queImagenGrande=R.drawable.sesion13m7;
        }
        if (quecancion==1308){
            queImagenGrande=R.drawable.sesion13m8;
        }
        if (quecancion==1309){
            queImagenGrande=R.drawable.sesion13m9;
        }
        if (quecancion==1310){
            queImagenGrande=R.drawable.sesion13m10;
        }
        if (quecancion==1311){
            queImagenGrande=R.drawable.sesion13m11;
        }
        if (quecancion==1312){
            queImagenGrande=R.drawable.sesion13m12;
        }
        if (quecancion==1401){
            queImagenGrande=R.drawable.sesion14m1;
        }
        if (quecancion==1402){
            queImagenGrande=R.drawable.sesion14m2;
        }
        if (quecancion==1403){
            queImagenGrande=R.drawable.sesion14m3;
        }
        if (quecancion==1404){
            queImagenGrande=R.drawable.sesion14m4;
        }
        if (quecancion==1405){
            queImagenGrande=R.drawable.sesion14m5;
        }
        if (quecancion==1406){
            queImagenGrande=R.drawable.sesion14m6;
        }
        if (quecancion==1407){
            queImagenGrande=R.drawable.sesion14m7;
        }
        if (quecancion==1408){
            queImagenGrande=R.drawable.sesion14m8;
        }
        if (quecancion==1409){
            queImagenGrande=R.drawable.sesion14m9;
        }
        if (quecancion==1410){
            queImagenGrande=R.drawable.sesion14m10;
        }
        if (quecancion==1411){
            queImagenGrande=R.drawable.sesion14m11;
        }
        if (quecancion==1412){
            queImagenGrande=R.drawable.sesion14m12;
        }


            // If no code has matched since the activity started, queImagenGrande is still 0, and
            // setBackgroundResource(0) leaves relativeGeneral with no background.
            relativeGeneral.setBackground(null);
            relativeGeneral.setBackgroundResource(queImagenGrande);

    }


    // Cycles through the eight themes, or opens the onboarding page when that option is not unlocked.
    public void dapersonalizar(View v){
        // VIP users step through themes 1 to 8, with 8 wrapping to 1, and the new theme is saved.
        // Other users get Onboarding page 3, and saliroseguir 1 stops onPause from posting the
        // background notification while that activity opens.
        if(adsmusicasino ==2){
            if(quetema ==1){
                quetema =2;
                vertema();
            }
            else if(quetema ==2){
                quetema =3;
                vertema();
            }
            else if(quetema ==3){
                quetema =4;
                vertema();
            }
            else if(quetema ==4){
                quetema =5;
                vertema();
            }
            else if(quetema ==5){
                quetema =6;
                vertema();
            }
            else if(quetema ==6){
                quetema =7;
                vertema();
            }
            else if(quetema ==7){
                quetema =8;
                vertema();
            }
            else if(quetema ==8){
                quetema =1;
                vertema();
            }
            // guardartema needs DatoPersonalizar, which verPantalla assigns when screen 3 is
            // entered.
            guardartema();
        }
        else{
            saliroseguir=1;
            onboardingpagina=3;
            irOnboarding();
        }
    }


    public void vertema(){
        // Non-VIP users are held to theme 1, whatever was saved.
        if (adsmusicasino!=2) {
            quetema = 1;
        }
        // The play button first follows the player's state: the pause icon while playing, the play
        // icon when paused or when there is no player.
        if (mediaPlayer!=null) {
            if (mediaPlayer.isPlaying()){verpause();}else verplay();}else{verplay();}



        // Backgrounds are cleared before new resources are set. Themes 1 to 4 use the first bar
        // background and themes 5 to 8 the second.
        musicaAbajo.setBackground(null);
        personalizar.setBackground(null);
        comodefondo.setBackground(null);
        sleepmode.setBackground(null);

        if(quetema==1) {
            musicaAbajo.setBackgroundResource(R.drawable.fondotransparente1);
            // In theme 1 the theme button depends on purchase state: the plain icon for VIP users,
            // the VIP-marked icon for others.
            if (adsmusicasino == 2) {
                personalizar.setBackgroundResource(R.drawable.btnpersonalizar);
            } else personalizar.setBackgroundResource(R.drawable.btnpersonalizarvip);
            comodefondo.setBackgroundResource(R.drawable.btnbackground);
            // While startcountdown is set, the sleep button shows its activated icon.
            if (startcountdown != null) {
                sleepmode.setBackgroundResource(R.drawable.btntemporizadoractivado);}else
                sleepmode.setBackgroundResource(R.drawable.btntemporizador);
        }
        if(quetema==2) {
            musicaAbajo.setBackgroundResource(R.drawable.fondotransparente1);
            personalizar.setBackgroundResource(R.drawable.btnpersonalizar2);
            comodefondo.setBackgroundResource(R.drawable.btnbackground2);
            if (startcountdown != null) {
                sleepmode.setBackgroundResource(R.drawable.btntemporizadoractivado2);}else
                sleepmode.setBackgroundResource(R.drawable.btntemporizador2);
        }
        if(quetema==3) {
            musicaAbajo.setBackgroundResource(R.drawable.fondotransparente1);
            personalizar.setBackgroundResource(R.drawable.btnpersonalizar3);
            comodefondo.setBackgroundResource(R.drawable.btnbackground3);
            if (startcountdown != null) {
                sleepmode.setBackgroundResource(R.drawable.btntemporizadoractivado3);}else
                sleepmode.setBackgroundResource(R.drawable.btntemporizador3);
        }
        if(quetema==4) {
            musicaAbajo.setBackgroundResource(R.drawable.fondotransparente1);
            personalizar.setBackgroundResource(R.drawable.btnpersonalizar4);
            comodefondo.setBackgroundResource(R.drawable.btnbackground4);
            if (startcountdown != null) {
                sleepmode.setBackgroundResource(R.drawable.btntemporizadoractivado4);}else
                sleepmode.setBackgroundResource(R.drawable.btntemporizador4);
        }
        if(quetema==5) {
            musicaAbajo.setBackgroundResource(R.drawable.fondotransparente2);
            personalizar.setBackgroundResource(R.drawable.btnpersonalizar5);
            comodefondo.setBackgroundResource(R.drawable.btnbackground5);
            if (startcountdown != null) {
                sleepmode.setBackgroundResource(R.drawable.btntemporizadoractivado5);}else
                sleepmode.setBackgroundResource(R.drawable.btntemporizador5);
        }
        if(quetema==6) {
            musicaAbajo.setBackgroundResource(R.drawable.fondotransparente2);
            personalizar.setBackgroundResource(R.drawable.btnpersonalizar6);
            comodefondo.setBackgroundResource(R.drawable.btnbackground6);
            if (startcountdown != null) {
                sleepmode.setBackgroundResource(R.drawable.btntemporizadoractivado6);}else
                sleepmode.setBackgroundResource(R.drawable.btntemporizador6);
        }
        if(quetema==7) {
            musicaAbajo.setBackgroundResource(R.drawable.fondotransparente2);
            personalizar.setBackgroundResource(R.drawable.btnpersonalizar7);
            comodefondo.setBackgroundResource(R.drawable.btnbackground7);
            if (startcountdown != null) {
                sleepmode.setBackgroundResource(R.drawable.btntemporizadoractivado7);}else
                sleepmode.setBackgroundResource(R.drawable.btntemporizador7);
        }
        if(quetema==8) {
            musicaAbajo.setBackgroundResource(R.drawable.fondotransparente2);
            personalizar.setBackgroundResource(R.drawable.btnpersonalizar8);
            comodefondo.setBackgroundResource(R.drawable.btnbackground8);
            if (startcountdown != null) {
                sleepmode.setBackgroundResource(R.drawable.btntemporizadoractivado8);}else
                sleepmode.setBackgroundResource(R.drawable.btntemporizador8);
        }

    }


    public void verplay() {
        playuno.setBackground(null);
        // Shows the play icon for the current theme. While paused in sessions 13 and 14, the track
        // description is shown and linearmusicatodo hidden; verpause does the reverse, so the two
        // swap as playback starts and stops.
        if (quetema==1) {playuno.setBackgroundResource(R.drawable.play1); }
        if (quetema==2) {playuno.setBackgroundResource(R.drawable.play2);}
        if (quetema==3) {playuno.setBackgroundResource(R.drawable.play3);}
        if (quetema==4) {playuno.setBackgroundResource(R.drawable.play4);}
        if (quetema==5) {playuno.setBackgroundResource(R.drawable.play5);}
        if (quetema==6) {playuno.setBackgroundResource(R.drawable.play6);}
        if (quetema==7) {playuno.setBackgroundResource(R.drawable.play7);}
        if (quetema==8) {playuno.setBackgroundResource(R.drawable.play8);}


        linearmusicatodo.setVisibility(View.GONE);
        if (quesesion==13 ||quesesion==14){musicaTexto.setVisibility(View.VISIBLE);}else
            musicaTexto.setVisibility(View.GONE);

    }


    public void verpause() {
        playuno.setBackground(null);
        // Pause icon for the current theme. A theme outside 1 to 8 leaves playuno with no
        // background.
        if (quetema==1) {playuno.setBackgroundResource(R.drawable.pause1); }
        if (quetema==2) {playuno.setBackgroundResource(R.drawable.pause2);}
        if (quetema==3) {playuno.setBackgroundResource(R.drawable.pause3);}
        if (quetema==4) {playuno.setBackgroundResource(R.drawable.pause4);}
        if (quetema==5) {playuno.setBackgroundResource(R.drawable.pause5);}
        if (quetema==6) {playuno.setBackgroundResource(R.drawable.pause6);}
        if (quetema==7) {playuno.setBackgroundResource(R.drawable.pause7);}
        if (quetema==8) {playuno.setBackgroundResource(R.drawable.pause8);}


        musicaTexto.setVisibility(View.GONE);
        if (quesesion==13 ||quesesion==14){linearmusicatodo.setVisibility(View.VISIBLE);}else
            linearmusicatodo.setVisibility(View.GONE);

    }


    /*guardar el tema*/
    public void guardartema(){
        // Clears the theme file and writes quetema as a string; verPantalla reads it back on
        // screen 3.
        String sp = String.valueOf(quetema);
        SharedPreferences.Editor editordatotrestema = DatoPersonalizar.edit();
        editordatotrestema.clear();
        editordatotrestema.putString("quetemaes", sp);
        editordatotrestema.commit();
    }


    /*pantalla favoritos*/
    public void verfavoritas(View view){
        // 20 is the favourites marker tested by verPantalla, the lasesion handlers,
        // deMusicaaTipoElegida and notificacion.
        quesesion=20;
        sesionelegida.setText(R.string.favoritos);
        quepantalla=2;
        verPantalla();
    }



    /*SONIDO RELAJACION*/
    private void initViews() {

        // Builds the main player for quecancion. recursoMusica fills cancionSin or cancionCon;
        // then x01 codes play the bundled file at once and all other codes stream.
        cancionRecurso = quecancion;
        recursoMusica();

        mediaPlayer = new MediaPlayer();

        try {

            // The empty branches skip x01 codes. Every other code streams: setDataSource with the
            // address, then prepareAsync, then cargandoDesdeUrl shows the dialog and sets the
            // listeners. The prepared callback arrives through the main thread's looper, so it
            // cannot run before this method returns and the listeners are in place.
            if (cancionRecurso==101){}else
            if (cancionRecurso==201){}else
            if (cancionRecurso==301){}else
            if (cancionRecurso==401){}else
            if (cancionRecurso==501){}else
            if (cancionRecurso==601){}else
            if (cancionRecurso==701){}else
            if (cancionRecurso==801){}else
            if (cancionRecurso==901){}else
            if (cancionRecurso==1001){}else
            if (cancionRecurso==1101){}else
            if (cancionRecurso==1201){}else
            if (cancionRecurso==1301){}else
            if (cancionRecurso==1401){}else
            {mediaPlayer.setDataSource(cancionCon);
                mediaPlayer.prepareAsync();
                cargandoDesdeUrl(); }

            if (cancionRecurso==101||cancionRecurso==201||cancionRecurso==301||cancionRecurso==401||cancionRecurso==501
                    || cancionRecurso==601 || cancionRecurso==701 ||cancionRecurso==801 || cancionRecurso==901
                    ||cancionRecurso==1001 ||cancionRecurso==1101 ||cancionRecurso==1201 ||cancionRecurso==1301
                    ||cancionRecurso==1401 ){

                // MediaPlayer.create replaces the player made above, released first, with one
                // already prepared from cancionSin, so playback can start at once.
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, cancionSin);
                // pulsaPlay starts playback at once, because verPantalla reset the button text to
                // play_str1 before calling initViews.
                pulsaPlay();
            }

        } catch (Exception e) {
            // Failures such as an IOException from setDataSource are printed, and the screen stays
            // without playback.
            e.printStackTrace();
        }
    }


    public void daPlayUno(View view){
        // Click handler for playuno; all the logic is in pulsaPlay.
        pulsaPlay();
    }


    /********************   PLAY  *********************************************************************/
    /********************   PLAY  *********************************************************************/
    public void pulsaPlay() {

        // Play and pause are chosen from playuno's text, not from the player's state.
        if (getString(R.string.play_str1).contentEquals(playuno.getText())) {

            playuno.setText(getString(R.string.pause_str1));
            verpause();

            try {
                mediaPlayer.setLooping(true);
                mediaPlayer.start();

                // Sessions 13 and 14 set the binaural volume to 50, that is 0.5, on the first play
                // of each track and move the bar to match. nuevasiono 2 stops later toggles from
                // resetting it.
                if ((quesesion==13)||(quesesion==14)) { if (nuevasiono==1) {
                    //iniciar a centrado
                    progress = 50;
                    float dinamicaBarra = (float) progress / (100);
                    mediaPlayer.setVolume(dinamicaBarra, dinamicaBarra);
                    seekbarbinaural.setProgress(progress);
                    nuevasiono=2;}
                     }

                // A second player that already exists starts again together with the main one, and
                // its button switches to pause.
                if (mediaplayerSegundo!=null) {
                mediaplayerSegundo.setLooping(true);
                mediaplayerSegundo.start();
                musicaplay.setBackground(null);
                musicaplay.setBackgroundResource(R.drawable.pause1);
                    }

                // Starts the one-second check that notices when playback stops.
                startPlayProgressUpdater();


            } catch (IllegalStateException e) {
                mediaPlayer.pause();
            }


        } else {

            // Only the main player is paused here. The next tick of startPlayProgressUpdater sees
            // it stopped, then pauses the second player and resets the icons.
            playuno.setText(getString(R.string.play_str1));
            /*pausa cuando se sale de la musica*/
            mediaPlayer.pause();
        }

    }

    /*play y pause cuando sales*/
    public void startPlayProgressUpdater() {

        // Re-posts itself every 1000 ms on handler while mediaPlayer plays. When it finds playback
        // stopped, it pauses, restores the play text and icon, pauses a playing second player and
        // stops re-posting. Every release of mediaPlayer in this class is followed by nulling or
        // replacing it, so a later tick finds null or the new player.
        if (mediaPlayer != null) {

            if (mediaPlayer.isPlaying()) {
                Runnable notification = new Runnable() {
                    public void run() {
                        startPlayProgressUpdater();
                    }
                };
                handler.postDelayed(notification, 1000);
            }else {

                mediaPlayer.pause();
                playuno.setText(getString(R.string.play_str1));
                verplay();

                /*musica binaural*/
                if (mediaplayerSegundo!=null) {if (mediaplayerSegundo.isPlaying()) {
                        mediaplayerSegundo.pause();
                        musicaplay.setBackground(null);
                        musicaplay.setBackgroundResource(R.drawable.play1);}
                }//fin musicabinaural
            }

        }
    }

    /*
     * All state lives in three package-private fields rather than parameters or a return value. A
     * caller sets cancionRecurso, calls recursoMusica(), then reads cancionSin or cancionCon depending
     * on the code. Only track 1 of each group is bundled; every other track is fetched over the
     * network.
     */
    // Maps the selected track code to its raw resource (first track of each group)
    // or to the remote audio URL (remaining tracks).
    public void recursoMusica() {

        // meditation
        if (cancionRecurso == 101)
            cancionSin = R.raw.meditation1;
        // A code with no entry here leaves cancionSin and cancionCon unchanged. So each category's
        // code must stay within its track count, as damusicanumero and the list screen ensure.
        if (cancionRecurso == 102)
            cancionCon = "https://www.audio-host.example/meditationapp/meditation2.mp3";
        if (cancionRecurso == 103)
            cancionCon = "https://www.audio-host.example/meditationapp/meditation3.mp3";
        if (cancionRecurso == 104)
            cancionCon = "https://www.audio-host.example/meditationapp/meditation4.mp3";
        if (cancionRecurso == 105)
            cancionCon = "https://www.audio-host.example/meditationapp/meditation5.mp3";
        if (cancionRecurso == 106)
            cancionCon = "https://www.audio-host.example/meditationapp/meditation6.mp3";
        if (cancionRecurso == 107)
            cancionCon = "https://www.audio-host.example/meditationapp/meditation7.mp3";
        if (cancionRecurso == 108)
            cancionCon = "https://www.audio-host.example/meditationapp/meditation8.mp3";
        if (cancionRecurso == 109)
            cancionCon = "https://www.audio-host.example/meditationapp/meditation9.mp3";
        if (cancionRecurso == 110)
            cancionCon = "https://www.audio-host.example/meditationapp/meditation10.mp3";
        if (cancionRecurso == 111)
            cancionCon = "https://www.audio-host.example/meditationapp/meditation11.mp3";
        if (cancionRecurso == 112)
            cancionCon = "https://www.audio-host.example/meditationapp/meditation12.mp3";

        // yoga
        if (cancionRecurso == 201)
            cancionSin = R.raw.yoga1;
        if (cancionRecurso == 202)
            cancionCon = "https://www.audio-host.example/meditationapp/yoga2.mp3";
        if (cancionRecurso == 203)
            cancionCon = "https://www.audio-host.example/meditationapp/yoga3.mp3";
        if (cancionRecurso == 204)
            cancionCon = "https://www.audio-host.example/meditationapp/yoga4.mp3";
        if (cancionRecurso == 205)
            cancionCon = "https://www.audio-host.example/meditationapp/yoga5.mp3";
        if (cancionRecurso == 206)
            cancionCon = "https://www.audio-host.example/meditationapp/yoga6.mp3";
        if (cancionRecurso == 207)
            cancionCon = "https://www.audio-host.example/meditationapp/yoga7.mp3";
        if (cancionRecurso == 208)
            cancionCon = "https://www.audio-host.example/meditationapp/yoga8.mp3";
        if (cancionRecurso == 209)
            cancionCon = "https://www.audio-host.example/meditationapp/yoga9.mp3";
        if (cancionRecurso == 210)
            cancionCon = "https://www.audio-host.example/meditationapp/yoga10.mp3";
        if (cancionRecurso == 211)
            cancionCon = "https://www.audio-host.example/meditationapp/yoga11.mp3";
        if (cancionRecurso == 212)
            cancionCon = "https://www.audio-host.example/meditationapp/yoga12.mp3";

        // relax
        if (cancionRecurso == 301)
            cancionSin = R.raw.relax1;
        if (cancionRecurso == 302)
            cancionCon = "https://www.audio-host.example/meditationapp/relax2.mp3";
        if (cancionRecurso == 303)
            cancionCon = "https://www.audio-host.example/meditationapp/relax3.mp3";
        if (cancionRecurso == 304)
            cancionCon = "https://www.audio-host.example/meditationapp/relax4.mp3";
        if (cancionRecurso == 305)
            cancionCon = "https://www.audio-host.example/meditationapp/relax5.mp3";
        if (cancionRecurso == 306)
            cancionCon = "https://www.audio-host.example/meditationapp/relax6.mp3";

        // calm
        if (cancionRecurso == 401)
            cancionSin = R.raw.calm1;
        if (cancionRecurso == 402)
            cancionCon = "https://www.audio-host.example/meditationapp/calm2.mp3";
        if (cancionRecurso == 403)
            cancionCon = "https://www.audio-host.example/meditationapp/calm3.mp3";
        if (cancionRecurso == 404)
            cancionCon = "https://www.audio-host.example/meditationapp/calm4.mp3";
        if (cancionRecurso == 405)
            cancionCon = "https://www.audio-host.example/meditationapp/calm5.ogg";
        if (cancionRecurso == 406)
            cancionCon = "https://www.audio-host.example/meditationapp/calm6.ogg";

        // tibetan
        if (cancionRecurso == 501)
            cancionSin = R.raw.tibetan1;
        if (cancionRecurso == 502)
            cancionCon = "https://www.audio-host.example/meditationapp/tibetan2.mp3";
        if (cancionRecurso == 503)
            cancionCon = "https://www.audio-host.example/meditationapp/tibetan3.mp3";
        if (cancionRecurso == 504)
            cancionCon = "https://www.audio-host.example/meditationapp/tibetan4.ogg";
        if (cancionRecurso == 505)
            cancionCon = "https://www.audio-host.example/meditationapp/tibetan5.ogg";
        if (cancionRecurso == 506)
            cancionCon = "https://www.audio-host.example/meditationapp/tibetan6.ogg";
        if (cancionRecurso == 507)
            cancionCon = "https://www.audio-host.example/meditationapp/tibetan7.ogg";
        if (cancionRecurso == 508)
            cancionCon = "https://www.audio-host.example/meditationapp/tibetan8.ogg";
        if (cancionRecurso == 509)
            cancionCon = "https://www.audio-host.example/meditationapp/tibetan9.ogg";

        // sleep
        if (cancionRecurso == 601)
            cancionSin = R.raw.sleep1;
        if (cancionRecurso == 602)
            cancionCon = "https://www.audio-host.example/meditationapp/sleep2.mp3";
        if (cancionRecurso == 603)
            cancionCon = "https://www.audio-host.example/meditationapp/sleep3.mp3";
        if (cancionRecurso == 604)
            cancionCon = "https://www.audio-host.example/meditationapp/sleep4.mp3";
        if (cancionRecurso == 605)
            cancionCon = "https://www.audio-host.example/meditationapp/sleep5.mp3";
        if (cancionRecurso == 606)
            cancionCon = "https://www.audio-host.example/meditationapp/sleep6.mp3";

        // naturesounds
        if (cancionRecurso == 701)
            cancionSin = R.raw.nature1;
        if (cancionRecurso == 702)
            cancionCon = "https://www.audio-host.example/meditationapp/nature2.mp3";
        if (cancionRecurso == 703)
            cancionCon = "https://www.audio-host.example/meditationapp/nature3.mp3";
        if (cancionRecurso == 704)
            cancionCon = "https://www.audio-host.example/meditationapp/nature4.mp3";
        if (cancionRecurso == 705)
            cancionCon = "https://www.audio-host.example/meditationapp/nature5.mp3";
        if (cancionRecurso == 706)
            cancionCon = "https://www.audio-host.example/meditationapp/nature6.mp3";
        if (cancionRecurso == 707)
            cancionCon = "https://www.audio-host.example/meditationapp/nature7.mp3";
        if (cancionRecurso == 708)
            cancionCon = "https://www.audio-host.example/meditationapp/nature8.mp3";
        if (cancionRecurso == 709)
            cancionCon = "https://www.audio-host.example/meditationapp/nature9.mp3";
        if (cancionRecurso == 710)
            cancionCon = "https://www.audio-host.example/meditationapp/nature10.mp3";
        if (cancionRecurso == 711)
            cancionCon = "https://www.audio-host.example/meditationapp/nature11.mp3";
        if (cancionRecurso == 712)
            cancionCon = "https://www.audio-host.example/meditationapp/nature12.mp3";

        // piano
        if (cancionRecurso == 801)
            cancionSin = R.raw.piano1;
        if (cancionRecurso == 802)
            cancionCon = "https://www.audio-host.example/meditationapp/piano2.mp3";
        if (cancionRecurso == 803)
            cancionCon = "https://www.audio-host.example/meditationapp/piano3.mp3";
        if (cancionRecurso == 804)
            cancionCon = "https://www.audio-host.example/meditationapp/piano4.mp3";
        if (cancionRecurso == 805)
            cancionCon = "https://www.audio-host.example/meditationapp/piano5.mp3";
        if (cancionRecurso == 806)
            cancionCon = "https://www.audio-host.example/meditationapp/piano6.mp3";
        if (cancionRecurso == 807)
            cancionCon = "https://www.audio-host.example/meditationapp/piano7.mp3";
        if (cancionRecurso == 808)
            cancionCon = "https://www.audio-host.example/meditationapp/piano8.mp3";
        if (cancionRecurso == 809)
            cancionCon = "https://www.audio-host.example/meditationapp/piano9.mp3";

        // zen
        if (cancionRecurso == 901)
            cancionSin = R.raw.zen1;
        if (cancionRecurso == 902)
            cancionCon = "https://www.audio-host.example/meditationapp/zen2.mp3";
        if (cancionRecurso == 903)
            cancionCon = "https://www.audio-host.example/meditationapp/zen3.mp3";
        if (cancionRecurso == 904)
            cancionCon = "https://www.audio-host.example/meditationapp/zen4.mp3";
        if (cancionRecurso == 905)
            cancionCon = "https://www.audio-host.example/meditationapp/zen5.mp3";
        if (cancionRecurso == 906)
            cancionCon = "https://www.audio-host.example/meditationapp/zen6.mp3";
        if (cancionRecurso == 907)
            cancionCon = "https://www.audio-host.example/meditationapp/zen7.mp3";
        if (cancionRecurso == 908)
            cancionCon = "https://www.audio-host.example/meditationapp/zen8.mp3";
        if (cancionRecurso == 909)
            cancionCon = "https://www.audio-host.example/meditationapp/zen9.mp3";
        if (cancionRecurso == 910)
            cancionCon = "https://www.audio-host.example/meditationapp/zen10.mp3";
        if (cancionRecurso == 911)
            cancionCon = "https://www.audio-host.example/meditationapp/zen11.mp3";
        if (cancionRecurso == 912)
            cancionCon = "https://www.audio-host.example/meditationapp/zen12.mp3";

        // asmr
        if (cancionRecurso == 1001)
            cancionSin = R.raw.asmr1;
        if (cancionRecurso == 1002)
            cancionCon = "https://www.audio-host.example/meditationapp/asmr2.mp3";
        if (cancionRecurso == 1003)
            cancionCon = "https://www.audio-host.example/meditationapp/asmr3.mp3";
        if (cancionRecurso == 1004)
            cancionCon = "https://www.audio-host.example/meditationapp/asmr4.mp3";
        if (cancionRecurso == 1005)
            cancionCon = "https://www.audio-host.example/meditationapp/asmr5.mp3";
        if (cancionRecurso == 1006)
            cancionCon = "https://www.audio-host.example/meditationapp/asmr6.mp3";
        if (cancionRecurso == 1007)
            cancionCon = "https://www.audio-host.example/meditationapp/asmr7.mp3";
        if (cancionRecurso == 1008)
            cancionCon = "https://www.audio-host.example/meditationapp/asmr8.mp3";
        if (cancionRecurso == 1009)
            cancionCon = "https://www.audio-host.example/meditationapp/asmr9.mp3";

        // babysleep
        if (cancionRecurso == 1101)
            cancionSin = R.raw.babysleep1;
        if (cancionRecurso == 1102)
            cancionCon = "https://www.audio-host.example/meditationapp/babysleep2.mp3";
        if (cancionRecurso == 1103)
            cancionCon = "https://www.audio-host.example/meditationapp/babysleep3.mp3";
        if (cancionRecurso == 1104)
            cancionCon = "https://www.audio-host.example/meditationapp/babysleep4.ogg";
        if (cancionRecurso == 1105)
            cancionCon = "https://www.audio-host.example/meditationapp/babysleep5.mp3";
        if (cancionRecurso == 1106)
            cancionCon = "https://www.audio-host.example/meditationapp/babysleep6.mp3";
        if (cancionRecurso == 1107)
            cancionCon = "https://www.audio-host.example/meditationapp/babysleep7.mp3";
        if (cancionRecurso == 1108)
            cancionCon = "https://www.audio-host.example/meditationapp/babysleep8.mp3";
        if (cancionRecurso == 1109)
            cancionCon = "https://www.audio-host.example/meditationapp/babysleep9.mp3";
        if (cancionRecurso == 1110)
            cancionCon = "https://www.audio-host.example/meditationapp/babysleep10.mp3";
        if (cancionRecurso == 1111)
            cancionCon = "https://www.audio-host.example/meditationapp/babysleep11.mp3";
        if (cancionRecurso == 1112)
            cancionCon = "https://www.audio-host.example/meditationapp/babysleep12.mp3";

        // whitenoise
        if (cancionRecurso == 1201)
            cancionSin = R.raw.whitenoise1;
        if (cancionRecurso == 1202)
            cancionCon = "https://www.audio-host.example/meditationapp/whitenoise2.mp3";
        if (cancionRecurso == 1203)
            cancionCon = "https://www.audio-host.example/meditationapp/whitenoise3.mp3";
        if (cancionRecurso == 1204)
            cancionCon = "https://www.audio-host.example/meditationapp/whitenoise4.ogg";
        if (cancionRecurso == 1205)
            cancionCon = "https://www.audio-host.example/meditationapp/whitenoise5.ogg";
        if (cancionRecurso == 1206)
            cancionCon = "https://www.audio-host.example/meditationapp/whitenoise6.mp3";
        if (cancionRecurso == 1207)
            cancionCon = "https://www.audio-host.example/meditationapp/whitenoise7.mp3";
        if (cancionRecurso == 1208)
            cancionCon = "https://www.audio-host.example/meditationapp/whitenoise8.mp3";
        if (cancionRecurso == 1209)
            cancionCon = "https://www.audio-host.example/meditationapp/whitenoise9.mp3";
        if (cancionRecurso == 1210)
            cancionCon = "https://www.audio-host.example/meditationapp/whitenoise10.mp3";
        if (cancionRecurso == 1211)
            cancionCon = "https://www.audio-host.example/meditationapp/whitenoise11.mp3";
        if (cancionRecurso == 1212)
            cancionCon = "https://www.audio-host.example/meditationapp/whitenoise12.mp3";

        // binaural
        if (cancionRecurso == 1301)
            cancionSin = R.raw.binaural1;
        if (cancionRecurso == 1302)
            cancionCon = "https://www.audio-host.example/binauralbeats/binaural2.mp3";
        if (cancionRecurso == 1303)
            cancionCon = "https://www.audio-host.example/binauralbeats/binaural3.mp3";
        if (cancionRecurso == 1304)
            cancionCon = "https://www.audio-host.example/binauralbeats/binaural4.mp3";
        if (cancionRecurso == 1305)
            cancionCon = "https://www.audio-host.example/binauralbeats/binaural5.mp3";
        if (cancionRecurso == 1306)
            cancionCon = "https://www.audio-host.example/binauralbeats/binaural6.mp3";
        if (cancionRecurso == 1307)
            cancionCon = "https://www.audio-host.example/binauralbeats/binaural7.mp3";
        if (cancionRecurso == 1308)
            cancionCon = "https://www.audio-host.example/binauralbeats/binaural8.mp3";
        if (cancionRecurso == 1309)
            cancionCon = "https://www.audio-host.example/binauralbeats/binaural9.mp3";
        if (cancionRecurso == 1310)
            cancionCon = "https://www.audio-host.example/binauralbeats/binaural10.mp3";
        if (cancionRecurso == 1311)
            cancionCon = "https://www.audio-host.example/binauralbeats/binaural11.mp3";
        if (cancionRecurso == 1312)
            cancionCon = "https://www.audio-host.example/binauralbeats/binaural12.mp3";

        // solfeggios
        if (cancionRecurso == 1401)
            cancionSin = R.raw.solfeggio1;
        if (cancionRecurso == 1402)
            cancionCon = "https://www.audio-host.example/solfeggios/solfeggio2.mp3";
        if (cancionRecurso == 1403)
            cancionCon = "https://www.audio-host.example/solfeggios/solfeggio3.mp3";
        if (cancionRecurso == 1404)
            cancionCon = "https://www.audio-host.example/solfeggios/solfeggio4.mp3";
        if (cancionRecurso == 1405)
            cancionCon = "https://www.audio-host.example/solfeggios/solfeggio5.mp3";
        if (cancionRecurso == 1406)
            cancionCon = "https://www.audio-host.example/solfeggios/solfeggio6.mp3";
        if (cancionRecurso == 1407)
            cancionCon = "https://www.audio-host.example/solfeggios/solfeggio7.mp3";
        if (cancionRecurso == 1408)
            cancionCon = "https://www.audio-host.example/solfeggios/solfeggio8.mp3";
        if (cancionRecurso == 1409)
            cancionCon = "https://www.audio-host.example/solfeggios/solfeggio9.mp3";
        if (cancionRecurso == 1410)
            cancionCon = "https://www.audio-host.example/solfeggios/solfeggio10.mp3";
        if (cancionRecurso == 1411)
            cancionCon = "https://www.audio-host.example/solfeggios/solfeggio11.mp3";
        if (cancionRecurso == 1412)
            cancionCon = "https://www.audio-host.example/solfeggios/solfeggio12.mp3";
    }

    /**
     * This only attaches the listeners and shows the dialog; it does not start preparation, so
     * onPrepared fires only if mediaPlayer is prepared asynchronously.
     */
    public void cargandoDesdeUrl() {


        // A new dialog replaces the field each time. The same field also serves
        // cargandoDesdeUrlSegundo.
        dialog2 = new Dialog(Principal.this);
        dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog2.setContentView(R.layout.custom_progress_dialog);
        // Not cancelable, so the dialog stays until onPrepared or a failed load dismisses it.
        dialog2.setCancelable(false);

        TextView progressText = dialog2.findViewById(R.id.progress_text);
        Typeface font = Typeface.createFromAsset(getAssets(), "poetsenOne.ttf");
        progressText.setTypeface(font);


        // A transparent window background leaves only the custom layout visible.
        dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        dialog2.show();


        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The checks avoid dismissing a dialog that is already gone; the field is cleared
                // afterwards.
                if (dialog2 != null && dialog2.isShowing() && dialog2.getWindow() != null) {
                    dialog2.dismiss();
                    dialog2 = null;
                }
                // pulsaPlay starts playback here, because verPantalla reset playuno to play_str1
                // before initViews ran.
                pulsaPlay();
            }
        });
        // A stream that fails to load dismisses the dialog too, leaving the player unprepared.
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // a completion listener.
                if (dialog2 != null) { dialog2.dismiss(); dialog2 = null; }
                return true;
            }
        });


    }


    /**
     * Same steps as cargandoDesdeUrl, but the dialog is built with AlertDialog.Builder and kept in
     * the dialog field, which its own listeners dismiss.
     */
    public void cargandoDesdeUrl2() {


        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();

        View view = inflater.inflate(R.layout.custom_progress_dialog, null);
        builder.setView(view);

        builder.setCancelable(false);
        TextView progressText = view.findViewById(R.id.progress_text);
        Typeface font = Typeface.createFromAsset(getAssets(), "poetsenOne.ttf");
        progressText.setTypeface(font);


        dialog = builder.create();

        dialog.show();


        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                pulsaPlay();
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (dialog != null) { dialog.dismiss(); dialog = null; }
                return true;
            }
        });


    }


    /**
     * Dialog and listeners for the second player's stream. When the stream is prepared,
     * mediaplayerSegundoPlay starts it at volume 50.
     */
    public void cargandoDesdeUrlSegundo() {


        dialog2 = new Dialog(Principal.this);
        dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog2.setContentView(R.layout.custom_progress_dialog);
        dialog2.setCancelable(false);

        TextView progressText = dialog2.findViewById(R.id.progress_text);
        Typeface font = Typeface.createFromAsset(getAssets(), "poetsenOne.ttf");
        progressText.setTypeface(font);


        dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        dialog2.show();


        mediaplayerSegundo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (dialog2 != null && dialog2.isShowing() && dialog2.getWindow() != null) {
                    dialog2.dismiss();
                    dialog2 = null;
                }
                mediaplayerSegundoPlay();
            }
        });
        // A stream that fails to load dismisses the dialog and drops the player, so the play
        // button loads the track again.
        mediaplayerSegundo.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (dialog2 != null) { dialog2.dismiss(); dialog2 = null; }
                mp.release();
                mediaplayerSegundo = null;
                return true;
            }
        });


    }


    /**
     * VIP only. Drops the current second player, resets its icon and steps the category from 1 to
     * 12, with 12 wrapping to 1. The track returns to 1 because categories hold different numbers
     * of tracks. Other users get the VIP prompt.
     */
    public void damusicasesion(View view) {


        if (adsmusicasino == 2) {


            // Releasing here makes the next damusicaplay build a player for the new choice.
            if (!(mediaplayerSegundo == null)) {
                mediaplayerSegundo.release();
            }
            mediaplayerSegundo = null;


            musicaplay.setBackground(null);
            musicaplay.setBackgroundResource(R.drawable.play1);
            if (musicaquesesion < 12) {
                musicaquesesion = musicaquesesion + 1;
            } else if (musicaquesesion == 12) {
                musicaquesesion = 1;
            }
            vermusicatexto();
            musicaquenumero = 1;
            musicanumero.setText(musicaquenumero + "");

        } else {
            bloqueadoNoVip();
        }

    }


    /**
     * Labels the second player's category. A value outside 1 to 12 leaves the text unchanged.
     */
    public void vermusicatexto() {
        if (musicaquesesion == 1) {
            musicasesion.setText(R.string.sesion1);
        }
        if (musicaquesesion == 2) {
            musicasesion.setText(R.string.sesion2);
        }
        if (musicaquesesion == 3) {
            musicasesion.setText(R.string.sesion3);
        }
        if (musicaquesesion == 4) {
            musicasesion.setText(R.string.sesion4);
        }
        if (musicaquesesion == 5) {
            musicasesion.setText(R.string.sesion5);
        }
        if (musicaquesesion == 6) {
            musicasesion.setText(R.string.sesion6);
        }
        if (musicaquesesion == 7) {
            musicasesion.setText(R.string.sesion7);
        }
        if (musicaquesesion == 8) {
            musicasesion.setText(R.string.sesion8);
        }
        if (musicaquesesion == 9) {
            musicasesion.setText(R.string.sesion9);
        }
        if (musicaquesesion == 10) {
            musicasesion.setText(R.string.sesion10);
        }
        if (musicaquesesion == 11) {
            musicasesion.setText(R.string.sesion11);
        }
        if (musicaquesesion == 12) {
            musicasesion.setText(R.string.sesion12);
        }

    }



    /**
     * VIP only. Steps the track within the category's count and wraps: category 5 goes from track
     * 9 to 1, and category 3 from track 6 to 1. The counts of 12, 6 or 9 match the codes
     * recursoMusica knows.
     */
    public void damusicanumero(View view) {

        if (adsmusicasino == 2) {


            if (!(mediaplayerSegundo == null)) {
                mediaplayerSegundo.release();
            }
            mediaplayerSegundo = null;


            musicaplay.setBackground(null);
            musicaplay.setBackgroundResource(R.drawable.play1);
            if (musicaquesesion == 1) {
                if (musicaquenumero < 12) {
                    musicaquenumero = musicaquenumero + 1;
                } else if (musicaquenumero == 12) {
                    musicaquenumero = 1;
                }
            }
            if (musicaquesesion == 2) {
                if (musicaquenumero < 12) {
                    musicaquenumero = musicaquenumero + 1;
                } else if (musicaquenumero == 12) {
                    musicaquenumero = 1;
                }
            }
            if (musicaquesesion == 3) {
                if (musicaquenumero < 6) {
                    musicaquenumero = musicaquenumero + 1;
                } else if (musicaquenumero == 6) {
                    musicaquenumero = 1;
                }
            }
            if (musicaquesesion == 4) {
                if (musicaquenumero < 6) {
                    musicaquenumero = musicaquenumero + 1;
                } else if (musicaquenumero == 6) {
                    musicaquenumero = 1;
                }
            }
            if (musicaquesesion == 5) {
                if (musicaquenumero < 9) {
                    musicaquenumero = musicaquenumero + 1;
                } else if (musicaquenumero == 9) {
                    musicaquenumero = 1;
                }
            }
            if (musicaquesesion == 6) {
                if (musicaquenumero < 6) {
                    musicaquenumero = musicaquenumero + 1;
                } else if (musicaquenumero == 6) {
                    musicaquenumero = 1;
                }
            }
            if (musicaquesesion == 7) {
                if (musicaquenumero < 12) {
                    musicaquenumero = musicaquenumero + 1;
                } else if (musicaquenumero == 12) {
                    musicaquenumero = 1;
                }
            }
            if (musicaquesesion == 8) {
                if (musicaquenumero < 9) {
                    musicaquenumero = musicaquenumero + 1;
                } else if (musicaquenumero == 9) {
                    musicaquenumero = 1;
                }
            }
            if (musicaquesesion == 9) {
                if (musicaquenumero < 12) {
                    musicaquenumero = musicaquenumero + 1;
                } else if (musicaquenumero == 12) {
                    musicaquenumero = 1;
                }
            }
            if (musicaquesesion == 10) {
                if (musicaquenumero < 9) {
                    musicaquenumero = musicaquenumero + 1;
                } else if (musicaquenumero == 9) {
                    musicaquenumero = 1;
                }
            }
            if (musicaquesesion == 11) {
                if (musicaquenumero < 12) {
                    musicaquenumero = musicaquenumero + 1;
                } else if (musicaquenumero == 12) {
                    musicaquenumero = 1;
                }
            }
            if (musicaquesesion == 12) {
                if (musicaquenumero < 12) {
                    musicaquenumero = musicaquenumero + 1;
                } else if (musicaquenumero == 12) {
                    musicaquenumero = 1;
                }
            }
            // The number is shown as plain text; appending an empty string converts the int.
            musicanumero.setText(musicaquenumero + "");

        } else {
            bloqueadoNoVip();
        }

    }



    /**
     * VIP only, with three cases. With no second player, it builds one for musicaquesesion * 100 +
     * musicaquenumero: 7 and 1 give bundled 701, while 7 and 4 give streamed 704. While that
     * player plays, it pauses it; while paused, it resumes it on loop.
     */
    public void damusicaplay(View view) {

        if (adsmusicasino == 2) {

            if (mediaplayerSegundo == null) {

                cancionRecurso = musicaquesesion * 100 + musicaquenumero;

                recursoMusica();


                mediaplayerSegundo = new MediaPlayer();


                try {

                    // The first track of each session is bundled; the others are streamed
                    if (cancionRecurso == 101 || cancionRecurso == 201 || cancionRecurso == 301 || cancionRecurso == 401 || cancionRecurso == 501 || cancionRecurso == 601 || cancionRecurso == 701 || cancionRecurso == 801 || cancionRecurso == 901 || cancionRecurso == 1001 || cancionRecurso == 1101 || cancionRecurso == 1201 || cancionRecurso == 1301 || cancionRecurso == 1401) {

                        // MediaPlayer.create replaces the unused player with one already prepared
                        // from the raw resource, so playback can start at once.
                        mediaplayerSegundo.release();
                        mediaplayerSegundo = MediaPlayer.create(Principal.this, cancionSin);

                        mediaplayerSegundoPlay();

                    } else {
                        // A stream needs the dialog and the prepared listener; playback begins in
                        // onPrepared.
                        mediaplayerSegundo.setDataSource(cancionCon);
                        mediaplayerSegundo.prepareAsync();

                        cargandoDesdeUrlSegundo();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (mediaplayerSegundo.isPlaying()) {
                mediaplayerSegundo.pause();

                musicaplay.setBackground(null);
                musicaplay.setBackgroundResource(R.drawable.play1);

            } else {

                // Resuming keeps the volume the bar last set. Only a newly built player is reset
                // to 50.
                mediaplayerSegundo.setLooping(true);
                mediaplayerSegundo.start();


                musicaplay.setBackground(null);
                musicaplay.setBackgroundResource(R.drawable.pause1);
            }

        } else {

            bloqueadoNoVip();
        }


    }


    /**
     * Starts the second player on loop at volume 50, that is 0.5, moves its bar to match and shows
     * the pause icon.
     */
    public void mediaplayerSegundoPlay() {
        mediaplayerSegundo.setLooping(true);
        mediaplayerSegundo.start();
        progress2 = 50;
        float volumen2 = (float) progress2 / 100;
        mediaplayerSegundo.setVolume(volumen2, volumen2);
        seekbarmusica.setProgress(progress2);

        musicaplay.setBackground(null);
        musicaplay.setBackgroundResource(R.drawable.pause1);

    }


    /**
     * Popup for non-VIP users who touch the second-player controls. OK opens Onboarding page 3
     * with saliroseguir 1, so onPause posts no notification; cancel only closes the popup. The
     * subtitle is set for sessions 13 and 14 only; otherwise the layout's own text stays.
     */
    public void bloqueadoNoVip() {

        LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);

        View layout = inflater.inflate(R.layout.temporizador,
                null);
        final PopupWindow popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        final EditText edittextminutos = layout.findViewById(R.id.edittextminutos);
        final LinearLayout lineartemporizador = layout.findViewById(R.id.lineartemporizador);

        final TextView titulo = layout.findViewById(R.id.titulo);
        final TextView subtitulo = layout.findViewById(R.id.subtitulo);

        final Button buttonok = layout.findViewById(R.id.buttonok);
        final Button buttoncancel = layout.findViewById(R.id.buttoncancel);

        Typeface font = Typeface.createFromAsset(getAssets(), "poetsenOne.ttf");


        titulo.setTypeface(font);
        subtitulo.setTypeface(font);


        titulo.setText(R.string.vipexperience);
        if (quesesion == 13) {
            subtitulo.setText(R.string.binauralvip);
        }
        if (quesesion == 14) {
            subtitulo.setText(R.string.solfeggiovip);
        }


        edittextminutos.setVisibility(View.GONE);


        buttonok.setBackground(null);
        buttonok.setBackgroundResource(R.drawable.btnvippopup);

        View.OnClickListener clickOk;
        buttonok.setOnClickListener(clickOk = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                lineartemporizador.setBackground(null);
                edittextminutos.setBackground(null);


                titulo.setText("");
                subtitulo.setText("");
                edittextminutos.setText("");


                buttonok.setBackground(null);
                buttoncancel.setBackground(null);


                popupWindow.dismiss();


                saliroseguir = 1;
                onboardingpagina = 3;

                irOnboarding();


            }

        });

        buttoncancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                lineartemporizador.setBackground(null);
                edittextminutos.setBackground(null);


                titulo.setText("");
                subtitulo.setText("");
                edittextminutos.setText("");


                buttonok.setBackground(null);
                buttoncancel.setBackground(null);


                popupWindow.dismiss();

            }
        });

        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);


    }


    /**
     * Reads the twelve slots from the lasfavoritas file, with "0" as the empty default.
     */
    public void verDatosFavoritas() {

        DatosFavoritas = getSharedPreferences("lasfavoritas", Context.MODE_PRIVATE);
        String valorfavorita1 = DatosFavoritas.getString("lafavorita1", "0");
        String valorfavorita2 = DatosFavoritas.getString("lafavorita2", "0");
        String valorfavorita3 = DatosFavoritas.getString("lafavorita3", "0");
        String valorfavorita4 = DatosFavoritas.getString("lafavorita4", "0");
        String valorfavorita5 = DatosFavoritas.getString("lafavorita5", "0");
        String valorfavorita6 = DatosFavoritas.getString("lafavorita6", "0");
        String valorfavorita7 = DatosFavoritas.getString("lafavorita7", "0");
        String valorfavorita8 = DatosFavoritas.getString("lafavorita8", "0");
        String valorfavorita9 = DatosFavoritas.getString("lafavorita9", "0");
        String valorfavorita10 = DatosFavoritas.getString("lafavorita10", "0");
        String valorfavorita11 = DatosFavoritas.getString("lafavorita11", "0");
        String valorfavorita12 = DatosFavoritas.getString("lafavorita12", "0");

        favorita1 = Integer.parseInt(valorfavorita1);
        favorita2 = Integer.parseInt(valorfavorita2);
        favorita3 = Integer.parseInt(valorfavorita3);
        favorita4 = Integer.parseInt(valorfavorita4);
        favorita5 = Integer.parseInt(valorfavorita5);
        favorita6 = Integer.parseInt(valorfavorita6);
        favorita7 = Integer.parseInt(valorfavorita7);
        favorita8 = Integer.parseInt(valorfavorita8);
        favorita9 = Integer.parseInt(valorfavorita9);
        favorita10 = Integer.parseInt(valorfavorita10);
        favorita11 = Integer.parseInt(valorfavorita11);
        favorita12 = Integer.parseInt(valorfavorita12);


    }


    /**
     * Clears the file and writes all twelve slots as strings, with empty slots as "0", before
     * returning.
     */
    public void guardarDatosFavoritas() {

        String valorfavorita1 = String.valueOf(favorita1);
        String valorfavorita2 = String.valueOf(favorita2);
        String valorfavorita3 = String.valueOf(favorita3);
        String valorfavorita4 = String.valueOf(favorita4);
        String valorfavorita5 = String.valueOf(favorita5);
        String valorfavorita6 = String.valueOf(favorita6);
        String valorfavorita7 = String.valueOf(favorita7);
        String valorfavorita8 = String.valueOf(favorita8);
        String valorfavorita9 = String.valueOf(favorita9);
        String valorfavorita10 = String.valueOf(favorita10);
        String valorfavorita11 = String.valueOf(favorita11);
        String valorfavorita12 = String.valueOf(favorita12);

        SharedPreferences.Editor editor = DatosFavoritas.edit();
        editor.clear();
        editor.putString("lafavorita1", valorfavorita1);
        editor.putString("lafavorita2", valorfavorita2);
        editor.putString("lafavorita3", valorfavorita3);
        editor.putString("lafavorita4", valorfavorita4);
        editor.putString("lafavorita5", valorfavorita5);
        editor.putString("lafavorita6", valorfavorita6);
        editor.putString("lafavorita7", valorfavorita7);
        editor.putString("lafavorita8", valorfavorita8);
        editor.putString("lafavorita9", valorfavorita9);
        editor.putString("lafavorita10", valorfavorita10);
        editor.putString("lafavorita11", valorfavorita11);
        editor.putString("lafavorita12", valorfavorita12);
        editor.commit();


    }

    /**
     * Toggles quecancion in the favourites. A new code goes into the lowest empty slot: slots 1 to
     * 3 for every user, 4 to 12 only when adsmusicasino is 2. For example, slots 101, 0, 305 plus
     * a new 702 fill slot 2. If no allowed slot is free, a popup offers VIP. Removing a code
     * clears every slot that holds it, then saves.
     */
    public void dacorazon(View view){
        //Control de canciones favoritas
        if (quecancion!=favorita1&&quecancion!=favorita2&&quecancion!=favorita3&&quecancion!=favorita4&&quecancion!=favorita5&&quecancion!=favorita6&&quecancion!=favorita7&&quecancion!=favorita8&&
                quecancion!=favorita9&&quecancion!=favorita10&&quecancion!=favorita11&&quecancion!=favorita12){ //La canción no está en favoritos. Se procede

            if (favorita1==0){
                musicaCorazon.setBackground(null);
                musicaCorazon.setBackgroundResource(R.drawable.musicacorazon);
                favorita1=quecancion;
                guardarDatosFavoritas();
            }else if (favorita2==0){
                musicaCorazon.setBackground(null);
                musicaCorazon.setBackgroundResource(R.drawable.musicacorazon);
                favorita2=quecancion;
                guardarDatosFavoritas();
            }else if (favorita3==0){
                musicaCorazon.setBackground(null);
                musicaCorazon.setBackgroundResource(R.drawable.musicacorazon);
                favorita3=quecancion;
                guardarDatosFavoritas();
            }else if (adsmusicasino==2&&favorita4==0){
                musicaCorazon.setBackground(null);
                musicaCorazon.setBackgroundResource(R.drawable.musicacorazon);
                favorita4=quecancion;
                guardarDatosFavoritas();
            }else if (adsmusicasino==2&&favorita5==0){
                musicaCorazon.setBackground(null);
                musicaCorazon.setBackgroundResource(R.drawable.musicacorazon);
                favorita5=quecancion;
                guardarDatosFavoritas();
            }else if (adsmusicasino==2&&favorita6==0){
                musicaCorazon.setBackground(null);
                musicaCorazon.setBackgroundResource(R.drawable.musicacorazon);
                favorita6=quecancion;
                guardarDatosFavoritas();
            }else if (adsmusicasino==2&&favorita7==0){
                musicaCorazon.setBackground(null);
                musicaCorazon.setBackgroundResource(R.drawable.musicacorazon);
                favorita7=quecancion;
                guardarDatosFavoritas();
            }else if (adsmusicasino==2&&favorita8==0){
                musicaCorazon.setBackground(null);
                musicaCorazon.setBackgroundResource(R.drawable.musicacorazon);
                favorita8=quecancion;
                guardarDatosFavoritas();
            }else if (adsmusicasino==2&&favorita9==0){
                musicaCorazon.setBackground(null);
                musicaCorazon.setBackgroundResource(R.drawable.musicacorazon);
                favorita9=quecancion;
                guardarDatosFavoritas();
            }else if (adsmusicasino==2&&favorita10==0){
                musicaCorazon.setBackground(null);
                musicaCorazon.setBackgroundResource(R.drawable.musicacorazon);
                favorita10=quecancion;
                guardarDatosFavoritas();
            }else if (adsmusicasino==2&&favorita11==0){
                musicaCorazon.setBackground(null);
                musicaCorazon.setBackgroundResource(R.drawable.musicacorazon);
                favorita11=quecancion;
                guardarDatosFavoritas();
            }else if (adsmusicasino==2&&favorita12==0){
                musicaCorazon.setBackground(null);
                musicaCorazon.setBackgroundResource(R.drawable.musicacorazon);
                favorita12 =quecancion;
                guardarDatosFavoritas();
            }else { //FAVORITOS LLENOS
                final View popupView;
                LayoutInflater layoutInflater =(LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
                popupView= layoutInflater.inflate(R.layout.temporizador,null);
                final PopupWindow popupWindow = new PopupWindow(popupView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                final EditText edittextminutos;
                final LinearLayout lineartemporizador;
                final TextView titulo,subtitulo;
                final Button buttonok, buttoncancel;

                lineartemporizador=popupView.findViewById(R.id.lineartemporizador);
                edittextminutos=popupView.findViewById(R.id.edittextminutos);
                titulo=popupView.findViewById(R.id.titulo);
                subtitulo=popupView.findViewById(R.id.subtitulo);
                buttonok=popupView.findViewById(R.id.buttonok);
                buttoncancel=popupView.findViewById(R.id.buttoncancel);
                Typeface fontTitle = Typeface.createFromAsset(getAssets(), ("poetsenOne.ttf"));
                titulo.setTypeface(fontTitle);
                subtitulo.setTypeface(fontTitle);
                titulo.setText(R.string.favoritos);
                subtitulo.setText(R.string.favoritoslleno);


                //TRUCO PARA HACER EL POPUP MÁS PEQUEÑO Y EQUIPARLO A UNA VENTAN DE AVISO.
                edittextminutos.setVisibility(View.GONE);
                // OK uses the VIP button image here and leads to Onboarding page 3.
                buttonok.setBackground(null);buttonok.setBackgroundResource(R.drawable.btnvippopup);
                buttoncancel.setBackground(null);buttoncancel.setBackgroundResource(R.drawable.btncancel);

                buttonok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        lineartemporizador.setBackground(null);
                        edittextminutos.setBackground(null);
                        titulo.setText("");
                        subtitulo.setText("");
                        edittextminutos.setText("");
                        buttonok.setBackground(null);
                        buttoncancel.setBackground(null);

                        popupWindow.dismiss();


                        // saliroseguir 1 stops onPause from posting the notification while
                        // Onboarding opens.
                        saliroseguir=1;
                        onboardingpagina=3;
                        irOnboarding();
                    }
                });

                buttoncancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        lineartemporizador.setBackground(null);
                        edittextminutos.setBackground(null);
                        titulo.setText("");
                        subtitulo.setText("");
                        edittextminutos.setText("");
                        buttonok.setBackground(null);
                        buttoncancel.setBackground(null);

                        popupWindow.dismiss();
                    }
                });
                popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            }
        }else{ //Ya tiene la canción en favoritos y lo eliminamos de favoritos
            // The heart switches to empty at once, then every slot equal to the code is cleared,
            // so no duplicate remains.
            musicaCorazon.setBackground(null);
            musicaCorazon.setBackgroundResource(R.drawable.musicacorazonno);
            if (quecancion==favorita1){
                favorita1=0;
            }if (quecancion ==favorita2){
                favorita2=0;
            }if (quecancion ==favorita3){
                favorita3=0;
            }if (quecancion ==favorita4){
                favorita4=0;
            }if (quecancion ==favorita5){
                favorita5=0;
            }if (quecancion ==favorita6){
                favorita6=0;
            }if (quecancion ==favorita7){
                favorita7=0;
            }if (quecancion ==favorita8){
                favorita8=0;
            }if (quecancion ==favorita9){
                favorita9=0;
            }if (quecancion ==favorita10){
                favorita10=0;
            }if (quecancion ==favorita11){
                favorita11=0;
            }if (quecancion ==favorita12){
                favorita12=0;
            }
            guardarDatosFavoritas();
        }
    }

    //Funcion para actualizar el corazon segun la cancion actual
    public void comprobarcorazon(){
        // Shows a filled heart when any slot holds quecancion and an empty heart otherwise.
        musicaCorazon.setBackground(null);
        if (quecancion!=favorita1&&quecancion!=favorita2&&quecancion!=favorita3&&quecancion!=favorita4&&quecancion!=favorita5&&quecancion!=favorita6&&quecancion!=favorita7&&quecancion!=favorita8&&
                quecancion!=favorita9&&quecancion!=favorita10&&quecancion!=favorita11&&quecancion!=favorita12) {
            musicaCorazon.setBackgroundResource(R.drawable.musicacorazonno);
        }else{
            musicaCorazon.setBackgroundResource(R.drawable.musicacorazon);
        }
    }


    public void sleepmode(View view){
        // Acts only while mediaPlayer plays. A running timer is cancelled and the button icon
        // reset for the theme; otherwise a popup asks for minutes.
        if (mediaPlayer.isPlaying()){
            if (startcountdown!=null){
                startcountdown.cancel();
                sleepmode.setText("");
                sleepmode.setBackground(null);
                if (quetema==1)sleepmode.setBackgroundResource(R.drawable.btntemporizador);
                if (quetema==2)sleepmode.setBackgroundResource(R.drawable.btntemporizador2);
                if (quetema==3)sleepmode.setBackgroundResource(R.drawable.btntemporizador3);
                if (quetema==4)sleepmode.setBackgroundResource(R.drawable.btntemporizador4);
                if (quetema==5)sleepmode.setBackgroundResource(R.drawable.btntemporizador5);
                if (quetema==6)sleepmode.setBackgroundResource(R.drawable.btntemporizador6);
                if (quetema==7)sleepmode.setBackgroundResource(R.drawable.btntemporizador7);
                if (quetema==8)sleepmode.setBackgroundResource(R.drawable.btntemporizador8);
                startcountdown=null;
            }else{// Mostrar el popup para seleccionar los minutos.

                final View popupView;
                LayoutInflater layoutInflater =(LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
                popupView= layoutInflater.inflate(R.layout.temporizador,null);
                final PopupWindow popupWindow = new PopupWindow(popupView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                final TextView titulo,subtitulo;
                final EditText edittextminutos;
                final Button buttonok, buttoncancel;

                titulo=popupView.findViewById(R.id.titulo);
                subtitulo=popupView.findViewById(R.id.subtitulo);
                edittextminutos=popupView.findViewById(R.id.edittextminutos);
                buttonok=popupView.findViewById(R.id.buttonok);
                buttoncancel=popupView.findViewById(R.id.buttoncancel);

                edittextminutos.setVisibility(View.VISIBLE);
                edittextminutos.setText("");
                // The popup must be focusable for the minutes field to receive keyboard input.
                popupWindow.setFocusable(true);

                Typeface fontTitle = Typeface.createFromAsset(getAssets(), ("poetsenOne.ttf"));
                titulo.setTypeface(fontTitle);
                subtitulo.setTypeface(fontTitle);
                edittextminutos.setTypeface(fontTitle);
                titulo.setText(R.string.sleeptimer);
                subtitulo.setText(R.string.sleeptimeroff);

                buttonok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Empty input does nothing, and the popup stays open.
                        if (!edittextminutos.getText().toString().isEmpty()){
                            int ajuste=Integer.parseInt(edittextminutos.getText().toString());

                                // Minutes are turned into milliseconds in long arithmetic: 30 *
                                // 1000L * 60 = 1800000. The 1000L keeps large entries from
                                // overflowing int.
                                startcountdown = new CountDownTimer(ajuste * 1000L * 60, 1000) {
                                @Override
                                public void onTick(long l) {
                                    sleepmode.setText("" + String.format(FORMAT,
                                            TimeUnit.MILLISECONDS.toMinutes(l),
                                            TimeUnit.MILLISECONDS.toSeconds(l) -
                                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(l))));

                                }
                                @Override
                                public void onFinish() {
                                    // When the timer ends, both players are released, saliroseguir
                                    // 1 stops the notification in onPause, and finish closes the
                                    // activity.
                                    if (mediaPlayer != null) {
                                        mediaPlayer.release();

                                    }
                                    mediaPlayer=null;
                                    if (mediaplayerSegundo != null) {
                                        mediaplayerSegundo.release();

                                    }
                                    mediaplayerSegundo=null;
                                    saliroseguir=1;
                                    finish();
                                }
                            };startcountdown.start();sleepmode.setBackground(null);
                            if (quetema==1)sleepmode.setBackgroundResource(R.drawable.btntemporizadoractivado);
                            if (quetema==2)sleepmode.setBackgroundResource(R.drawable.btntemporizadoractivado2);
                            if (quetema==3)sleepmode.setBackgroundResource(R.drawable.btntemporizadoractivado3);
                            if (quetema==4)sleepmode.setBackgroundResource(R.drawable.btntemporizadoractivado4);
                            if (quetema==5)sleepmode.setBackgroundResource(R.drawable.btntemporizadoractivado5);
                            if (quetema==6)sleepmode.setBackgroundResource(R.drawable.btntemporizadoractivado6);
                            if (quetema==7)sleepmode.setBackgroundResource(R.drawable.btntemporizadoractivado7);
                            if (quetema==8)sleepmode.setBackgroundResource(R.drawable.btntemporizadoractivado8);
                            popupWindow.dismiss();
                        }
                    }
                });

                buttoncancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

            }

        }
    }


    public void comodefondo(View view){
        // Acts only while mediaPlayer plays. If notifications are enabled, it posts the
        // notification and sends the user to the launcher, leaving this activity and its playback
        // running. Otherwise a popup offers the notification settings, and cancel shows a toast
        // instead.
        if (mediaPlayer.isPlaying()) {
            //Comprobamos si las notificaciones están activadas para esta app
            if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                notificacion(); //Mostramos notificación
                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(startMain);

            } else {//Las notificaciones están desactivadas
                final View popupView;
                LayoutInflater layoutInflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
                popupView = layoutInflater.inflate(R.layout.temporizador, null);
                final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                final TextView titulo, subtitulo;
                final EditText edittextminutos;
                final Button buttonok, buttoncancel;

                titulo = popupView.findViewById(R.id.titulo);
                subtitulo = popupView.findViewById(R.id.subtitulo);
                edittextminutos = popupView.findViewById(R.id.edittextminutos);
                buttonok = popupView.findViewById(R.id.buttonok);
                buttoncancel = popupView.findViewById(R.id.buttoncancel);

                Typeface fontTitle = Typeface.createFromAsset(getAssets(), ("poetsenOne.ttf"));
                titulo.setTypeface(fontTitle);
                subtitulo.setTypeface(fontTitle);
                titulo.setText(R.string.backgroundmusic);
                subtitulo.setText(R.string.backgroundmusictext);
                edittextminutos.setVisibility(View.GONE);


                buttonok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vaasusnotificaciones();

                        titulo.setText("");
                        subtitulo.setText("");
                        edittextminutos.setText("");
                        edittextminutos.setBackground(null);
                        buttonok.setBackground(null);
                        buttoncancel.setBackground(null);
                        popupWindow.dismiss();
                    }
                });

                buttoncancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(getApplicationContext(), getString(R.string.backgroundmusictext), Toast.LENGTH_LONG).show();
                        titulo.setText("");
                        subtitulo.setText("");
                        edittextminutos.setText("");
                        edittextminutos.setBackground(null);
                        buttonok.setBackground(null);
                        buttoncancel.setBackground(null);
                        popupWindow.dismiss();
                    }
                });
                popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            }
        }
    }


    //Metodo para dirigir al usuario a las configuraciones
    public void vaasusnotificaciones(){
        // Android O and later take the package through EXTRA_APP_PACKAGE. Earlier versions are
        // given it as extras named app_package and app_uid.
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
        }
        startActivity(intent);
    }


    /**
     * Creates the channel, builds a notification titled by quesesion and posts it under
     * NOTIFICATION_ID. If POST_NOTIFICATIONS is not granted, it returns without posting.
     */
    private void notificacion() {
        createNotificationChannel();
        icononotificacion = R.drawable.ico1;

        // quesesion 0 matches no case and leaves the previous title.
        if (quesesion==1){titulonotificacion = getString(R.string.escuchando) + " " + getString(R.string.sesion1);}
        if (quesesion==2){titulonotificacion = getString(R.string.escuchando) + " " + getString(R.string.sesion2);}
        if (quesesion==3){titulonotificacion = getString(R.string.escuchando) + " " + getString(R.string.sesion3);}
        if (quesesion==4){titulonotificacion = getString(R.string.escuchando) + " " + getString(R.string.sesion4);}
        if (quesesion==5){titulonotificacion = getString(R.string.escuchando) + " " + getString(R.string.sesion5);}
        if (quesesion==6){titulonotificacion = getString(R.string.escuchando) + " " + getString(R.string.sesion6);}
        if (quesesion==7){titulonotificacion = getString(R.string.escuchando) + " " + getString(R.string.sesion7);}
        if (quesesion==8){titulonotificacion = getString(R.string.escuchando) + " " + getString(R.string.sesion8);}
        if (quesesion==9){titulonotificacion = getString(R.string.escuchando) + " " + getString(R.string.sesion9);}
        if (quesesion==10){titulonotificacion = getString(R.string.escuchando) + " " + getString(R.string.sesion10);}
        if (quesesion==11){titulonotificacion = getString(R.string.escuchando) + " " + getString(R.string.sesion11);}
        if (quesesion==12){titulonotificacion = getString(R.string.escuchando) + " " + getString(R.string.sesion12);}
        if (quesesion==13){titulonotificacion = getString(R.string.escuchando) + " " + getString(R.string.sesion13);}
        if (quesesion==14){titulonotificacion = getString(R.string.escuchando) + " " + getString(R.string.sesion14);}
        if (quesesion==20){titulonotificacion = getString(R.string.escuchando) + " " + getString(R.string.favoritos);}
        textonotificacion = getString(R.string.volveryparar);
        notificacionIntent = new Intent(this, Principal.class);
        // CLEAR_TOP together with SINGLE_TOP brings back the running instance instead of starting
        // a new copy when the notification is tapped.
        notificacionIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The current time, cut to an int, gives each call its own request code.
        // FLAG_UPDATE_CURRENT refreshes a matching pending intent, and a mutability flag is
        // required from Android 12.
        int requestCode = (int) System.currentTimeMillis();
        pendingIntent = PendingIntent.getActivity(this, requestCode, notificacionIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // setAutoCancel(true) removes the notification when it is tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
             .setSmallIcon(icononotificacion).setContentTitle(titulonotificacion)
            .setContentText(textonotificacion).setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingIntent).setAutoCancel(true);
        notificationManager = NotificationManagerCompat.from(this);
        // No permission request is made here. Without the grant, the method simply returns.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }


    private void createNotificationChannel() {
        // Channels exist only from Android O on. Creating a channel with an existing id again does
        // not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = "My Notifications";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, importance);
            channel.setDescription("Channel description");
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }


    /**
     * On O and later, returns true only when the named channel exists and its importance is not
     * NONE; an empty id returns false. Earlier versions use the app-wide setting.
     */
    public boolean areNotificationsEnabled(Context context, String channelId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (TextUtils.isEmpty(channelId)) {
                return false;
            }
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel(channelId);
            return notificationChannel != null && notificationChannel.getImportance() != NotificationManager.IMPORTANCE_NONE;
        } else {
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            return notificationManagerCompat.areNotificationsEnabled();
        }
    }


    public void davotar(View Vista) {
        // Opens Onboarding at page 4, the same page the cover opens on usage days 2 and 7 while
        // havotadosino is 2.
        onboardingpagina = 4;
        irOnboarding();
    }


    public void damasapps(View Vista) {
        // Notice popup reusing the timer layout. OK clears it and opens a store listing; cancel
        // only closes it.
        LayoutInflater layoutInflater
            = (LayoutInflater) getBaseContext()
            .getSystemService(LAYOUT_INFLATER_SERVICE);
        final View popupView = layoutInflater.inflate(R.layout.temporizador, null);
        final PopupWindow popupWindow = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        final EditText edittextminutos = popupView.findViewById(R.id.edittextminutos);
        final LinearLayout lineartemporizador = popupView.findViewById(R.id.lineartemporizador);
        final TextView titulo = popupView.findViewById(R.id.titulo);
        final TextView subtitulo = popupView.findViewById(R.id.subtitulo);
        final Button buttonok = popupView.findViewById(R.id.buttonok);
        final Button buttoncancel = popupView.findViewById(R.id.buttoncancel);
        Typeface tipografia = Typeface.createFromAsset(getAssets(), "poetsenOne.ttf");
        titulo.setTypeface(tipografia);
        subtitulo.setTypeface(tipografia);
        titulo.setText(R.string.masapps);
        subtitulo.setText(R.string.paramasapps);
        edittextminutos.setVisibility(View.GONE);
        buttonok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View Vista) {
                lineartemporizador.setBackground(null);
                edittextminutos.setBackground(null);
                titulo.setText("");
                subtitulo.setText("");
                edittextminutos.setText("");
                buttonok.setBackground(null);
                buttoncancel.setBackground(null);
                popupWindow.dismiss();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000"));
                startActivity(intent);
            }
        });
        buttoncancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View Vista) {
                lineartemporizador.setBackground(null);
                edittextminutos.setBackground(null);
                titulo.setText("");
                subtitulo.setText("");
                edittextminutos.setText("");
                buttonok.setBackground(null);
                buttoncancel.setBackground(null);
                popupWindow.dismiss();
            }
        });
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }


    public void davip(View Vista) {
        // From the player, saliroseguir 1 stops onPause from posting the notification; Onboarding
        // then opens at page 3.
        if (quepantalla==3) { saliroseguir = 1; }
        onboardingpagina = 3;
        irOnboarding();
    }



    public void dasalirok(View Vista) {
        // Sends the user to the launcher and finishes. Apart from the sleep timer, this is the
        // only place this class finishes.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }


    public void dasalircancel(View Vista) {
        // Cancel on the exit screen returns home.
        quepantalla = 1;
        verPantalla();
    }


    public void datosOnboarding() {
        // Reads the Onboarding page from the onboarding file, with default "1".
        DatosOnboarding = getSharedPreferences("onboarding", Context.MODE_PRIVATE);
        String pagina = DatosOnboarding.getString("queonboardingpagina", "1");
        onboardingpagina = Integer.parseInt(pagina);
    }


    public void guardarOnboarding() {
        // Clears that file and writes the page, finishing before it returns.
        String pagina = String.valueOf(onboardingpagina);
        SharedPreferences.Editor editor = DatosOnboarding.edit();
        editor.clear();
        editor.putString("queonboardingpagina", pagina);
        editor.commit();
    }


    public void irOnboarding() {

        // The page is saved before Onboarding starts, so it is already on disk when that activity
        // is created.
        guardarOnboarding();
        Intent intent = new Intent(Principal.this, Onboarding.class);
        startActivity(intent);
    }


    public void davolverTipoElegida(View Vista) {
        // Back from the list returns home.
        quepantalla = 1;
        verPantalla();
    }


    public void davolverMusica(View Vista) {
        deMusicaaTipoElegida();
    }


    public void deMusicaaTipoElegida() {
        // Leaves the player for the list without calling verPantalla, so the tiles keep their
        // images. It repeats state 2's visibility and banner choices, resets the background and
        // releases both players. Favourites are redrawn, because the heart on the player may have
        // changed them.
        saliroseguir = 1;
        // Resetting the text makes the next pulsaPlay start playback rather than pause.
        playuno.setText(getString(R.string.play_str1));
        quepantalla = 2;
        relativeCargando.setVisibility(View.GONE);
        relativeHome.setVisibility(View.GONE);
        relativeTipoElegida.setVisibility(View.VISIBLE);
        relativeMusica.setVisibility(View.GONE);
        linearbanner.setVisibility(View.VISIBLE);
        linearSalir.setVisibility(View.GONE);
        if (adsmusicasino == 1 && isNetworkConnected()) {
            if (banner100sino == 1) {
                adView100.setVisibility(View.VISIBLE);
                adView.setVisibility(View.GONE);
            } else {
                if (bannersino == 1) {
                    adView.setVisibility(View.VISIBLE);
                    adView100.setVisibility(View.GONE);
                } else {
                    adView.setVisibility(View.GONE);
                    adView100.setVisibility(View.GONE);
                }
            }
        }
        relativeGeneral.setBackground(null);
        relativeGeneral.setBackgroundResource(R.drawable.fondoapp);
        if (mediaPlayer != null) { mediaPlayer.release(); }
        mediaPlayer = null;
        if (mediaplayerSegundo != null) { mediaplayerSegundo.release(); }
        mediaplayerSegundo = null;
        if(quesesion==20){
            favoritasTipoElegida();
        }
    }


    public void favoritasTipoElegida() {
        // Placeholder for empty slots: a rounded rectangle in white with alpha 0x3E, about 24%
        // opacity. The one drawable is shared by every empty tile.
        GradientDrawable backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setShape(GradientDrawable.RECTANGLE);
        backgroundDrawable.setColor(Color.parseColor("#3EFFFFFF"));
        backgroundDrawable.setCornerRadius(30);
        // When every slot is empty, the first three tiles show placeholders.
        if (favorita1 == 0 && favorita2 == 0 && favorita3 == 0 && favorita4 == 0 && favorita5 == 0 && favorita6 == 0 && favorita7 == 0 && favorita8 == 0 && favorita9 == 0 && favorita10 == 0 && favorita11 == 0 && favorita12 == 0) {
            sesion1.setBackground(backgroundDrawable);
            sesion2.setBackground(backgroundDrawable);
            sesion3.setBackground(backgroundDrawable);
        }else{
            // Users with ads see slots 1 to 3 and VIP users all twelve. Each filled slot sets
            // quecancion to its code for imgpeque, so quecancion ends as the last filled slot's
            // code. A user with ads whose favourites sit only in slots 4 to 12 gets blank tiles 1
            // to 3.
            if ((adsmusicasino==1 && (favorita1>0 || favorita2>0 || favorita3>0) )
                    || (adsmusicasino==2 && (favorita1>0 || favorita2>0 || favorita3>0 || favorita4>0 || favorita5>0 || favorita6>0 || favorita7>0 || favorita8>0 || favorita9>0 || favorita10>0 || favorita11>0 || favorita12>0)) ) {
                if (favorita1 == 0) {
                    sesion1.setBackground(backgroundDrawable);
                } else {
                    quecancion = favorita1;
                    imgpeque1();
                }
                if (favorita2 == 0) {
                    sesion2.setBackground(backgroundDrawable);
                } else {
                    quecancion = favorita2;
                    imgpeque2();
                }
                if (favorita3 == 0) {
                    sesion3.setBackground(backgroundDrawable);
                } else {
                    quecancion = favorita3;
                    imgpeque3();
                }
                if (adsmusicasino == 2) {
                    if (favorita4 == 0) {
                        sesion4.setBackground(backgroundDrawable);
                    } else {
                        quecancion = favorita4;
                        imgpeque4();
                    }
                    if (favorita5 == 0) {
                        sesion5.setBackground(backgroundDrawable);
                    } else {
                        quecancion = favorita5;
                        imgpeque5();
                    }
                    if (favorita6 == 0) {
                        sesion6.setBackground(backgroundDrawable);
                    } else {
                        quecancion = favorita6;
                        imgpeque6();
                    }
                    if (favorita7 == 0) {
                        sesion7.setBackground(backgroundDrawable);
                    } else {
                        quecancion = favorita7;
                        imgpeque7();
                    }
                    if (favorita8 == 0) {
                        sesion8.setBackground(backgroundDrawable);
                    } else {
                        quecancion = favorita8;
                        imgpeque8();
                    }
                    if (favorita9 == 0) {
                        sesion9.setBackground(backgroundDrawable);
                    } else {
                        quecancion = favorita9;
                        imgpeque9();
                    }
                    if (favorita10 == 0) {
                        sesion10.setBackground(backgroundDrawable);
                    } else {
                        quecancion = favorita10;
                        imgpeque10();
                    }
                    if (favorita11 == 0) {
                        sesion11.setBackground(backgroundDrawable);
                    } else {
                        quecancion = favorita11;
                        imgpeque11();
                    }
                    if (favorita12 == 0) {
                        sesion12.setBackground(backgroundDrawable);
                    } else {
                        quecancion = favorita12;
                        imgpeque12();
                    }
                }
            }
        }
        // For users with ads, tile 5 becomes the VIP image that lasesion5 turns into Onboarding
        // page 3. Tiles 4 and 6 stay as invisible spacers, and the two lower rows are hidden.
        if(adsmusicasino==1){
            sesion4.setVisibility(View.INVISIBLE);
            sesion5.setVisibility(View.VISIBLE);
            sesion6.setVisibility(View.INVISIBLE);
            Bitmap originalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.favoritasvip);
            RoundedBitmapDrawable roundedDrawable5 = RoundedBitmapDrawableFactory.create(getResources(), originalBitmap);
            roundedDrawable5.setCornerRadius(30);
            sesion5.setBackground(roundedDrawable5);
            linearsesiones789.setVisibility(View.GONE);
            linearsesiones101112.setVisibility(View.GONE);
        }
    }


    @Override
    public void onBackPressed() {
        // Back maps 1 to the exit screen, 2 to home, 3 to the list and 4 to home, and does nothing
        // on the cover (0). super is not called, so back never closes the activity; dasalirok
        // does.
        if (quepantalla == 1) { quepantalla = 4; verPantalla(); }
        else if (quepantalla == 2) { quepantalla = 1; verPantalla(); }
        else if (quepantalla == 3) { deMusicaaTipoElegida(); }
        else if (quepantalla == 4) { quepantalla = 1; verPantalla(); }
    }


    @Override
    public void onResume() {
        // Re-reads the rating, purchase and cover values, which may have been written while
        // paused. On screen 3 it starts the one-second check for a player that is still playing.
        super.onResume();
        verdatosvotar();
        vercomprasinapp();
        verdatosportada();
        if (quepantalla == 3) {
            if (mediaPlayer != null) {
                try {
                    if (mediaPlayer.isPlaying()) { startPlayProgressUpdater(); }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Posts the background notification when the app is left from the player with saliroseguir
        // 2 and a player present; in-app navigation sets saliroseguir to 1 first, so it skips
        // this. If notifications are found disabled after posting, a toast explains.
        if (quepantalla == 3){
            if (saliroseguir==2 && mediaPlayer != null){
                boolean notificacionesActivadas = NotificationManagerCompat.from(this).areNotificationsEnabled();
                if (notificacionesActivadas) {
                    notificacion();
                    notificacionesActivadas = NotificationManagerCompat.from(this).areNotificationsEnabled();
                    if (!notificacionesActivadas) { Toast.makeText(getApplicationContext(), getString(R.string.backgroundmusictext), Toast.LENGTH_LONG).show(); }
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timers are cancelled so they cannot fire after the activity is gone, and both
        // players are released.
        if(startcountdown != null){ startcountdown.cancel(); }
        if(nuevointersti != null){ nuevointersti.cancel(); }
        if(tiempoportada != null){ tiempoportada.cancel(); }
        if (mediaPlayer != null) { mediaPlayer.release(); }
        mediaPlayer = null;
        if (mediaplayerSegundo != null) { mediaplayerSegundo.release(); }
        mediaplayerSegundo = null;
        // Backgrounds and texts are cleared so these views drop their drawables and strings along
        // with the activity.
        btnvotar.setBackground(null);
        btnmasapps.setBackground(null);
        btnvip.setBackground(null);
        sesion1.setText(""); sesion1.setBackground(null);
        sesion2.setText(""); sesion2.setBackground(null);
        sesion3.setText(""); sesion3.setBackground(null);
        sesion4.setText(""); sesion4.setBackground(null);
        sesion5.setText(""); sesion5.setBackground(null);
        sesion6.setText(""); sesion6.setBackground(null);
        sesion7.setText(""); sesion7.setBackground(null);
        sesion8.setText(""); sesion8.setBackground(null);
        sesion9.setText(""); sesion9.setBackground(null);
        sesion10.setText(""); sesion10.setBackground(null);
        sesion11.setText(""); sesion11.setBackground(null);
        sesion12.setText(""); sesion12.setBackground(null);
        favoritas.setBackground(null);
        frasemotivadora.setText("");
        linearsonidos.setBackground(null);
        sonidostexto.setText("");
        portadaloading.setText("");
    }

}
