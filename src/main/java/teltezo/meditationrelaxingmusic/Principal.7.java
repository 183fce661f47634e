package teltezo.meditationrelaxingmusic;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class Principal extends Activity {

    Button personalizar, comodefondo;
    Button playuno;
    LinearLayout musicaAbajo;
    TextView sesionelegida, musicaTexto;
    LinearLayout linearmusicatodo;

    private MediaPlayer mediaPlayer;
    private MediaPlayer mediaplayerSegundo;
    private SeekBar seekbarbinaural;
    Button musicaplay;

    int quecancion;
    int quesesion;
    int quepantalla;
    int quetema;

    SharedPreferences DatoPersonalizar;

    int cancionSin, cancionRecurso;
    String cancionCon;
    int adsmusicasino;

    public void vertema(){
        // Unless adsmusicasino is 2, the theme is forced back to 1. This must happen before
        // verplay or verpause below, because both read quetema.
        if (adsmusicasino!=2) {
            quetema = 1;
        }
        if (mediaPlayer!=null) {
            // The play/pause icon follows the real player state. With no player yet, the play icon
            // is shown.
            if (mediaPlayer.isPlaying()){verpause();}else verplay();}else{verplay();}



        // All backgrounds are cleared first. A quetema outside 1 to 8 leaves these four views with
        // no background at all.
        musicaAbajo.setBackground(null);
        personalizar.setBackground(null);
        comodefondo.setBackground(null);
        sleepmode.setBackground(null);

        // Themes 1 to 4 share fondotransparente1 and themes 5 to 8 share fondotransparente2. The
        // sleep button shows its "activado" image whenever startcountdown is non-null.
        if(quetema==1) {
            musicaAbajo.setBackgroundResource(R.drawable.fondotransparente1);
            // Only theme 1 has a second personalizar image. The vip one is used unless
            // adsmusicasino is 2.
            if (adsmusicasino == 2) {
                personalizar.setBackgroundResource(R.drawable.btnpersonalizar);
            } else personalizar.setBackgroundResource(R.drawable.btnpersonalizarvip);
            comodefondo.setBackgroundResource(R.drawable.btnbackground);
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
        if (quetema==1) {playuno.setBackgroundResource(R.drawable.play1); }
        if (quetema==2) {playuno.setBackgroundResource(R.drawable.play2);}
        if (quetema==3) {playuno.setBackgroundResource(R.drawable.play3);}
        if (quetema==4) {playuno.setBackgroundResource(R.drawable.play4);}
        if (quetema==5) {playuno.setBackgroundResource(R.drawable.play5);}
        if (quetema==6) {playuno.setBackgroundResource(R.drawable.play6);}
        if (quetema==7) {playuno.setBackgroundResource(R.drawable.play7);}
        if (quetema==8) {playuno.setBackgroundResource(R.drawable.play8);}


        // In the play state the controls panel is hidden. The text is shown only for sessions 13
        // and 14; verpause does the reverse.
        linearmusicatodo.setVisibility(View.GONE);
        if (quesesion==13 ||quesesion==14){musicaTexto.setVisibility(View.VISIBLE);}else
            musicaTexto.setVisibility(View.GONE);

    }

    public void verpause() {
        playuno.setBackground(null);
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
        String sp = String.valueOf(quetema);
        SharedPreferences.Editor editordatotrestema = DatoPersonalizar.edit();
        // clear() wipes every other key stored in DatoPersonalizar before the theme is written.
        // The theme is saved as a String, so readers must parse it back to an int.
        editordatotrestema.clear();
        editordatotrestema.putString("quetemaes", sp);
        editordatotrestema.commit();
    }

    /*pantalla favoritos*/
    public void verfavoritas(View view){
        // The session and screen must be set before verPantalla runs, since it reads them.
        quesesion=20;
        sesionelegida.setText(R.string.favoritos);
        quepantalla=2;
        verPantalla();
    }


    /*SONIDO RELAJACION*/
    private void initViews() {

        // recursoMusica must run after cancionRecurso is set, because it fills cancionSin and
        // cancionCon from it.
        cancionRecurso = quecancion;
        recursoMusica();

        mediaPlayer = new MediaPlayer();

        try {

            // Codes 101 to 1401 in steps of 100 play a bundled resource. Any other code streams
            // from cancionCon and is only prepared here, not started.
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

                // MediaPlayer.create replaces the player made above with one already prepared from
                // cancionSin, so playback can start at once.
                mediaPlayer = MediaPlayer.create(this, cancionSin);
                pulsaPlay();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void daPlayUno(View view){
        pulsaPlay();
    }

    /********************   PLAY  *********************************************************************/
    /********************   PLAY  *********************************************************************/
    private int progress = 50;
    int nuevasiono;

    public void pulsaPlay() {

        // The button label holds the play/pause state. The play label means the player is
        // currently paused.
        if (getString(R.string.play_str1).contentEquals(playuno.getText())) {

            playuno.setText(getString(R.string.pause_str1));
            verpause();

            try {
                mediaPlayer.setLooping(true);
                mediaPlayer.start();

                // Sessions 13 and 14 centre the balance only on the first play (nuevasiono 1), so
                // later plays keep the user's seekbar setting.
                if ((quesesion==13)||(quesesion==14)) { if (nuevasiono==1) {
                    //iniciar a centrado
                    progress = 50;
                    // The float cast avoids integer division. For example, 50 / 100 gives 0.5f
                    // here, not 0.
                    float dinamicaBarra = (float) progress / (100);
                    mediaPlayer.setVolume(dinamicaBarra, dinamicaBarra);
                    seekbarbinaural.setProgress(progress);
                    nuevasiono=2;}
                     }

                if (mediaplayerSegundo!=null) {
                mediaplayerSegundo.setLooping(true);
                mediaplayerSegundo.start();
                musicaplay.setBackground(null);
                musicaplay.setBackgroundResource(R.drawable.pause1);
                    }

                // This runs after start() so that isPlaying() is true and the polling loop begins.
                startPlayProgressUpdater();


            } catch (IllegalStateException e) {
                // Starting before an async prepare finishes throws, and in that case the player is
                // put back into pause.
                mediaPlayer.pause();
            }


        } else {

            playuno.setText(getString(R.string.play_str1));
            /*pausa cuando se sale de la musica*/
            mediaPlayer.pause();
        }

    }
    /**
     * This Handler is created on the thread that builds the Activity, so the posted runnables can
     * update views.
     */
    private final Handler handler = new Handler();
    /*play y pause cuando sales*/
    public void startPlayProgressUpdater() {

        if (mediaPlayer != null) {

            // The method reposts itself every 1000 ms while playing. Once playback stops, it
            // resets the button and icons and pauses the second player.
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


    Button sleepmode ;
     CountDownTimer startcountdown;

}
