/*
 * Runs the profile screen. loadData() fills the mobile text from saved preferences, picks a head
 * image by login state, and reads the guide link from a stored LoanIndexBean for the loan-link row
 * to use later. One onClick(View) handles ten ids and sends the user to login, order lists, about,
 * settings, the app's store page, the info flow or web pages. useEventBus() enables login-change
 * FlagModel events, which arrive on the main thread and redraw the name and head image. No
 * presenter is made, because createPresenter() returns null.
 */
package com.cyvora.bank.my.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvora.bank.my.R;
import com.cyvora.bank.my.activity.AboutUsActivity;
import com.cyvora.bank.my.activity.LoginActivity;
import com.cyvora.bank.my.activity.MyOrderActivity;
import com.cyvora.bank.my.activity.SettingActivity;
import com.cyvora.bank.my.activity.WebPagerActivity;
import com.cyvora.bank.my.base.BaseFragment;
import com.cyvora.bank.my.base.BaseContract;
import com.cyvora.bank.my.bean.LoanIndexBean;
import com.cyvora.bank.my.event.FlagModel;
import com.cyvora.bank.my.manager.FieldKeys;
import com.cyvora.bank.my.manager.JumpHelper;
import com.cyvora.bank.my.manager.LoginManager;
import com.cyvora.bank.my.util.AppUtils;
import com.cyvora.bank.my.util.SpUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment {

    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.tv_personal_info)
    TextView mTvPersonalInfo;
    @BindView(R.id.ll_person_info)
    LinearLayout mLlPersonalInfo;
    @BindView(R.id.tv_contact_email)
    TextView mTvContactEmail;
    @BindView(R.id.ll_feedback)
    LinearLayout mLlFeedback;
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    private String guideUrl;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.fragment_mine;
    }

    @Override
    public void loadData() {
        // Falls back to the literal "User name" when no mobile number has been saved.
        mTvMobile.setText((String) SpUtil.getValue(context, "mobile", "User name"));
        if (!LoginManager.getInstance().isLoggedIn()) {
            mIvHead.setImageResource(R.drawable.img_user_head);
        } else {
            mIvHead.setImageResource(R.drawable.user_head);
        }
        // The object stored under "INDEX_DATA" supplies guideUrl, which stays in the field until
        // the loan-link row is tapped.
        LoanIndexBean model = SpUtil.getObject("INDEX_DATA", LoanIndexBean.class);
        guideUrl = model.getGuide();
    }

    @OnClick({R.id.iv_head, R.id.tv_all_order,  R.id.tv_pending_order, R.id.ll_person_info,
             R.id.tv_personal_info, R.id.ll_loan_link, R.id.ll_setting, R.id.tv_about_us, R.id.tv_lxwm, R.id.ll_privacy})
    public void onClick(View view) {
        // One intent is built on every click, but only the two order cases use it. order_type 0
        // lists all orders and 1 lists finished ones.
        Intent intent = new Intent(context, MyOrderActivity.class);
        switch (view.getId()) {

            case R.id.iv_head:
                // Tapping the head opens login only for a logged-out user; when logged in, the tap
                // does nothing.
                if (!LoginManager.getInstance().isLoggedIn()) {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.tv_all_order:
                intent.putExtra("order_type", 0);
                startActivity(intent);
                break;
            case R.id.tv_about_us:
                startActivity(new Intent(context, AboutUsActivity.class));
                break;
            case R.id.tv_lxwm:
                Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                AppUtils.openUri(activity, uri);
                break;
            case R.id.tv_pending_order:
                intent.putExtra("order_type", 1);
                startActivity(intent);
                break;
            // The text and its row share this case: two preference values are saved first, then
            // JumpHelper is called with the "info" key.
            case R.id.tv_personal_info:
            case R.id.ll_person_info:
                SpUtil.putValue(context, "from_key", FieldKeys.fromMine);
                SpUtil.putValue(context, "from_type", 1);
                JumpHelper.jumpToTarget(context, "info");
                break;
            case R.id.ll_loan_link:
                startActivity(new Intent(context, WebPagerActivity.class).putExtra("loadUrl", guideUrl));
                break;
            case R.id.ll_setting:
                startActivity(new Intent(context, SettingActivity.class));
                break;
            case R.id.ll_privacy:
                // The privacy link is read from preferences on each tap, with an empty string when
                // none was stored.
                String protocol= (String) SpUtil.getValue(context,"protocol","");
                Log.e("data", "onClick: "+protocol );
                Intent privacyIntent=new Intent(context,WebPagerActivity.class);
                privacyIntent.putExtra("loadUrl",protocol);
                startActivity(privacyIntent);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStateChanged(FlagModel flag) {
        // A false flag resets to the "User name" label and the logged-out image. A true flag
        // reloads the saved mobile, with an empty fallback unlike loadData().
        boolean isLogin = flag.getFlag();
        if (!isLogin) {
            mTvMobile.setText("User name");
            mIvHead.setImageResource(R.drawable.img_user_head);
        } else {
            mTvMobile.setText((String) SpUtil.getValue(context, "mobile", ""));
            mIvHead.setImageResource(R.drawable.user_head);
        }
    }

    /**
     * Registers the fragment with EventBus so onLoginStateChanged receives FlagModel events.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public BaseContract createPresenter() {
        // The base class gets no presenter here, and no code in this class uses one.
        return null;
    }
}
