package teltezo.meditationrelaxingmusic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.app.NotificationManagerCompat;
import java.util.concurrent.TimeUnit;

/**
 * Main player screen: favourites heart, sleep timer and background play, each gated on state kept
 * in the fields below.
 */
public class Principal extends Activity {

    private MediaPlayer mediaPlayer, mediaplayerSegundo;

    /**
     * quetema picks one of eight drawable sets (1 to 8); any other value leaves the timer button
     * with no background after it is cleared.
     */
    int quecancion, quetema;
    /**
     * Twelve favourite slots, where 0 marks an empty slot, so song ids must be nonzero to be told
     * apart from a free slot.
     */
    int favorita1,favorita2,favorita3,favorita4,favorita5,favorita6,favorita7,favorita8,favorita9,favorita10,favorita11,favorita12;
    CountDownTimer startcountdown;

    TextView titulo;

    /**
     * Only when this equals 2 can slots 4 to 12 be filled; otherwise favourites are capped at
     * three.
     */
    int adsmusicasino;

    Button musicaCorazon;

    int onboardingpagina,saliroseguir;
    Button comodefondo,sleepmode;

    /**
     * Toggles the current song in favourites. A song is added to the first free slot and removed
     * from every slot that holds it.
     */
    public void dacorazon(View view){
        //Control de canciones favoritas
        if (quecancion!=favorita1&&quecancion!=favorita2&&quecancion!=favorita3&&quecancion!=favorita4&&quecancion!=favorita5&&quecancion!=favorita6&&quecancion!=favorita7&&quecancion!=favorita8&&
                quecancion!=favorita9&&quecancion!=favorita10&&quecancion!=favorita11&&quecancion!=favorita12){ //La canción no está en favoritos. Se procede

            // Slots are tried in order, so a slot freed by a removal is reused before any later
            // one.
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
                // No free slot is left, so show a notice instead; the timer layout is reused as a
                // plain dialog.
                final View popupView;
                LayoutInflater layoutInflater =(LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
                popupView= layoutInflater.inflate(R.layout.temporizador,null);
                final PopupWindow popupWindow = new PopupWindow(popupView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                final EditText edittextminutos;
                final LinearLayout lineartemporizador;
                final TextView titulo,subtitulo;
                final Button buttonok, buttoncancel;

                lineartemporizador=(LinearLayout)popupView.findViewById(R.id.lineartemporizador);
                edittextminutos=(EditText)popupView.findViewById(R.id.edittextminutos);
                titulo=(TextView)popupView.findViewById(R.id.titulo);
                subtitulo=(TextView)popupView.findViewById(R.id.subtitulo);
                buttonok=(Button)popupView.findViewById(R.id.buttonok);
                buttoncancel=(Button)popupView.findViewById(R.id.buttoncancel);
                Typeface fontTitle = Typeface.createFromAsset(getAssets(), ("poetsenOne.ttf"));
                titulo.setTypeface(fontTitle);
                subtitulo.setTypeface(fontTitle);
                titulo.setText(R.string.favoritos);
                subtitulo.setText(R.string.favoritoslleno);


                //TRUCO PARA HACER EL POPUP MÁS PEQUEÑO Y EQUIPARLO A UNA VENTAN DE AVISO.
                edittextminutos.setVisibility(View.GONE);
                // The OK button gets a different drawable here than in the timer dialog, so this
                // dialog looks unlike the timer.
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


                        // These two values are set before irOnboarding() runs, which reads them.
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
                popupWindow.showAsDropDown(buttonok,0,0);
            }
        }else{ //Ya tiene la canción en favoritos y lo eliminamos de favoritos
            musicaCorazon.setBackground(null);
            musicaCorazon.setBackgroundResource(R.drawable.musicacorazonno);
            // Each slot is checked separately rather than with else-if, so a song stored in more
            // than one slot is cleared from all of them.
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
            // Saved once after all slots are cleared, so the stored list never keeps a partial
            // removal.
            guardarDatosFavoritas();
        }
    }
    //Funcion para actualizar el corazon segun la cancion actual
    public void comprobarcorazon(){
        // Clearing first means that exactly one of the two heart drawables is always set below.
        musicaCorazon.setBackground(null);
        if (quecancion!=favorita1&&quecancion!=favorita2&&quecancion!=favorita3&&quecancion!=favorita4&&quecancion!=favorita5&&quecancion!=favorita6&&quecancion!=favorita7&&quecancion!=favorita8&&
                quecancion!=favorita9&&quecancion!=favorita10&&quecancion!=favorita11&&quecancion!=favorita12) {
            musicaCorazon.setBackgroundResource(R.drawable.musicacorazonno);
        }else{
            musicaCorazon.setBackgroundResource(R.drawable.musicacorazon);
        }
    }

    /**
     * Starts or cancels the sleep timer. Pressing while a timer runs cancels it, and pressing with
     * none running asks for minutes.
     */
    public void sleepmode(View view){
        // mediaPlayer must not be null here; nothing happens unless music is playing.
        if (mediaPlayer.isPlaying()){
            // A non-null startcountdown is the only sign that a timer is running, so it must be
            // set back to null on cancel.
            if (startcountdown!=null){
                startcountdown.cancel();
                sleepmode.setText("");
                sleepmode.setBackground(null);
                // Restore the idle timer icon that matches the current theme.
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

                titulo=(TextView)popupView.findViewById(R.id.titulo);
                subtitulo=(TextView)popupView.findViewById(R.id.subtitulo);
                edittextminutos=(EditText)popupView.findViewById(R.id.edittextminutos);
                buttonok=(Button)popupView.findViewById(R.id.buttonok);
                buttoncancel=(Button)popupView.findViewById(R.id.buttoncancel);

                // The same layout is shared with the notice dialogs, which hide this field, so it
                // is shown again on purpose.
                edittextminutos.setVisibility(View.VISIBLE);
                edittextminutos.setText("");
                // The popup must be focusable so the minutes field can take keyboard input.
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
                        // Empty input is ignored, and the dialog stays open until a value or
                        // cancel is given.
                        if (!edittextminutos.getText().toString().isEmpty()){
                            // Integer.parseInt throws on text that is not a whole number.
                            int ajuste=Integer.parseInt(edittextminutos.getText().toString());

                                // Minutes are turned into milliseconds with one tick per second,
                                // e.g. 30 minutes gives 1,800,000 ms. An entry of 0 finishes at
                                // once and closes the screen.
                                startcountdown = new CountDownTimer(ajuste * 1000 * 60, 1000) {
                                @Override
                                public void onTick(long l) {
                                    // Shows the remaining time as mm:ss, e.g. l = 125000 gives 2
                                    // minutes and 125 - 120 = 5 seconds, so "02:05". Past 99
                                    // minutes the minutes part shows three digits.
                                    sleepmode.setText("" + String.format("%02d:%02d",
                                            TimeUnit.MILLISECONDS.toMinutes(l),
                                            TimeUnit.MILLISECONDS.toSeconds(l) -
                                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(l))));

                                }
                                @Override
                                public void onFinish() {
                                    // When time runs out, both players are released and nulled
                                    // before finish(), so playback stops with the screen.
                                    if (mediaPlayer != null) {
                                        mediaPlayer.release();

                                    }
                                    mediaPlayer=null;
                                    if (mediaplayerSegundo != null) {
                                        mediaplayerSegundo.release();

                                    }
                                    mediaplayerSegundo=null;
                                    // Set before finish() so the exit is marked as one the app
                                    // chose.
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
                });popupWindow.showAsDropDown(buttonok,0,0);

            }

        }
    }

    /**
     * Sends the app to the background while music plays. This only happens when notifications are
     * allowed, so a notification can still be shown.
     */
    public void comodefondo(View view){
        if (mediaPlayer.isPlaying()) {
            //Comprobamos si las notificaciones están activadas para esta app
            if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                // The notification is posted before leaving, so it is already up once the home
                // screen shows.
                notificacion(); //Mostramos notificación
                // Opening the home screen leaves this activity running behind it instead of
                // closing it.
                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(startMain);

            } else {//Las notificaciones están desactivadas
                // Notifications are off, so explain why and offer the settings screen.
                final View popupView;
                LayoutInflater layoutInflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
                popupView = layoutInflater.inflate(R.layout.temporizador, null);
                final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                final TextView titulo, subtitulo;
                final EditText edittextminutos;
                final Button buttonok, buttoncancel;

                titulo = (TextView) popupView.findViewById(R.id.titulo);
                subtitulo = (TextView) popupView.findViewById(R.id.subtitulo);
                edittextminutos = (EditText) popupView.findViewById(R.id.edittextminutos);
                buttonok = (Button) popupView.findViewById(R.id.buttonok);
                buttoncancel = (Button) popupView.findViewById(R.id.buttoncancel);

                Typeface fontTitle = Typeface.createFromAsset(getAssets(), ("poetsenOne.ttf"));
                titulo.setTypeface(fontTitle);
                subtitulo.setTypeface(fontTitle);
                titulo.setText(R.string.backgroundmusic);
                subtitulo.setText(R.string.backgroundmusictext);
                edittextminutos.setVisibility(View.GONE);


                buttonok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the system notification settings for this app; on return the user
                        // has to press the button again.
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
                        // Cancel still shows the explanation as a long toast, since the dialog is
                        // about to close.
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
                popupWindow.showAsDropDown(buttonok, 0, 0);
            }
        }
    }

    //Metodo para dirigir al usuario a las configuraciones
    public void vaasusnotificaciones(){
        // Opens this app's notification settings page.
        Intent intent = new Intent();
        // From Android O the package is passed in EXTRA_APP_PACKAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        } else {
            // Before O the same action is used, but the settings screen reads the package and uid
            // from these two extras.
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
        }
        startActivity(intent);
    }

}
