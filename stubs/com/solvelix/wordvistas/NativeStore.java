// Stand-in for the game's Google Play Billing glue (NativeStore, called by c_Store). There is no
// billing service: the products listed are the ones the game passes in, a purchase answers
// cancelled (unpaid) and nothing is owned. Only a test can make purchases answer paid, through
// SetTestPurchasesPaid; nothing in the game calls it.
package com.solvelix.wordvistas;

import java.util.ArrayList;
import java.util.UUID;

class NativeStore {
    /** Poll result while an operation runs. */
    static final int RESULT_BUSY = -1;
    static final int RESULT_OK = 0;
    /** The buyer closed the purchase flow without paying. */
    static final int RESULT_CANCELLED = 1;

    private static NativeStoreProduct[] products = new NativeStoreProduct[0];
    private static String userId = "";
    private static int createResult = RESULT_BUSY;
    private static int queryProductsResult = RESULT_BUSY;
    private static int buyProductResult = RESULT_BUSY;
    private static int getOwnedProductsResult = RESULT_BUSY;
    private static boolean testPurchasesPaid;
    private static final ArrayList<String> ownedIdentifiers = new ArrayList<>();
    private static final ArrayList<String[]> transactions = new ArrayList<>();

    /**
     * Test hook: when true, BuyProduct completes as paid and queues a transaction for the product;
     * permanent (type 2) products then stay owned. False (the default) restores the unpaid answer.
     */
    public static void SetTestPurchasesPaid(boolean paid) {
        testPurchasesPaid = paid;
    }

    public static void Create(NativeStoreProduct[] in_products) {
        products = in_products;
        ListProducts();
        createResult = RESULT_OK;
    }

    public static int CreateResult() {
        return createResult;
    }

    public static void ResetProducts(NativeStoreProduct[] in_products) {
        products = in_products;
        ListProducts();
    }

    public static void SetUserId(String in_userId) {
        userId = in_userId;
    }

    public static void Resume() {
    }

    public static void QueryProducts() {
        ListProducts();
        queryProductsResult = RESULT_OK;
    }

    public static int QueryProductsResult() {
        return queryProductsResult;
    }

    public static void BuyProduct(NativeStoreProduct product) {
        if (!testPurchasesPaid) {
            buyProductResult = RESULT_CANCELLED;
            return;
        }
        String transactionId = "TEST." + UUID.randomUUID().toString();
        String purchaseToken = UUID.randomUUID().toString();
        String purchaseData = "{\"orderId\":\"" + transactionId + "\",\"productId\":\"" + product.identifier
                + "\",\"purchaseTime\":" + System.currentTimeMillis() + ",\"purchaseToken\":\"" + purchaseToken + "\"}";
        // The receipt as the game reads it (c_AppAnalytics.m_OnPurchase): a two-character header,
        // then length-prefixed fields, each after a separator: the signature (none here, as
        // nothing signs a test purchase) and the purchase data.
        String receipt = "GP;0:;" + purchaseData.length() + ":" + purchaseData;
        transactions.add(new String[]{transactionId, receipt, product.identifier, purchaseToken});
        if (product.type == 2 && !ownedIdentifiers.contains(product.identifier)) {
            ownedIdentifiers.add(product.identifier);
        }
        buyProductResult = RESULT_OK;
    }

    public static int BuyProductResult() {
        return buyProductResult;
    }

    /**
     * Marks each product owned or not; only products bought through the test hook are owned.
     */
    public static void GetOwnedProducts() {
        for (NativeStoreProduct product : products) {
            product.owned = ownedIdentifiers.contains(product.identifier);
        }
        getOwnedProductsResult = RESULT_OK;
    }

    public static int GetOwnedProductsResult() {
        return getOwnedProductsResult;
    }

    public static boolean Transactions() {
        return !transactions.isEmpty();
    }

    public static String GetTransactionId() {
        return transactions.isEmpty() ? "" : transactions.get(0)[0];
    }

    public static String GetTransactionReceipt() {
        return transactions.isEmpty() ? "" : transactions.get(0)[1];
    }

    public static String GetTransactionProductId() {
        return transactions.isEmpty() ? "" : transactions.get(0)[2];
    }

    public static String GetPurchaseToken() {
        return transactions.isEmpty() ? "" : transactions.get(0)[3];
    }

    public static boolean GetTransactionIsHistorical() {
        return false;
    }

    /**
     * Ends the current transaction whatever its outcome.
     */
    public static void FinishTransaction(boolean valid, boolean failed) {
        if (!transactions.isEmpty()) {
            transactions.remove(0);
        }
    }

    private static void ListProducts() {
        for (NativeStoreProduct product : products) {
            product.valid = true;
        }
    }
}
