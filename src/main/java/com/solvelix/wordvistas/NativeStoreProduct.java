/*
 * Holds one store product's listing and purchase state, and works out when a subscription ends.
 * Times are whole seconds since the epoch, and term and trial lengths are JSON strings with
 * optional days, weeks, months and years counts. RecalculateExpirationTime fills in the purchase
 * times and lengths on first use, then steps a calendar forward term by term. UpdateFreeRunStatus
 * can switch off the trial offset that later recalculations would add.
 */
package com.solvelix.wordvistas;

import com.android.billingclient.api.SkuDetails;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

class NativeStoreProduct {
    public String identifier;
    public String sku;
    public String title;
    public String description;
    public String price;
    public String trialLength = "";
    public String subscriptionLength = "";
    public boolean valid;
    public boolean owned;
    public int type;
    public int item;
    /**
     * While true, RecalculateExpirationTime adds the trial length before the first paid term, and
     * UpdateFreeRunStatus may clear it.
     */
    public boolean isFreeTrialRun=true;
    public boolean isFreeTrial=true;
    /**
     * A value of 0 means not yet set, and RecalculateExpirationTime fills it in.
     */
    public int firstPurchaseTime;
    public int purchaseTime;
    public int expirationTime;
    public String transactionId = "";
    
    public int period = -1;
    public String subscriptionId="";
    public String purchaseToken = "";
    public int autoRenewStatus = -1;
    public int expirationIntent = -1;

    public SkuDetails skuDetails = null;

    //steps the expiration past the given purchase time, starting after any free trial, one term at a time
    public void RecalculateExpirationTime(int pruchase_time, String in_base_term, String in_free_trial) {
        // Only the first call fixes the start times, so later calls keep the original start and
        // only move the expiry.
        if(purchaseTime == 0) {
            purchaseTime = pruchase_time;
        }
        if(firstPurchaseTime == 0) {
            firstPurchaseTime = purchaseTime;
        }

        // The length is taken from the argument only when the field is empty; with both empty the
        // method returns and expirationTime keeps its old value.
        if((subscriptionLength == null || subscriptionLength == "") && in_base_term != null && in_base_term != "") {
            subscriptionLength = in_base_term;
        } else if(subscriptionLength == null || subscriptionLength == "") {
            return;
        }

        Calendar cal = Calendar.getInstance();
        // Multiplying by 1000L makes the product a long, so the seconds-to-milliseconds conversion
        // does not overflow an int.
        cal.setTimeInMillis(purchaseTime * 1000L);
        Calendar expire = Calendar.getInstance();
        expire.setTimeInMillis(pruchase_time * 1000L);
        int days = 0, weeks = 0, months = 0, years = 0;
        // A malformed term is logged and its counts stay 0.
        try {
            JSONObject json = new JSONObject(in_base_term);
            if(json.has("days")) days = json.getInt("days");
            if(json.has("weeks")) weeks = json.getInt("weeks");
            if(json.has("months")) months = json.getInt("months");
            if(json.has("years")) years = json.getInt("years");
        } catch(JSONException e) {
            NativeLogger.Log("NativeStore", e.toString());
        }
        if(trialLength == null || trialLength == "") {
            trialLength = in_free_trial;
        }
        if(isFreeTrialRun && trialLength != null && trialLength != "") {
            int trial_days = 0, trial_weeks = 0, trial_months = 0, trial_years = 0;
            try {
                JSONObject json = new JSONObject(in_free_trial);
                if(json.has("days")) trial_days = json.getInt("days");
                if(json.has("weeks")) trial_weeks = json.getInt("weeks");
                if(json.has("months")) trial_months = json.getInt("months");
                if(json.has("years")) trial_years = json.getInt("years");
            } catch (JSONException e) {
                NativeLogger.Log("NativeStore", e.toString());
            }
            cal.add(java.util.Calendar.DAY_OF_YEAR, trial_days);
            cal.add(java.util.Calendar.WEEK_OF_YEAR, trial_weeks);
            cal.add(java.util.Calendar.MONTH, trial_months);
            cal.add(java.util.Calendar.YEAR, trial_years);
        }
        // Example: a start S, a trial {"days":3}, a term {"months":1} and a time of S plus 10 days
        // give cal = S+3d, which is not past the time, so one month is added and the expiry
        // becomes S+3d+1 month.
        while(expire.getTimeInMillis() >= cal.getTimeInMillis()) {
            isFreeTrial = false;
            cal.add(java.util.Calendar.DAY_OF_YEAR, days);
            cal.add(java.util.Calendar.WEEK_OF_YEAR, weeks);
            cal.add(java.util.Calendar.MONTH, months);
            cal.add(java.util.Calendar.YEAR, years);
        }
        expirationTime = (int)(cal.getTimeInMillis() / 1000L);
    }

    public void UpdateFreeRunStatus() {
        if(isFreeTrialRun) {
            int current = (int)((long)System.currentTimeMillis() / 1000L);
            //if it is older than three days then auto-disable it (3 * 24h * 3600s)
            if(type == 3 && firstPurchaseTime > 0 && (current - firstPurchaseTime) > (3*24*3600)) {
                isFreeTrial=false;
                isFreeTrialRun=false;
            }
        }
    }

    public static int GetSubscriptionBufferTime() {
        return 3600; //1h
    }

    public void ClearSubscriptionOffer() {

    }
    public void CreateSubscriptionOffer(String in_length, String in_title, String in_description, String in_price, String in_period) {

    }
}
