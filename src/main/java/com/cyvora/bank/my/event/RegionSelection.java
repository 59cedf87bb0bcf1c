package com.cyvora.bank.my.event;

import com.cyvora.bank.my.bean.RegionModel;

/**
 * Pairs a region id with its model; the constructor does not check region, so it may be null.
 */
public class RegionSelection {

    private int regionId;
    private RegionModel region;

    public RegionSelection(int regionId, RegionModel region) {
        this.regionId = regionId;
        this.region = region;
    }

    public int getRegionId() {
        return regionId;
    }

    public RegionModel getRegion() {
        return region;
    }
}
