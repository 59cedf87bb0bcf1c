/*
 * Hosts the three bottom tabs (home loan, order process, mine) as fragments and swaps them when a
 * radio button is checked or when an EventBus event arrives. The loan fragment is created and
 * shown at start, and the other two are created the first time their tab is chosen.
 * currentFragment, inherited from the base class, tracks which fragment is showing. Each resume
 * asks the presenter for loan index data, which showLoanIndex passes to the loan fragment and
 * stores through SpUtil. Back must be pressed twice within one second to close every activity.
 */
package com.cyvora.bank.my.activity;

import android.os.Build;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.cyvora.bank.my.R;
import com.cyvora.bank.my.presenter.UserInfoPresenter;
import com.cyvora.bank.my.callback.LoanIndexView;
import com.cyvora.bank.my.base.BaseActivity;
import com.cyvora.bank.my.bean.LoanIndexBean;
import com.cyvora.bank.my.bean.UserAllInfo;
import com.cyvora.bank.my.event.ItemCount;
import com.cyvora.bank.my.event.FlagModel;
import com.cyvora.bank.my.fragment.LoanFragment;
import com.cyvora.bank.my.fragment.MineFragment;
import com.cyvora.bank.my.fragment.OrderProcessFragment;
import com.cyvora.bank.my.util.SpUtil;
import com.cyvora.bank.my.util.ToastHelper;
import com.cyvora.bank.my.manager.AppActivityStack;
import com.cyvora.bank.my.manager.FieldKeys;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity<UserInfoPresenter> implements LoanIndexView {

    @BindView(R.id.rg_bottom_bar)
    RadioGroup mRgBottomBar;
    @BindView(R.id.rb_home)
    RadioButton mRbHome;
    @BindView(R.id.rb_mine)
    RadioButton mRbMine;
    @BindView(R.id.rb_process)
    RadioButton mRbProcess;
    /**
     * Time of the last back press that only showed the toast; starting at 0 makes the first press
     * always take the toast branch.
     */
    private long lastBackPressed = 0;
    private OrderProcessFragment orderProcessFragment;
    private MineFragment mineFragment;
    private LoanFragment loanFragment;

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void bindButterKnife() {
        super.bindButterKnife();
        loanFragment = new LoanFragment();
        // currentFragment must point at the loan fragment before any listener runs, because every
        // listener and event handler switches away from currentFragment.
        currentFragment = loanFragment;
        // The initial switch is done only on a fresh start; after a restore it is skipped.
        if (savedInstanceState == null) {
            switchFragment(mineFragment, currentFragment);
        }
        // Home is checked before the listeners below are attached, so this only sets the button
        // state and does not run the home listener.
        mRgBottomBar.check(R.id.rb_home);

        mRbHome.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (loanFragment == null) {
                    loanFragment = new LoanFragment();
                }
                // Home and mine use light status-bar text and the process tab uses dark text,
                // replacing the dark font set in initStatusBar.
                setStatusBarDarkFont(false);
                switchFragment(currentFragment, loanFragment);
            }
        });

        mRbProcess.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (orderProcessFragment == null) {
                    orderProcessFragment = new OrderProcessFragment();
                }
                setStatusBarDarkFont(true);
                switchFragment(currentFragment, orderProcessFragment);
            }
        });

        mRbMine.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                }
                setStatusBarDarkFont(false);
                switchFragment(currentFragment, mineFragment);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // a second back press within one second closes all activities
        long currentTimeMillis = System.currentTimeMillis();
        // Example: presses at 5000 ms and 5600 ms differ by 600, which is below 1000, so all
        // activities close; presses at 5000 ms and 6200 ms differ by 1200, so the second press
        // only shows the toast again.
        if (currentTimeMillis - lastBackPressed < 1 * 1000) {
            AppActivityStack.finishAll();
        } else {
            // Only a press that shows the toast updates the timestamp, so the one-second window is
            // measured from the last toast.
            lastBackPressed = currentTimeMillis;
            showToast(R.string.press_again_exit, ToastHelper.ToastPosition.CENTER_SHORT);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests index data on every resume, so the home fragment and the stored values can be
        // refreshed each time this screen returns to the front.
        presenter.loadLoanIndex();
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStateChanged(FlagModel model) {
        // A false flag returns to the home tab; a true flag moves to the mine tab.
        if (!model.getFlag()) {
            switchFragment(currentFragment, loanFragment);
            mRbHome.setChecked(true);
        } else {
            // Checking home first runs the home listener if home was not already checked, then the
            // switch and the mine check below move on to the mine fragment.
            mRgBottomBar.check(R.id.rb_home);
            switchFragment(currentFragment, mineFragment);
            mRbMine.setChecked(true);
        }
    }

    /**
     * Count 1 selects the process tab and count 2 the home tab. Any other value is ignored.
     * Checking a radio button also runs that button's listener set in bindButterKnife.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchTab(ItemCount count) {
        if (count.getCount() == 1) {
            switchFragment(currentFragment, orderProcessFragment);
            mRbProcess.setChecked(true);
        } else if (count.getCount() == 2) {
            switchFragment(currentFragment, loanFragment);
            mRbHome.setChecked(true);
        }
    }

    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this);
    }

    /**
     * 设置沉浸式状态栏
     */
    private void setStatusBarDarkFont(boolean dark) {
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏
                .statusBarDarkFont(dark)
                .init();
    }

    @Override
    public void showLoanIndex(LoanIndexBean data) {
        // The fragment is filled only if it exists; the values below are stored either way.
        if (loanFragment != null) {
            loanFragment.showLoanIndex(data);
        }
        SpUtil.putValue(context, "protocol", data.getPrivacy_policy());
        SpUtil.putValue(context, FieldKeys.appVersion, data.getVersion());
        // The whole bean is stored along with its privacy policy and version, and the total amount
        // is converted with String.valueOf before it is stored.
        SpUtil.putObject("INDEX_DATA", data);
        SpUtil.putValue(this, "TOTAL_AMOUNT", String.valueOf(data.getTotal_amount()));
    }

    @Override
    public void showUserInfo(UserAllInfo data) {

    }
}
