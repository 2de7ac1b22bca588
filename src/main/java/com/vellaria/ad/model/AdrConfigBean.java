package com.vellaria.ad.model;

/**
 * One ad-revenue threshold of the remote my_adr_threshold_config list.
 */
public class AdrConfigBean {

    private double valueThreshold;

    public double getValueThreshold() {
        return valueThreshold;
    }
}
