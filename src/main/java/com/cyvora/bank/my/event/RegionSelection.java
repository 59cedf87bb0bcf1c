package com.cyvora.bank.my.event;

import com.cyvora.bank.my.bean.RegionModel;

/**
 * Pairs a region level with its model; the constructor does not check region, so it may be null.
 */
public class RegionSelection {

    private int level;
    private RegionModel region;

    public RegionSelection(int level, RegionModel region) {
        this.level = level;
        this.region = region;
    }

    public int getLevel() {
        return level;
    }

    public RegionModel getRegion() {
        return region;
    }
}
