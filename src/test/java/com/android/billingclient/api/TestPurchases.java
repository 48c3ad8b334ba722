package com.android.billingclient.api;

/**
 * Test code alone: makes the billing stand-in's buyer own a paid purchase, or nothing.
 */
public class TestPurchases {

    public static Purchase own(String sku) {
        Purchase purchase = new Purchase(sku, "token-" + sku, Purchase.PurchaseState.PURCHASED);
        BillingClient.owned.add(purchase);
        return purchase;
    }

    public static void clear() {
        BillingClient.owned.clear();
    }
}
