package com.vellaria.ad.model;

/**
 * One keyed ad unit of a served ad configuration.
 */
public class AdUnitEntry {

    public String key;
    public Admob admob;

    public static class Admob {
        public String unitId;
    }
}
