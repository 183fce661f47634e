/*
 * Robolectric tests for the Onboarding activity. Each test stores the page to open, builds the
 * activity, and then checks how it reacts to clicks, back presses and purchase callbacks. The
 * callbacks are delivered directly to onPurchasesUpdated. Several deliveries can be made to the
 * same activity, so later assertions see the state left by earlier ones. Stored values are seeded
 * and read back through the guardar and guardado helpers of Telefono.
 */
package teltezo.meditationrelaxingmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest extends Telefono {

    /**
     * The page number is stored under queonboardingpagina before the activity is built, since the
     * assertions expect the chosen page on the first frame. esperar(1) then lets work posted
     * during setup run.
     */
    private Onboarding abrir(String pagina) {
        guardar("onboarding", "queonboardingpagina", pagina);
        Onboarding onboarding = Robolectric.buildActivity(Onboarding.class).setup().get();
        esperar(1);
        return onboarding;
    }

    private boolean vip80() {
        // The VIP flag is read from Onboarding.PREF_FILE and counts as false when it was never
        // written.
        return app.getSharedPreferences(Onboarding.PREF_FILE, Context.MODE_PRIVATE).getBoolean("vipmusicarelajante80", false);
    }

    private void entregar(Onboarding onboarding, int codigo, int estado, boolean reconocida) {
        // Builds a one-item purchase of vipmusicarelajante80 with the given state and acknowledged
        // flag, as the billing client would hand it over. esperar(1) lets any follow-up work
        // settle before assertions run.
        onboarding.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(codigo).build(),
                Collections.singletonList(new Purchase(Collections.singletonList("vipmusicarelajante80"), estado, reconocida, "ficha")));
        esperar(1);
    }

    @Test
    public void paginasAvanzanHastaCerrar() {
        Onboarding onboarding = abrir("1");
        assertEquals(View.VISIBLE, visible(onboarding, R.id.relative1));
        assertEquals(app.getString(R.string.onboardingnext), texto(onboarding, R.id.btnsiguiente));

        // Pages advance one per press: 1 to 2, then 2 to 3. On page 3 the button label switches to
        // the close text, and the following press finishes the activity.
        pulsar(onboarding, R.id.btnsiguiente);
        assertEquals(View.VISIBLE, visible(onboarding, R.id.relative2));
        assertEquals(View.GONE, visible(onboarding, R.id.relative1));

        pulsar(onboarding, R.id.btnsiguiente);
        assertEquals(View.VISIBLE, visible(onboarding, R.id.relative3));
        assertEquals(app.getString(R.string.vipexperience), texto(onboarding, R.id.relative3titulo));
        assertEquals(app.getString(R.string.onboardingcerrar), texto(onboarding, R.id.btnsiguiente));

        pulsar(onboarding, R.id.btnsiguiente);
        assertTrue(onboarding.isFinishing());
    }

    @Test
    public void atrasYCerrarCierran() {
        Onboarding conAtras = abrir("2");
        // Back on an inner page closes the activity instead of going to the previous page.
        conAtras.onBackPressed();
        assertTrue(conAtras.isFinishing());

        Onboarding conCerrar = abrir("4");
        // dacerrar is an onClick handler; it does not read its View, so null is enough here.
        conCerrar.dacerrar(null);
        assertTrue(conCerrar.isFinishing());
    }

    @Test
    public void valorarAbreLaTiendaYGuardaElVoto() {
        Onboarding onboarding = abrir("4");
        assertEquals(app.getString(R.string.onboardingvotartexto), texto(onboarding, R.id.relative3txt1));
        assertEquals(View.VISIBLE, visible(onboarding, R.id.btnespecial));

        // The vote button opens the store page for this package and stores elvoto as "1". The
        // thank-you text that replaces the invitation is read again from storage when the page is
        // reopened.
        pulsar(onboarding, R.id.btnespecial);
        Intent tienda = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tienda.getAction());
        assertTrue(tienda.getDataString().endsWith("id=teltezo.meditationrelaxingmusic"));
        assertEquals("1", guardado("paravotar", "elvoto"));
        assertEquals(app.getString(R.string.onboardinghavotado), texto(onboarding, R.id.relative3txt1));

        Onboarding otraVez = abrir("4");
        assertEquals(app.getString(R.string.onboardinghavotado), texto(otraVez, R.id.relative3txt1));
    }

    @Test
    public void opinionesDanLaVueltaEnAmbosSentidos() {
        Onboarding onboarding = abrir("4");
        String primera = texto(onboarding, R.id.lin3opiniones);
        assertTrue(primera.length() > 0);
        // The opinion carousel holds six entries: one press plus five more is six steps, and index
        // 0 plus 6, modulo 6, brings back the first. Six presses backwards must wrap the same way.
        pulsar(onboarding, R.id.btnmasopinion);
        assertNotEquals(primera, texto(onboarding, R.id.lin3opiniones));
        for (int i = 0; i < 5; i++) {
            pulsar(onboarding, R.id.btnmasopinion);
        }
        assertEquals(primera, texto(onboarding, R.id.lin3opiniones));
        for (int i = 0; i < 6; i++) {
            pulsar(onboarding, R.id.btnmenosopinion);
        }
        assertEquals(primera, texto(onboarding, R.id.lin3opiniones));
    }

    @Test
    public void comprarSinPagoNoCambiaNada() {
        Onboarding onboarding = abrir("3");
        assertEquals(View.VISIBLE, visible(onboarding, R.id.linearcompravip));
        // None of the purchase buttons completes a purchase by itself. Until a purchase callback
        // arrives, VIP stays off and anunciossiono stays other than "2".
        pulsar(onboarding, R.id.botoncompravip15);
        pulsar(onboarding, R.id.botoncompravip20);
        pulsar(onboarding, R.id.botoncompravip30);

        assertNotEquals("2", guardado("compramusicarelajante", "anunciossiono"));
        assertFalse(vip80());
        assertEquals(View.VISIBLE, visible(onboarding, R.id.botoncompravip15));
    }

    @Test
    public void compraSinReconocerSeReconoceYDaVip() {
        Onboarding onboarding = abrir("3");
        // A paid but unacknowledged purchase still grants VIP straight away. anunciossiono becomes
        // "2", the 20 button shows the bought image and the 15 button is hidden.
        entregar(onboarding, BillingClient.BillingResponseCode.OK, Purchase.PurchaseState.PURCHASED, false);

        assertTrue(vip80());
        assertEquals("2", guardado("compramusicarelajante", "anunciossiono"));
        assertEquals(R.drawable.btnvipcomprado, fondo(onboarding.findViewById(R.id.botoncompravip20)));
        assertEquals(View.GONE, visible(onboarding, R.id.botoncompravip15));
    }

    @Test
    public void comprasPendientesFallidasReconocidasYSinEstado() {
        Onboarding onboarding = abrir("3");
        // Pending state, USER_CANCELED and ITEM_ALREADY_OWNED each leave VIP off, even though the
        // last two carry a PURCHASED state.
        entregar(onboarding, BillingClient.BillingResponseCode.OK, Purchase.PurchaseState.PENDING, false);
        entregar(onboarding, BillingClient.BillingResponseCode.USER_CANCELED, Purchase.PurchaseState.PURCHASED, false);
        entregar(onboarding, BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED, Purchase.PurchaseState.PURCHASED, false);
        assertFalse(vip80());
        assertNotEquals("2", guardado("compramusicarelajante", "anunciossiono"));

        // An already acknowledged purchase with an OK result turns VIP on.
        entregar(onboarding, BillingClient.BillingResponseCode.OK, Purchase.PurchaseState.PURCHASED, true);
        assertTrue(vip80());
        assertEquals("2", guardado("compramusicarelajante", "anunciossiono"));

        // A later callback whose purchase has UNSPECIFIED_STATE takes VIP away again and resets
        // anunciossiono to "1". Purchase state is therefore re-evaluated on every callback rather
        // than only ever granted.
        entregar(onboarding, BillingClient.BillingResponseCode.OK, Purchase.PurchaseState.UNSPECIFIED_STATE, true);
        assertFalse(vip80());
        assertEquals("1", guardado("compramusicarelajante", "anunciossiono"));
    }
}
