package teltezo.meditationrelaxingmusic;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Activity holding two MediaPlayer instances, a session/track picker for the second one and twelve
 * favourite slots stored in SharedPreferences.
 */
public class Principal extends Activity{



    TextView titulo;
    Button musicaplay;
    private MediaPlayer mediaPlayer;
    private MediaPlayer mediaplayerSegundo;
    private SeekBar seekbarmusica;
    private int progress2 = 50;
    Button musicasesion;
    Button musicanumero;

    String cancionCon;
    int cancionSin;
    int cancionRecurso;
    Dialog dialog2;
    int musicaquesesion;
    int musicaquenumero;
    int adsmusicasino;
    SharedPreferences DatosFavoritas;

    int favorita1;
    int favorita2;
    int favorita3;
    int favorita4;
    int favorita5;
    int favorita6;
    int favorita7;
    int favorita8;
    int favorita9;
    int favorita10;
    int favorita11;
    int favorita12;

    int onboardingpagina;
    int quesesion;
    int saliroseguir;


    AlertDialog dialog;


    /**
     * This only attaches the listener and shows the dialog; it does not start preparation, so
     * onPrepared fires only if mediaPlayer is prepared asynchronously.
     */
    public void cargandoDesdeUrl() {


        dialog2 = new Dialog(Principal.this);
        dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog2.setContentView(R.layout.custom_progress_dialog);
        // Not cancelable, so the dialog stays until onPrepared dismisses it.
        dialog2.setCancelable(false);

        TextView progressText = (TextView) dialog2.findViewById(R.id.progress_text);
        Typeface font = Typeface.createFromAsset(getAssets(), "poetsenOne.ttf");
        progressText.setTypeface(font);


        // Transparent window background so only the layout's own content is visible.
        dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        dialog2.show();


        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Dismisses only a dialog that is still showing and attached, then clears the
                // field so a later callback does not dismiss it again.
                if (dialog2 != null && dialog2.isShowing() && dialog2.getWindow() != null) {
                    dialog2.dismiss();
                    dialog2 = null;
                }
                pulsaPlay();
            }
        });


    }

    /**
     * Same flow as cargandoDesdeUrl, but with an AlertDialog kept in the dialog field instead of
     * dialog2.
     */
    public void cargandoDesdeUrl2() {


        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();

        View view = inflater.inflate(R.layout.custom_progress_dialog, null);
        builder.setView(view);

        builder.setCancelable(false);
        TextView progressText = (TextView) view.findViewById(R.id.progress_text);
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


    }

    /**
     * Same as cargandoDesdeUrl for mediaplayerSegundo. It shares the dialog2 field with
     * cargandoDesdeUrl.
     */
    public void cargandoDesdeUrlSegundo() {


        dialog2 = new Dialog(Principal.this);
        dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog2.setContentView(R.layout.custom_progress_dialog);
        dialog2.setCancelable(false);

        TextView progressText = (TextView) dialog2.findViewById(R.id.progress_text);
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


    }

    public void damusicasesion(View view) {


        if (adsmusicasino == 2) {


            if (!(mediaplayerSegundo == null)) {
                // Dropping the player forces damusicaplay to build a new one for the newly
                // selected session, and the icon goes back to play.
                mediaplayerSegundo.release();
            }
            mediaplayerSegundo = null;


            musicaplay.setBackground(null);
            musicaplay.setBackgroundResource(R.drawable.play1);
            // Cycles the session through 1 to 12; a value above 12 is left as it is.
            if (musicaquesesion < 12) {
                musicaquesesion = musicaquesesion + 1;
            } else if (musicaquesesion == 12) {
                musicaquesesion = 1;
            }
            vermusicatexto();
            // Every session change restarts at track 1.
            musicaquenumero = 1;
            musicanumero.setText(musicaquenumero + "");

        } else {
            bloqueadoNoVip();
        }

    }

    /**
     * Values outside 1 to 12 leave the label showing its previous text.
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


    public void damusicanumero(View view) {

        if (adsmusicasino == 2) {


            if (!(mediaplayerSegundo == null)) {
                mediaplayerSegundo.release();
            }
            mediaplayerSegundo = null;


            musicaplay.setBackground(null);
            musicaplay.setBackgroundResource(R.drawable.play1);
            // Track counts per session: 12, 12, 6, 6, 9, 6, 12, 9, 12, 9, 12, 12; the last track
            // wraps to 1. A track above the session's count, or a session outside 1 to 12, leaves
            // the number unchanged.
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
            musicanumero.setText(musicaquenumero + "");

        } else {
            bloqueadoNoVip();
        }

    }


    public void damusicaplay(View view) {

        // Only the value 2 allows playback; any other value shows the popup from bloqueadoNoVip
        // instead.
        if (adsmusicasino == 2) {

            // A null player means the current session/track has not been loaded yet; otherwise the
            // button toggles pause and resume on the existing player.
            if (mediaplayerSegundo == null) {

                // Encodes session and track as one number, e.g. session 3, track 5 gives 305;
                // track 1 of any session ends in 01, which is what the branch below tests.
                cancionRecurso = musicaquesesion * 100 + musicaquenumero;

                // cancionSin and cancionCon are read below, so they must already match
                // cancionRecurso when this call returns.
                recursoMusica();


                mediaplayerSegundo = new MediaPlayer();


                try {

                    // The first track of each session is bundled; the others are streamed
                    if (cancionRecurso == 101 || cancionRecurso == 201 || cancionRecurso == 301 || cancionRecurso == 401 || cancionRecurso == 501 || cancionRecurso == 601 || cancionRecurso == 701 || cancionRecurso == 801 || cancionRecurso == 901 || cancionRecurso == 1001 || cancionRecurso == 1101 || cancionRecurso == 1201 || cancionRecurso == 1301 || cancionRecurso == 1401) {

                        // create returns a new player that is already prepared, so playback can
                        // start at once; the streamed branch has to wait for onPrepared instead.
                        mediaplayerSegundo = MediaPlayer.create(Principal.this, cancionSin);

                        mediaplayerSegundoPlay();

                    } else {
                        mediaplayerSegundo.setDataSource(cancionCon);
                        // The prepared listener is attached only after this call, inside
                        // cargandoDesdeUrlSegundo; this relies on the callback being posted to
                        // this thread's looper and so running after this method returns.
                        mediaplayerSegundo.prepareAsync();

                        // Reached only if setDataSource and prepareAsync did not throw, so no
                        // loading dialog is shown for a failed source; any exception is only
                        // logged.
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
     * Must only run on a prepared player: from create or from onPrepared. It resets the volume to
     * 50, which gives 0.5 on both channels, and moves the seek bar to match.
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
     * Reuses the temporizador layout as a full-screen popup and hides its minutes field.
     */
    public void bloqueadoNoVip() {

        LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);

        View layout = inflater.inflate(R.layout.temporizador,
                null);
        final PopupWindow popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        final EditText edittextminutos = (EditText) layout.findViewById(R.id.edittextminutos);
        final LinearLayout lineartemporizador = (LinearLayout) layout.findViewById(R.id.lineartemporizador);

        // This titulo belongs to the popup and hides the activity's titulo field within this
        // method.
        final TextView titulo = (TextView) layout.findViewById(R.id.titulo);
        final TextView subtitulo = (TextView) layout.findViewById(R.id.subtitulo);

        final Button buttonok = (Button) layout.findViewById(R.id.buttonok);
        final Button buttoncancel = (Button) layout.findViewById(R.id.buttoncancel);

        Typeface font = Typeface.createFromAsset(getAssets(), "poetsenOne.ttf");


        titulo.setTypeface(font);
        subtitulo.setTypeface(font);


        titulo.setText(R.string.vipexperience);
        // Only sessions 13 and 14 get a specific subtitle; for any other value the layout's own
        // subtitle text stays.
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


                // Both fields are set before irOnboarding so it sees these values.
                saliroseguir = 1;
                onboardingpagina = 3;

                irOnboarding();


            }

        });

        // Cancel only closes the popup; no state changes.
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

        popupWindow.showAsDropDown(buttonok, 0, 0);


    }

    public void verDatosFavoritas() {

        // DatosFavoritas is assigned only here, so this must run before guardarDatosFavoritas.
        DatosFavoritas = getSharedPreferences("lasfavoritas", Context.MODE_PRIVATE);
        // Values are stored as strings with "0" as the default for a missing key.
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

        // parseInt throws NumberFormatException if a stored value is not an integer.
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
        // clear() removes every other key in "lasfavoritas", so after commit the file holds
        // exactly these twelve entries.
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
        // commit writes synchronously on the calling thread.
        editor.commit();


    }


}
