package teltezo.meditationrelaxingmusic;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Button;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

// Loads the small rounded images for the session buttons 9 to 12 and picks the image
// resource that matches the currently selected track.
public class Principal extends Activity {
    Button sesion9;
    /**
     * Each bitmapN keeps the last image decoded for its button, and every call of the matching
     * imgpeque method replaces it.
     */
    Bitmap bitmap9;
    Button sesion10;
    Bitmap bitmap10;
    Button sesion11;
    Bitmap bitmap11;
    Button sesion12;
    Bitmap bitmap12;

    /**
     * quecancion holds session times 100 plus track number. For example, 1107 is session 11, track
     * 7, which maps to R.drawable.sesion11m7p. It is not set in this class, so it must be assigned
     * before any imgpeque method runs.
     */
    int quecancion;
    /**
     * Holds the last resource id chosen by queimgpequees. A quecancion with no matching case
     * leaves it unchanged, so it keeps the previous track's image, or 0 if no case has matched
     * yet.
     */
    int queimagenpeque=0;

    /**
     * Sets the rounded small image of the current track as the background of sesion9. sesion9 must
     * already refer to a button, since it is not assigned here. The image depends only on
     * quecancion, not on the button number.
     */
    public void imgpeque9(){
        // This must run before decoding, because decodeResource reads the queimagenpeque value set
        // here.
        queimgpequees();
        bitmap9 = BitmapFactory.decodeResource(getResources(), queimagenpeque);
        // The drawable is built with getResources() so that its density follows the app's
        // resources.
        RoundedBitmapDrawable dr = RoundedBitmapDrawableFactory.create(getResources(), bitmap9);
        // The radius is in pixels and is the same for all four buttons; change all four together
        // to keep them alike.
        dr.setCornerRadius(30.0f);
        sesion9.setBackground(dr);
    }

    /**
     * Same steps as imgpeque9, applied to sesion10 and bitmap10.
     */
    public void imgpeque10(){
        queimgpequees();
        bitmap10 = BitmapFactory.decodeResource(getResources(), queimagenpeque);
        RoundedBitmapDrawable dr = RoundedBitmapDrawableFactory.create(getResources(), bitmap10);
        dr.setCornerRadius(30.0f);
        sesion10.setBackground(dr);
    }

    /**
     * Same steps as imgpeque9, applied to sesion11 and bitmap11.
     */
    public void imgpeque11(){
        queimgpequees();
        bitmap11 = BitmapFactory.decodeResource(getResources(), queimagenpeque);
        RoundedBitmapDrawable dr = RoundedBitmapDrawableFactory.create(getResources(), bitmap11);
        dr.setCornerRadius(30.0f);
        sesion11.setBackground(dr);
    }

    /**
     * Same steps as imgpeque9, applied to sesion12 and bitmap12.
     */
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
        // The cases are plain ifs rather than else-if, so all of them are tested on each call.
        // Every key is distinct, so at most one of them assigns.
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

        // Sessions 3, 4 and 6 have only tracks 1 to 6, and sessions 5, 8 and 10 have only tracks 1
        // to 9. A higher track number in those sessions matches nothing and leaves queimagenpeque
        // as it was.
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

        // Keys run up to session 14, so the largest quecancion with an image is 1412.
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
}
