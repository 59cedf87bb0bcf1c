/*
 * Clears the saved browsing history when its onStop callback fires: it deletes every stored
 * ProductBean row, then empties the history screen's list and adapter and switches the screen to
 * its empty state.
 */
package com.cyvora.bank.my.activity;

import android.view.View;

import com.cyvora.bank.my.bean.ProductBean;
import com.cyvora.bank.my.callback.BaseCallback;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

class HistoryClearCallback extends BaseCallback {

    final HistoryActivity historyActivity;

    HistoryClearCallback(HistoryActivity historyActivity) {
        this.historyActivity = historyActivity;
    }

    @Override
    public void onStop() {
        // The delete has no condition, so the whole table is wiped before the in-memory list and
        // adapter are emptied to match.
        SQLite.delete(ProductBean.class).execute();

        List<ProductBean> products = new ArrayList<>();

        historyActivity.displayedProducts.clear();
        historyActivity.displayedProducts.addAll(products);
        historyActivity.adapter.setNewData(products);

        if (products.size() == 0) {
            historyActivity.loadingLayout.setNoBrowseStatus();
            historyActivity.mIvToolbarRight.setVisibility(View.GONE);
        }

    }
}
