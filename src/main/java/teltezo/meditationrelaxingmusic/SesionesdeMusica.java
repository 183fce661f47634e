/*
 * An Android screen that plays relaxation audio tracks grouped into numbered sessions. It also
 * provides a theme switcher, a sleep timer, a now-playing notification, banner and rewarded ads,
 * and Google Play one-time purchases that turn ads off. In onCreate, state is restored from
 * several SharedPreferences files. The session number picks which track buttons and cover images
 * show. The track number, set by the lasesionN click handlers, drives elsiguiente, which builds
 * the MediaPlayer from a bundled raw resource or by streaming. Most choices compare integer fields
 * (quesesion, quecancion, quetema, anunciossino) with literal values, so cargaimgspqnas,
 * cargaimgs, elsiguiente, vertema and notificacion must keep the same numbering. Ownership of each
 * product is mirrored into a boolean preference, and if any of the three is set,
 * compravipexperience switches the screen to ad-free mode.
 */
package teltezo.meditationrelaxingmusic;

import static android.content.ContentValues.TAG;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SesionesdeMusica extends Activity implements PurchasesUpdatedListener{

    /**
     * Read from the "paravotar" preferences under "elvoto", default 1. The value 2 switches off
     * the VIP promotion rule that onCreate, davotar and vertema check.
     */
    int votasino;
    int salevip;
    /**
     * Day of the year on which a rewarded video granted one day of VIP, stored in "portada". It is
     * compared with diadehoy to tell whether that VIP is active today. The default 0 cannot equal
     * a Calendar day of year, which runs from 1 to 366.
     */
    int eldiavipdemusica;

    /**
     * Sleep timer length in milliseconds, set from the minutes typed into the sleep popup. The
     * field is static, so it is shared by every instance of this activity.
     */
    public static long tiempoapagar = 0;

    /**
     * Main-thread handler that reschedules startPlayProgressUpdater once a second. onDestroy
     * empties its queue so no progress update runs after the player is released.
     */
    private final Handler  handler = new Handler();
    private SeekBar seekBar;
    private Button playuno;

    /**
     * Track number inside the current session, from 1 to 12. The lasesionN handlers set it, and
     * elsiguiente, cargaimgs and notificacion read it to pick the audio, the cover and the
     * notification title.
     */
    int quecancion;

    /**
     * Session number, from 1 to 12, restored from the "lassesiones" preferences. It selects which
     * thumbnails and button rows cargaimgspqnas shows and, together with quecancion, which audio
     * elsiguiente loads.
     */
    int quesesion;

    /**
     * Rows of three track buttons. cargaimgspqnas hides the last one or two rows for sessions that
     * have six or nine tracks.
     */
    LinearLayout linearsesiones123;
    LinearLayout linearsesiones456;
    LinearLayout linearsesiones789;
    LinearLayout linearsesiones101112;
    LinearLayout lassesiones;
    LinearLayout linearseekbar;
    LinearLayout linearseekbarybackground;
    RelativeLayout fotosesion;
    RelativeLayout relativegeneral;
    /**
     * Preference handles opened in onCreate. Numbers are stored in them as strings and parsed back
     * with Integer.parseInt on load.
     */
    SharedPreferences Datossesion;
    SharedPreferences DatosPortada;
    SharedPreferences DatosVotar;
    SharedPreferences DatoPersonalizar;
    /**
     * Set to 2 and saved together with the session number just before the screen finishes, through
     * back or through the sleep timer.
     */
    int vuelvedesesion;
    private AdView adView;
    /**
     * Preference file where each in-app product ID keys a boolean telling whether that product is
     * owned.
     */
    public static final String PREF_FILE= "DataInappAds";
    Button sesion1;
    Button sesion2;
    Button sesion3;
    Button sesion4;
    Button sesion5;
    Button sesion6;
    Button sesion7;
    Button sesion8;
    Button sesion9;
    Button sesion10;
    Button sesion11;
    Button sesion12;
    /**
     * votar is the personalize button: during the VIP promotion it shows the promo icon and opens
     * the offer, otherwise it cycles themes through davotar. quitarads shows the VIP state and
     * opens the same offer.
     */
    Button votar;
    Button comodefondo;
    Button sleepmode;
    Button quitarads;
    /**
     * Placeholder shown while the banner loads. It is hidden once the banner arrives, when no
     * network is active at start, or in ad-free mode.
     */
    TextView textocargando;
    /**
     * Modal loading dialog shown while a streamed track prepares.
     */
    ProgressDialog dialog;
    /**
     * Set to 1 when the banner loads and to 2 when it fails to load.
     */
    int bannersino;
    /**
     * Ad mode, mirrored in the "compramusicarelajante" preferences. The value 1 shows banners and
     * lets the VIP popup request a rewarded video; 2 is the ad-free mode that compravipexperience
     * sets.
     */
    int anunciossino;
    /**
     * Loaded rewarded ad. It is null before a load finishes, after a failed load, and after the ad
     * has been dismissed. The video button checks it before showing.
     */
    private RewardedAd mRewardedAd;
    private MediaPlayer mediaPlayer;
    /**
     * Product IDs of the three non-consumable purchases. Each one also serves as a key in the
     * PREF_FILE preferences.
     */
    static String nonConsumableItem1ID  = "vipmusicarelajante100";
    static String nonConsumableItem2ID    = "vipmusicarelajante80";
    static String nonConsumableItem3ID    = "vipmusicarelajante60";

    /**
     * Ordered list of the product IDs. Positions in this list are the indices that the
     * purchase-sync loops and the captured finalJ values in handleOneTimePurchases refer to.
     */
    public static ArrayList<String> nonConsumableItemIDs = new ArrayList(){{
        add(nonConsumableItem1ID);
        add(nonConsumableItem2ID);
        add(nonConsumableItem3ID);
    }};

    /**
     * Play Billing client. setupBillingClient creates it, onNonConsumeClick replaces it when it is
     * not ready, and onDestroy ends its connection.
     */
    private BillingClient billingClient;
    /**
     * Minutes and seconds with two digits each. With 125000 ms left, the sleep button shows 02:05.
     */
    private static final String FORMAT = "%02d:%02d";
    /**
     * Running sleep timer, or null when none runs. sleepmode and vertema read null as "timer off",
     * so the cancel path in sleepmode sets it back to null.
     */
    CountDownTimer startcountdown;
    /**
     * Theme index from 1 to 6, read from "personalizartema". The themed drawables for buttons,
     * seek bar, panels and play and pause icons are chosen by comparing it with these six values.
     */
    int quetema;
    /**
     * Day of the year, from 1 to 366, filled in onCreate.
     */
    int diadehoy;
    /**
     * ultimodia, quefrase and bannersonidossino drive no decisions in this class. They are read
     * from "portada" so that guardadatosportada, which clears that file, can write them back
     * unchanged.
     */
    int ultimodia;
    /**
     * Day count from "portada". While it is at most 13, and the other promotion conditions hold,
     * the personalize button offers VIP instead of switching themes.
     */
    int diasusandola;
    int quefrase;
    int bannersonidossino;
    /**
     * Holds 2 until the VIP popup first requests a rewarded ad, then 1. This limits the popup to
     * one load request per activity instance.
     */
    int videocargadosino;

    /**
     * Parts of the now-playing notification, rebuilt on each call to notificacion and kept as
     * fields.
     */
    Intent notificacionIntent;
    PendingIntent pendingIntent;
    String textonotificacion;
    String titulonotificacion;
    int icononotificacion;
    /**
     * Used both to create the channel and in the notification builder. The two must match, because
     * from Android O a notification needs an existing channel.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "relaxing_music_channel";
    /**
     * A fixed ID, so each new post replaces the previous notification instead of adding another
     * one.
     */
    private static final int NOTIFICATION_ID = 1;

    NotificationManagerCompat notificationManager;

    /**
     * Holds the "anunciossiono" string, which keeps the ad mode across restarts.
     */
    SharedPreferences DatoCompraInapp;

    /**
     * Mode 0 is Context.MODE_PRIVATE. The file is opened through the application context rather
     * than through this activity.
     */
    private SharedPreferences getPreferenceObject() {
        return getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        return getApplicationContext().getSharedPreferences(PREF_FILE, 0).edit();
    }

    /**
     * Returns false for a product that was never recorded, so a fresh install starts with every
     * product marked as not owned.
     */
    public boolean getNonConsumableItemValueFromPref(String key) {
        return getPreferenceObject().getBoolean(key, false);
    }

    /**
     * commit writes synchronously, so the flag is on disk before the next read in updateTextViews
     * or onNonConsumeClick.
     */
    private void saveNonConsumableItemValueToPref(String key, boolean value) {
        getPreferenceEditObject().putBoolean(key, value).commit();
    }

    /**
     * Applies the cached ownership flags to the screen: each flagged product triggers
     * compravipexperience. With several owned products it runs more than once, but after the first
     * call only the visuals are reapplied.
     */
    private void updateTextViews() {
        if (getNonConsumableItemValueFromPref(nonConsumableItem1ID)) {
            compravipexperience();
        }
        if (getNonConsumableItemValueFromPref(nonConsumableItem2ID)) {
            compravipexperience();
        }
        if (getNonConsumableItemValueFromPref(nonConsumableItem3ID)) {
            compravipexperience();
        }
    }

    /**
     * Wires the views, restores preferences, starts ads and billing, then builds the player and
     * applies the theme. The order matters: initViews creates mediaPlayer through elsiguiente, and
     * vertema dereferences it.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sesionesmusica);
        this.fotosesion = findViewById(R.id.fotosesion);
        this.relativegeneral = findViewById(R.id.relativegeneral);
        this.linearseekbar = findViewById(R.id.linearseekbar);
        this.lassesiones = findViewById(R.id.lassesiones);
        this.linearseekbarybackground = findViewById(R.id.linearseekbarybackground);
        this.linearsesiones123 = findViewById(R.id.linearsesiones123);
        this.linearsesiones456 = findViewById(R.id.linearsesiones456);
        this.linearsesiones789 = findViewById(R.id.linearsesiones789);
        this.linearsesiones101112 = findViewById(R.id.linearsesiones101112);
        this.sesion1 = findViewById(R.id.sesion1);
        this.sesion2 = findViewById(R.id.sesion2);
        this.sesion3 = findViewById(R.id.sesion3);
        this.sesion4 = findViewById(R.id.sesion4);
        this.sesion5 = findViewById(R.id.sesion5);
        this.sesion6 = findViewById(R.id.sesion6);
        this.sesion7 = findViewById(R.id.sesion7);
        this.sesion8 = findViewById(R.id.sesion8);
        this.sesion9 = findViewById(R.id.sesion9);
        this.sesion10 = findViewById(R.id.sesion10);
        this.sesion11 = findViewById(R.id.sesion11);
        this.sesion12 = findViewById(R.id.sesion12);
        this.votar = findViewById(R.id.votar);
        this.comodefondo = findViewById(R.id.comodefondo);
        this.playuno = findViewById(R.id.playuno);
        this.sleepmode = findViewById(R.id.sleepmode);
        this.quitarads = findViewById(R.id.quitarads);
        this.textocargando = findViewById(R.id.textocargando);
        this.seekBar = findViewById(R.id.seekBar1);
        // Marks the rewarded ad as not yet requested, so the first opening of the VIP popup starts
        // a load.
        this.videocargadosino = 2;
        this.Datossesion = getSharedPreferences("lassesiones", Context.MODE_PRIVATE);
        // A missing key falls back to session 1. The value must be between 1 and 12 for session
        // thumbnails, covers and audio to be found.
        this.quesesion = Integer.parseInt(this.Datossesion.getString("quesesiones", "1"));
        this.vuelvedesesion = Integer.parseInt(this.Datossesion.getString("vuelvesesion", "1"));
        this.fotosesion.setVisibility(View.VISIBLE);
        this.linearseekbarybackground.setVisibility(View.VISIBLE);
        this.DatoCompraInapp = getSharedPreferences("compramusicarelajante", 0);
        // The default "1" means a fresh install starts with ads.
        this.anunciossino = Integer.parseInt(this.DatoCompraInapp.getString("anunciossiono", "1"));
        // Starts the Mobile Ads SDK before the banner request further down.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        MobileAds.initialize(this);
        this.adView = findViewById(R.id.adView);
        // Starts the billing connection, then immediately applies ownership flags cached from
        // earlier runs. The purchase query that setup triggers updates those flags afterwards.
        setupBillingClient();
        if (this.anunciossino == 1) {
            // A banner is requested only in ad mode 1.
            this.adView.loadAd(new AdRequest.Builder().build());
            // With no active network the banner cannot arrive, so the loading text is hidden now
            // instead of waiting for a load callback.
            if (!isNetworkConnectedbanner()) {
                this.textocargando.setVisibility(View.GONE);
            }
        }
        // Ad-free users get the VIP visuals and no banner.
        if (this.anunciossino == 2) {
            compravipexperience();
        }

        SharedPreferences sharedPreferences2 = getSharedPreferences("portada", 0);
        this.DatosPortada = sharedPreferences2;
        this.eldiavipdemusica = Integer.parseInt(sharedPreferences2.getString("diavipmusica", "0"));
        this.ultimodia = Integer.parseInt(this.DatosPortada.getString("elultimodia", "0"));
        this.diasusandola = Integer.parseInt(this.DatosPortada.getString("losdiasusandola", "0"));
        this.quefrase = Integer.parseInt(this.DatosPortada.getString("lafrase", "0"));
        this.bannersonidossino = Integer.parseInt(this.DatosPortada.getString("elbannersonidossino", "1"));
        // Calendar field 6 is DAY_OF_YEAR.
        this.diadehoy = Calendar.getInstance().get(6);
        // Voting preferences. Only "elvoto" takes part in decisions here.
        SharedPreferences sharedPreferences3 = getSharedPreferences("paravotar", 0);
        this.DatosVotar = sharedPreferences3;
        this.votasino = Integer.parseInt(sharedPreferences3.getString("elvoto", "1"));
        this.salevip = Integer.parseInt(this.DatosVotar.getString("salelodelvip", "1"));
        // Every visit starts on track 1, which elsiguiente loads from a bundled resource, so
        // opening the screen does not need a network.
        this.quecancion = 1;
        // Thumbnails for the session's track buttons come first, then the large cover for the
        // current track.
        cargaimgspqnas();
        cargaimgs();
        // The theme defaults to 1 when nothing is stored.
        this.DatoPersonalizar = getSharedPreferences("personalizartema", Context.MODE_PRIVATE);
        this.quetema = Integer.parseInt(this.DatoPersonalizar.getString("quetemaes", "1"));
        this.votar.setBackground(null);
        // VIP promotion rule, shared with davotar and vertema: at most 13 days of use, ads still
        // on, votasino not 2, and no rewarded VIP today. Example: diasusandola 5, anunciossino 1,
        // votasino 1, eldiavipdemusica 40 and diadehoy 41 give the promo icon; with diadehoy 40
        // the themed icon is used instead.
        if (this.diasusandola <= 13 && this.anunciossino != 2 && this.votasino != 2 && this.diadehoy != this.eldiavipdemusica) {
            this.votar.setBackgroundResource(R.drawable.btnpersonalizarvip);
        } else {
            // Outside the promotion the button shows the personalize icon for themes 1 to 6. Any
            // other theme value leaves the button without a background.
            if (this.quetema == 1) {
                this.votar.setBackgroundResource(R.drawable.btnpersonalizar);
            }
            if (this.quetema == 2) {
                this.votar.setBackgroundResource(R.drawable.btnpersonalizar2);
            }
            if (this.quetema == 3) {
                this.votar.setBackgroundResource(R.drawable.btnpersonalizar3);
            }
            if (this.quetema == 4) {
                this.votar.setBackgroundResource(R.drawable.btnpersonalizar4);
            }
            if (this.quetema == 5) {
                this.votar.setBackgroundResource(R.drawable.btnpersonalizar5);
            }
            if (this.quetema == 6) {
                this.votar.setBackgroundResource(R.drawable.btnpersonalizar6);
            }
        }
        // The screen opens on the track list, with the seek bar row hidden.
        this.lassesiones.setVisibility(View.VISIBLE);
        this.linearseekbar.setVisibility(View.GONE);
        this.sleepmode.setText("");
        // A VIP earned today through a video marks the remove-ads button. The ad-free check below
        // runs afterwards, so when both hold, the purchase icon is the one that stays.
        if (this.diadehoy == this.eldiavipdemusica) {
            this.quitarads.setBackground(null);
            this.quitarads.setBackgroundResource(R.drawable.btnvip1);
        }
        if (this.anunciossino == 2) {
            this.quitarads.setBackground(null);
            this.quitarads.setBackgroundResource(R.drawable.btnvipactivado);
        }

        // initViews creates the MediaPlayer through elsiguiente. It must run before vertema, which
        // calls mediaPlayer.isPlaying to choose between the play and pause icons.
        initViews();
        vertema();
        // When the banner loads, bannersgone hides both the placeholder text and the banner, and
        // the banner is then shown again, leaving only the ad visible. A failed load only records
        // bannersino = 2, so the loading text stays up.
        this.adView.setAdListener(new AdListener() {
            public void onAdLoaded() {
                bannersino = 1;
                bannersgone();
                adView.setVisibility(View.VISIBLE);
            }

            public void onAdFailedToLoad(LoadAdError adError) {
                bannersino = 2;
            }

            public void onAdOpened() {
            }

            public void onAdClicked() {
            }

            public void onAdClosed() {
            }

            public void onAdImpression() {
            }
        });
        
    }

    /**
     * Hides the loading text and the banner together. Both compravipexperience and the banner's
     * onAdLoaded start from this state.
     */
    public void bannersgone() {
        this.textocargando.setVisibility(View.GONE);
        this.adView.setVisibility(View.GONE);
    }

    /**
     * Switches the screen to ad-free mode. The mode is persisted only on the change from 1 to 2,
     * so repeated calls from updateTextViews do not rewrite the preference. The visual part runs
     * on every call.
     */
    public void compravipexperience() {
        if (this.anunciossino == 1) {
            this.anunciossino = 2;
            guardaranuncios();
        }
        bannersgone();
        this.quitarads.setBackground(null);
        this.quitarads.setBackgroundResource(R.drawable.btnvipactivado);
        this.textocargando.setVisibility(View.GONE);
    }

    /**
     * Sets the small track thumbnails for the current session. All backgrounds are cleared first,
     * so a button this session leaves unused stays blank. Sessions 1, 2, 3, 4 and 6 show six
     * buttons and hide the rows for tracks 7 to 12. Sessions 5, 8, 9, 10 and 12 show nine and hide
     * the row for 10 to 12. Sessions 7 and 11 fill all twelve. A session outside 1 to 12 leaves
     * every button blank and all rows visible.
     */
    public void cargaimgspqnas() {
        this.sesion1.setBackground(null);
        this.sesion2.setBackground(null);
        this.sesion3.setBackground(null);
        this.sesion4.setBackground(null);
        this.sesion5.setBackground(null);
        this.sesion6.setBackground(null);
        this.sesion7.setBackground(null);
        this.sesion8.setBackground(null);
        this.sesion9.setBackground(null);
        this.sesion10.setBackground(null);
        this.sesion11.setBackground(null);
        this.sesion12.setBackground(null);
        if (this.quesesion == 1) {
            this.linearsesiones789.setVisibility(View.GONE);
            this.linearsesiones101112.setVisibility(View.GONE);
            this.sesion1.setBackgroundResource(R.drawable.sesion1m1p);
            this.sesion2.setBackgroundResource(R.drawable.sesion1m2p);
            this.sesion3.setBackgroundResource(R.drawable.sesion1m3p);
            this.sesion4.setBackgroundResource(R.drawable.sesion1m4p);
            this.sesion5.setBackgroundResource(R.drawable.sesion1m5p);
            this.sesion6.setBackgroundResource(R.drawable.sesion1m6p);
        }
        if (this.quesesion == 2) {
            this.linearsesiones789.setVisibility(View.GONE);
            this.linearsesiones101112.setVisibility(View.GONE);
            this.sesion1.setBackgroundResource(R.drawable.sesion2m1p);
            this.sesion2.setBackgroundResource(R.drawable.sesion2m2p);
            this.sesion3.setBackgroundResource(R.drawable.sesion2m3p);
            this.sesion4.setBackgroundResource(R.drawable.sesion2m4p);
            this.sesion5.setBackgroundResource(R.drawable.sesion2m5p);
            this.sesion6.setBackgroundResource(R.drawable.sesion2m6p);
        }
        if (this.quesesion == 3) {
            this.linearsesiones789.setVisibility(View.GONE);
            this.linearsesiones101112.setVisibility(View.GONE);
            this.sesion1.setBackgroundResource(R.drawable.sesion3m1p);
            this.sesion2.setBackgroundResource(R.drawable.sesion3m2p);
            this.sesion3.setBackgroundResource(R.drawable.sesion3m3p);
            this.sesion4.setBackgroundResource(R.drawable.sesion3m4p);
            this.sesion5.setBackgroundResource(R.drawable.sesion3m5p);
            this.sesion6.setBackgroundResource(R.drawable.sesion3m6p);
        }
        if (this.quesesion == 4) {
            this.linearsesiones789.setVisibility(View.GONE);
            this.linearsesiones101112.setVisibility(View.GONE);
            this.sesion1.setBackgroundResource(R.drawable.sesion4m1p);
            this.sesion2.setBackgroundResource(R.drawable.sesion4m2p);
            this.sesion3.setBackgroundResource(R.drawable.sesion4m3p);
            this.sesion4.setBackgroundResource(R.drawable.sesion4m4p);
            this.sesion5.setBackgroundResource(R.drawable.sesion4m5p);
            this.sesion6.setBackgroundResource(R.drawable.sesion4m6p);
        }
        if (this.quesesion == 5) {
            this.linearsesiones101112.setVisibility(View.GONE);
            this.sesion1.setBackgroundResource(R.drawable.sesion5m1p);
            this.sesion2.setBackgroundResource(R.drawable.sesion5m2p);
            this.sesion3.setBackgroundResource(R.drawable.sesion5m3p);
            this.sesion4.setBackgroundResource(R.drawable.sesion5m4p);
            this.sesion5.setBackgroundResource(R.drawable.sesion5m5p);
            this.sesion6.setBackgroundResource(R.drawable.sesion5m6p);
            this.sesion7.setBackgroundResource(R.drawable.sesion5m7p);
            this.sesion8.setBackgroundResource(R.drawable.sesion5m8p);
            this.sesion9.setBackgroundResource(R.drawable.sesion5m9p);
        }
        if (this.quesesion == 6) {
            this.linearsesiones789.setVisibility(View.GONE);
            this.linearsesiones101112.setVisibility(View.GONE);
            this.sesion1.setBackgroundResource(R.drawable.sesion6m1p);
            this.sesion2.setBackgroundResource(R.drawable.sesion6m2p);
            this.sesion3.setBackgroundResource(R.drawable.sesion6m3p);
            this.sesion4.setBackgroundResource(R.drawable.sesion6m4p);
            this.sesion5.setBackgroundResource(R.drawable.sesion6m5p);
            this.sesion6.setBackgroundResource(R.drawable.sesion6m6p);
        }
        if (this.quesesion == 7) {
            this.sesion1.setBackgroundResource(R.drawable.sesion7m1p);
            this.sesion2.setBackgroundResource(R.drawable.sesion7m2p);
            this.sesion3.setBackgroundResource(R.drawable.sesion7m3p);
            this.sesion4.setBackgroundResource(R.drawable.sesion7m4p);
            this.sesion5.setBackgroundResource(R.drawable.sesion7m5p);
            this.sesion6.setBackgroundResource(R.drawable.sesion7m6p);
            this.sesion7.setBackgroundResource(R.drawable.sesion7m7p);
            this.sesion8.setBackgroundResource(R.drawable.sesion7m8p);
            this.sesion9.setBackgroundResource(R.drawable.sesion7m9p);
            this.sesion10.setBackgroundResource(R.drawable.sesion7m10p);
            this.sesion11.setBackgroundResource(R.drawable.sesion7m11p);
            this.sesion12.setBackgroundResource(R.drawable.sesion7m12p);
        }
        if (this.quesesion == 8) {
            this.linearsesiones101112.setVisibility(View.GONE);
            this.sesion1.setBackgroundResource(R.drawable.sesion8m1p);
            this.sesion2.setBackgroundResource(R.drawable.sesion8m2p);
            this.sesion3.setBackgroundResource(R.drawable.sesion8m3p);
            this.sesion4.setBackgroundResource(R.drawable.sesion8m4p);
            this.sesion5.setBackgroundResource(R.drawable.sesion8m5p);
            this.sesion6.setBackgroundResource(R.drawable.sesion8m6p);
            this.sesion7.setBackgroundResource(R.drawable.sesion8m7p);
            this.sesion8.setBackgroundResource(R.drawable.sesion8m8p);
            this.sesion9.setBackgroundResource(R.drawable.sesion8m9p);
        }
        if (this.quesesion == 9) {
            this.linearsesiones101112.setVisibility(View.GONE);
            this.sesion1.setBackgroundResource(R.drawable.sesion9m1p);
            this.sesion2.setBackgroundResource(R.drawable.sesion9m2p);
            this.sesion3.setBackgroundResource(R.drawable.sesion9m3p);
            this.sesion4.setBackgroundResource(R.drawable.sesion9m4p);
            this.sesion5.setBackgroundResource(R.drawable.sesion9m5p);
            this.sesion6.setBackgroundResource(R.drawable.sesion9m6p);
            this.sesion7.setBackgroundResource(R.drawable.sesion9m7p);
            this.sesion8.setBackgroundResource(R.drawable.sesion9m8p);
            this.sesion9.setBackgroundResource(R.drawable.sesion9m9p);
        }
        if (this.quesesion == 10) {
            this.linearsesiones101112.setVisibility(View.GONE);
            this.sesion1.setBackgroundResource(R.drawable.sesion10m1p);
            this.sesion2.setBackgroundResource(R.drawable.sesion10m2p);
            this.sesion3.setBackgroundResource(R.drawable.sesion10m3p);
            this.sesion4.setBackgroundResource(R.drawable.sesion10m4p);
            this.sesion5.setBackgroundResource(R.drawable.sesion10m5p);
            this.sesion6.setBackgroundResource(R.drawable.sesion10m6p);
            this.sesion7.setBackgroundResource(R.drawable.sesion10m7p);
            this.sesion8.setBackgroundResource(R.drawable.sesion10m8p);
            this.sesion9.setBackgroundResource(R.drawable.sesion10m9p);
        }
        if (this.quesesion == 11) {
            this.sesion1.setBackgroundResource(R.drawable.sesion11m1p);
            this.sesion2.setBackgroundResource(R.drawable.sesion11m2p);
            this.sesion3.setBackgroundResource(R.drawable.sesion11m3p);
            this.sesion4.setBackgroundResource(R.drawable.sesion11m4p);
            this.sesion5.setBackgroundResource(R.drawable.sesion11m5p);
            this.sesion6.setBackgroundResource(R.drawable.sesion11m6p);
            this.sesion7.setBackgroundResource(R.drawable.sesion11m7p);
            this.sesion8.setBackgroundResource(R.drawable.sesion11m8p);
            this.sesion9.setBackgroundResource(R.drawable.sesion11m9p);
            this.sesion10.setBackgroundResource(R.drawable.sesion11m10p);
            this.sesion11.setBackgroundResource(R.drawable.sesion11m11p);
            this.sesion12.setBackgroundResource(R.drawable.sesion11m12p);
        }
        if (this.quesesion == 12) {
            this.linearsesiones101112.setVisibility(View.GONE);
            this.sesion1.setBackgroundResource(R.drawable.sesion12m1p);
            this.sesion2.setBackgroundResource(R.drawable.sesion12m2p);
            this.sesion3.setBackgroundResource(R.drawable.sesion12m3p);
            this.sesion4.setBackgroundResource(R.drawable.sesion12m4p);
            this.sesion5.setBackgroundResource(R.drawable.sesion12m5p);
            this.sesion6.setBackgroundResource(R.drawable.sesion12m6p);
            this.sesion7.setBackgroundResource(R.drawable.sesion12m7p);
            this.sesion8.setBackgroundResource(R.drawable.sesion12m8p);
            this.sesion9.setBackgroundResource(R.drawable.sesion12m9p);
        }
    }

    /**
     * Sets the large cover for the current session and track: drawable sesionXmY for session X,
     * track Y. Example: quesesion 5 with quecancion 7 selects sesion5m7. The background is cleared
     * first, so a pair that matches no branch leaves the cover empty.
     */
    public void cargaimgs() {
        this.fotosesion.setBackground(null);
        if (this.quesesion == 1 && this.quecancion == 1) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion1m1);
        }
        if (this.quesesion == 1 && this.quecancion == 2) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion1m2);
        }
        if (this.quesesion == 1 && this.quecancion == 3) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion1m3);
        }
        if (this.quesesion == 1 && this.quecancion == 4) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion1m4);
        }
        if (this.quesesion == 1 && this.quecancion == 5) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion1m5);
        }
        if (this.quesesion == 1 && this.quecancion == 6) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion1m6);
        }
        if (this.quesesion == 2 && this.quecancion == 1) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion2m1);
        }
        if (this.quesesion == 2 && this.quecancion == 2) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion2m2);
        }
        if (this.quesesion == 2 && this.quecancion == 3) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion2m3);
        }
        if (this.quesesion == 2 && this.quecancion == 4) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion2m4);
        }
        if (this.quesesion == 2 && this.quecancion == 5) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion2m5);
        }
        if (this.quesesion == 2 && this.quecancion == 6) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion2m6);
        }
        if (this.quesesion == 3 && this.quecancion == 1) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion3m1);
        }
        if (this.quesesion == 3 && this.quecancion == 2) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion3m2);
        }
        if (this.quesesion == 3 && this.quecancion == 3) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion3m3);
        }
        if (this.quesesion == 3 && this.quecancion == 4) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion3m4);
        }
        if (this.quesesion == 3 && this.quecancion == 5) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion3m5);
        }
        if (this.quesesion == 3 && this.quecancion == 6) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion3m6);
        }
        if (this.quesesion == 4 && this.quecancion == 1) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion4m1);
        }
        if (this.quesesion == 4 && this.quecancion == 2) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion4m2);
        }
        if (this.quesesion == 4 && this.quecancion == 3) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion4m3);
        }
        if (this.quesesion == 4 && this.quecancion == 4) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion4m4);
        }
        if (this.quesesion == 4 && this.quecancion == 5) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion4m5);
        }
        if (this.quesesion == 4 && this.quecancion == 6) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion4m6);
        }
        if (this.quesesion == 5 && this.quecancion == 1) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion5m1);
        }
        if (this.quesesion == 5 && this.quecancion == 2) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion5m2);
        }
        if (this.quesesion == 5 && this.quecancion == 3) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion5m3);
        }
        if (this.quesesion == 5 && this.quecancion == 4) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion5m4);
        }
        if (this.quesesion == 5 && this.quecancion == 5) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion5m5);
        }
        if (this.quesesion == 5 && this.quecancion == 6) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion5m6);
        }
        if (this.quesesion == 5 && this.quecancion == 7) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion5m7);
        }
        if (this.quesesion == 5 && this.quecancion == 8) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion5m8);
        }
        if (this.quesesion == 5 && this.quecancion == 9) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion5m9);
        }
        if (this.quesesion == 6 && this.quecancion == 1) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion6m1);
        }
        if (this.quesesion == 6 && this.quecancion == 2) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion6m2);
        }
        if (this.quesesion == 6 && this.quecancion == 3) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion6m3);
        }
        if (this.quesesion == 6 && this.quecancion == 4) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion6m4);
        }
        if (this.quesesion == 6 && this.quecancion == 5) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion6m5);
        }
        if (this.quesesion == 6 && this.quecancion == 6) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion6m6);
        }
        if (this.quesesion == 7 && this.quecancion == 1) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion7m1);
        }
        if (this.quesesion == 7 && this.quecancion == 2) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion7m2);
        }
        if (this.quesesion == 7 && this.quecancion == 3) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion7m3);
        }
        if (this.quesesion == 7 && this.quecancion == 4) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion7m4);
        }
        if (this.quesesion == 7 && this.quecancion == 5) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion7m5);
        }
        if (this.quesesion == 7 && this.quecancion == 6) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion7m6);
        }
        if (this.quesesion == 7 && this.quecancion == 7) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion7m7);
        }
        if (this.quesesion == 7 && this.quecancion == 8) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion7m8);
        }
        if (this.quesesion == 7 && this.quecancion == 9) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion7m9);
        }
        if (this.quesesion == 7 && this.quecancion == 10) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion7m10);
        }
        if (this.quesesion == 7 && this.quecancion == 11) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion7m11);
        }
        if (this.quesesion == 7 && this.quecancion == 12) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion7m12);
        }
        if (this.quesesion == 8 && this.quecancion == 1) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion8m1);
        }
        if (this.quesesion == 8 && this.quecancion == 2) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion8m2);
        }
        if (this.quesesion == 8 && this.quecancion == 3) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion8m3);
        }
        if (this.quesesion == 8 && this.quecancion == 4) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion8m4);
        }
        if (this.quesesion == 8 && this.quecancion == 5) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion8m5);
        }
        if (this.quesesion == 8 && this.quecancion == 6) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion8m6);
        }
        if (this.quesesion == 8 && this.quecancion == 7) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion8m7);
        }
        if (this.quesesion == 8 && this.quecancion == 8) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion8m8);
        }
        if (this.quesesion == 8 && this.quecancion == 9) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion8m9);
        }
        if (this.quesesion == 9 && this.quecancion == 1) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion9m1);
        }
        if (this.quesesion == 9 && this.quecancion == 2) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion9m2);
        }
        if (this.quesesion == 9 && this.quecancion == 3) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion9m3);
        }
        if (this.quesesion == 9 && this.quecancion == 4) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion9m4);
        }
        if (this.quesesion == 9 && this.quecancion == 5) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion9m5);
        }
        if (this.quesesion == 9 && this.quecancion == 6) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion9m6);
        }
        if (this.quesesion == 9 && this.quecancion == 7) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion9m7);
        }
        if (this.quesesion == 9 && this.quecancion == 8) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion9m8);
        }
        if (this.quesesion == 9 && this.quecancion == 9) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion9m9);
        }
        if (this.quesesion == 9 && this.quecancion == 10) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion9m10);
        }
        if (this.quesesion == 9 && this.quecancion == 11) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion9m11);
        }
        if (this.quesesion == 9 && this.quecancion == 12) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion9m12);
        }
        if (this.quesesion == 10 && this.quecancion == 1) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion10m1);
        }
        if (this.quesesion == 10 && this.quecancion == 2) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion10m2);
        }
        if (this.quesesion == 10 && this.quecancion == 3) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion10m3);
        }
        if (this.quesesion == 10 && this.quecancion == 4) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion10m4);
        }
        if (this.quesesion == 10 && this.quecancion == 5) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion10m5);
        }
        if (this.quesesion == 10 && this.quecancion == 6) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion10m6);
        }
        if (this.quesesion == 10 && this.quecancion == 7) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion10m7);
        }
        if (this.quesesion == 10 && this.quecancion == 8) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion10m8);
        }
        if (this.quesesion == 10 && this.quecancion == 9) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion10m9);
        }
        if (this.quesesion == 11 && this.quecancion == 1) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion11m1);
        }
        if (this.quesesion == 11 && this.quecancion == 2) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion11m2);
        }
        if (this.quesesion == 11 && this.quecancion == 3) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion11m3);
        }
        if (this.quesesion == 11 && this.quecancion == 4) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion11m4);
        }
        if (this.quesesion == 11 && this.quecancion == 5) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion11m5);
        }
        if (this.quesesion == 11 && this.quecancion == 6) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion11m6);
        }
        if (this.quesesion == 11 && this.quecancion == 7) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion11m7);
        }
        if (this.quesesion == 11 && this.quecancion == 8) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion11m8);
        }
        if (this.quesesion == 11 && this.quecancion == 9) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion11m9);
        }
        if (this.quesesion == 11 && this.quecancion == 10) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion11m10);
        }
        if (this.quesesion == 11 && this.quecancion == 11) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion11m11);
        }
        if (this.quesesion == 11 && this.quecancion == 12) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion11m12);
        }
        if (this.quesesion == 12 && this.quecancion == 1) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion12m1);
        }
        if (this.quesesion == 12 && this.quecancion == 2) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion12m2);
        }
        if (this.quesesion == 12 && this.quecancion == 3) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion12m3);
        }
        if (this.quesesion == 12 && this.quecancion == 4) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion12m4);
        }
        if (this.quesesion == 12 && this.quecancion == 5) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion12m5);
        }
        if (this.quesesion == 12 && this.quecancion == 6) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion12m6);
        }
        if (this.quesesion == 12 && this.quecancion == 7) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion12m7);
        }
        if (this.quesesion == 12 && this.quecancion == 8) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion12m8);
        }
        if (this.quesesion == 12 && this.quecancion == 9) {
            this.fotosesion.setBackgroundResource(R.drawable.sesion12m9);
        }
    }

    /**
     * True when the system reports an active network. It does not check that this network actually
     * reaches the internet.
     */
    private boolean isNetworkConnectedbanner() {
        return ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null;
    }

    /**
     * Gate for streamed tracks. With an active network it releases the current player, lets
     * initViews build a new one for the quecancion the caller already set, refreshes the cover,
     * and returns true. Without a network it shows a toast, returns false and leaves the current
     * player as it is.
     */
    private boolean isNetworkConnected() {
        if (((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null) {
            if (this.mediaPlayer != null) {
                this.mediaPlayer.release();
            }
            initViews();
            cargaimgs();
            return true;
        }
        Toast.makeText(getApplicationContext(), getString(R.string.activarinternet), Toast.LENGTH_LONG).show();
        return false;
    }

    /**
     * Track 1 comes from a bundled raw resource in elsiguiente, so this handler rebuilds the
     * player without the network check the other track handlers use. The old player is released
     * first because initViews overwrites the field, and an unreleased MediaPlayer keeps its native
     * resources.
     */
    public void lasesion1(View v) {
        this.quecancion = 1;
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
        }
        initViews();
        cargaimgs();
    }

    /**
     * Tracks 2 to 12 are streamed. These handlers set the track number and go through
     * isNetworkConnected, which rebuilds the player only when a network is active.
     */
    public void lasesion2(View v) {
        this.quecancion = 2;
        isNetworkConnected();
    }

    public void lasesion3(View v) {
        this.quecancion = 3;
        isNetworkConnected();
    }

    public void lasesion4(View v) {
        this.quecancion = 4;
        isNetworkConnected();
    }

    public void lasesion5(View v) {
        this.quecancion = 5;
        isNetworkConnected();
    }

    public void lasesion6(View v) {
        this.quecancion = 6;
        isNetworkConnected();
    }

    public void lasesion7(View v) {
        this.quecancion = 7;
        isNetworkConnected();
    }

    public void lasesion8(View v) {
        this.quecancion = 8;
        isNetworkConnected();
    }

    public void lasesion9(View v) {
        this.quecancion = 9;
        isNetworkConnected();
    }

    public void lasesion10(View v) {
        this.quecancion = 10;
        isNetworkConnected();
    }

    public void lasesion11(View v) {
        this.quecancion = 11;
        isNetworkConnected();
    }

    public void lasesion12(View v) {
        this.quecancion = 12;
        isNetworkConnected();
    }

    /**
     * Acts only while audio plays. If notifications are allowed, it posts the now-playing
     * notification and opens the home screen, which sends this activity to the background while
     * the player keeps running. If they are not allowed, it shows a popup that explains background
     * play and can open the notification settings.
     */
    public void comodefondo(View vv) {
        if (this.mediaPlayer.isPlaying()) {
            if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                notificacion();
                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(startMain);
                return;
            }
            // Reuses the sleep-timer layout with the minutes field hidden. The popup covers the
            // whole screen.
            View popupView = ((LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.temporizador, null);
            PopupWindow pw = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            TextView titulo = popupView.findViewById(R.id.titulo);
            TextView subtitulo = popupView.findViewById(R.id.subtitulo);
            EditText edittextminutos = popupView.findViewById(R.id.edittextminutos);
            Button buttonok = popupView.findViewById(R.id.buttonok);
            Button buttoncancel = popupView.findViewById(R.id.buttoncancel);
            Typeface tf = Typeface.createFromAsset(getAssets(), "PoetsenOne.ttf");
            titulo.setTypeface(tf);
            subtitulo.setTypeface(tf);
            titulo.setText(R.string.backgroundmusic);
            subtitulo.setText(R.string.backgroundmusictext);
            edittextminutos.setVisibility(View.GONE);
            buttonok.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // OK opens this app's notification settings. As in the other popups, texts and
                    // backgrounds are cleared before dismissal.
                    vaasusnotificaciones();
                    titulo.setText("");
                    subtitulo.setText("");
                    edittextminutos.setText("");
                    edittextminutos.setBackground(null);
                    buttonok.setBackground(null);
                    buttoncancel.setBackground(null);
                    pw.dismiss();
                }
            });
            buttoncancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Cancel repeats the background-play explanation as a long toast before
                    // closing.
                    Toast.makeText(getApplicationContext(), getString(R.string.backgroundmusictext), Toast.LENGTH_LONG).show();
                    titulo.setText("");
                    subtitulo.setText("");
                    edittextminutos.setText("");
                    edittextminutos.setBackground(null);
                    buttonok.setBackground(null);
                    buttoncancel.setBackground(null);
                    pw.dismiss();
                }
            });
            pw.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Builds the intent for this app's notification settings. From Android O the package goes in
     * EXTRA_APP_PACKAGE; earlier versions receive it in the "app_package" and "app_uid" extras
     * instead.
     */
    public void vaasusnotificaciones() {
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
     * Toggles the sleep timer, and does so only while audio plays. A running timer is cancelled,
     * its countdown text cleared and the button reset to the theme's idle icon. startcountdown is
     * then set to null so that vertema shows the timer as off. With no timer running, a popup asks
     * for the number of minutes.
     */
    public void sleepmode(View vv) {
        if (this.mediaPlayer.isPlaying()) {
            if (this.startcountdown != null) {
                this.startcountdown.cancel();
                this.sleepmode.setText("");
                this.sleepmode.setBackground(null);
                if (this.quetema == 1) {
                    this.sleepmode.setBackgroundResource(R.drawable.btntemporizador);
                }
                if (this.quetema == 2) {
                    this.sleepmode.setBackgroundResource(R.drawable.btntemporizador2);
                }
                if (this.quetema == 3) {
                    this.sleepmode.setBackgroundResource(R.drawable.btntemporizador3);
                }
                if (this.quetema == 4) {
                    this.sleepmode.setBackgroundResource(R.drawable.btntemporizador4);
                }
                if (this.quetema == 5) {
                    this.sleepmode.setBackgroundResource(R.drawable.btntemporizador5);
                }
                if (this.quetema == 6) {
                    this.sleepmode.setBackgroundResource(R.drawable.btntemporizador6);
                }
                this.startcountdown = null;
                return;
            }
            View popupView = ((LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.temporizador, null);
            final PopupWindow pw = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            TextView titulo = popupView.findViewById(R.id.titulo);
            TextView subtitulo = popupView.findViewById(R.id.subtitulo);
            final EditText edittextminutos = popupView.findViewById(R.id.edittextminutos);
            Button buttonok = popupView.findViewById(R.id.buttonok);
            Button buttoncancel = popupView.findViewById(R.id.buttoncancel);
            edittextminutos.setVisibility(View.VISIBLE);
            edittextminutos.setText("");
            // Focusable, so the minutes field can receive keyboard input.
            pw.setFocusable(true);
            Typeface tf = Typeface.createFromAsset(getAssets(), "PoetsenOne.ttf");
            titulo.setTypeface(tf);
            subtitulo.setTypeface(tf);
            edittextminutos.setTypeface(tf);
            titulo.setText(R.string.sleeptimer);
            subtitulo.setText(R.string.sleeptimeroff);
            buttonok.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // An empty field does nothing and leaves the popup open.
                    String quehayescrito = edittextminutos.getText().toString();
                    if (quehayescrito.length() != 0 && !quehayescrito.equals("")) {
                        // minutes entered by the user, converted to milliseconds
                        tiempoapagar = Integer.parseInt(edittextminutos.getText().toString()) * 60000L;
                        // Ticks once a second. Example: 15 minutes becomes 900000 ms, and since
                        // the first tick arrives just after the start, the button first shows
                        // 14:59.
                        startcountdown = new CountDownTimer(tiempoapagar, 1000) {
                            public void onTick(long millisUntilFinished) {
                                // Minutes are the whole minutes left; seconds are the total
                                // seconds left minus those minutes. Example: 754321 ms gives 12
                                // minutes and 754 - 720 = 34 seconds, shown as 12:34.
                                sleepmode.setText("" + String.format(FORMAT, TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
                            }

                            public void onFinish() {
                                // When the countdown ends, finalizarApp stops playback and closes
                                // the screen.
                                finalizarApp();
                            }
                        };
                        startcountdown.start();
                        // Switches the sleep button to the theme's active icon. vertema picks the
                        // same icon whenever startcountdown is non-null, so a theme change keeps
                        // it.
                        sleepmode.setBackground(null);
                        if (quetema == 1) {
                            sleepmode.setBackgroundResource(R.drawable.btntemporizadoractivado);
                        }
                        if (quetema == 2) {
                            sleepmode.setBackgroundResource(R.drawable.btntemporizadoractivado2);
                        }
                        if (quetema == 3) {
                            sleepmode.setBackgroundResource(R.drawable.btntemporizadoractivado3);
                        }
                        if (quetema == 4) {
                            sleepmode.setBackgroundResource(R.drawable.btntemporizadoractivado4);
                        }
                        if (quetema == 5) {
                            sleepmode.setBackgroundResource(R.drawable.btntemporizadoractivado5);
                        }
                        if (quetema == 6) {
                            sleepmode.setBackgroundResource(R.drawable.btntemporizadoractivado6);
                        }
                        pw.dismiss();
                    }
                }
            });
            buttoncancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    pw.dismiss();
                }
            });
            pw.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

    /**
     * End of the sleep timer: stops the player, saves the session with the return flag set to 2,
     * detaches view drawables and finishes. If the player is paused when the timer fires, none of
     * this runs and the screen stays open.
     */
    public void finalizarApp() {
        if (this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.stop();
            this.vuelvedesesion = 2;
            guardasesion();
            libmem();
            finish();
        }
    }

    /**
     * A button with two roles. During the VIP promotion (the same rule as in onCreate) it opens
     * the VIP popup. Otherwise it steps the theme 1, 2, 3, 4, 5, 6 and back to 1, reapplies it and
     * saves it. A theme value outside 1 to 6 is saved unchanged.
     */
    public void davotar(View view) {
        if (this.diasusandola <= 13 && this.anunciossino != 2 && this.votasino != 2 && this.diadehoy != this.eldiavipdemusica) {
            popupvipexperience();
        } else {
            if (this.quetema == 1) {
                this.quetema = 2;
                vertema();
            } else if (this.quetema == 2) {
                this.quetema = 3;
                vertema();
            } else if (this.quetema == 3) {
                this.quetema = 4;
                vertema();
            } else if (this.quetema == 4) {
                this.quetema = 5;
                vertema();
            } else if (this.quetema == 5) {
                this.quetema = 6;
                vertema();
            } else if (this.quetema == 6) {
                this.quetema = 1;
                vertema();
            }
            guardartema();
        }
    }

    /**
     * Applies the current theme. The play button first gets the pause or play icon, depending on
     * whether audio plays. Then the seek bar, panels and buttons are cleared and re-skinned. Only
     * theme 1 has a promo version of the personalize button. The sleep button shows its active
     * icon while startcountdown is non-null.
     */
    public void vertema() {
        if (this.mediaPlayer.isPlaying()) {
            verpause();
        } else {
            verplay();
        }
        // Clearing before setting drops the previous theme's drawables even when no branch below
        // matches.
        this.lassesiones.setBackground(null);
        this.linearseekbarybackground.setBackground(null);
        this.votar.setBackground(null);
        this.comodefondo.setBackground(null);
        this.sleepmode.setBackground(null);
        if (this.quetema == 1) {
            this.seekBar.setProgressDrawable(getResources().getDrawable(R.drawable.seekbar1));
            this.seekBar.setThumb(getResources().getDrawable(R.drawable.seek1));
            this.lassesiones.setBackgroundResource(R.drawable.fondotransparente1);
            this.linearseekbarybackground.setBackgroundResource(R.drawable.fondotransparente1);
            if (this.diasusandola <= 13 && this.anunciossino != 2 && this.votasino != 2 && this.diadehoy != this.eldiavipdemusica) {
                this.votar.setBackgroundResource(R.drawable.btnpersonalizarvip);
            } else {
                this.votar.setBackgroundResource(R.drawable.btnpersonalizar);
            }
            this.comodefondo.setBackgroundResource(R.drawable.btnbackground);
            if (this.startcountdown != null) {
                this.sleepmode.setBackgroundResource(R.drawable.btntemporizadoractivado);
            } else {
                this.sleepmode.setBackgroundResource(R.drawable.btntemporizador);
            }
        }
        if (this.quetema == 2) {
            this.seekBar.setProgressDrawable(getResources().getDrawable(R.drawable.seekbar2));
            this.seekBar.setThumb(getResources().getDrawable(R.drawable.seek2));
            this.lassesiones.setBackgroundResource(R.drawable.fondotransparente2);
            this.linearseekbarybackground.setBackgroundResource(R.drawable.fondotransparente2);
            this.votar.setBackgroundResource(R.drawable.btnpersonalizar2);
            this.comodefondo.setBackgroundResource(R.drawable.btnbackground2);
            if (this.startcountdown != null) {
                this.sleepmode.setBackgroundResource(R.drawable.btntemporizadoractivado2);
            } else {
                this.sleepmode.setBackgroundResource(R.drawable.btntemporizador2);
            }
        }
        if (this.quetema == 3) {
            this.seekBar.setProgressDrawable(getResources().getDrawable(R.drawable.seekbar3));
            this.seekBar.setThumb(getResources().getDrawable(R.drawable.seek3));
            this.lassesiones.setBackgroundResource(R.drawable.fondotransparente3);
            this.linearseekbarybackground.setBackgroundResource(R.drawable.fondotransparente3);
            this.votar.setBackgroundResource(R.drawable.btnpersonalizar3);
            this.comodefondo.setBackgroundResource(R.drawable.btnbackground3);
            if (this.startcountdown != null) {
                this.sleepmode.setBackgroundResource(R.drawable.btntemporizadoractivado3);
            } else {
                this.sleepmode.setBackgroundResource(R.drawable.btntemporizador3);
            }
        }
        if (this.quetema == 4) {
            this.seekBar.setProgressDrawable(getResources().getDrawable(R.drawable.seekbar4));
            this.seekBar.setThumb(getResources().getDrawable(R.drawable.seek4));
            this.lassesiones.setBackgroundResource(R.drawable.fondotransparente4);
            this.linearseekbarybackground.setBackgroundResource(R.drawable.fondotransparente4);
            this.votar.setBackgroundResource(R.drawable.btnpersonalizar4);
            this.comodefondo.setBackgroundResource(R.drawable.btnbackground4);
            if (this.startcountdown != null) {
                this.sleepmode.setBackgroundResource(R.drawable.btntemporizadoractivado4);
            } else {
                this.sleepmode.setBackgroundResource(R.drawable.btntemporizador4);
            }
        }
        if (this.quetema == 5) {
            this.seekBar.setProgressDrawable(getResources().getDrawable(R.drawable.seekbar5));
            this.seekBar.setThumb(getResources().getDrawable(R.drawable.seek5));
            this.lassesiones.setBackgroundResource(R.drawable.fondotransparente5);
            this.linearseekbarybackground.setBackgroundResource(R.drawable.fondotransparente5);
            this.votar.setBackgroundResource(R.drawable.btnpersonalizar5);
            this.comodefondo.setBackgroundResource(R.drawable.btnbackground5);
            if (this.startcountdown != null) {
                this.sleepmode.setBackgroundResource(R.drawable.btntemporizadoractivado5);
            } else {
                this.sleepmode.setBackgroundResource(R.drawable.btntemporizador5);
            }
        }
        if (this.quetema == 6) {
            this.seekBar.setProgressDrawable(getResources().getDrawable(R.drawable.seekbar6));
            this.seekBar.setThumb(getResources().getDrawable(R.drawable.seek6));
            this.lassesiones.setBackgroundResource(R.drawable.fondotransparente6);
            this.linearseekbarybackground.setBackgroundResource(R.drawable.fondotransparente6);
            this.votar.setBackgroundResource(R.drawable.btnpersonalizar6);
            this.comodefondo.setBackgroundResource(R.drawable.btnbackground6);
            if (this.startcountdown != null) {
                this.sleepmode.setBackgroundResource(R.drawable.btntemporizadoractivado6);
            } else {
                this.sleepmode.setBackgroundResource(R.drawable.btntemporizador6);
            }
        }
    }

    /**
     * Play icon in the current theme's style. It is cleared first, so a theme outside 1 to 6
     * leaves no old icon behind.
     */
    public void verplay() {
        this.playuno.setBackground(null);
        if (this.quetema == 1) {
            this.playuno.setBackgroundResource(R.drawable.play1);
        }
        if (this.quetema == 2) {
            this.playuno.setBackgroundResource(R.drawable.play2);
        }
        if (this.quetema == 3) {
            this.playuno.setBackgroundResource(R.drawable.play3);
        }
        if (this.quetema == 4) {
            this.playuno.setBackgroundResource(R.drawable.play4);
        }
        if (this.quetema == 5) {
            this.playuno.setBackgroundResource(R.drawable.play5);
        }
        if (this.quetema == 6) {
            this.playuno.setBackgroundResource(R.drawable.play6);
        }
    }

    /**
     * Pause counterpart of verplay, chosen by vertema and buttonClick while audio plays.
     */
    public void verpause() {
        this.playuno.setBackground(null);
        if (this.quetema == 1) {
            this.playuno.setBackgroundResource(R.drawable.pause1);
        }
        if (this.quetema == 2) {
            this.playuno.setBackgroundResource(R.drawable.pause2);
        }
        if (this.quetema == 3) {
            this.playuno.setBackgroundResource(R.drawable.pause3);
        }
        if (this.quetema == 4) {
            this.playuno.setBackgroundResource(R.drawable.pause4);
        }
        if (this.quetema == 5) {
            this.playuno.setBackgroundResource(R.drawable.pause5);
        }
        if (this.quetema == 6) {
            this.playuno.setBackgroundResource(R.drawable.pause6);
        }
    }

    /**
     * clear() empties the whole "personalizartema" file, so "quetemaes" is the only key that
     * remains in it.
     */
    public void guardartema() {
        String str = String.valueOf(this.quetema);
        SharedPreferences.Editor editor = this.DatoPersonalizar.edit();
        editor.clear();
        editor.putString("quetemaes", str);
        editor.commit();
    }

    /**
     * Full-screen offer with three choices: watch a rewarded video for one day of VIP, buy the
     * first VIP product, or close. In ad mode 1 the rewarded ad is requested the first time the
     * popup opens; videocargadosino then prevents further requests in this activity instance.
     */
    public void popupvipexperience() {
        if (this.anunciossino == 1 && this.videocargadosino == 2) {
            cargarvideoad();
            this.videocargadosino = 1;
        }
        View popupView = ((LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.vipexperience, null);
        final PopupWindow pw = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout linearvip = popupView.findViewById(R.id.linearvip);
        LinearLayout columna1 = popupView.findViewById(R.id.columna1);
        LinearLayout columna2 = popupView.findViewById(R.id.columna2);
        LinearLayout columna3 = popupView.findViewById(R.id.columna3);
        LinearLayout columna4 = popupView.findViewById(R.id.columna4);
        TextView titulo = popupView.findViewById(R.id.titulo);
        TextView subtitulo = popupView.findViewById(R.id.subtitulo);
        TextView p4texto1 = popupView.findViewById(R.id.p4texto1);
        TextView p4texto2 = popupView.findViewById(R.id.p4texto2);
        TextView p4texto3 = popupView.findViewById(R.id.p4texto3);
        TextView c2oferta = popupView.findViewById(R.id.c2oferta);
        TextView c2oferta1 = popupView.findViewById(R.id.c2oferta1);
        TextView c2oferta2 = popupView.findViewById(R.id.c2oferta2);
        TextView c2oferta3 = popupView.findViewById(R.id.c2oferta3);
        TextView c3oferta = popupView.findViewById(R.id.c3oferta);
        TextView c3oferta1 = popupView.findViewById(R.id.c3oferta1);
        TextView c3oferta2 = popupView.findViewById(R.id.c3oferta2);
        TextView c3oferta3 = popupView.findViewById(R.id.c3oferta3);
        TextView c4oferta = popupView.findViewById(R.id.c4oferta);
        TextView c4oferta1 = popupView.findViewById(R.id.c4oferta1);
        TextView c4oferta2 = popupView.findViewById(R.id.c4oferta2);
        TextView c4oferta3 = popupView.findViewById(R.id.c4oferta3);
        final Button botonno = popupView.findViewById(R.id.botonno);
        final Button botonvideo = popupView.findViewById(R.id.botonvideo);
        final Button botoncompravip = popupView.findViewById(R.id.botoncompravip);
        Typeface tf = Typeface.createFromAsset(getAssets(), "PoetsenOne.ttf");
        titulo.setTypeface(tf);
        subtitulo.setTypeface(tf);
        p4texto1.setTypeface(tf);
        p4texto2.setTypeface(tf);
        p4texto3.setTypeface(tf);
        c2oferta3.setTypeface(tf);
        c3oferta3.setTypeface(tf);
        c4oferta3.setTypeface(tf);
        botonvideo.setTypeface(tf);
        botoncompravip.setTypeface(tf);
        // Each of the three buttons clears the popup's texts and backgrounds before dismissing it.
        botonvideo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                linearvip.setBackground(null);
                titulo.setText("");
                subtitulo.setText("");
                columna1.setBackground(null);
                p4texto1.setText("");
                p4texto2.setText("");
                p4texto3.setText("");
                columna2.setBackground(null);
                c2oferta.setBackground(null);
                c2oferta1.setBackground(null);
                c2oferta2.setBackground(null);
                c2oferta3.setText("");
                columna3.setBackground(null);
                c3oferta.setBackground(null);
                c3oferta1.setBackground(null);
                c3oferta2.setBackground(null);
                c3oferta3.setText("");
                columna4.setBackground(null);
                c4oferta.setBackground(null);
                c4oferta1.setBackground(null);
                c4oferta2.setBackground(null);
                c4oferta3.setText("");
                botonno.setBackground(null);
                botonvideo.setBackground(null);
                botoncompravip.setBackground(null);
                pw.dismiss();
                // The video plays only if a load has already finished. Otherwise the user gets a
                // toast saying it is not ready.
                if (mRewardedAd != null) {
                    mRewardedAd.show(SesionesdeMusica.this, new OnUserEarnedRewardListener() {
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            Log.d("ContentValues", "The user earned the reward.");
                            // Reward handler. Today's day of year becomes the VIP day, the session
                            // 11 and 12 buttons get their images and labels, and
                            // guardadatosportada persists the VIP day so onCreate recognises it on
                            // a later visit the same day. Toast duration 1 is LENGTH_LONG.
                            SesionesdeMusica.this.eldiavipdemusica = SesionesdeMusica.this.diadehoy;
                            SesionesdeMusica.this.sesion11.setBackground(null);
                            SesionesdeMusica.this.sesion11.setBackgroundResource(R.drawable.sesion11m1p);
                            SesionesdeMusica.this.sesion12.setBackground(null);
                            SesionesdeMusica.this.sesion12.setBackgroundResource(R.drawable.sesion12m1p);
                            SesionesdeMusica.this.sesion11.setText(R.string.sesion11);
                            SesionesdeMusica.this.sesion12.setText(R.string.sesion12);
                            SesionesdeMusica.this.guardadatosportada();
                            Toast.makeText(SesionesdeMusica.this.getApplicationContext(), SesionesdeMusica.this.getString(R.string.vip1diaactivado), 1).show();
                        }
                    });
                } else {
                    Log.d(TAG, "The rewarded ad wasn't ready yet.");
                    Toast.makeText(getApplicationContext(), R.string.videonocargado, Toast.LENGTH_LONG).show();
                }
            }
        });
        botoncompravip.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                linearvip.setBackground(null);
                titulo.setText("");
                subtitulo.setText("");
                columna1.setBackground(null);
                p4texto1.setText("");
                p4texto2.setText("");
                p4texto3.setText("");
                columna2.setBackground(null);
                c2oferta.setBackground(null);
                c2oferta1.setBackground(null);
                c2oferta2.setBackground(null);
                c2oferta3.setText("");
                columna3.setBackground(null);
                c3oferta.setBackground(null);
                c3oferta1.setBackground(null);
                c3oferta2.setBackground(null);
                c3oferta3.setText("");
                columna4.setBackground(null);
                c4oferta.setBackground(null);
                c4oferta1.setBackground(null);
                c4oferta2.setBackground(null);
                c4oferta3.setText("");
                botonno.setBackground(null);
                botonvideo.setBackground(null);
                botoncompravip.setBackground(null);
                pw.dismiss();
                // Buy starts the purchase flow for the first product ID. The result comes back
                // through onPurchasesUpdated.
                SesionesdeMusica.this.onNonConsumeClick(SesionesdeMusica.nonConsumableItem1ID);
            }
        });
        // Close only dismisses the popup. A loaded rewarded ad is kept for a later opening.
        botonno.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                linearvip.setBackground(null);
                titulo.setText("");
                subtitulo.setText("");
                columna1.setBackground(null);
                p4texto1.setText("");
                p4texto2.setText("");
                p4texto3.setText("");
                columna2.setBackground(null);
                c2oferta.setBackground(null);
                c2oferta1.setBackground(null);
                c2oferta2.setBackground(null);
                c2oferta3.setText("");
                columna3.setBackground(null);
                c3oferta.setBackground(null);
                c3oferta1.setBackground(null);
                c3oferta2.setBackground(null);
                c3oferta3.setText("");
                columna4.setBackground(null);
                c4oferta.setBackground(null);
                c4oferta1.setBackground(null);
                c4oferta2.setBackground(null);
                c4oferta3.setText("");
                botonno.setBackground(null);
                botonvideo.setBackground(null);
                botoncompravip.setBackground(null);
                pw.dismiss();
            }
        });
        pw.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private void cargarvideoad() {
        // Requests one rewarded ad. On success it keeps the ad and attaches callbacks that log its
        // full-screen lifecycle.
        RewardedAd.load(this, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d(TAG, loadAdError.getMessage());
                mRewardedAd = null;
            }

            public void onAdLoaded(RewardedAd rewardedAd) {
                mRewardedAd = rewardedAd;
                Log.d(TAG, "Ad was loaded.");
                mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    public void onAdShowedFullScreenContent() {
                        Log.d(TAG, "Ad was shown.");
                    }

                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.d(TAG, "Ad failed to show.");
                    }

                    // The reference is cleared on dismissal, so a loaded ad is shown at most once.
                    public void onAdDismissedFullScreenContent() {
                        Log.d(TAG, "Ad was dismissed.");
                        mRewardedAd = null;
                    }
                });
            }
        });
    }

    /**
     * Writes the "portada" values back. Because clear() empties the file first, all five values
     * read in onCreate are written again; a key dropped from this list would disappear from the
     * file.
     */
    public void guardadatosportada() {
        String str1 = String.valueOf(this.eldiavipdemusica);
        String str2 = String.valueOf(this.ultimodia);
        String str3 = String.valueOf(this.diasusandola);
        String str4 = String.valueOf(this.quefrase);
        String str5 = String.valueOf(this.bannersonidossino);
        SharedPreferences.Editor editor = this.DatosPortada.edit();
        editor.clear();
        editor.putString("diavipmusica", str1);
        editor.putString("elultimodia", str2);
        editor.putString("losdiasusandola", str3);
        editor.putString("lafrase", str4);
        editor.putString("elbannersonidossino", str5);
        editor.commit();
    }

    /**
     * Builds the player for the current session and track and rebinds the controls. The play
     * button's listener is replaced rather than added, so repeated calls from the track handlers
     * do not stack listeners.
     */
    private void initViews() {
        this.playuno = findViewById(R.id.playuno);
        this.playuno.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                buttonClick();
            }
        });
        elsiguiente();
        this.seekBar.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                seekChange(v);
                // Returning false lets the SeekBar still process the touch and move its thumb.
                return false;
            }
        });
    }

    /**
     * Progress loop. The seek bar's maximum is the track duration in milliseconds, so the current
     * position maps straight to progress. While audio plays, the loop hides the track list and
     * reschedules itself after 1000 ms. Once playback stops, it shows the list, pauses, resets the
     * label and icon, puts progress back to 0, and does not reschedule.
     */
    public void startPlayProgressUpdater() {
        this.seekBar.setProgress(this.mediaPlayer.getCurrentPosition());
        if (this.mediaPlayer.isPlaying()) {
            this.lassesiones.setVisibility(View.GONE);
            this.handler.postDelayed(new Runnable() {
                public void run() {
                    startPlayProgressUpdater();
                }
            }, 1000);
            return;
        }
        this.lassesiones.setVisibility(View.VISIBLE);
        this.mediaPlayer.pause();
        this.playuno.setText(getString(R.string.play_str1));
        verplay();
        this.seekBar.setProgress(0);
    }

    /**
     * Seeks to the touched progress, in milliseconds, only while playing. Touches while paused do
     * not move the player.
     */
    private void seekChange(View v) {
        if (this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.seekTo(((SeekBar) v).getProgress());
        }
    }

    /**
     * Play and pause toggle that reads its state from the button text: the play string means
     * stopped. Starting turns looping on, so a track repeats until it is paused, the timer fires
     * or the screen closes. An IllegalStateException, as from starting a player that is not yet
     * prepared, falls back to pause. Pausing only changes the text here; the progress loop notices
     * the stop within a second and restores the icon and the track list.
     */
    private void buttonClick() {
        if (getString(R.string.play_str1).contentEquals(this.playuno.getText())) {
            this.playuno.setText(getString(R.string.pause_str1));
            verpause();
            try {
                this.mediaPlayer.setLooping(true);
                this.mediaPlayer.start();
                startPlayProgressUpdater();
            } catch (IllegalStateException e) {
                this.mediaPlayer.pause();
            }
        } else {
            this.playuno.setText(getString(R.string.play_str1));
            this.mediaPlayer.pause();
        }
    }

    /**
     * clear() empties "lassesiones" before the two keys are written, so only the session and the
     * return flag remain in it.
     */
    public void guardasesion() {
        String str = String.valueOf(this.quesesion);
        String str2 = String.valueOf(this.vuelvedesesion);
        SharedPreferences.Editor editor = this.Datossesion.edit();
        editor.clear();
        editor.putString("quesesiones", str);
        editor.putString("vuelvesesion", str2);
        editor.commit();
    }

    /**
     * Remove-ads button. It opens the same VIP offer as the promo button.
     */
    public void daquitarads(View view) {
        popupvipexperience();
    }

    /**
     * Back leaves the way the sleep timer does, but without first checking that audio plays.
     */
    public void onBackPressed() {
        this.vuelvedesesion = 2;
        guardasesion();
        libmem();
        finish();
    }

    /**
     * Stops playback, cancels any sleep timer and detaches drawables from the views before
     * finish(). The player itself is released later, in onDestroy.
     */
    public void libmem() {
        if (this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.stop();
        }
        if (this.startcountdown != null) {
            this.startcountdown.cancel();
        }
        this.fotosesion.setBackground(null);
        this.lassesiones.setBackground(null);
        this.sesion1.setBackground(null);
        this.sesion2.setBackground(null);
        this.sesion3.setBackground(null);
        this.sesion4.setBackground(null);
        this.sesion5.setBackground(null);
        this.sesion6.setBackground(null);
        this.sesion7.setBackground(null);
        this.sesion8.setBackground(null);
        this.sesion9.setBackground(null);
        this.sesion10.setBackground(null);
        this.sesion11.setBackground(null);
        this.sesion12.setBackground(null);
        this.linearseekbar.setVisibility(View.GONE);
        this.playuno.setVisibility(View.INVISIBLE);
        this.linearseekbarybackground.setBackground(null);
        this.comodefondo.setBackground(null);
        this.playuno.setBackground(null);
        this.sleepmode.setBackground(null);
        this.sleepmode.setText("");
        this.votar.setBackground(null);
        this.quitarads.setBackground(null);
    }

    /**
     * Restarts the progress loop when the screen returns while audio still plays.
     */
    public void onResume() {
        super.onResume();
        if (this.mediaPlayer.isPlaying()) {
            startPlayProgressUpdater();
        }
    }

    /**
     * Ends the billing connection, drops pending progress updates so they cannot touch the
     * released player, cancels the timer and releases the player.
     */
    protected void onDestroy() {
        super.onDestroy();
        if (this.billingClient != null) {
            this.billingClient.endConnection();
        }
        this.handler.removeCallbacksAndMessages(null);
        if (this.startcountdown != null) {
            this.startcountdown.cancel();
        }
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
        }
    }

    /**
     * Shows a modal, non-cancelable loading dialog while a stream prepares. onPrepared dismisses
     * it and sets the seek bar maximum to the stream duration. onError dismisses it and returns
     * true, which marks the error as handled, so MediaPlayer does not go on to call a completion
     * listener.
     */
    public void cargandomusicadesdeurl() {
        this.dialog = new ProgressDialog(this);
        this.dialog.setTitle(getString(R.string.loading));
        this.dialog.setMessage(getString(R.string.esperar));
        this.dialog.setCancelable(false);
        this.dialog.getWindow().setGravity(Gravity.CENTER);
        this.dialog.show();
        this.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer mp) {
                dialog.dismiss();
                seekBar.setMax(mediaPlayer.getDuration());
            }
        });
        this.mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            public boolean onError(MediaPlayer mp, int what, int extra) {
                dialog.dismiss();
                return true;
            }
        });
    }

    // The first track of each session is bundled with the app; the others are streamed.
    public void elsiguiente() {
        // A plain player is created first, so the field is non-null for the streamed branches.
        // Bundled tracks replace it with MediaPlayer.create, which returns an already prepared
        // player, so the seek bar maximum can be set at once. If no session and track pair
        // matches, the new unprepared player is kept.
        this.mediaPlayer = new MediaPlayer();
        try {
            if (this.quesesion == 1 && this.quecancion == 1) {
                this.mediaPlayer = MediaPlayer.create(this, R.raw.meditation1);
                this.seekBar.setMax(this.mediaPlayer.getDuration());
            }
            if (this.quesesion == 1 && this.quecancion == 2) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/meditation2.mp3");
                // prepareAsync returns at once. The dialog from cargandomusicadesdeurl stays up
                // until the prepared or error callback arrives.
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 1 && this.quecancion == 3) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/meditation3.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 1 && this.quecancion == 4) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/meditation4.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 1 && this.quecancion == 5) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/meditation5.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 1 && this.quecancion == 6) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/meditation6.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 2 && this.quecancion == 1) {
                this.mediaPlayer = MediaPlayer.create(this, R.raw.yoga1);
                this.seekBar.setMax(this.mediaPlayer.getDuration());
            }
            if (this.quesesion == 2 && this.quecancion == 2) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/yoga2.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 2 && this.quecancion == 3) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/yoga3.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 2 && this.quecancion == 4) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/yoga4.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 2 && this.quecancion == 5) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/yoga5.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 2 && this.quecancion == 6) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/yoga6.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 3 && this.quecancion == 1) {
                this.mediaPlayer = MediaPlayer.create(this, R.raw.relax1);
                this.seekBar.setMax(this.mediaPlayer.getDuration());
            }
            if (this.quesesion == 3 && this.quecancion == 2) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/relax2.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 3 && this.quecancion == 3) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/relax3.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 3 && this.quecancion == 4) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/relax4.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 3 && this.quecancion == 5) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/relax5.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 3 && this.quecancion == 6) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/relax6.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 4 && this.quecancion == 1) {
                this.mediaPlayer = MediaPlayer.create(this, R.raw.calm1);
                this.seekBar.setMax(this.mediaPlayer.getDuration());
            }
            if (this.quesesion == 4 && this.quecancion == 2) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/calm2.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 4 && this.quecancion == 3) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/calm3.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 4 && this.quecancion == 4) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/calm4.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 4 && this.quecancion == 5) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/calm5.ogg");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 4 && this.quecancion == 6) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/calm6.ogg");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 5 && this.quecancion == 1) {
                this.mediaPlayer = MediaPlayer.create(this, R.raw.tibetan1);
                this.seekBar.setMax(this.mediaPlayer.getDuration());
            }
            if (this.quesesion == 5 && this.quecancion == 2) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/tibetan2.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 5 && this.quecancion == 3) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/tibetan3.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 5 && this.quecancion == 4) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/tibetan4.ogg");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 5 && this.quecancion == 5) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/tibetan5.ogg");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 5 && this.quecancion == 6) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/tibetan6.ogg");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 5 && this.quecancion == 7) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/tibetan7.ogg");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 5 && this.quecancion == 8) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/tibetan8.ogg");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 5 && this.quecancion == 9) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/tibetan9.ogg");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 6 && this.quecancion == 1) {
                this.mediaPlayer = MediaPlayer.create(this, R.raw.sleep1);
                this.seekBar.setMax(this.mediaPlayer.getDuration());
            }
            if (this.quesesion == 6 && this.quecancion == 2) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/sleep2.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 6 && this.quecancion == 3) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/sleep3.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 6 && this.quecancion == 4) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/sleep4.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 6 && this.quecancion == 5) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/sleep5.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 6 && this.quecancion == 6) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/sleep6.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 7 && this.quecancion == 1) {
                this.mediaPlayer = MediaPlayer.create(this, R.raw.nature1);
                this.seekBar.setMax(this.mediaPlayer.getDuration());
            }
            if (this.quesesion == 7 && this.quecancion == 2) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/nature2.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 7 && this.quecancion == 3) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/nature3.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 7 && this.quecancion == 4) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/nature4.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 7 && this.quecancion == 5) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/nature5.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 7 && this.quecancion == 6) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/nature6.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 7 && this.quecancion == 7) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/nature7.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 7 && this.quecancion == 8) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/nature8.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 7 && this.quecancion == 9) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/nature9.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 7 && this.quecancion == 10) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/nature10.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 7 && this.quecancion == 11) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/nature11.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 7 && this.quecancion == 12) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/nature12.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 8 && this.quecancion == 1) {
                this.mediaPlayer = MediaPlayer.create(this, R.raw.piano1);
                this.seekBar.setMax(this.mediaPlayer.getDuration());
            }
            if (this.quesesion == 8 && this.quecancion == 2) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/piano2.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 8 && this.quecancion == 3) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/piano3.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 8 && this.quecancion == 4) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/piano4.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 8 && this.quecancion == 5) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/piano5.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 8 && this.quecancion == 6) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/piano6.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 8 && this.quecancion == 7) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/piano7.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 8 && this.quecancion == 8) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/piano8.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 8 && this.quecancion == 9) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/piano9.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 9 && this.quecancion == 1) {
                this.mediaPlayer = MediaPlayer.create(this, R.raw.zen1);
                this.seekBar.setMax(this.mediaPlayer.getDuration());
            }
            if (this.quesesion == 9 && this.quecancion == 2) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/zen2.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 9 && this.quecancion == 3) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/zen3.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 9 && this.quecancion == 4) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/zen4.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 9 && this.quecancion == 5) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/zen5.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 9 && this.quecancion == 6) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/zen6.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 9 && this.quecancion == 7) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/zen7.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 9 && this.quecancion == 8) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/zen8.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 9 && this.quecancion == 9) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/zen9.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 9 && this.quecancion == 10) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/zen10.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 9 && this.quecancion == 11) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/zen11.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 9 && this.quecancion == 12) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/zen12.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 10 && this.quecancion == 1) {
                this.mediaPlayer = MediaPlayer.create(this, R.raw.asmr1);
                this.seekBar.setMax(this.mediaPlayer.getDuration());
            }
            if (this.quesesion == 10 && this.quecancion == 2) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/asmr2.ogg");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 10 && this.quecancion == 3) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/asmr3.ogg");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 10 && this.quecancion == 4) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/asmr4.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 10 && this.quecancion == 5) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/asmr5.ogg");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 10 && this.quecancion == 6) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/asmr6.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 10 && this.quecancion == 7) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/asmr7.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 10 && this.quecancion == 8) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/asmr8.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 10 && this.quecancion == 9) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/asmr9.ogg");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 11 && this.quecancion == 1) {
                this.mediaPlayer = MediaPlayer.create(this, R.raw.babysleep1);
                this.seekBar.setMax(this.mediaPlayer.getDuration());
            }
            if (this.quesesion == 11 && this.quecancion == 2) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/babysleep2.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 11 && this.quecancion == 3) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/babysleep3.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 11 && this.quecancion == 4) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/babysleep4.ogg");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 11 && this.quecancion == 5) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/babysleep5.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 11 && this.quecancion == 6) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/babysleep6.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 11 && this.quecancion == 7) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/babysleep7.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 11 && this.quecancion == 8) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/babysleep8.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 11 && this.quecancion == 9) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/babysleep9.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 11 && this.quecancion == 10) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/babysleep10.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 11 && this.quecancion == 11) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/babysleep11.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 11 && this.quecancion == 12) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/babysleep12.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 12 && this.quecancion == 1) {
                this.mediaPlayer = MediaPlayer.create(this, R.raw.whitenoise1);
                this.seekBar.setMax(this.mediaPlayer.getDuration());
            }
            if (this.quesesion == 12 && this.quecancion == 2) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/whitenoise2.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 12 && this.quecancion == 3) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/whitenoise3.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 12 && this.quecancion == 4) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/whitenoise4.ogg");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 12 && this.quecancion == 5) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/whitenoise5.ogg");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 12 && this.quecancion == 6) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/whitenoise6.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 12 && this.quecancion == 7) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/whitenoise7.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 12 && this.quecancion == 8) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/whitenoise8.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
            if (this.quesesion == 12 && this.quecancion == 9) {
                this.mediaPlayer.setDataSource("https://media.example/meditationapp/whitenoise9.mp3");
                this.mediaPlayer.prepareAsync();
                cargandomusicadesdeurl();
            }
        } catch (Exception e) {
            // A failing setDataSource or prepareAsync is only printed, and the player stays
            // unprepared. When setDataSource throws, the loading dialog was never shown.
            e.printStackTrace();
        }
    }


    /**
     * Leaving the screen while audio plays posts the now-playing notification. If notifications
     * are turned off, a toast explains background play instead.
     */
    public void onPause() {
        super.onPause();
        if (this.mediaPlayer.isPlaying()) {
            notificacion();
            if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                Toast.makeText(getApplicationContext(), getString(R.string.backgroundmusictext), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Channels exist only from Android O. Creating a channel whose ID already exists does not add
     * a second one, so calling this before each post is enough.
     */
    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "My Notifications", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("Channel description");
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }

    /**
     * Posts the now-playing notification. Example: session 3, track 4 gives a title made of the
     * "escuchando" string, the session 3 name and the number 4, joined by spaces. A session
     * outside 1 to 12 keeps the title from an earlier call.
     */
    private void notificacion() {
        createNotificationChannel();
        this.icononotificacion = R.drawable.ico1;
        if (this.quesesion == 1) {
            this.titulonotificacion = getString(R.string.escuchando) + " " + getString(R.string.sesion1) + " " + this.quecancion;
        }
        if (this.quesesion == 2) {
            this.titulonotificacion = getString(R.string.escuchando) + " " + getString(R.string.sesion2) + " " + this.quecancion;
        }
        if (this.quesesion == 3) {
            this.titulonotificacion = getString(R.string.escuchando) + " " + getString(R.string.sesion3) + " " + this.quecancion;
        }
        if (this.quesesion == 4) {
            this.titulonotificacion = getString(R.string.escuchando) + " " + getString(R.string.sesion4) + " " + this.quecancion;
        }
        if (this.quesesion == 5) {
            this.titulonotificacion = getString(R.string.escuchando) + " " + getString(R.string.sesion5) + " " + this.quecancion;
        }
        if (this.quesesion == 6) {
            this.titulonotificacion = getString(R.string.escuchando) + " " + getString(R.string.sesion6) + " " + this.quecancion;
        }
        if (this.quesesion == 7) {
            this.titulonotificacion = getString(R.string.escuchando) + " " + getString(R.string.sesion7) + " " + this.quecancion;
        }
        if (this.quesesion == 8) {
            this.titulonotificacion = getString(R.string.escuchando) + " " + getString(R.string.sesion8) + " " + this.quecancion;
        }
        if (this.quesesion == 9) {
            this.titulonotificacion = getString(R.string.escuchando) + " " + getString(R.string.sesion9) + " " + this.quecancion;
        }
        if (this.quesesion == 10) {
            this.titulonotificacion = getString(R.string.escuchando) + " " + getString(R.string.sesion10) + " " + this.quecancion;
        }
        if (this.quesesion == 11) {
            this.titulonotificacion = getString(R.string.escuchando) + " " + getString(R.string.sesion11) + " " + this.quecancion;
        }
        if (this.quesesion == 12) {
            this.titulonotificacion = getString(R.string.escuchando) + " " + getString(R.string.sesion12) + " " + this.quecancion;
        }
        this.textonotificacion = getString(R.string.volveryparar);
        // CLEAR_TOP together with SINGLE_TOP brings back the existing screen, when it is still in
        // the task, instead of stacking a new copy.
        this.notificacionIntent = new Intent(this, SesionesdeMusica.class);
        this.notificacionIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The request code comes from the clock, cast to int. FLAG_IMMUTABLE is required for
        // PendingIntents on Android 12 and later.
        this.pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), this.notificacionIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Auto cancel removes the notification once it is tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID).setSmallIcon(this.icononotificacion).setContentTitle(this.titulonotificacion).setContentText(this.textonotificacion).setPriority(NotificationCompat.PRIORITY_DEFAULT).setContentIntent(this.pendingIntent).setAutoCancel(true);
        this.notificationManager = NotificationManagerCompat.from(this);
        // Without the POST_NOTIFICATIONS permission granted, the method returns without posting.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        this.notificationManager.notify(NOTIFICATION_ID, builder.build());
    }

    /**
     * From Android O, an empty channel ID gives false; otherwise the channel's importance decides,
     * with IMPORTANCE_NONE meaning blocked. Before O, the app-wide notification switch decides.
     */
    public boolean areNotificationsEnabled(Context context, String channelId) {
        boolean enabled = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!TextUtils.isEmpty(channelId)) {
                if (((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel(channelId).getImportance() != NotificationManager.IMPORTANCE_NONE) {
                    enabled = true;
                }
                return enabled;
            }
        } else if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            return true;
        }
        return false;
    }

    /**
     * Connects Play Billing and syncs ownership. When setup returns code 0 (OK), it queries owned
     * one-time products. handleOneTimePurchases acknowledges and flags them first. Then each
     * product ID named by a purchase is flagged true for purchase state 1 (PURCHASED) and false
     * otherwise, and products no purchase names are flagged false.
     */
    private void setupBillingClient() {
        this.billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        this.billingClient.startConnection(new BillingClientStateListener() {
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == 0) {
                    SesionesdeMusica.this.billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), new PurchasesResponseListener() {
                        public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                            if (billingResult.getResponseCode() == 0) {
                                // A successful query with an empty list skips both blocks and
                                // clears all three flags in the loop at the end.
                                if (list.size() > 0) {
                                    SesionesdeMusica.this.handleOneTimePurchases(list);
                                }
                                ArrayList<Integer> purchasedItemsIndexList = new ArrayList<>();
                                if (list.size() > 0) {
                                    for (int i2 = 0; i2 < list.size(); i2++) {
                                        String purchaseID = "";
                                        for (int j2 = 0; j2 < SesionesdeMusica.nonConsumableItemIDs.size(); j2++) {
                                            // If one purchase lists several known IDs, the last
                                            // one in list order wins. An unmatched purchase keeps
                                            // its initial value, which is not in the list, so
                                            // indexOf gives -1 and the purchase is skipped.
                                            if (list.get(i2).getProducts().contains(SesionesdeMusica.nonConsumableItemIDs.get(j2))) {
                                                purchaseID = SesionesdeMusica.nonConsumableItemIDs.get(j2);
                                            }
                                        }
                                        int index = SesionesdeMusica.nonConsumableItemIDs.indexOf(purchaseID);
                                        if (index > -1) {
                                            purchasedItemsIndexList.add(Integer.valueOf(index));
                                            if (list.get(i2).getPurchaseState() == 1) {
                                                SesionesdeMusica.this.saveNonConsumableItemValueToPref(SesionesdeMusica.nonConsumableItemIDs.get(index), true);
                                            } else {
                                                SesionesdeMusica.this.saveNonConsumableItemValueToPref(SesionesdeMusica.nonConsumableItemIDs.get(index), false);
                                            }
                                        }
                                    }
                                    // Products that no purchase in the list matched are flagged as
                                    // not owned.
                                    for (int i3 = 0; i3 < SesionesdeMusica.nonConsumableItemIDs.size(); i3++) {
                                        if (purchasedItemsIndexList.indexOf(Integer.valueOf(i3)) == -1) {
                                            SesionesdeMusica.this.saveNonConsumableItemValueToPref(SesionesdeMusica.nonConsumableItemIDs.get(i3), false);
                                        }
                                    }
                                    return;
                                }
                                for (int j3 = 0; j3 < SesionesdeMusica.nonConsumableItemIDs.size(); j3++) {
                                    SesionesdeMusica.this.saveNonConsumableItemValueToPref(SesionesdeMusica.nonConsumableItemIDs.get(j3), false);
                                }
                            }
                        }
                    });
                }
            }

            // Disconnection is not retried here. onNonConsumeClick builds a new client when a
            // purchase is attempted on one that is not ready.
            public void onBillingServiceDisconnected() {
                SesionesdeMusica.this.runOnUiThread(new Runnable() {
                    public void run() {
                    }
                });
            }
        });
        // Runs right after startConnection, before the query answers, so it applies flags cached
        // from an earlier run.
        updateTextViews();
    }

    /**
     * Starts buying a product unless the cached flag already marks it owned, in which case nothing
     * happens. A ready client starts at once; otherwise a new client is built and connected, and
     * the purchase starts when setup reports code 0 (OK).
     */
    private void onNonConsumeClick(final String nonConsumableItemId) {
        if (!getNonConsumableItemValueFromPref(nonConsumableItemId)) {
            if (this.billingClient.isReady()) {
                initiatePurchase(nonConsumableItemId, BillingClient.ProductType.INAPP);
                return;
            }
            this.billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
            this.billingClient.startConnection(new BillingClientStateListener() {
                public void onBillingSetupFinished(BillingResult billingResult) {
                    if (billingResult.getResponseCode() == 0) {
                        SesionesdeMusica.this.initiatePurchase(nonConsumableItemId, BillingClient.ProductType.INAPP);
                    }
                }

                public void onBillingServiceDisconnected() {
                    SesionesdeMusica.this.runOnUiThread(new Runnable() {
                        public void run() {
                        }
                    });
                }
            });
        }
    }

    /**
     * Looks up the product's details. If the query succeeds with at least one result, it launches
     * the Play purchase sheet for the first one. A failed or empty lookup ends with nothing shown.
     */
    private void initiatePurchase(String productId, String productType) {
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        productList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(productType).build());
        this.billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(productList).build(), new ProductDetailsResponseListener() {
            public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
                if (billingResult.getResponseCode() == 0 && list.size() > 0) {
                    List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
                    productDetailsParamsList.add(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(list.get(0)).build());
                    SesionesdeMusica.this.billingClient.launchBillingFlow(SesionesdeMusica.this, BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build());
                }
            }
        });
    }

    /**
     * Play's purchase callback. Code 0 (OK) with a list processes the purchases. Code 7
     * (ITEM_ALREADY_OWNED) re-queries owned products so the flags catch up. Code 1 (USER_CANCELED)
     * and any other code post empty runnables and change nothing.
     */
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        if (billingResult.getResponseCode() == 0 && list != null) {
            handleOneTimePurchases(list);
        } else if (billingResult.getResponseCode() == 7) {
            this.billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), new PurchasesResponseListener() {
                public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                    if (billingResult.getResponseCode() == 0 && list.size() > 0) {
                        SesionesdeMusica.this.handleOneTimePurchases(list);
                    }
                }
            });
        } else if (billingResult.getResponseCode() == 1) {
            runOnUiThread(new Runnable() {
                public void run() {
                }
            });
        } else {
            runOnUiThread(new Runnable() {
                public void run() {
                }
            });
        }
    }

    /**
     * Handles each pair of purchase and known product ID it lists. State 1 (PURCHASED) that is not
     * yet acknowledged is acknowledged, and on an OK reply the flag is set and the screen updated
     * on the UI thread. An already acknowledged purchase whose flag is still false is flagged now.
     * State 2 (PENDING) changes nothing, and state 0 (UNSPECIFIED_STATE) clears the flag.
     * Acknowledging matters because Play refunds one-time purchases left unacknowledged for a few
     * days.
     */
    void handleOneTimePurchases(List<Purchase> purchases) {
        for (int i2 = 0; i2 < purchases.size(); i2++) {
            for (int j2 = 0; j2 < nonConsumableItemIDs.size(); j2++) {
                if (purchases.get(i2).getProducts().contains(nonConsumableItemIDs.get(j2))) {
                    if (purchases.get(i2).getPurchaseState() == 1) {
                        // The loop index is copied to a final local so the callback, which runs
                        // later, uses the index of this product.
                        final int finalJ = j2;
                        if (!purchases.get(i2).isAcknowledged()) {
                            billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchases.get(i2).getPurchaseToken()).build(), new AcknowledgePurchaseResponseListener() {
                                public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                                    if (billingResult.getResponseCode() == 0) {
                                        runOnUiThread(new Runnable() {
                                            public void run() {
                                                saveNonConsumableItemValueToPref(nonConsumableItemIDs.get(finalJ), true);
                                                updateTextViews();
                                            }
                                        });
                                    }
                                }
                            });
                        } else if (!getNonConsumableItemValueFromPref(nonConsumableItemIDs.get(j2))) {
                            final int finalJ2 = j2;
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    saveNonConsumableItemValueToPref(nonConsumableItemIDs.get(finalJ2), true);
                                    updateTextViews();
                                }
                            });
                        }
                    } else if (purchases.get(i2).getPurchaseState() == 2) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                            }
                        });
                    } else if (purchases.get(i2).getPurchaseState() == 0) {
                        final int finalJ3 = j2;
                        runOnUiThread(new Runnable() {
                            public void run() {
                                saveNonConsumableItemValueToPref(nonConsumableItemIDs.get(finalJ3), false);
                                updateTextViews();
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * clear() empties "compramusicarelajante" before writing, so the ad mode is the only value
     * kept in that file.
     */
    public void guardaranuncios() {
        String str = String.valueOf(this.anunciossino);
        SharedPreferences.Editor editor = this.DatoCompraInapp.edit();
        editor.clear();
        editor.putString("anunciossiono", str);
        editor.commit();
    }
}
