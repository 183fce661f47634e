package teltezo.meditationrelaxingmusic;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.ump.ConsentInformation;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Calendar;
import java.util.concurrent.atomic.AtomicBoolean;

public class Principal extends Activity {
     /**
      * Two zero-padded fields, for example 5 minutes and 7 seconds give "05:07".
      */
     private static final String FORMAT = "%02d:%02d";
     private static final int NOTIFICATION_ID = 1;
     private static final String NOTIFICATION_CHANNEL_ID = "relaxing_music_channel";

     /**
      * mediaPlayer follows seekbarbinaural and mediaplayerSegundo follows seekbarmusica. Each bar
      * changes only its own player.
      */
     private MediaPlayer mediaPlayer,mediaplayerSegundo;
     private SeekBar seekbarbinaural, seekbarmusica;

     /**
      * Starting volume levels on the 0 to 100 bar scale. They are written back from the bars on
      * every change.
      */
     private int progress = 50;
     private int progress2 = 50;

     private AdView adView, adView100;
     private InterstitialAd interstitialAd;
     private ConsentInformation consentInformation;
     /**
      * The no-argument Handler binds to the looper of the thread creating the activity, so posted
      * work runs on the main thread.
      */
     private final Handler handler = new Handler();
     private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

     Button btnvotar, btnmasapps, btnvip;

     Button comodefondo,playuno,sleepmode,quitarads,favoritas,tipo1, tipo2, tipo3, tipo4, tipo5, tipo6 ,tipo7,tipo8,tipo9,tipo10,tipo11, tipo12,
             tipo13, tipo14, sesion1, sesion2,sesion3, sesion4, sesion5,sesion6, sesion7,sesion8,sesion9, sesion10,sesion11,sesion12;

     LinearLayout linearSalir, linearsesiones123, linearsesiones456,linearsesiones789, linearsesiones101112, linearmusicatodo;
     LinearLayout linearsonidos,musicaAbajo,linearbanner;

     TextView musicaTexto,sesionelegida,volumenbintxt,volumenmustxt,portadaloading,frasemotivadora,sonidostexto,frasemotivadorasalir,titulo;
     NotificationManagerCompat notificationManager;
     RelativeLayout relativeCargando, relativeTipoElegida, relativeGeneral, relativeHome, relativeMusica;
     CountDownTimer startcountdown,nuevointersti, tiempoportada;

     private FirebaseAnalytics mFirebaseAnalytics;
     SharedPreferences DatoPersonalizar;
     SharedPreferences DatoCompraInapp;
    SharedPreferences DatosOnboarding;
     SharedPreferences DatosVotar;
    SharedPreferences DatosFavoritas;
    SharedPreferences DatosPortada;
     int visto, bannersino,bannersonidossino,onboardingpagina,anunciosiniciadossino,musicaquesesion,musicaquenumero,icononotificacion,banner100sino;
    int saliroseguir,nuevasiono,ultimodia,promo,queImagenGrande,queimagenpeque;
     int adsmusicasino, vipaplicadosino,diadehoy,diasusandola,cambiofondo;
    int havotadosino,favorita1,favorita2,favorita3,favorita4,favorita5,favorita6,favorita7,favorita8,favorita9,favorita10,favorita11,favorita12;
    String textonotificacion, parteFinal, titulonotificacion,cancionCon;
    int cancionSin;
    int quetema, cancionRecurso,quecancion,quefrase,quesesion,quepantalla;
     Intent notificacionIntent;
     PendingIntent pendingIntent;
    Button musicaCorazon,musicasesion,musicanumero,musicaplay;

     Bitmap bitmap1,bitmap2,bitmap3,bitmap4,bitmap5,bitmap6,bitmap7,bitmap8,bitmap9,bitmap10,bitmap11,bitmap12;


     Button volver, volver2,personalizar;
    AlertDialog dialog;


    Dialog dialog2;

    String frase ;
     @Override
     public void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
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

         // createFromAsset throws if the font file is absent from assets, which would end onCreate
         // before any listener below is attached.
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
         vipaplicadosino =2;
         mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
         FirebaseApp.initializeApp(this);

         // quepantalla is set to 0 before verPantalla() runs on the first screen pass.
         quepantalla=0;

         verPantalla();

         adView = findViewById(R.id.adView);
         adView100=findViewById(R.id.adView100);


         Calendar currentDate = Calendar.getInstance();
         // DAY_OF_YEAR runs from 1 to 366 in the device's default time zone and restarts at 1 each
         // January 1.
         diadehoy = currentDate.get(Calendar.DAY_OF_YEAR);

         verdatosportada();
         vercomprasinapp();
         datosOnboarding();
         verdatosvotar();
         verDatosFavoritas();
         quesesion=0;
         visto=1;
         anunciosiniciadossino=2;

         // Both banners start hidden regardless of purchase or consent state. Anything that shows
         // them has to set visibility explicitly.
         adView.setVisibility(View.GONE);
         adView100.setVisibility(View.GONE);
         // A value of 2 skips consent and goes straight to the cover screen. Any other value,
         // including 0 if no earlier call assigned it, takes the consent path when a network is
         // available.
         if (adsmusicasino==2) {
             verportada();
         }else{
             if (isNetworkConnected()){
                 verconsetimiento();
             }else if (isNetworkConnected()==false) {
                 verportada();
             }
         }

        // setCornerRadius takes pixels, so a radius of 30 looks smaller on denser screens. Every
        // tile below repeats this decode, wrap and radius pattern with its own drawable.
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

        // bannersino stays 0 until one of these callbacks runs, so 0 means no load result yet. The
        // 1 and 2 values below are the only ones set here.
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


        // Same convention for the second banner: banner100sino is 0 until a result arrives, then 1
        // when loaded or 2 when failed.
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

         // Bar setup is wrapped so a failure here is only logged and the rest of onCreate still
         // runs.
         try {
             // The maximum must be 100 to match the /100f scaling below. It is set before
             // setProgress so the initial 50 lands mid-range rather than being clamped to a
             // different maximum.
             seekbarbinaural.setMax(100);
             seekbarbinaural.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                 @Override
                 public void onProgressChanged(SeekBar seekBar, int progressValue, boolean userInitiated) {
                     progress = progressValue;
                     // Float division maps the bar's 0 to 100 onto MediaPlayer's 0.0 to 1.0 volume
                     // scale, so the default 50 gives 0.5 on both channels. With integer division
                     // every value below 100 would become 0.
                     float actualVolume = progress / 100f;
                     // The setProgress call after this listener fires this callback during
                     // onCreate when the value changes from the bar's current one, so the player
                     // may still be null here. The chosen level is kept in progress and is not
                     // applied to a player created later by this callback.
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

         // Guarded like the first bar, so one failing bar does not stop the other from being set
         // up.
         try {
             seekbarmusica.setMax(100);
             seekbarmusica.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                 @Override
                 public void onProgressChanged(SeekBar seekBar, int progressValue, boolean userInitiated) {
                     progress2 = progressValue;
                     float actualVolume = progress2 / 100f;
                     // Same rule as the first bar: mediaplayerSegundo can be null when this fires,
                     // and the value survives only in progress2.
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

}
