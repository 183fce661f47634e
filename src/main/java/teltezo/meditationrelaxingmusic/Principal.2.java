package teltezo.meditationrelaxingmusic;

import static android.content.ContentValues.TAG;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class Principal extends Activity {
    private AdView adView100;

    int adsmusicasino,anunciosiniciadossino,bannersonidossino;

    SharedPreferences DatoCompraInapp;

    private AdView adView;

    private FirebaseAnalytics mFirebaseAnalytics;

    int vipaplicadosino,havotadosino;

    Button btnvip,quitarads,personalizar,musicanumero,musicasesion,musicaplay;

    TextView sonidostexto,frasemotivadora;

     private ConsentInformation consentInformation;

     String frase;

     CountDownTimer tiempoportada;

     int diadehoy,ultimodia,visto;

     int quefrase,diasusandola,promo,onboardingpagina;

     int quepantalla,quesesion;

     private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

     LinearLayout linearsonidos;


    /**
     * Reads the stored purchase flag and restyles the screen only when it is 2 while
     * vipaplicadosino is also 2; a stored value that is not an integer makes parseInt throw.
     */
    public void vercomprasinapp() {
        DatoCompraInapp = getSharedPreferences("compramusicarelajante",Context.MODE_PRIVATE);
        adsmusicasino = Integer.parseInt(DatoCompraInapp.getString("anunciossiono", "1"));
        if (adsmusicasino == 2 && vipaplicadosino == 2) {
            adView.setVisibility(View.GONE);
            btnvip.setBackground(null);
            btnvip.setBackgroundResource(R.drawable.btnvipsi);
            quitarads.setBackground(null);
            quitarads.setBackgroundResource(R.drawable.btnvipsi);
            personalizar.setBackground(null);
            personalizar.setBackgroundResource(R.drawable.btnpersonalizar);
            vertema();
            musicasesion.setBackground(null);
            musicasesion.setBackgroundResource(R.drawable.botonblanco);
            musicanumero.setBackground(null);
            musicanumero.setBackgroundResource(R.drawable.botonblanco);
            musicaplay.setBackground(null);
            musicaplay.setBackgroundResource(R.drawable.play1);
            // Resetting to 1 keeps the restyle from repeating on later calls until vipaplicadosino
            // is set back to 2.
            vipaplicadosino = 1;
            }
    }

    private boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // True whenever any network is active, even one with no working internet access.
        return connectivityManager.getActiveNetworkInfo() != null;

    }

    public void verconsetimiento() {
        quepantalla=0;
        verPantalla();
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // The success path can call initializeMobileAdsSdk a second time after the direct check
        // below; the guard there makes the second call skip SDK setup and verportada.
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
                                // Consent has been gathered.
                                if (consentInformation.canRequestAds()) {
                                    initializeMobileAdsSdk();
                                }
                            });
                },
                requestConsentError -> {
                    // Consent gathering failed.
                    Log.w(TAG, String.format("%s: %s",
                            requestConsentError.getErrorCode(),
                            requestConsentError.getMessage()));
                });


        // Check if you can initialize the Google Mobile Ads SDK in parallel
        // while checking for new consent information. Consent obtained in
        // the previous session can be used to request ads.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk();
        }
    }

    private void initializeMobileAdsSdk() {

        // All four consent types are granted on every call, including calls that return early
        // below.
        Map<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> consentSettings =
                new EnumMap<>(FirebaseAnalytics.ConsentType.class);
        consentSettings.put(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE,
                FirebaseAnalytics.ConsentStatus.GRANTED);

        consentSettings.put(FirebaseAnalytics.ConsentType.AD_STORAGE, FirebaseAnalytics.ConsentStatus.GRANTED);
        consentSettings.put(FirebaseAnalytics.ConsentType.AD_USER_DATA, FirebaseAnalytics.ConsentStatus.GRANTED);
        consentSettings.put(FirebaseAnalytics.ConsentType.AD_PERSONALIZATION, FirebaseAnalytics.ConsentStatus.GRANTED);
        mFirebaseAnalytics.setConsent(consentSettings);

        // The Mobile Ads SDK is initialized only once.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }
        new Thread(
                () -> {
                    // Initialize the Google Mobile Ads SDK on a background thread.
                    MobileAds.initialize(this, initializationStatus -> {
                    });
                    // The ad views must be touched on the UI thread, so loading is posted back
                    // from the worker thread.
                    runOnUiThread(
                            () -> {
                                AdRequest adRequest = new AdRequest.Builder().build();
                                adView.loadAd(adRequest);
                                AdRequest adRequest100 = new AdRequest.Builder().build();
                                adView100.loadAd(adRequest100);
                                visto=1;
                                cargarintersticial();
                            });
                })
                .start();
        // Runs right away on the calling thread, without waiting for the background initialization
        // or the ad loads.
        anunciosiniciadossino=1;
        verportada();
    }

    public void verportada() {
        quepantalla=0;
        verPantalla();
        // The phrase index and the day count each advance at most once per distinct day; repeat
        // calls on the same day keep them unchanged.
        if(diadehoy!=ultimodia){
            quefrase=quefrase+1;
            ultimodia=diadehoy;
            diasusandola=diasusandola+1;
         }

        frasemotivadora.setText("");

        // The reset comes after the increment, so phrases cycle 1 to 16: a new day at 16 gives 17,
        // which becomes 1.
        if(quefrase == 17) {
            quefrase=1;
        }

        // If quefrase is outside 1 to 16 (for example 0 on the same day), frase keeps its previous
        // value.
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
            // Phrase 16 is shown without the surrounding quote marks.
            frase = getString(R.string.onboarding1frase1);
        }
        frasemotivadora.setText(frase);

        if(bannersonidossino == 2) {
            linearsonidos.setVisibility(View.INVISIBLE);
            linearsonidos.setBackground(null);
            sonidostexto.setText("");
         }
        // Saves the updated day and phrase counters before the timer starts.
        guardadatosportada();

        // The cover stays for 5 seconds, then onFinish runs; the ticks do nothing.
        tiempoportada = new CountDownTimer(5000,1000) {
            @Override
            public void onTick(long l) {

           }

            @Override
            public void onFinish() {
                quepantalla=1;
                verPantalla();

                // Any session value above 0 shows the interstitial, and no promotion is checked.
                if (quesesion>0){
                    displayInterstitial();
                }
                else{
                     // promo stores the last day milestone shown and is saved before navigating,
                     // so each milestone page opens only once. The day checks are mutually
                     // exclusive, so at most one fires per run.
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
                    // Example: on day 4 with adsmusicasino 1 and promo 2, promo becomes 4 and page
                    // 3 opens. Pages 3 require adsmusicasino 1, pages 4 require havotadosino 2.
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

}
