package teltezo.meditationrelaxingmusic;

import android.Manifest;
import android.app.Activity;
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
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import com.google.android.gms.ads.AdView;

public class Principal extends Activity  {

    int quesesion, favorita1, favorita2, favorita3, favorita4, favorita5, favorita6, favorita7,
            favorita8, favorita9, favorita10, favorita11, favorita12, onboardingpagina;
    RelativeLayout relativeGeneral, relativeHome, relativeTipoElegida, relativeMusica, relativeCargando;
    LinearLayout linearbanner, linearSalir, linearsesiones789, linearsesiones101112, linearsonidos;
    NotificationManagerCompat notificationManager;
    PendingIntent pendingIntent;
    Intent notificacionIntent;
    String titulonotificacion;
    String textonotificacion;
    int icononotificacion;
    Button btnvip, btnmasapps, btnvotar, playuno, sesion1, sesion2, sesion3, sesion4, sesion5, sesion6, sesion7, sesion8, sesion9,
            sesion10, sesion11, sesion12, favoritas;
    TextView portadaloading, frasemotivadora, sonidostexto, titulo;
    int bannersino, banner100sino, adsmusicasino, quecancion, quepantalla, saliroseguir;

    private AdView adView, adView100;
    private MediaPlayer mediaPlayer, mediaplayerSegundo;
    CountDownTimer nuevointersti;
    CountDownTimer startcountdown;
    SharedPreferences DatosOnboarding;

    private void notificacion() {
        createNotificationChannel();
        icononotificacion = R.drawable.ico1;

        // Only values 1 to 14 and 20 (the favourites list) set a title. Any other value keeps the
        // title from the previous call, or null on the first call.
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
        // Tapping the notification brings back the existing Principal instead of stacking a new
        // copy on top of it.
        notificacionIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The long millisecond clock is cut to its low 32 bits, which may be negative. Each call
        // then usually gets a new request code, so FLAG_UPDATE_CURRENT does not overwrite the
        // intent of an earlier notification.
        int requestCode = (int) System.currentTimeMillis();
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
        pendingIntent = PendingIntent.getActivity(this, requestCode, notificacionIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // This channel id must match the one created in createNotificationChannel, or nothing is
        // shown on Android 8 and later.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "relaxing_music_channel")
             .setSmallIcon(icononotificacion).setContentTitle(titulonotificacion)
            .setContentText(textonotificacion).setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingIntent).setAutoCancel(true);
        notificationManager = NotificationManagerCompat.from(this);
        // Without the permission the notification is built but silently not posted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The fixed id 1 makes each call replace the previous notification instead of adding
        // another.
        notificationManager.notify(1, builder.build());
    }

    /**
     * Channels exist only from Android 8. Creating a channel that already exists does not reset
     * the importance the user chose.
     */
    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "relaxing_music_channel";
            String channelName = "My Notifications";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            channel.setDescription("Channel description");
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Returns false for an empty id, for a channel that has not been created yet, or for one the
     * user set to no importance. Below Android 8 only the app-wide switch is checked.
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
        onboardingpagina = 4;
        irOnboarding();
    }

    public void damasapps(View Vista) {
        LayoutInflater layoutInflater
            = (LayoutInflater) getBaseContext()
            .getSystemService(LAYOUT_INFLATER_SERVICE);
        final View popupView = layoutInflater.inflate(R.layout.temporizador, null);
        final PopupWindow popupWindow = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        final EditText edittextminutos = (EditText) popupView.findViewById(R.id.edittextminutos);
        final LinearLayout lineartemporizador = (LinearLayout) popupView.findViewById(R.id.lineartemporizador);
        final TextView titulo = (TextView) popupView.findViewById(R.id.titulo);
        final TextView subtitulo = (TextView) popupView.findViewById(R.id.subtitulo);
        final Button buttonok = (Button) popupView.findViewById(R.id.buttonok);
        final Button buttoncancel = (Button) popupView.findViewById(R.id.buttoncancel);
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
        popupWindow.showAsDropDown(buttonok, 0, 0);
    }

    /**
     * On the music screen, setting saliroseguir to 1 keeps onPause from posting the playback
     * notification while Onboarding opens.
     */
    public void davip(View Vista) {
        if (quepantalla==3) { saliroseguir = 1; }
        onboardingpagina = 3;
        irOnboarding();
    }


    public void dasalirok(View Vista) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    public void dasalircancel(View Vista) {
        quepantalla = 1;
        verPantalla();
    }

    /**
     * This must run before guardarOnboarding, which writes through DatosOnboarding. A stored value
     * that is not a number makes parseInt throw.
     */
    public void datosOnboarding() {
        DatosOnboarding = getSharedPreferences("onboarding", Context.MODE_PRIVATE);
        String pagina = DatosOnboarding.getString("queonboardingpagina", "1");
        onboardingpagina = Integer.parseInt(pagina);
    }

    public void guardarOnboarding() {
        String pagina = String.valueOf(onboardingpagina);
        SharedPreferences.Editor editor = DatosOnboarding.edit();
        // clear() also removes any other key in the "onboarding" file. commit() writes
        // synchronously, so the page is stored before irOnboarding starts the next activity.
        editor.clear();
        editor.putString("queonboardingpagina", pagina);
        editor.commit();
    }

    public void irOnboarding() {

        // The page is saved first so that Onboarding can read it when it starts.
        guardarOnboarding();
        Intent intent = new Intent(Principal.this, Onboarding.class);
        startActivity(intent);
    }

    public void davolverTipoElegida(View Vista) {
        quepantalla = 1;
        verPantalla();
    }

    public void davolverMusica(View Vista) {
        deMusicaaTipoElegida();
    }

    /**
     * Leaves the music screen: it stops the background notification, releases both players and
     * shows the list screen (quepantalla 2).
     */
    public void deMusicaaTipoElegida() {
        saliroseguir = 1;
        playuno.setText(getString(R.string.play_str1));
        quepantalla = 2;
        relativeCargando.setVisibility(View.GONE);
        relativeHome.setVisibility(View.GONE);
        relativeTipoElegida.setVisibility(View.VISIBLE);
        relativeMusica.setVisibility(View.GONE);
        linearbanner.setVisibility(View.VISIBLE);
        linearSalir.setVisibility(View.GONE);
        // Ad visibility changes only when adsmusicasino is 1 and there is a network. The 100
        // banner takes precedence over the normal one, and otherwise both banners keep their
        // current state.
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
        // Nulling the players after release lets the null checks in onResume and onPause skip
        // them.
        mediaPlayer = null;
        if (mediaplayerSegundo != null) { mediaplayerSegundo.release(); }
        mediaplayerSegundo = null;
        // Session 20 is the favourites list, so its slots are redrawn on return.
        if(quesesion==20){
            favoritasTipoElegida();
        }
    }

    /**
     * A favorita value of 0 marks an empty slot, which gets the translucent rounded box. Slot 1
     * shares this drawable with all other empty slots.
     */
    public void favoritasTipoElegida() {
        GradientDrawable backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setShape(GradientDrawable.RECTANGLE);
        backgroundDrawable.setColor(Color.parseColor("#3EFFFFFF"));
        backgroundDrawable.setCornerRadius(30);
        if (favorita1 == 0 && favorita2 == 0 && favorita3 == 0 && favorita4 == 0 && favorita5 == 0 && favorita6 == 0 && favorita7 == 0 && favorita8 == 0 && favorita9 == 0 && favorita10 == 0 && favorita11 == 0 && favorita12 == 0) {
            sesion1.setBackground(backgroundDrawable);
            sesion2.setBackground(backgroundDrawable);
            sesion3.setBackground(backgroundDrawable);
        }else{
            // With adsmusicasino 1 only slots 1 to 3 count. If only slots 4 to 12 are filled,
            // nothing in this block is drawn. With 2, all twelve slots are drawn. Any other value
            // draws nothing unless every slot is empty.
            if ((adsmusicasino==1 && (favorita1>0 || favorita2>0 || favorita3>0) )
                    || (adsmusicasino==2 && (favorita1>0 || favorita2>0 || favorita3>0 || favorita4>0 || favorita5>0 || favorita6>0 || favorita7>0 || favorita8>0 || favorita9>0 || favorita10>0 || favorita11>0 || favorita12>0)) ) {
                if (favorita1 == 0) {
                    sesion1.setBackground(backgroundDrawable);
                } else {
                    // quecancion is set just before each imgpeque call. After the block it holds
                    // the last non-empty slot.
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
        // With adsmusicasino 1, only the middle cell of the second row stays visible and shows the
        // favoritasvip image. Rows 7 to 12 are hidden.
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

    /**
     * The base method is never called, so Back never closes the activity here. It only moves
     * between screens: home goes to 4, 2 and 4 go back to home, and 3 goes to the list. Any other
     * value does nothing.
     */
    @Override
    public void onBackPressed() {
        if (quepantalla == 1) { quepantalla = 4; verPantalla(); }
        else if (quepantalla == 2) { quepantalla = 1; verPantalla(); }
        else if (quepantalla == 3) { deMusicaaTipoElegida(); }
        else if (quepantalla == 4) { quepantalla = 1; verPantalla(); }
    }

    @Override
    public void onResume() {
        super.onResume();
        verdatosvotar();
        vercomprasinapp();
        verdatosportada();
        // The progress updater is restarted only while the music screen is showing and the player
        // is playing. isPlaying throws IllegalStateException on a player in an invalid state, and
        // that exception is logged.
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
        // A notification is posted only on the music screen, with saliroseguir 2, a live player
        // and notifications enabled app-wide. The check is repeated after posting, and the toast
        // appears only if it now reports them disabled.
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
        // The timers are cancelled so they cannot fire after the activity is gone.
        if(startcountdown != null){ startcountdown.cancel(); }
        if(nuevointersti != null){ nuevointersti.cancel(); }
        // Clearing backgrounds and texts drops the views' references to their drawables and
        // strings.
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
