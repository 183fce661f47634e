package teltezo.meditationrelaxingmusic;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Activity that keeps the selected track, theme and background image as plain int fields and
 * applies the image to relativeGeneral.
 */
public class Principal extends Activity {

    /**
     * dapersonalizar cycles themes only when this is 2, and otherwise goes to onboarding.
     */
    int adsmusicasino = 0;

    /**
     * Drawable resource id for the full-size background. It stays 0 until queImgGrandeEs sees a
     * known track code.
     */
    int queImagenGrande=0;
    RelativeLayout relativeGeneral;
    int onboardingpagina;
    int saliroseguir;

    /**
     * Theme number from 1 to 8 once set. The initial 0 is not advanced by dapersonalizar.
     */
    int quetema=0;

    /**
     * Track code in the form session * 100 + track, read by queImgGrandeEs.
     */
    int quecancion=0;

    // Sets the large background image that matches the selected track.
    public void queImgGrandeEs(){
        // quecancion packs session and track as session * 100 + track, so 1307 selects sesion13m7
        // and 212 selects sesion2m12. Sessions 1, 2, 7, 9, 11, 12, 13 and 14 have tracks 1 to 12,
        // sessions 5, 8 and 10 have 1 to 9, and sessions 3, 4 and 6 have 1 to 6.
        if (quecancion==101){
            queImagenGrande=R.drawable.sesion1m1;
        }
        if (quecancion==102){
            queImagenGrande=R.drawable.sesion1m2;
        }
        if (quecancion==103){
            queImagenGrande=R.drawable.sesion1m3;
        }
        if (quecancion==104){
            queImagenGrande=R.drawable.sesion1m4;
        }
        if (quecancion==105){
            queImagenGrande=R.drawable.sesion1m5;
        }
        if (quecancion==106){
            queImagenGrande=R.drawable.sesion1m6;
        }
        if (quecancion==107){
            queImagenGrande=R.drawable.sesion1m7;
        }
        if (quecancion==108){
            queImagenGrande=R.drawable.sesion1m8;
        }
        if (quecancion==109){
            queImagenGrande=R.drawable.sesion1m9;
        }
        if (quecancion==110){
            queImagenGrande=R.drawable.sesion1m10;
        }
        if (quecancion==111){
            queImagenGrande=R.drawable.sesion1m11;
        }
        if (quecancion==112){
            queImagenGrande=R.drawable.sesion1m12;
        }
        if (quecancion==201){
            queImagenGrande=R.drawable.sesion2m1;
        }
        if (quecancion==202){
            queImagenGrande=R.drawable.sesion2m2;
        }
        if (quecancion==203){
            queImagenGrande=R.drawable.sesion2m3;
        }
        if (quecancion==204){
            queImagenGrande=R.drawable.sesion2m4;
        }
        if (quecancion==205){
            queImagenGrande=R.drawable.sesion2m5;
        }
        if (quecancion==206){
            queImagenGrande=R.drawable.sesion2m6;
        }
        if (quecancion==207){
            queImagenGrande=R.drawable.sesion2m7;
        }
        if (quecancion==208){
            queImagenGrande=R.drawable.sesion2m8;
        }
        if (quecancion==209){
            queImagenGrande=R.drawable.sesion2m9;
        }
        if (quecancion==210){
            queImagenGrande=R.drawable.sesion2m10;
        }
        if (quecancion==211){
            queImagenGrande=R.drawable.sesion2m11;
        }
        if (quecancion==212){
            queImagenGrande=R.drawable.sesion2m12;
        }
        if (quecancion==301){
            queImagenGrande=R.drawable.sesion3m1;
        }
        if (quecancion==302){
            queImagenGrande=R.drawable.sesion3m2;
        }
        if (quecancion==303){
            queImagenGrande=R.drawable.sesion3m3;
        }
        if (quecancion==304){
            queImagenGrande=R.drawable.sesion3m4;
        }
        if (quecancion==305){
            queImagenGrande=R.drawable.sesion3m5;
        }
        if (quecancion==306){
            queImagenGrande=R.drawable.sesion3m6;
        }
        if (quecancion==401){
            queImagenGrande=R.drawable.sesion4m1;
        }
        if (quecancion==402){
            queImagenGrande=R.drawable.sesion4m2;
        }
        if (quecancion==403){
            queImagenGrande=R.drawable.sesion4m3;
        }
        if (quecancion==404){
            queImagenGrande=R.drawable.sesion4m4;
        }
        if (quecancion==405){
            queImagenGrande=R.drawable.sesion4m5;
        }
        if (quecancion==406){
            queImagenGrande=R.drawable.sesion4m6;
        }
        if (quecancion==501){
            queImagenGrande=R.drawable.sesion5m1;
        }
        if (quecancion==502){
            queImagenGrande=R.drawable.sesion5m2;
        }
        if (quecancion==503){
            queImagenGrande=R.drawable.sesion5m3;
        }
        if (quecancion==504){
            queImagenGrande=R.drawable.sesion5m4;
        }
        if (quecancion==505){
            queImagenGrande=R.drawable.sesion5m5;
        }
        if (quecancion==506){
            queImagenGrande=R.drawable.sesion5m6;
        }
        if (quecancion==507){
            queImagenGrande=R.drawable.sesion5m7;
        }
        if (quecancion==508){
            queImagenGrande=R.drawable.sesion5m8;
        }
        if (quecancion==509){
            queImagenGrande=R.drawable.sesion5m9;
        }
        if (quecancion==601){
            queImagenGrande=R.drawable.sesion6m1;
        }
        if (quecancion==602){
            queImagenGrande=R.drawable.sesion6m2;
        }
        if (quecancion==603){
            queImagenGrande=R.drawable.sesion6m3;
        }
        if (quecancion==604){
            queImagenGrande=R.drawable.sesion6m4;
        }
        if (quecancion==605){
            queImagenGrande=R.drawable.sesion6m5;
        }
        if (quecancion==606){
            queImagenGrande=R.drawable.sesion6m6;
        }
        if (quecancion==701){
            queImagenGrande=R.drawable.sesion7m1;
        }
        if (quecancion==702){
            queImagenGrande=R.drawable.sesion7m2;
        }
        if (quecancion==703){
            queImagenGrande=R.drawable.sesion7m3;
        }
        if (quecancion==704){
            queImagenGrande=R.drawable.sesion7m4;
        }
        if (quecancion==705){
            queImagenGrande=R.drawable.sesion7m5;
        }
        if (quecancion==706){
            queImagenGrande=R.drawable.sesion7m6;
        }
        if (quecancion==707){
            queImagenGrande=R.drawable.sesion7m7;
        }
        if (quecancion==708){
            queImagenGrande=R.drawable.sesion7m8;
        }
        if (quecancion==709){
            queImagenGrande=R.drawable.sesion7m9;
        }
        if (quecancion==710){
            queImagenGrande=R.drawable.sesion7m10;
        }
        if (quecancion==711){
            queImagenGrande=R.drawable.sesion7m11;
        }
        if (quecancion==712){
            queImagenGrande=R.drawable.sesion7m12;
        }
        if (quecancion==801){
            queImagenGrande=R.drawable.sesion8m1;
        }
        if (quecancion==802){
            queImagenGrande=R.drawable.sesion8m2;
        }
        if (quecancion==803){
            queImagenGrande=R.drawable.sesion8m3;
        }
        if (quecancion==804){
            queImagenGrande=R.drawable.sesion8m4;
        }
        if (quecancion==805){
            queImagenGrande=R.drawable.sesion8m5;
        }
        if (quecancion==806){
            queImagenGrande=R.drawable.sesion8m6;
        }
        if (quecancion==807){
            queImagenGrande=R.drawable.sesion8m7;
        }
        if (quecancion==808){
            queImagenGrande=R.drawable.sesion8m8;
        }
        if (quecancion==809){
            queImagenGrande=R.drawable.sesion8m9;
        }
        if (quecancion==901){
            queImagenGrande=R.drawable.sesion9m1;
        }
        if (quecancion==902){
            queImagenGrande=R.drawable.sesion9m2;
        }
        if (quecancion==903){
            queImagenGrande=R.drawable.sesion9m3;
        }
        if (quecancion==904){
            queImagenGrande=R.drawable.sesion9m4;
        }
        if (quecancion==905){
            queImagenGrande=R.drawable.sesion9m5;
        }
        if (quecancion==906){
            queImagenGrande=R.drawable.sesion9m6;
        }
        if (quecancion==907){
            queImagenGrande=R.drawable.sesion9m7;
        }
        if (quecancion==908){
            queImagenGrande=R.drawable.sesion9m8;
        }
        if (quecancion==909){
            queImagenGrande=R.drawable.sesion9m9;
        }
        if (quecancion==910){
            queImagenGrande=R.drawable.sesion9m10;
        }
        if (quecancion==911){
            queImagenGrande=R.drawable.sesion9m11;
        }
        if (quecancion==912){
            queImagenGrande=R.drawable.sesion9m12;
        }
        if (quecancion==1001){
            queImagenGrande=R.drawable.sesion10m1;
        }
        if (quecancion==1002){
            queImagenGrande=R.drawable.sesion10m2;
        }
        if (quecancion==1003){
            queImagenGrande=R.drawable.sesion10m3;
        }
        if (quecancion==1004){
            queImagenGrande=R.drawable.sesion10m4;
        }
        if (quecancion==1005){
            queImagenGrande=R.drawable.sesion10m5;
        }
        if (quecancion==1006){
            queImagenGrande=R.drawable.sesion10m6;
        }
        if (quecancion==1007){
            queImagenGrande=R.drawable.sesion10m7;
        }
        if (quecancion==1008){
            queImagenGrande=R.drawable.sesion10m8;
        }
        if (quecancion==1009){
            queImagenGrande=R.drawable.sesion10m9;
        }
        if (quecancion==1101){
            queImagenGrande=R.drawable.sesion11m1;
        }
        if (quecancion==1102){
            queImagenGrande=R.drawable.sesion11m2;
        }
        if (quecancion==1103){
            queImagenGrande=R.drawable.sesion11m3;
        }
        if (quecancion==1104){
            queImagenGrande=R.drawable.sesion11m4;
        }
        if (quecancion==1105){
            queImagenGrande=R.drawable.sesion11m5;
        }
        if (quecancion==1106){
            queImagenGrande=R.drawable.sesion11m6;
        }
        if (quecancion==1107){
            queImagenGrande=R.drawable.sesion11m7;
        }
        if (quecancion==1108){
            queImagenGrande=R.drawable.sesion11m8;
        }
        if (quecancion==1109){
            queImagenGrande=R.drawable.sesion11m9;
        }
        if (quecancion==1110){
            queImagenGrande=R.drawable.sesion11m10;
        }
        if (quecancion==1111){
            queImagenGrande=R.drawable.sesion11m11;
        }
        if (quecancion==1112){
            queImagenGrande=R.drawable.sesion11m12;
        }
        if (quecancion==1201){
            queImagenGrande=R.drawable.sesion12m1;
        }
        if (quecancion==1202){
            queImagenGrande=R.drawable.sesion12m2;
        }
        if (quecancion==1203){
            queImagenGrande=R.drawable.sesion12m3;
        }
        if (quecancion==1204){
            queImagenGrande=R.drawable.sesion12m4;
        }
        if (quecancion==1205){
            queImagenGrande=R.drawable.sesion12m5;
        }
        if (quecancion==1206){
            queImagenGrande=R.drawable.sesion12m6;
        }
        if (quecancion==1207){
            queImagenGrande=R.drawable.sesion12m7;
        }
        if (quecancion==1208){
            queImagenGrande=R.drawable.sesion12m8;
        }
        if (quecancion==1209){
            queImagenGrande=R.drawable.sesion12m9;
        }
        if (quecancion==1210){
            queImagenGrande=R.drawable.sesion12m10;
        }
        if (quecancion==1211){
            queImagenGrande=R.drawable.sesion12m11;
        }
        if (quecancion==1212){
            queImagenGrande=R.drawable.sesion12m12;
        }
        if (quecancion==1301){
            queImagenGrande=R.drawable.sesion13m1;
        }
        if (quecancion==1302){
            queImagenGrande=R.drawable.sesion13m2;
        }
        if (quecancion==1303){
            queImagenGrande=R.drawable.sesion13m3;
        }
        if (quecancion==1304){
            queImagenGrande=R.drawable.sesion13m4;
        }
        if (quecancion==1305){
            queImagenGrande=R.drawable.sesion13m5;
        }
        if (quecancion==1306){
            queImagenGrande=R.drawable.sesion13m6;
        }
        if (quecancion==1307){
            queImagenGrande=R.drawable.sesion13m7;
        }
        if (quecancion==1308){
            queImagenGrande=R.drawable.sesion13m8;
        }
        if (quecancion==1309){
            queImagenGrande=R.drawable.sesion13m9;
        }
        if (quecancion==1310){
            queImagenGrande=R.drawable.sesion13m10;
        }
        if (quecancion==1311){
            queImagenGrande=R.drawable.sesion13m11;
        }
        if (quecancion==1312){
            queImagenGrande=R.drawable.sesion13m12;
        }
        if (quecancion==1401){
            queImagenGrande=R.drawable.sesion14m1;
        }
        if (quecancion==1402){
            queImagenGrande=R.drawable.sesion14m2;
        }
        if (quecancion==1403){
            queImagenGrande=R.drawable.sesion14m3;
        }
        if (quecancion==1404){
            queImagenGrande=R.drawable.sesion14m4;
        }
        if (quecancion==1405){
            queImagenGrande=R.drawable.sesion14m5;
        }
        if (quecancion==1406){
            queImagenGrande=R.drawable.sesion14m6;
        }
        if (quecancion==1407){
            queImagenGrande=R.drawable.sesion14m7;
        }
        if (quecancion==1408){
            queImagenGrande=R.drawable.sesion14m8;
        }
        if (quecancion==1409){
            queImagenGrande=R.drawable.sesion14m9;
        }
        if (quecancion==1410){
            queImagenGrande=R.drawable.sesion14m10;
        }
        if (quecancion==1411){
            queImagenGrande=R.drawable.sesion14m11;
        }
        if (quecancion==1412){
            queImagenGrande=R.drawable.sesion14m12;
        }


            // relativeGeneral must already be assigned when this method runs, or this line throws
            // NullPointerException. The current drawable is dropped before the new resource is
            // set.
            relativeGeneral.setBackground(null);
            // If no known code has been seen since the activity was created, queImagenGrande is
            // still 0, and Android treats resource id 0 as removing the background, so the layout
            // ends up with no image.
            relativeGeneral.setBackgroundResource(queImagenGrande);

    }

    // Cycles through the eight themes, or opens the onboarding page when that option is not unlocked.
    public void dapersonalizar(View v){
        // Only the value 2 unlocks theme cycling. Any other value, including the initial 0, sends
        // the user to onboarding instead.
        if(adsmusicasino ==2){
            // Themes advance from 1 to 8 and wrap from 8 back to 1. A quetema outside that range,
            // such as the initial 0, matches no branch, so vertema is not called and the theme
            // stays as it is.
            if(quetema ==1){
                quetema =2;
                vertema();
            }
            else if(quetema ==2){
                quetema =3;
                vertema();
            }
            else if(quetema ==3){
                quetema =4;
                vertema();
            }
            else if(quetema ==4){
                quetema =5;
                vertema();
            }
            else if(quetema ==5){
                quetema =6;
                vertema();
            }
            else if(quetema ==6){
                quetema =7;
                vertema();
            }
            else if(quetema ==7){
                quetema =8;
                vertema();
            }
            else if(quetema ==8){
                quetema =1;
                vertema();
            }
            // Runs on every unlocked press, even when quetema was out of range and nothing
            // changed, so the unchanged value is saved.
            guardartema();
        }
        else{
            // Both fields are assigned before irOnboarding is called, so they hold 1 and 3 while
            // it runs.
            saliroseguir=1;
            onboardingpagina=3;
            irOnboarding();
        }
    }
}
