/*
 * Wraps a reorder profile under the JSON key reorderProfile, the body that ReorderProfileService's
 * put and update send.
 */
package com.ralrovo.purchasing.models;

import com.google.gson.annotations.SerializedName;

public class ReorderProfileBody {

    @SerializedName("reorderProfile")
    private final ReorderProfile reorderProfile;

    public ReorderProfileBody(ReorderProfile reorderProfile) {
        this.reorderProfile = reorderProfile;
    }
}
