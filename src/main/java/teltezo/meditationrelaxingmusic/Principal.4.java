package teltezo.meditationrelaxingmusic;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class Principal extends Activity
{
    SharedPreferences DatosPortada;
    SharedPreferences DatosVotar;
    int adsmusicasino;
    int anunciosiniciadossino;
    int bannersonidossino;
    Bitmap bitmap1;
    Bitmap bitmap2;
    Bitmap bitmap3;
    Bitmap bitmap4;
    Bitmap bitmap5;
    Bitmap bitmap6;
    Bitmap bitmap7;
    Bitmap bitmap8;
    int diasusandola;
    int favorita1;
    int favorita10;
    int favorita11;
    int favorita12;
    int favorita2;
    int favorita3;
    int favorita4;
    int favorita5;
    int favorita6;
    int favorita7;
    int favorita8;
    int favorita9;
    int havotadosino;
    int onboardingpagina;
    int promo;
    int quecancion;
    int quefrase;
    int queimagenpeque;
    int quepantalla;
    int quesesion;
    Button sesion1;
    Button sesion10;
    Button sesion11;
    Button sesion12;
    Button sesion2;
    Button sesion3;
    Button sesion4;
    Button sesion5;
    Button sesion6;
    Button sesion7;
    Button sesion8;
    Button sesion9;
    TextView sesionelegida;
    int ultimodia;
//HAGO MIS COSAS CUANDO ME PULSAN
//////////////////////////////////////////
        public void vertipo1(View view)
        {
            // Each vertipo sets the session whose tracks the twelve buttons will play, shows its
            // title and switches to screen 2. The session number becomes the hundreds of every
            // track code.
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
        // Sessions 13 and 14 relabel all twelve buttons with their own track names after switching
        // screens.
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
        // In favorites mode (quesesion 20), each button plays its stored track code. A value of 0
        // marks an empty slot, and the tap is ignored.
        if(quesesion==20)
        {
            if(favorita1!=0){
                quecancion=favorita1;
        comunSesiones();}
        }
        else  {
        // Track code is session times 100 plus the button number. For example, session 3 and
        // button 7 give 307, and session 14 and button 12 give 1412.
        quecancion=quesesion*100+1;
        comunSesiones();
        }
    }
    public void lasesion2(View view)
    {
        if(quesesion==20)
        {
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
           // Slot 5 is the one exception: when empty and adsmusicasino is 1, it opens onboarding
           // page 3 instead of doing nothing.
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
        // Tracks other than x01 need a connection. Offline, they show the popup and go no further.
        // Online, the ad flags decide what happens: adsmusicasino 1 with anunciosiniciadossino 2
        // goes to verconsetimiento, 1 with 1 tries the interstitial, and adsmusicasino 2 opens
        // screen 3 directly. Any other combination leaves the screen unchanged.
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
    public void verdatosportada()
    {
        // All values are stored as strings and parsed here. A missing key reads as 0, except the
        // banner flag, which defaults to 1. A stored value that is not an integer makes parseInt
        // throw NumberFormatException.
        DatosPortada=getSharedPreferences("portadadatos",0);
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
     * DatosPortada is assigned in verdatosportada, so that must run first or edit() is called on
     * null.
     */
    public void guardadatosportada()
    {
        String elultimodia=String.valueOf(ultimodia);
        String losdiasusandola=String.valueOf(diasusandola);
        String eldiapromocion=String.valueOf(promo);
        String lafrase=String.valueOf(quefrase);
        String elbanner=String.valueOf(bannersonidossino);
        SharedPreferences.Editor editor=DatosPortada.edit();
        // The file is cleared before the five keys are rewritten, so any other key kept in
        // portadadatos is dropped on every save.
        editor.clear();
        editor.putString("elultimoday",elultimodia);
        editor.putString("diasusandolaapp",losdiasusandola);
        editor.putString("diapromocion",eldiapromocion);
        editor.putString("lafrase",lafrase);
        editor.putString("elbannersonidossino",elbanner);
        // commit writes synchronously on the calling thread.
        editor.commit();
    }
    public void verdatosvotar()
    {
        DatosVotar=getSharedPreferences("paravotar",0);
        // With no stored vote, havotadosino reads as 2.
        havotadosino=Integer.parseInt(DatosVotar.getString("elvoto","2"));
    }
    public void dasonidos(View view)
    {
        // Opens the store page of the sleepsoundsmeditate app in whatever handles ACTION_VIEW.
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=teltezo.sleepsoundsmeditate")));
        // Banner flag 2 is persisted at once, so the change survives a restart.
        bannersonidossino=2;
        guardadatosportada();
    }
private InterstitialAd interstitialAd;
CountDownTimer nuevointersti;
int visto=0;
/**
 * Loads one interstitial into interstitialAd. A failed load leaves the field null, which makes
 * displayInterstitial fall back to screen 3.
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

                    // The callback is attached to the loaded ad before storing it, so dismissal
                    // always triggers the screen change and the cooldown.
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
                                    // Closing the ad continues to the player screen, so the track
                                    // the user picked still opens.
                                    quepantalla=3;
                                    verPantalla();

                                    // Cooldown of 90000 ms (90 s) between interstitials. The next
                                    // ad is requested only when it ends, and setting visto to 1 is
                                    // what lets displayInterstitial show again.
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
                    interstitialAd = null;

                }
            });
}
public void displayInterstitial() {
    // Both conditions must hold. visto is set to 1 by the 90 s timer after an ad is dismissed, and
    // set to 2 just before showing, so a second show needs the cooldown to finish and a fresh ad
    // to load. Otherwise the track opens straight away on screen 3.
    if (visto==1 && interstitialAd != null) {
        quepantalla=0;
        verPantalla();
        // Screen 0 stays up for 2 s before the ad appears. The timer ticks every second, but only
        // onFinish does anything.
        new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {

                visto = 2;
                interstitialAd.show(Principal.this);

            }
        }.start();
    } else {
        quepantalla=3;
        verPantalla();

    }
}
public void popupnointernet()
{
    LayoutInflater layoutInflater=(LayoutInflater)getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
    View popup=layoutInflater.inflate(R.layout.temporizador,null);
    final PopupWindow popupWindow=new PopupWindow(popup,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
    final EditText edittextminutos=(EditText) popup.findViewById(R.id.edittextminutos);
    final LinearLayout lineartemporizador=(LinearLayout)popup.findViewById(R.id.lineartemporizador);
    final TextView titulo=(TextView)popup.findViewById(R.id.titulo);
    final TextView subtitulo=(TextView)popup.findViewById(R.id.subtitulo);
    Button buttonok=(Button)popup.findViewById(R.id.buttonok);
    Button buttoncancel=(Button)popup.findViewById(R.id.buttoncancel);
    ////Creamos la tipografía a partir del .ttf
    Typeface tipografitimer = Typeface.createFromAsset(getAssets(), "poetsenOne.ttf");
    //Ponemos la tipografía al textview...
    titulo.setTypeface(tipografitimer);
    //Ponemos la tipografía al textview...
    subtitulo.setTypeface(tipografitimer);
    titulo.setText(R.string.activarinternet);
    subtitulo.setText(R.string.activarinternettexto);
    // This popup reuses the temporizador layout, so the minutes field and cancel button are hidden
    // to leave just a message and OK.
    edittextminutos.setVisibility(View.GONE);
    buttoncancel.setVisibility(View.GONE);
    // OK clears the texts and backgrounds before dismissing, and does not start playback; the user
    // has to tap the track again once online.
    buttonok.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {lineartemporizador.setBackground(null);edittextminutos.setBackground(null);titulo.setText("");subtitulo.setText("");edittextminutos.setText("");buttonok.setBackground(null);buttoncancel.setBackground(null);popupWindow.dismiss();};});
    popupWindow.showAsDropDown(buttonok,0,0);
}
    /**
     * queimgpequees runs first because decodeResource reads queimagenpeque. Each button gets its
     * image with a 30 px corner radius, and only buttons 1 to 8 have such a method.
     */
    public void imgpeque1(){queimgpequees();bitmap1=BitmapFactory.decodeResource(getResources(), queimagenpeque);RoundedBitmapDrawable dx= RoundedBitmapDrawableFactory.create(getResources(),bitmap1);dx.setCornerRadius(30.0f);sesion1.setBackground(dx);}
    public void imgpeque2(){queimgpequees();bitmap2=BitmapFactory.decodeResource(getResources(), queimagenpeque);RoundedBitmapDrawable dx= RoundedBitmapDrawableFactory.create(getResources(),bitmap2);dx.setCornerRadius(30.0f);sesion2.setBackground(dx);}
    public void imgpeque3(){queimgpequees();bitmap3=BitmapFactory.decodeResource(getResources(), queimagenpeque);RoundedBitmapDrawable dx= RoundedBitmapDrawableFactory.create(getResources(),bitmap3);dx.setCornerRadius(30.0f);sesion3.setBackground(dx);}
    public void imgpeque4(){queimgpequees();bitmap4=BitmapFactory.decodeResource(getResources(), queimagenpeque);RoundedBitmapDrawable dx= RoundedBitmapDrawableFactory.create(getResources(),bitmap4);dx.setCornerRadius(30.0f);sesion4.setBackground(dx);}
    public void imgpeque5(){queimgpequees();bitmap5=BitmapFactory.decodeResource(getResources(), queimagenpeque);RoundedBitmapDrawable dx= RoundedBitmapDrawableFactory.create(getResources(),bitmap5);dx.setCornerRadius(30.0f);sesion5.setBackground(dx);}
    public void imgpeque6(){queimgpequees();bitmap6=BitmapFactory.decodeResource(getResources(), queimagenpeque);RoundedBitmapDrawable dx= RoundedBitmapDrawableFactory.create(getResources(),bitmap6);dx.setCornerRadius(30.0f);sesion6.setBackground(dx);}
    public void imgpeque7(){queimgpequees();bitmap7=BitmapFactory.decodeResource(getResources(), queimagenpeque);RoundedBitmapDrawable dx= RoundedBitmapDrawableFactory.create(getResources(),bitmap7);dx.setCornerRadius(30.0f);sesion7.setBackground(dx);}
    public void imgpeque8(){queimgpequees();bitmap8=BitmapFactory.decodeResource(getResources(), queimagenpeque);RoundedBitmapDrawable dx= RoundedBitmapDrawableFactory.create(getResources(),bitmap8);dx.setCornerRadius(30.0f);sesion8.setBackground(dx);}
}
