// Stand-in for Google Play Billing's SkuDetails: only the type of NativeStoreProduct.skuDetails.
package com.android.billingclient.api;

public class SkuDetails {
}
