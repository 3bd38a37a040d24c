/*
 * Gson model of one payment profile listed for a vendor, holding an id, a card type and the
 * lastFour string, readable only through getters.
 */
package com.ralrovo.purchasing.models;

import com.google.gson.annotations.SerializedName;

public class PaymentProfile {

    @SerializedName("id")
    private String id;

    @SerializedName("cardType")
    private String cardType;

    @SerializedName("lastFour")
    private String lastFour;

    public String getId() {
        return id;
    }

    public String getCardType() {
        return cardType;
    }

    public String getLastFour() {
        return lastFour;
    }
}
