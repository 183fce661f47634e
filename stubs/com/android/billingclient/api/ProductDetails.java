// Stand-in for Play Billing's product details: the product asked for.
package com.android.billingclient.api;

public class ProductDetails {
    final String productId;

    ProductDetails(String productId) {
        this.productId = productId;
    }
}
