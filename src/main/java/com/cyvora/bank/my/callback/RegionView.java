/*
 * Adds a region list callback to ResultView's image, code and response callbacks.
 */
package com.cyvora.bank.my.callback;

import com.cyvora.bank.my.bean.RegionModel;

import java.util.List;

public interface RegionView extends ResultView {
    void showRegions(List<RegionModel> regions);
}
