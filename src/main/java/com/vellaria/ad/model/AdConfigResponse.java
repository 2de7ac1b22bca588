package com.vellaria.ad.model;

import java.util.List;

/**
 * A served ad configuration: default low/high interstitial units and the keyed ad units.
 */
public class AdConfigResponse {

    public Defaults defaults;
    public List<AdUnitEntry> units;

    public static class Defaults {
        public String appId;
        public String hostId;
    }
}
