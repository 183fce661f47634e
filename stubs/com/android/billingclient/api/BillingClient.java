// Stand-in for Play Billing's client. There is no billing service here, so it answers unpaid:
// the connection succeeds, nothing is owned, each product asked for is offered, and a purchase
// flow never completes. Every answer arrives later, on the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    private final PurchasesUpdatedListener listener;
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The real build throws when no purchase listener was set or pending purchases were not
         * enabled; this stub builds anyway.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_ALREADY_OWNED = 7;
    }

    public static class ProductType {
        public static final String INAPP = "inapp";
    }

    private static BillingResult result(int responseCode) {
        return BillingResult.newBuilder().setResponseCode(responseCode).build();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        mainThread.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(result(BillingResponseCode.OK));
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        // Only the flag clears here, and later queries still answer OK, where the real client
        // reports the service as disconnected.
        ready = false;
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        mainThread.post(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK), new ArrayList<>()));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> productDetailsList = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            productDetailsList.add(new ProductDetails(product.productId));
        }
        mainThread.post(() -> responseListener.onProductDetailsResponse(result(BillingResponseCode.OK), productDetailsList));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult unavailable = result(BillingResponseCode.BILLING_UNAVAILABLE);
        mainThread.post(() -> listener.onPurchasesUpdated(unavailable, null));
        return unavailable;
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        mainThread.post(() -> responseListener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK)));
    }
}
