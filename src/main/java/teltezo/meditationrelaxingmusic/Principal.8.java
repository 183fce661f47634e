package teltezo.meditationrelaxingmusic;

import android.app.Activity;

/**
 * All state lives in three package-private fields rather than parameters or a return value. A
 * caller sets cancionRecurso, calls recursoMusica(), then reads cancionSin or cancionCon depending
 * on the code. Only track 1 of each group is bundled; every other track is fetched over the
 * network.
 */
public class Principal extends Activity {

    /**
     * Holds the remote address for track codes whose last two digits are 02 or above. It starts as
     * null and is only ever overwritten, never cleared. After mapping 102 and then 101 it still
     * holds the meditation2 address, so pick the field from the code, not from which one is
     * non-null.
     */
    String cancionCon;
    /**
     * Track code laid out as group * 100 + track. For example, 1305 gives 1305 / 100 = 13
     * (binaural) and 1305 % 100 = 5. Groups run from 1 (meditation) to 14 (solfeggios), so codes
     * from 1001 upward have four digits. Any value that matches no branch, including the default
     * 0, leaves both output fields as they were.
     */
    int cancionRecurso;
    /**
     * Raw resource id, set only for codes ending in 01. It keeps the Java default 0 until such a
     * code is mapped and, like cancionCon, is not reset by later calls with other codes. Each
     * R.raw name used here must exist under res/raw or the build fails.
     */
    int cancionSin;

    // Maps the selected track code to its raw resource (first track of each group)
    // or to the remote audio URL (remaining tracks).
    public void recursoMusica() {

        // meditation
        if (cancionRecurso == 101)
            cancionSin = R.raw.meditation1;
        // The branches are independent ifs, not else-if, so every comparison runs on each call.
        // This works only because each code appears once; adding a second branch with an existing
        // code would let the later assignment to the same field win without any error.
        if (cancionRecurso == 102)
            cancionCon = "https://www.audio-host.example/meditationapp/meditation2.mp3";
        if (cancionRecurso == 103)
            cancionCon = "https://www.audio-host.example/meditationapp/meditation3.mp3";
        if (cancionRecurso == 104)
            cancionCon = "https://www.audio-host.example/meditationapp/meditation4.mp3";
        if (cancionRecurso == 105)
            cancionCon = "https://www.audio-host.example/meditationapp/meditation5.mp3";
        if (cancionRecurso == 106)
            cancionCon = "https://www.audio-host.example/meditationapp/meditation6.mp3";
        if (cancionRecurso == 107)
            cancionCon = "https://www.audio-host.example/meditationapp/meditation7.mp3";
        if (cancionRecurso == 108)
            cancionCon = "https://www.audio-host.example/meditationapp/meditation8.mp3";
        if (cancionRecurso == 109)
            cancionCon = "https://www.audio-host.example/meditationapp/meditation9.mp3";
        if (cancionRecurso == 110)
            cancionCon = "https://www.audio-host.example/meditationapp/meditation10.mp3";
        if (cancionRecurso == 111)
            cancionCon = "https://www.audio-host.example/meditationapp/meditation11.mp3";
        if (cancionRecurso == 112)
            cancionCon = "https://www.audio-host.example/meditationapp/meditation12.mp3";

        // yoga
        if (cancionRecurso == 201)
            cancionSin = R.raw.yoga1;
        if (cancionRecurso == 202)
            cancionCon = "https://www.audio-host.example/meditationapp/yoga2.mp3";
        if (cancionRecurso == 203)
            cancionCon = "https://www.audio-host.example/meditationapp/yoga3.mp3";
        if (cancionRecurso == 204)
            cancionCon = "https://www.audio-host.example/meditationapp/yoga4.mp3";
        if (cancionRecurso == 205)
            cancionCon = "https://www.audio-host.example/meditationapp/yoga5.mp3";
        if (cancionRecurso == 206)
            cancionCon = "https://www.audio-host.example/meditationapp/yoga6.mp3";
        if (cancionRecurso == 207)
            cancionCon = "https://www.audio-host.example/meditationapp/yoga7.mp3";
        if (cancionRecurso == 208)
            cancionCon = "https://www.audio-host.example/meditationapp/yoga8.mp3";
        if (cancionRecurso == 209)
            cancionCon = "https://www.audio-host.example/meditationapp/yoga9.mp3";
        if (cancionRecurso == 210)
            cancionCon = "https://www.audio-host.example/meditationapp/yoga10.mp3";
        if (cancionRecurso == 211)
            cancionCon = "https://www.audio-host.example/meditationapp/yoga11.mp3";
        if (cancionRecurso == 212)
            cancionCon = "https://www.audio-host.example/meditationapp/yoga12.mp3";

        // relax
        if (cancionRecurso == 301)
            cancionSin = R.raw.relax1;
        // Group 3 stops at 306, so codes 307 to 312 match nothing and keep the previous values.
        // Group sizes differ: 12 tracks for groups 1, 2, 7, 9, 11, 12, 13 and 14, 9 for groups 5,
        // 8 and 10, and 6 for groups 3, 4 and 6.
        if (cancionRecurso == 302)
            cancionCon = "https://www.audio-host.example/meditationapp/relax2.mp3";
        if (cancionRecurso == 303)
            cancionCon = "https://www.audio-host.example/meditationapp/relax3.mp3";
        if (cancionRecurso == 304)
            cancionCon = "https://www.audio-host.example/meditationapp/relax4.mp3";
        if (cancionRecurso == 305)
            cancionCon = "https://www.audio-host.example/meditationapp/relax5.mp3";
        if (cancionRecurso == 306)
            cancionCon = "https://www.audio-host.example/meditationapp/relax6.mp3";

        // calm
        if (cancionRecurso == 401)
            cancionSin = R.raw.calm1;
        if (cancionRecurso == 402)
            cancionCon = "https://www.audio-host.example/meditationapp/calm2.mp3";
        if (cancionRecurso == 403)
            cancionCon = "https://www.audio-host.example/meditationapp/calm3.mp3";
        if (cancionRecurso == 404)
            cancionCon = "https://www.audio-host.example/meditationapp/calm4.mp3";
        // Tracks 405 and 406 are .ogg, not .mp3, so an address cannot be built from the group name
        // and track number alone; the extension has to be kept per track.
        if (cancionRecurso == 405)
            cancionCon = "https://www.audio-host.example/meditationapp/calm5.ogg";
        if (cancionRecurso == 406)
            cancionCon = "https://www.audio-host.example/meditationapp/calm6.ogg";

        // tibetan
        if (cancionRecurso == 501)
            cancionSin = R.raw.tibetan1;
        if (cancionRecurso == 502)
            cancionCon = "https://www.audio-host.example/meditationapp/tibetan2.mp3";
        if (cancionRecurso == 503)
            cancionCon = "https://www.audio-host.example/meditationapp/tibetan3.mp3";
        // From 504 to 509 every tibetan track is .ogg, while 502 and 503 are .mp3.
        if (cancionRecurso == 504)
            cancionCon = "https://www.audio-host.example/meditationapp/tibetan4.ogg";
        if (cancionRecurso == 505)
            cancionCon = "https://www.audio-host.example/meditationapp/tibetan5.ogg";
        if (cancionRecurso == 506)
            cancionCon = "https://www.audio-host.example/meditationapp/tibetan6.ogg";
        if (cancionRecurso == 507)
            cancionCon = "https://www.audio-host.example/meditationapp/tibetan7.ogg";
        if (cancionRecurso == 508)
            cancionCon = "https://www.audio-host.example/meditationapp/tibetan8.ogg";
        if (cancionRecurso == 509)
            cancionCon = "https://www.audio-host.example/meditationapp/tibetan9.ogg";

        // sleep
        if (cancionRecurso == 601)
            cancionSin = R.raw.sleep1;
        if (cancionRecurso == 602)
            cancionCon = "https://www.audio-host.example/meditationapp/sleep2.mp3";
        if (cancionRecurso == 603)
            cancionCon = "https://www.audio-host.example/meditationapp/sleep3.mp3";
        if (cancionRecurso == 604)
            cancionCon = "https://www.audio-host.example/meditationapp/sleep4.mp3";
        if (cancionRecurso == 605)
            cancionCon = "https://www.audio-host.example/meditationapp/sleep5.mp3";
        if (cancionRecurso == 606)
            cancionCon = "https://www.audio-host.example/meditationapp/sleep6.mp3";

        // naturesounds
        if (cancionRecurso == 701)
            cancionSin = R.raw.nature1;
        if (cancionRecurso == 702)
            cancionCon = "https://www.audio-host.example/meditationapp/nature2.mp3";
        if (cancionRecurso == 703)
            cancionCon = "https://www.audio-host.example/meditationapp/nature3.mp3";
        if (cancionRecurso == 704)
            cancionCon = "https://www.audio-host.example/meditationapp/nature4.mp3";
        if (cancionRecurso == 705)
            cancionCon = "https://www.audio-host.example/meditationapp/nature5.mp3";
        if (cancionRecurso == 706)
            cancionCon = "https://www.audio-host.example/meditationapp/nature6.mp3";
        if (cancionRecurso == 707)
            cancionCon = "https://www.audio-host.example/meditationapp/nature7.mp3";
        if (cancionRecurso == 708)
            cancionCon = "https://www.audio-host.example/meditationapp/nature8.mp3";
        if (cancionRecurso == 709)
            cancionCon = "https://www.audio-host.example/meditationapp/nature9.mp3";
        if (cancionRecurso == 710)
            cancionCon = "https://www.audio-host.example/meditationapp/nature10.mp3";
        if (cancionRecurso == 711)
            cancionCon = "https://www.audio-host.example/meditationapp/nature11.mp3";
        if (cancionRecurso == 712)
            cancionCon = "https://www.audio-host.example/meditationapp/nature12.mp3";

        // piano
        if (cancionRecurso == 801)
            cancionSin = R.raw.piano1;
        if (cancionRecurso == 802)
            cancionCon = "https://www.audio-host.example/meditationapp/piano2.mp3";
        if (cancionRecurso == 803)
            cancionCon = "https://www.audio-host.example/meditationapp/piano3.mp3";
        if (cancionRecurso == 804)
            cancionCon = "https://www.audio-host.example/meditationapp/piano4.mp3";
        if (cancionRecurso == 805)
            cancionCon = "https://www.audio-host.example/meditationapp/piano5.mp3";
        if (cancionRecurso == 806)
            cancionCon = "https://www.audio-host.example/meditationapp/piano6.mp3";
        if (cancionRecurso == 807)
            cancionCon = "https://www.audio-host.example/meditationapp/piano7.mp3";
        if (cancionRecurso == 808)
            cancionCon = "https://www.audio-host.example/meditationapp/piano8.mp3";
        if (cancionRecurso == 809)
            cancionCon = "https://www.audio-host.example/meditationapp/piano9.mp3";

        // zen
        if (cancionRecurso == 901)
            cancionSin = R.raw.zen1;
        if (cancionRecurso == 902)
            cancionCon = "https://www.audio-host.example/meditationapp/zen2.mp3";
        if (cancionRecurso == 903)
            cancionCon = "https://www.audio-host.example/meditationapp/zen3.mp3";
        if (cancionRecurso == 904)
            cancionCon = "https://www.audio-host.example/meditationapp/zen4.mp3";
        if (cancionRecurso == 905)
            cancionCon = "https://www.audio-host.example/meditationapp/zen5.mp3";
        if (cancionRecurso == 906)
            cancionCon = "https://www.audio-host.example/meditationapp/zen6.mp3";
        if (cancionRecurso == 907)
            cancionCon = "https://www.audio-host.example/meditationapp/zen7.mp3";
        if (cancionRecurso == 908)
            cancionCon = "https://www.audio-host.example/meditationapp/zen8.mp3";
        if (cancionRecurso == 909)
            cancionCon = "https://www.audio-host.example/meditationapp/zen9.mp3";
        if (cancionRecurso == 910)
            cancionCon = "https://www.audio-host.example/meditationapp/zen10.mp3";
        if (cancionRecurso == 911)
            cancionCon = "https://www.audio-host.example/meditationapp/zen11.mp3";
        if (cancionRecurso == 912)
            cancionCon = "https://www.audio-host.example/meditationapp/zen12.mp3";

        // asmr
        if (cancionRecurso == 1001)
            cancionSin = R.raw.asmr1;
        // Codes from 1001 up are compared as plain ints with nothing padding or parsing them, so
        // the group is simply code / 100, here 10.
        if (cancionRecurso == 1002)
            cancionCon = "https://www.audio-host.example/meditationapp/asmr2.mp3";
        if (cancionRecurso == 1003)
            cancionCon = "https://www.audio-host.example/meditationapp/asmr3.mp3";
        if (cancionRecurso == 1004)
            cancionCon = "https://www.audio-host.example/meditationapp/asmr4.mp3";
        if (cancionRecurso == 1005)
            cancionCon = "https://www.audio-host.example/meditationapp/asmr5.mp3";
        if (cancionRecurso == 1006)
            cancionCon = "https://www.audio-host.example/meditationapp/asmr6.mp3";
        if (cancionRecurso == 1007)
            cancionCon = "https://www.audio-host.example/meditationapp/asmr7.mp3";
        if (cancionRecurso == 1008)
            cancionCon = "https://www.audio-host.example/meditationapp/asmr8.mp3";
        if (cancionRecurso == 1009)
            cancionCon = "https://www.audio-host.example/meditationapp/asmr9.mp3";

        // babysleep
        if (cancionRecurso == 1101)
            cancionSin = R.raw.babysleep1;
        if (cancionRecurso == 1102)
            cancionCon = "https://www.audio-host.example/meditationapp/babysleep2.mp3";
        if (cancionRecurso == 1103)
            cancionCon = "https://www.audio-host.example/meditationapp/babysleep3.mp3";
        // 1104 is the only .ogg in the babysleep group; the tracks on either side are .mp3.
        if (cancionRecurso == 1104)
            cancionCon = "https://www.audio-host.example/meditationapp/babysleep4.ogg";
        if (cancionRecurso == 1105)
            cancionCon = "https://www.audio-host.example/meditationapp/babysleep5.mp3";
        if (cancionRecurso == 1106)
            cancionCon = "https://www.audio-host.example/meditationapp/babysleep6.mp3";
        if (cancionRecurso == 1107)
            cancionCon = "https://www.audio-host.example/meditationapp/babysleep7.mp3";
        if (cancionRecurso == 1108)
            cancionCon = "https://www.audio-host.example/meditationapp/babysleep8.mp3";
        if (cancionRecurso == 1109)
            cancionCon = "https://www.audio-host.example/meditationapp/babysleep9.mp3";
        if (cancionRecurso == 1110)
            cancionCon = "https://www.audio-host.example/meditationapp/babysleep10.mp3";
        if (cancionRecurso == 1111)
            cancionCon = "https://www.audio-host.example/meditationapp/babysleep11.mp3";
        if (cancionRecurso == 1112)
            cancionCon = "https://www.audio-host.example/meditationapp/babysleep12.mp3";

        // whitenoise
        if (cancionRecurso == 1201)
            cancionSin = R.raw.whitenoise1;
        if (cancionRecurso == 1202)
            cancionCon = "https://www.audio-host.example/meditationapp/whitenoise2.mp3";
        if (cancionRecurso == 1203)
            cancionCon = "https://www.audio-host.example/meditationapp/whitenoise3.mp3";
        // 1204 and 1205 are .ogg; the rest of the whitenoise group is .mp3.
        if (cancionRecurso == 1204)
            cancionCon = "https://www.audio-host.example/meditationapp/whitenoise4.ogg";
        if (cancionRecurso == 1205)
            cancionCon = "https://www.audio-host.example/meditationapp/whitenoise5.ogg";
        if (cancionRecurso == 1206)
            cancionCon = "https://www.audio-host.example/meditationapp/whitenoise6.mp3";
        if (cancionRecurso == 1207)
            cancionCon = "https://www.audio-host.example/meditationapp/whitenoise7.mp3";
        if (cancionRecurso == 1208)
            cancionCon = "https://www.audio-host.example/meditationapp/whitenoise8.mp3";
        if (cancionRecurso == 1209)
            cancionCon = "https://www.audio-host.example/meditationapp/whitenoise9.mp3";
        if (cancionRecurso == 1210)
            cancionCon = "https://www.audio-host.example/meditationapp/whitenoise10.mp3";
        if (cancionRecurso == 1211)
            cancionCon = "https://www.audio-host.example/meditationapp/whitenoise11.mp3";
        if (cancionRecurso == 1212)
            cancionCon = "https://www.audio-host.example/meditationapp/whitenoise12.mp3";

        // binaural
        if (cancionRecurso == 1301)
            cancionSin = R.raw.binaural1;
        // Binaural tracks are served from their own directory on the host, not the meditationapp
        // one used by groups 1 to 12, so a single shared path prefix would not cover them.
        if (cancionRecurso == 1302)
            cancionCon = "https://www.audio-host.example/binauralbeats/binaural2.mp3";
        if (cancionRecurso == 1303)
            cancionCon = "https://www.audio-host.example/binauralbeats/binaural3.mp3";
        if (cancionRecurso == 1304)
            cancionCon = "https://www.audio-host.example/binauralbeats/binaural4.mp3";
        if (cancionRecurso == 1305)
            cancionCon = "https://www.audio-host.example/binauralbeats/binaural5.mp3";
        if (cancionRecurso == 1306)
            cancionCon = "https://www.audio-host.example/binauralbeats/binaural6.mp3";
        if (cancionRecurso == 1307)
            cancionCon = "https://www.audio-host.example/binauralbeats/binaural7.mp3";
        if (cancionRecurso == 1308)
            cancionCon = "https://www.audio-host.example/binauralbeats/binaural8.mp3";
        if (cancionRecurso == 1309)
            cancionCon = "https://www.audio-host.example/binauralbeats/binaural9.mp3";
        if (cancionRecurso == 1310)
            cancionCon = "https://www.audio-host.example/binauralbeats/binaural10.mp3";
        if (cancionRecurso == 1311)
            cancionCon = "https://www.audio-host.example/binauralbeats/binaural11.mp3";
        if (cancionRecurso == 1312)
            cancionCon = "https://www.audio-host.example/binauralbeats/binaural12.mp3";

        // solfeggios
        if (cancionRecurso == 1401)
            cancionSin = R.raw.solfeggio1;
        // Solfeggio tracks also use their own directory, separate from both the binaural one and
        // the one shared by groups 1 to 12. The file stem is the singular solfeggio, not the group
        // label above.
        if (cancionRecurso == 1402)
            cancionCon = "https://www.audio-host.example/solfeggios/solfeggio2.mp3";
        if (cancionRecurso == 1403)
            cancionCon = "https://www.audio-host.example/solfeggios/solfeggio3.mp3";
        if (cancionRecurso == 1404)
            cancionCon = "https://www.audio-host.example/solfeggios/solfeggio4.mp3";
        if (cancionRecurso == 1405)
            cancionCon = "https://www.audio-host.example/solfeggios/solfeggio5.mp3";
        if (cancionRecurso == 1406)
            cancionCon = "https://www.audio-host.example/solfeggios/solfeggio6.mp3";
        if (cancionRecurso == 1407)
            cancionCon = "https://www.audio-host.example/solfeggios/solfeggio7.mp3";
        if (cancionRecurso == 1408)
            cancionCon = "https://www.audio-host.example/solfeggios/solfeggio8.mp3";
        if (cancionRecurso == 1409)
            cancionCon = "https://www.audio-host.example/solfeggios/solfeggio9.mp3";
        if (cancionRecurso == 1410)
            cancionCon = "https://www.audio-host.example/solfeggios/solfeggio10.mp3";
        if (cancionRecurso == 1411)
            cancionCon = "https://www.audio-host.example/solfeggios/solfeggio11.mp3";
        if (cancionRecurso == 1412)
            cancionCon = "https://www.audio-host.example/solfeggios/solfeggio12.mp3";
    }

}
