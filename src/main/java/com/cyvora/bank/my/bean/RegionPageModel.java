/*
 * Pairs a title string with a list of RegionModel entries, taken in through the constructor and
 * changeable later through setters.
 */
package com.cyvora.bank.my.bean;

import java.io.Serializable;
import java.util.List;

public class RegionPageModel implements Serializable {
    
    private String title;
    
    private List<RegionModel> regionModels;
    
    /**
     * Both arguments are stored as given: null is accepted and the list is not copied, so later
     * changes to the caller's list show up here.
     */
    public RegionPageModel(String title, List<RegionModel> regionModels) {
        this.title = title;
        this.regionModels = regionModels;
    }
    
    public List<RegionModel> getRegionModels() {
        return regionModels;
    }
    
    public String getTitle() {
        return title;
    }
    
    public void setRegionModels(List<RegionModel> regionModels) {
        this.regionModels = regionModels;
    }
    
    public void setTitle(String title) {
        this.title = title;
    }
}
