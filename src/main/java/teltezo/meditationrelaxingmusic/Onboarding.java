/*
 * Runs a four-page onboarding screen that also sells three one-time VIP products. onCreate loads
 * several preference files into int fields, sets up a BillingClient, and then verPagina shows the
 * page stored in the onboarding preferences; the next button moves from 1 to 2 to 3, and pages 3
 * and 4 close the activity. Ownership of each product is cached as a boolean in DataInappAds,
 * written by purchase queries, purchase updates and acknowledgements. updateTextViews reads those
 * booleans to hide buy buttons and to keep adsmusicasino in step. Most flags are stored as strings
 * holding small ints and read back with Integer.parseInt.
 */
package teltezo.meditationrelaxingmusic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

/**
 * Activity that also receives billing-flow results through onPurchasesUpdated, because
 * setupBillingClient registers this instance as the client's purchase listener.
 */
public class Onboarding extends Activity implements PurchasesUpdatedListener {
    /**
     * Name of the preference file that holds only the per-product ownership booleans, with each
     * product ID as a key.
     */
    public static final String PREF_FILE = "DataInappAds";
     /**
      * Product IDs of the three one-time items, used both as billing product IDs and as the
      * ownership keys in DataInappAds.
      */
     static String nonConsumableItem1ID = "vipmusicarelajante60";
     static String nonConsumableItem2ID = "vipmusicarelajante80";
     static String nonConsumableItem3ID = "vipmusicarelajante100";
    /**
     * The order of this list matters: its indices 0, 1 and 2 are what the purchase query records
     * and what handleOneTimePurchases captures for its callbacks. It is filled by an instance
     * initializer in an anonymous subclass, once, when the static field is initialized.
     */
    public static ArrayList<String> nonConsumableItemIDs = new ArrayList<String>() {
        {
            add(nonConsumableItem1ID);
            add(nonConsumableItem2ID);
            add(nonConsumableItem3ID);
        }
    };
    private BillingClient billingClient;
    RelativeLayout relative1;
    LinearLayout relative2;
    RelativeLayout relative3;
    ScrollView scrollview3;
    LinearLayout linear3vips;
    LinearLayout linear3linpuntdesc;
    LinearLayout linear3opiniones;
    LinearLayout linearabajo;
    LinearLayout linearcompravip;
    TextView linear1txt1,linear1txt2,linear1img1,linear1img2,linear1img3,relative2titulo,rel2txt1,rel2txt11,rel2txt2,rel2txt22,
    rel2txt3,rel2txt33,rel2txt4,rel2txt44, rel2txt5, rel2txt55, relative3titulo, relative3txt1, rel3txtvip1, rel3txtvip2,
    rel3txtvip3, rel3txtvip4, sep1,sep2,sep3, relative3txt2, lin3img1, lin3img2, lin3estrellas,
            lin3opiniones, viplogo;
    Button btnmenosopinion, btnmasopinion, botoncompravip15, botoncompravip20, botoncompravip30, btnespecial, btnsiguiente;
    /**
     * These ints are loaded from string preferences. onboardingpagina selects page 1 to 4.
     * havotadosino defaults to 2 and becomes 1 after the vote button. adsmusicasino defaults to 1
     * and becomes 2 once any product is cached as owned. queopinion cycles from 1 to 6.
     */
    int quefrase, promo, diasusandola, bannersonidossino, ultimodia, onboardingpagina, diadehoy,havotadosino,
    queopinion, noComprado, adsmusicasino;
    /**
     * Handles to separate preference files; guardarvoto and guardarComprasInapp dereference
     * DatosVotar and DatoCompraInapp, so the matching load method must run first.
     */
    SharedPreferences DatosPortada, DatosOnboarding,DatosVotar, DatoCompraInapp;
      /**
       * Opens DataInappAds through the application context with mode 0, which is private. A fresh
       * handle is fetched on each call rather than cached in a field.
       */
      private SharedPreferences getPreferenceObject() {
        return getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref =
                getApplicationContext().getSharedPreferences(PREF_FILE, 0);
        return pref.edit();
    }

    /**
     * An ID that was never written reads as false, so on a fresh install every product counts as
     * not owned until a query stores true.
     */
    public boolean getNonConsumableItemValueFromPref(String itemId) {
        return getPreferenceObject().getBoolean(itemId, false);
    }

    private void saveNonConsumableItemValueToPref(String itemId, boolean value) {
        // commit writes synchronously on the calling thread, and its boolean result is ignored.
        getPreferenceEditObject().putBoolean(itemId, value).commit();
    }

    /**
     * Rebuilds the purchase-driven UI and the adsmusicasino flag from the three cached booleans.
     * noComprado counts unowned products, so it reaches 3 only when none is owned. Any owned
     * product hides the first and third buy buttons and gives the second the bought drawable. For
     * example, owning only item 2 gives noComprado 2, applies the button change once and sets the
     * flag to 2.
     */
    private void updateTextViews()
    {
        // Reset on every call because the count is rebuilt from scratch each time.
        noComprado=0;

        if (getNonConsumableItemValueFromPref(nonConsumableItem1ID))
        {
            // The flag is saved only on the change from 1 to 2, so repeated calls do not rewrite
            // the preference; a second owned product finds it already at 2 and skips the save.
            if(adsmusicasino==1)
            {
                adsmusicasino=2;
                guardarComprasInapp();
            }

                botoncompravip15.setVisibility(View.GONE);
                botoncompravip20.setBackground(null);
                botoncompravip20.setBackgroundResource(R.drawable.btnvipcomprado);
                botoncompravip30.setVisibility(View.GONE);


        }
        else
        {
            noComprado=noComprado+1;
        }
        if (getNonConsumableItemValueFromPref(nonConsumableItem2ID))
        {
            if(adsmusicasino==1)
            {
                adsmusicasino=2;
                guardarComprasInapp();
            }

            // This is the same UI change as for item 1, so any mix of owned products produces the
            // same screen.
            botoncompravip15.setVisibility(View.GONE);
            botoncompravip20.setBackground(null);
            botoncompravip20.setBackgroundResource(R.drawable.btnvipcomprado);
            botoncompravip30.setVisibility(View.GONE);


        }
        else
        {
            noComprado=noComprado+1;
        }
        if (getNonConsumableItemValueFromPref(nonConsumableItem3ID))
        {
            if(adsmusicasino==1)
            {
                adsmusicasino=2;
                guardarComprasInapp();
            }

                botoncompravip15.setVisibility(View.GONE);
                botoncompravip20.setBackground(null);
                botoncompravip20.setBackgroundResource(R.drawable.btnvipcomprado);
                botoncompravip30.setVisibility(View.GONE);


        }
        else
        {
            noComprado=noComprado+1;
        }

        // When all three products are unowned, for instance after a query cleared every flag, a
        // stored 2 goes back to 1 so that adsmusicasino follows the cache in both directions.
        if(noComprado==3)
        {
            if(adsmusicasino==2)
            {
                adsmusicasino=1;
                guardarComprasInapp();
            }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onboarding);
        relative2 = findViewById(R.id.relative2);
        linear3vips = findViewById(R.id.linear3vips);
        linear3linpuntdesc = findViewById(R.id.linear3linpuntdesc);
        linear3opiniones = findViewById(R.id.linear3opiniones);
        linearabajo = findViewById(R.id.linearabajo);
        linearcompravip = findViewById(R.id.linearcompravip);
        relative1 = findViewById(R.id.relative1);
        relative3 = findViewById(R.id.relative3);
        btnmenosopinion = findViewById(R.id.btnmenosopinion);
        btnmasopinion = findViewById(R.id.btnmasopinion);
        botoncompravip15 = findViewById(R.id.botoncompravip15);
        botoncompravip20 = findViewById(R.id.botoncompravip20);
        botoncompravip30 = findViewById(R.id.botoncompravip30);
        btnespecial=findViewById(R.id.btnespecial);
        btnsiguiente = findViewById(R.id.btnsiguiente);
        linear1txt1 = findViewById(R.id.linear1txt1);
        linear1txt2 = findViewById(R.id.linear1txt2);
        linear1img1 = findViewById(R.id.linear1img1);
        linear1img2 = findViewById(R.id.linear1img2);
        linear1img3 = findViewById(R.id.linear1img3);
        relative2titulo = findViewById(R.id.relative2titulo);
        rel2txt1 = findViewById(R.id.rel2txt1);
        rel2txt11 = findViewById(R.id.rel2txt11);
        rel2txt2 = findViewById(R.id.rel2txt2);
        rel2txt22 = findViewById(R.id.rel2txt22);
        rel2txt3 = findViewById(R.id.rel2txt3);
        rel2txt33 = findViewById(R.id.rel2txt33);
        rel2txt4 = findViewById(R.id.rel2txt4);
        rel2txt44 = findViewById(R.id.rel2txt44);
        rel2txt5 = findViewById(R.id.rel2txt5);
        rel2txt55 = findViewById(R.id.rel2txt55);
        relative3titulo = findViewById(R.id.relative3titulo);
        relative3txt1 = findViewById(R.id.relative3txt1);
        relative3txt2 = findViewById(R.id.relative3txt2);
        rel3txtvip1 = findViewById(R.id.rel3txtvip1);
        rel3txtvip2 = findViewById(R.id.rel3txtvip2);
        rel3txtvip3 = findViewById(R.id.rel3txtvip3);
        rel3txtvip4 = findViewById(R.id.rel3txtvip4);
        sep1 = findViewById(R.id.sep1);
        sep2 = findViewById(R.id.sep2);
        sep3 = findViewById(R.id.sep3);
        lin3img1 = findViewById(R.id.lin3img1);
        lin3img2 = findViewById(R.id.lin3img2);
        lin3estrellas = findViewById(R.id.lin3estrellas);
        lin3opiniones = findViewById(R.id.lin3opiniones);
        viplogo = findViewById(R.id.viplogo);
        scrollview3 = findViewById(R.id.scrollview3);
        Typeface font = Typeface.createFromAsset(getAssets(),"poetsenOne.ttf");
        linear1txt1.setTypeface(font);
        relative2titulo.setTypeface(font);
        relative3titulo.setTypeface(font);

        rel3txtvip1.setTypeface(font);
        rel3txtvip2.setTypeface(font);
        rel3txtvip3.setTypeface(font);
        rel3txtvip4.setTypeface(font);

        Calendar cal = Calendar.getInstance();
        // DAY_OF_YEAR is 1-based: it runs from 1 to 365, or to 366 in a leap year.
        diadehoy = cal.get(Calendar.DAY_OF_YEAR);

        verComprasInapp();
        setupBillingClient();
        verdatosvotar();
        verdatosportada();
        datosOnboarding();
        verPagina();
    }

    /**
     * Draws the page chosen by onboardingpagina. Each branch first calls relativesGone, so only
     * its own container stays visible. Pages 3 and 4 share relative3 and swap its title, text and
     * inner sections: page 3 shows the VIP list and the buy row, and page 4 shows the review area
     * and the vote button. A value outside 1 to 4 matches no branch, so the views keep their
     * layout visibility.
     */
    public void verPagina() {
        if(onboardingpagina==1)
        {
            relativesGone();
            relative1.setVisibility(View.VISIBLE);
            linear1img1.setBackground(null);
            linear1img1.setBackgroundResource(R.drawable.onboardingclasificacion);
            linear1img2.setBackground(null);
            linear1img2.setBackgroundResource(R.drawable.onboardingsince);
            linear1img3.setBackground(null);
            linear1img3.setBackgroundResource(R.drawable.onboardingdescargas);
            btnsiguiente.setText("");
            btnsiguiente.setText(R.string.onboardingnext);
        }
        if(onboardingpagina==2)
        {
            relativesGone();
            relative2.setVisibility(View.VISIBLE);

            btnsiguiente.setText("");
            btnsiguiente.setText(R.string.onboardingnext);
        }
        if(onboardingpagina==3)
        {
            relativesGone();
            relative3.setVisibility(View.VISIBLE);
            relative3titulo.setText("");
            relative3titulo.setText(R.string.vipexperience);
            relative3txt1.setText("");
            relative3txt1.setText(R.string.onboardingvipfrase1);
            linear3vips.setVisibility(View.VISIBLE);
            relative3txt2.setVisibility(View.VISIBLE);
            relative3txt2.setText("");
            relative3txt2.setText(R.string.onboardingviptxtprecio);
            // relativesGone hides only the containers, the buy row and btnespecial, so each page
            // sets these inner sections of relative3 itself.
            linear3linpuntdesc.setVisibility(View.GONE);
            linear3opiniones.setVisibility(View.GONE);
            linearcompravip.setVisibility(View.VISIBLE);
            btnsiguiente.setText("");
            btnsiguiente.setText(R.string.onboardingcerrar);
        }
        if(onboardingpagina ==4)
        {
            relativesGone();
            relative3.setVisibility(View.VISIBLE);
            relative3titulo.setText("");
            relative3titulo.setText(R.string.onboardingvotartitulo);
            relative3txt1.setText("");
            relative3txt1.setText(R.string.onboardingvotartexto);
            linear3vips.setVisibility(View.GONE);
            relative3txt2.setVisibility(View.GONE);
            linear3linpuntdesc.setVisibility(View.VISIBLE);
            linear3opiniones.setVisibility(View.VISIBLE);
            btnespecial.setVisibility(View.VISIBLE);
            btnespecial.setText(R.string.onboardingvotar);
            btnsiguiente.setText("");
            btnsiguiente.setText(R.string.onboardingcerrar);
            // nextInt(6) returns 0 to 5, so adding 1 gives 1 to 6, which matches the six cases in
            // verOpinion.
            queopinion = new Random().nextInt(6) + 1;
            verOpinion();
            // This overrides the text set just above: a stored 1 shows onboardinghavotado, 2 sets
            // the vote prompt again, and any other value leaves the prompt.
            if(havotadosino==2)
            {
                relative3txt1.setText("");
                relative3txt1.setText(R.string.onboardingvotartexto);
            }
            if(havotadosino==1)
            {
                relative3txt1.setText("");
                relative3txt1.setText(R.string.onboardinghavotado);
            }
        }
    }

    /**
     * Hides all three page containers, plus the buy row and the vote button, which pages 3 and 4
     * turn back on as needed.
     */
    public void relativesGone()
    {
        relative1.setVisibility(View.GONE);
        relative2.setVisibility(View.GONE);
        relative3.setVisibility(View.GONE);
        linearcompravip.setVisibility(View.GONE);
        btnespecial.setVisibility(View.GONE);
    }
    /**
     * Puts one of six review strings into lin3opiniones. The field is cleared first, so a
     * queopinion outside 1 to 6 leaves it empty.
     */
    public void verOpinion()
    {
        lin3opiniones.setText("");
        if(queopinion==1)
        {
            lin3opiniones.setText(R.string.onboarding5opinion1);
        }
        if(queopinion==2)
        {
            lin3opiniones.setText(R.string.onboarding5opinion2);
        }
        if(queopinion==3)
        {
            lin3opiniones.setText(R.string.onboarding5opinion3);
        }
        if(queopinion==4)
        {
            lin3opiniones.setText(R.string.onboarding5opinion4);
        }
        if(queopinion==5)
        {
            lin3opiniones.setText(R.string.onboarding5opinion5);
        }
        if(queopinion==6)
        {
            lin3opiniones.setText(R.string.onboarding5opinion6);
        }
    }
    /**
     * Steps backward with wraparound: from 1, the decrement gives 0, which becomes 6.
     */
    public void damenosopinion(View view) {

        queopinion--;
        if(queopinion==0)
        {
            queopinion=6;
        }
        verOpinion();
    }

    /**
     * Steps forward with wraparound: from 6, the increment gives 7, which becomes 1.
     */
    public void damasopinion(View view) {

        queopinion++;
        if(queopinion==7)
        {
            queopinion=1;
        }
        verOpinion();
    }

    public void datosOnboarding(){
        // The page number is stored as a string that defaults to "1". parseInt throws
        // NumberFormatException on a non-numeric value, which would abort onCreate.
        DatosOnboarding = getSharedPreferences("onboarding", Context.MODE_PRIVATE);onboardingpagina = Integer.parseInt(DatosOnboarding.getString("queonboardingpagina", "1"));
    }
    public void verdatosvotar() {
        DatosVotar = getSharedPreferences("paravotar", Context.MODE_PRIVATE);
        // Defaults to 2 when the key is missing; within this activity only dabtnespecial sets 1.
        havotadosino = Integer.parseInt(DatosVotar.getString("elvoto", "2"));
    }
    /**
     * clear() removes every key in the paravotar file before elvoto is written, so after a save
     * that file holds only this one key.
     */
    public void guardarvoto() {

        String oquevoto = String.valueOf(havotadosino);

            SharedPreferences.Editor ed = DatosVotar.edit();
            ed.clear();
            ed.putString("elvoto", oquevoto);
            ed.commit();

    }
    public void verComprasInapp() {
        DatoCompraInapp = getSharedPreferences("compramusicarelajante", Context.MODE_PRIVATE);
        adsmusicasino = Integer.parseInt(DatoCompraInapp.getString("anunciossiono", "1"));
    }
    /**
     * Like guardarvoto, this clears the whole compramusicarelajante file and keeps only
     * anunciossiono. It requires verComprasInapp to have run first, because it dereferences
     * DatoCompraInapp.
     */
    public void guardarComprasInapp() {

        String siono = String.valueOf(adsmusicasino);
        SharedPreferences.Editor ed = DatoCompraInapp.edit();
        ed.clear();
        ed.putString("anunciossiono", siono);
        ed.commit();

    }
    /**
     * Reads five counters from portadadatos, each stored as a numeric string defaulting to "0", or
     * to "1" for the banner key. Any non-numeric value makes parseInt throw.
     */
    public void verdatosportada()
    {
        DatosPortada = getSharedPreferences("portadadatos", Context.MODE_PRIVATE);
        String ultimodiaguardado = DatosPortada.getString("elultimoday", "0");
        String diasandolaguardado = DatosPortada.getString("diasusandolaapp", "0");
        String promoguardado = DatosPortada.getString("diapromocion", "0");
        String frasse = DatosPortada.getString("lafrase", "0");
        String quebanner = DatosPortada.getString("elbannersonidossino", "1");

        ultimodia = Integer.parseInt(ultimodiaguardado);
        diasusandola = Integer.parseInt(diasandolaguardado);
        promo = Integer.parseInt(promoguardado);
        quefrase = Integer.parseInt(frasse);
        bannersonidossino = Integer.parseInt(quebanner);
    }
    /**
     * Click handler for the next button: pages 1 and 2 move forward one page and redraw, while
     * pages 3 and 4 finish the activity. The new page number is kept only in the field and is not
     * written back to the onboarding preferences.
     */
    public void dasiguiente(View view)
    {
        if(onboardingpagina==1)
        {
            onboardingpagina=2;
            verPagina();
        }
        else if(onboardingpagina==2)
        {
            onboardingpagina=3;
            verPagina();
        }
        else if(onboardingpagina==3)
        {
            finish();
        }
        else if(onboardingpagina==4)
        {
            finish();
        }
    }
    /**
     * The vote is recorded as 1 and saved before the store listing is opened with ACTION_VIEW, so
     * the flag persists even if startActivity throws ActivityNotFoundException because no app
     * handles the link.
     */
    public void dabtnespecial(View view){
        havotadosino=1;
        guardarvoto();
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=teltezo.meditationrelaxingmusic")));
        relative3txt1.setText("");
        relative3txt1.setText(R.string.onboardinghavotado);
    }
    /**
     * Each buy button passes its matching product ID to onNonConsumeClick: button 15 sends item 1,
     * button 20 sends item 2, and button 30 sends item 3.
     */
    public void dabotoncompravip15(View view){
        onNonConsumeClick(nonConsumableItem1ID);
    }

    public void dabotoncompravip20(View view){
        onNonConsumeClick(nonConsumableItem2ID);
    }
    public void dabotoncompravip30(View view){
        onNonConsumeClick(nonConsumableItem3ID);
    }

    /**
     * Ends the billing connection, then clears the text and backgrounds of the bound views. The
     * null check covers the case where setupBillingClient never assigned the client.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (billingClient != null)
        {

            billingClient.endConnection();
        }

        linear1txt1.setText("");
        linear1img1.setBackground(null);
        linear1img2.setBackground(null);
        linear1img3.setBackground(null);
        linear1txt2.setText("");
        relative2titulo.setText("");
        rel2txt1.setBackground(null);
        rel2txt11.setText("");
        rel2txt2.setBackground(null);
        rel2txt22.setText("");
        rel2txt3.setBackground(null);
        rel2txt33.setText("");
        rel2txt4.setBackground(null);
        rel2txt44.setText("");
        rel2txt5.setBackground(null);
        rel2txt55.setText("");
        relative3titulo.setText("");
        relative3txt1.setText("");
        linear3vips.setBackground(null);
        rel3txtvip1.setText("");
        rel3txtvip2.setText("");
        rel3txtvip3.setText("");
        rel3txtvip4.setText("");
        sep1.setBackground(null);
        sep2.setBackground(null);
        sep3.setBackground(null);
        relative3txt2.setText("");
        lin3img1.setBackground(null);

        lin3img2.setBackground(null);
        lin3estrellas.setBackground(null);
        btnmenosopinion.setBackground(null);
        lin3opiniones.setText("");
        lin3opiniones.setBackground(null);
        btnmasopinion.setBackground(null);
        linearcompravip.setBackground(null);
        viplogo.setBackground(null);
        botoncompravip15.setBackground(null);
        botoncompravip20.setBackground(null);
        botoncompravip30.setBackground(null);
        btnespecial.setText("");
        btnespecial.setBackground(null);
        btnsiguiente.setText("");
            btnsiguiente.setBackground(null);

    }

    public void dacerrar(View view)
    {
     finish();
    }

    /**
     * Back finishes this activity directly, the same way dacerrar does.
     */
    @Override
    public void onBackPressed()
    {
       finish();
    }
    /**
     * Builds the client with this activity as purchase listener and with pending one-time
     * purchases enabled, then connects. After a successful setup it queries owned in-app purchases
     * and rewrites the cache. A returned product is saved true if PURCHASED and false otherwise.
     * Any of the three IDs missing from the result is saved false, and so is every ID when the
     * list is empty.
     */
    private void setupBillingClient() {
        // Configuración inicial de BillingClient
        billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .setListener(this)
                .build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                    billingClient.queryPurchasesAsync(
                            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                            new PurchasesResponseListener() {
                                @Override
                                public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                        // handleOneTimePurchases runs first so that unacknowledged
                                        // purchases get acknowledged; the loop below then sets
                                        // each product's flag from the same list.
                                        if (list.size() > 0) {
                                            handleOneTimePurchases(list);
                                        }
                                        ArrayList<Integer> purchasedItemsIndexesList = new ArrayList<>();
                                        if (list.size() > 0) {
                                            for (int i = 0; i < list.size(); i++) {

                                                // The empty starting value is not in
                                                // nonConsumableItemIDs, so a purchase matching none
                                                // of the three IDs gets index -1 and is skipped.
                                                // When a purchase contains several of the IDs, the
                                                // last match wins.
                                                String nonConsumableItemID = "";
                                                for (int j = 0; j < nonConsumableItemIDs.size(); j++) {
                                                        if (list.get(i).getProducts().contains(nonConsumableItemIDs.get(j))) {
                                                        nonConsumableItemID = nonConsumableItemIDs.get(j);
                                                    }
                                                }
                                                int purchaseItemAtIndex = nonConsumableItemIDs.indexOf(nonConsumableItemID);
                                                if (purchaseItemAtIndex > -1) {
                                                    // Recording the index lets the next loop tell which
                                                    // products appeared in the result.
                                                    purchasedItemsIndexesList.add(purchaseItemAtIndex);
                                                    // A PENDING purchase is saved as false here, so only
                                                    // the PURCHASED state marks a product as owned.
                                                    if (list.get(i).getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                                        saveNonConsumableItemValueToPref(nonConsumableItemIDs.get(purchaseItemAtIndex), true);

                                                    }
                                                    else {
                                                        saveNonConsumableItemValueToPref(nonConsumableItemIDs.get(purchaseItemAtIndex), false);

                                                    }
                                                }
                                            }
                                            // indexOf(i) autoboxes i and compares by value. For
                                            // example, if only item 2 came back, the list holds 1,
                                            // so indices 0 and 2 are saved false.
                                            for (int i = 0; i < nonConsumableItemIDs.size(); i++) {
                                                int itemIndex = purchasedItemsIndexesList.indexOf(i);
                                                if (itemIndex == -1) {
                                                    saveNonConsumableItemValueToPref(nonConsumableItemIDs.get(i), false);
                                                }
                                            }
                                        } else {
                                            // An OK result with an empty list clears all three
                                            // ownership flags.
                                            for (int i = 0; i < nonConsumableItemIDs.size(); i++) {
                                                saveNonConsumableItemValueToPref(nonConsumableItemIDs.get(i), false);
                                            }
                                        }
                                    }

                                }
                            }
                    );
                }

            }

            @Override
            public void onBillingServiceDisconnected() {
                // A disconnect only posts an empty runnable and does not reconnect here;
                // onNonConsumeClick reconnects on demand when the client is not ready.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });

        // This runs right after startConnection returns, not after the query, so it reflects
        // whatever the cache held before. Flags written by the query appear on the next
        // updateTextViews call.
        updateTextViews();
    }

    /**
     * Starts buying one product unless the cache already marks it owned. A ready client launches
     * the purchase at once. Otherwise the client reconnects and launches only if setup returns OK,
     * so a failed setup ends without any message.
     */
    private void onNonConsumeClick(final String nonConsumableItemId) {
        if (getNonConsumableItemValueFromPref(nonConsumableItemId)) {
            return;
        }
        if (billingClient != null && billingClient.isReady()) {
            initiatePurchase(nonConsumableItemId, BillingClient.ProductType.INAPP);
        } else {
            // This branch dereferences billingClient, so it relies on setupBillingClient having
            // built the client during onCreate.
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        initiatePurchase(nonConsumableItemId, BillingClient.ProductType.INAPP);
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                }
            });
        }
    }

    /**
     * Asynchronously fetches details for the single product ID. If any details come back, it
     * launches the purchase sheet on this activity using the first entry. A non-OK result or an
     * empty list ends with no feedback, and the purchase outcome arrives later in
     * onPurchasesUpdated.
     */
    private void initiatePurchase(String itemId, String productType) {
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        productList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(itemId).setProductType(productType).build());
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder().setProductList(productList).build();
        billingClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                new ProductDetailsResponseListener() {
                    @Override
                    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            if (productDetailsList.size() > 0) {
                                List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
                                productDetailsParamsList.add(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetailsList.get(0)).build());
                                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList). build();
                                billingClient.launchBillingFlow(Onboarding.this, billingFlowParams);
                            }
                        }
                    }
                }
        );
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            handleOneTimePurchases(list);
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), new PurchasesResponseListener() {
                @Override
                public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                    // Unlike the query in setupBillingClient, an empty list here clears no flags.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list.size() > 0) {
                        handleOneTimePurchases(list);
                    }
                }
            });
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }


    /**
     * For each purchase, checks which of the three IDs it contains and acts on its state. If
     * PURCHASED but not acknowledged, it acknowledges and, only on an OK response, saves true and
     * refreshes the UI. If PURCHASED and acknowledged, it saves and refreshes only when the cache
     * is not already true. PENDING does nothing, and UNSPECIFIED_STATE saves false and refreshes.
     * The saves go through runOnUiThread because updateTextViews changes views.
     */
    void handleOneTimePurchases(List<Purchase> purchases) {
        for (int i = 0; i < purchases.size(); i++) {
            for (int j = 0; j < nonConsumableItemIDs.size(); j++) {
                if (purchases.get(i).getProducts().contains(nonConsumableItemIDs.get(j))) {
                    if (purchases.get(i).getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        if (!purchases.get(i).isAcknowledged()) {
                            AcknowledgePurchaseParams acknowledgePurchaseParams =
                                    AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchases.get(i).getPurchaseToken()).build();
                            // j is copied to a final local because the anonymous listener can
                            // capture only effectively final variables, and the loop increments j.
                            final int finalJ = j;
                            billingClient.acknowledgePurchase(acknowledgePurchaseParams,
                                    new AcknowledgePurchaseResponseListener() {
                                        @Override
                                        public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                                                // On a non-OK acknowledgement this callback writes
                                                // nothing, so the cached flag keeps whatever value
                                                // it had before.
                                                if(billingResult.getResponseCode()==BillingClient.BillingResponseCode.OK)
                                                {
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            saveNonConsumableItemValueToPref(nonConsumableItemIDs.get(finalJ), true);
                                                            updateTextViews();
                                                        }
                                                    });
                                                }
                                        }
                                    }
                            );
                        } else {
                            // The check against the cache skips the write and the UI refresh for
                            // products already recorded as owned.
                            if(!getNonConsumableItemValueFromPref(nonConsumableItemIDs.get(j))) {
                                final int finalJ3 = j;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        saveNonConsumableItemValueToPref(nonConsumableItemIDs.get(finalJ3), true);
                                        updateTextViews();
                                    }
                                });
                            }
                        }
                    } else if (purchases.get(i).getPurchaseState() == Purchase.PurchaseState.PENDING) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    } else if (purchases.get(i).getPurchaseState() == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                        final int finalJ2 = j;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                saveNonConsumableItemValueToPref(nonConsumableItemIDs.get(finalJ2), false);
                                updateTextViews();
                            }
                        });
                    }
                }
            }
        }
    }
}
