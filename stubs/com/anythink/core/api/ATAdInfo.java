// Stand-in for the TopOn ad SDK's ad info: the placement and the local extra it was loaded with.
package com.anythink.core.api;

import java.util.Map;

public class ATAdInfo {
    private final String placementId;
    private final Map<String, Object> extra;

    public ATAdInfo(String placementId, Map<String, Object> extra) {
        this.placementId = placementId;
        this.extra = extra;
    }

    @Override
    public String toString() {
        return "placement " + placementId + ", user_id " + extra.get("user_id")
                + ", user_custom_data " + extra.get("user_custom_data");
    }
}
