package teltezo.meditationrelaxingmusic;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.android.gms.ads.AdView;

import java.util.Calendar;

/**
 * A single activity that holds every screen in one layout and switches between them by toggling
 * visibility, driven by quepantalla through verPantalla().
 */
public class Principal extends Activity {

    private MediaPlayer mediaPlayer;
    private MediaPlayer mediaplayerSegundo;
    /**
     * Track id made as session * 100 + slot, so session 11, slot 4 is 1104. Screen 3 picks its
     * description text from this value.
     */
    int quecancion;

    RelativeLayout relativeCargando;
    RelativeLayout relativeHome;
    RelativeLayout relativeTipoElegida;
    RelativeLayout relativeGeneral;
    RelativeLayout relativeMusica;

    LinearLayout linearbanner;

    Button sesion1, sesion2, sesion3, sesion4, sesion5, sesion6, sesion7, sesion8, sesion9, sesion10, sesion11, sesion12;

    Bitmap bitmap1;
    Bitmap bitmap2;
    Bitmap bitmap3;
    Bitmap bitmap4;
    Bitmap bitmap5;
    Bitmap bitmap6;
    Bitmap bitmap7;
    Bitmap bitmap8;
    Bitmap bitmap9;
    Bitmap bitmap10;
    Bitmap bitmap11;
    Bitmap bitmap12;

    /**
     * Screen code read by verPantalla(): 0 loading, 1 home, 2 session list, 3 player, 4 exit. Any
     * other value leaves every view as it was.
     */
    int quepantalla;
    int quesesion;
    int saliroseguir;
    int quetema;

    TextView frasemotivadorasalir;
    String parteFinal;

    LinearLayout linearSalir;

    SharedPreferences DatoPersonalizar;

    Button sleepmode;
    int nuevasiono;

    Button playuno;
    Button musicaplay;
    Button musicanumero;
    TextView musicaTexto;
    int musicaquenumero, musicaquesesion;

    LinearLayout linearsonidos;
    LinearLayout linearsesiones123, linearsesiones456, linearsesiones789, linearsesiones101112;

    /**
     * On the home screen, 1 in these flags allows a banner and 2 forces it off. banner100sino == 1
     * gives the second banner priority on the session list.
     */
    int adsmusicasino;
    int bannersino;
    int banner100sino;

    private AdView adView;

    private AdView adView100;

    /*
     * Shows and hides views and ad banners for the current screen, and clears
     * or refreshes the session, music and exit-screen widgets.
     */
    public void verPantalla() {
        // Each screen block is a separate if. A value outside 0–4 matches none, and the method
        // changes nothing.
        if (quepantalla == 0) {
            relativeCargando.setVisibility(View.VISIBLE);
            relativeHome.setVisibility(View.GONE);
            relativeTipoElegida.setVisibility(View.GONE);
            relativeMusica.setVisibility(View.GONE);
            linearbanner.setVisibility(View.GONE);
            linearSalir.setVisibility(View.GONE);
            // Only this screen sets linearsonidos. The other screens leave it in whatever state it
            // was last given.
            linearsonidos.setVisibility(View.VISIBLE);


        }

        if (quepantalla == 1) {
            relativeCargando.setVisibility(View.GONE);
            relativeHome.setVisibility(View.VISIBLE);
            relativeTipoElegida.setVisibility(View.GONE);
            relativeMusica.setVisibility(View.GONE);
            linearbanner.setVisibility(View.VISIBLE);
            linearSalir.setVisibility(View.GONE);


            if (adsmusicasino == 1 && isNetworkConnected() && bannersino == 1) {
                adView.setVisibility(View.VISIBLE);
                adView100.setVisibility(View.GONE);
            } else {
                adView.setVisibility(View.GONE);
                adView100.setVisibility(View.GONE);
            }


            // Backgrounds are cleared before the bitmaps below are recycled. A view that still
            // draws a recycled Bitmap throws at draw time, so keep this order.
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

            // The isRecycled check skips bitmaps that are already freed. Setting the field to null
            // afterwards makes later passes skip it, and it drops the reference.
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


            // This runs after the network-aware choice above, so whatever it sets is the final
            // visibility of adView on this screen.
            if (adsmusicasino == 1 && bannersino == 1) {
                adView.setVisibility(View.VISIBLE);

            }

            // Either flag at 2 is enough to hide the banner, whatever the other flag holds.
            if (adsmusicasino == 2 || bannersino == 2) {
                adView.setVisibility(View.GONE);
            }

        }

        if (quepantalla == 2) {
            relativeCargando.setVisibility(View.GONE);
            relativeHome.setVisibility(View.GONE);
            relativeTipoElegida.setVisibility(View.VISIBLE);
            relativeMusica.setVisibility(View.GONE);
            linearbanner.setVisibility(View.VISIBLE);
            linearSalir.setVisibility(View.GONE);

            // With ads off or no network, neither ad view is touched here. Each keeps the
            // visibility the previous screen gave it.
            if (adsmusicasino == 1 && isNetworkConnected()) {
                // The wide banner wins over the standard one when both are enabled.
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

            // All four rows and all twelve buttons are reset to visible and blank first. The
            // session blocks below then refill them, and the row hiding further down can only
            // remove rows.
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


            // Before each imgpeque call, quecancion is set to that slot's id. When a block
            // finishes, quecancion holds the id of slot 12, for example 312 for session 3.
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
            // Sessions 13 and 14 share the slot layout. Screen 3 maps their ids to the binaural
            // and solfeggio texts.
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


            // Sessions 3, 4 and 6 end up with six buttons, because both lower rows are hidden. The
            // imgpeque calls above still ran for the hidden slots.
            if (quesesion == 3 || quesesion == 4 || quesesion == 6) {
                linearsesiones789.setVisibility(View.GONE);
            }

            // Sessions 5, 8 and 10 hide only the last row and show nine buttons.
            if (quesesion == 3 || quesesion == 4 || quesesion == 5 || quesesion == 6 || quesesion == 8 || quesesion == 10) {
                linearsesiones101112.setVisibility(View.GONE);
            }

            // Session 20 sets no track ids. It relies on favoritasTipoElegida() after all twelve
            // buttons were cleared above.
            if(quesesion==20){
                favoritasTipoElegida();

            }


            // Both players are released and dropped on leaving for the list, so no track keeps
            // playing behind it. The next screen starts with null players.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = null;
            if (mediaplayerSegundo != null) {
                mediaplayerSegundo.release();
            }

            mediaplayerSegundo = null;
        }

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


            // The theme is stored as a string and parsed. A missing key gives 1, and a non-numeric
            // stored value throws NumberFormatException. quetema must be set before vertema()
            // runs.
            DatoPersonalizar = getSharedPreferences("personalizartema", Context.MODE_PRIVATE);
            quetema = Integer.parseInt(DatoPersonalizar.getString("quetemaes", "1"));
            vertema();

            // Only ids 1301–1312 and 1401–1412 have text here. Any other id leaves musicaTexto
            // showing its previous content.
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


            // For the binaural and solfeggio sessions, the music selector restarts at section 1,
            // number 1, with the play icon shown.
            if (quesesion == 13 || quesesion == 14) {
                musicaquesesion = 1;
                vermusicatexto();
                musicaquenumero = 1;
                // Concatenating with "" turns the int into text. Passing the int directly would be
                // read as a string resource id.
                musicanumero.setText("" + musicaquenumero);
                musicaplay.setBackground(null);
                musicaplay.setBackgroundResource(R.drawable.play1);

            }

            // Both players are released before initViews() and queImgGrandeEs() run. Whatever
            // those set up starts with no player still holding the previous track.
            nuevasiono = 1;
            if (mediaplayerSegundo != null) {
                mediaplayerSegundo.release();
            }
            mediaplayerSegundo = null;

            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = null;
            playuno.setText(getString(R.string.play_str1));

            initViews();

            queImgGrandeEs();

            // saliroseguir is set before comprobarcorazon() is called.
            saliroseguir = 2;
            comprobarcorazon();

            sleepmode.setText("");

        }
        if (quepantalla == 4) {
            relativeCargando.setVisibility(View.GONE);
            relativeHome.setVisibility(View.GONE);
            relativeTipoElegida.setVisibility(View.GONE);
            relativeMusica.setVisibility(View.GONE);
            linearbanner.setVisibility(View.GONE);
            linearSalir.setVisibility(View.VISIBLE);
            frasemotivadorasalir.setText("");
            // Calendar.getInstance() uses the device's default time zone and locale, so the hour
            // is local time.
            Calendar calendar = Calendar.getInstance();
            int quehora = calendar.get(Calendar.HOUR_OF_DAY);
            // Hours 6–13 pick the day phrase, 14–19 the afternoon phrase, and 0–5 or 20–23 the
            // night phrase. The three ranges cover 0–23, so parteFinal is always assigned. For
            // example, 13 gives day, 14 gives afternoon, 5 gives night and 20 gives night.
            if (quehora > 5 && quehora < 14) {
                parteFinal = getResources().getString(R.string.frasesalirdia);
            }
            if (quehora > 13 && quehora < 20) {
                parteFinal = getResources().getString(R.string.frasesalirtarde);
            }
            if (quehora < 6 || quehora > 19) {
                parteFinal = getResources().getString(R.string.frasesalirnoche);
            }

            // The fixed phrase comes first, then a line break, then the part that depends on the
            // time of day.
            frasemotivadorasalir.setText(getString(R.string.frasesalir) + "\n" + parteFinal);

        }

    }
}
