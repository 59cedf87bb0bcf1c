/*
 * Bank card form page: loadData builds the bank option list and the form, then fills the form from
 * the server copy of the user's info, or from a locally saved draft when that copy has no bank
 * part. The chosen bank's key lives in bankCode. Either that fill or the picker dialog sets it,
 * and submit sends it. The back event also stores it in the draft. Submission goes through
 * BankInfoPresenter. A success code finishes the host activity and opens the quota page, and
 * showErrorCode marks a field by its index in views.
 */
package com.cyvora.bank.my.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.cyvora.bank.my.R;
import com.cyvora.bank.my.activity.SelectQuotaActivity;
import com.cyvora.bank.my.adapter.MapSelectAdapter;
import com.cyvora.bank.my.base.BaseFragment;
import com.cyvora.bank.my.base.NetBaseResponse;
import com.cyvora.bank.my.bean.BankInfo;
import com.cyvora.bank.my.bean.MapModel;
import com.cyvora.bank.my.bean.UserAllInfo;
import com.cyvora.bank.my.event.EmptyModel;
import com.cyvora.bank.my.manager.FieldKeys;
import com.cyvora.bank.my.callback.ResultView;
import com.cyvora.bank.my.presenter.BankInfoPresenter;
import com.cyvora.bank.my.ui.SelectPersonInfoDialog;
import com.cyvora.bank.my.util.MapUtil;
import com.cyvora.bank.my.util.SpUtil;
import com.cyvora.bank.my.widget.EditLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 银行卡信息页面
 */
public class BankInfoFragment extends BaseFragment<BankInfoPresenter> implements ResultView {

    @BindView(R.id.et_bank_account)
    EditLayout mEtBankAccount;
    @BindView(R.id.stv_bank_code)
    SuperTextView mStvBankCode;
    @BindView(R.id.et_bank_name)
    EditLayout mEtBankName;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    private MapSelectAdapter adapter;
    private List<MapModel> bankList;
    /**
     * Index order that showErrorCode relies on: 0 is mEtBankName, 1 is mStvBankCode, 2 is
     * mEtBankAccount, set by the adds in loadData.
     */
    private List<View> views = new ArrayList<>();
    private MapModel selectedBank;
    /**
     * Key of the chosen bank, not its display name; it stays null until fillBankInfo or the picker
     * dialog assigns it.
     */
    private String bankCode;
    /**
     * Read from the stored "from_type" value on attach and handed unchanged to submitBankInfo;
     * GoodsFragment stores 0 there before opening the loan form for type "3" products.
     */
    private int fromType;
    private String mobile;
    private BankInfo bankInfo;
    @BindView(R.id.et_account_num)
    EditText mEtAccountNum;
    @BindView(R.id.rv_bank_card)
    RecyclerView mRvBankCard;

    public static BankInfoFragment newInstance() {
        Bundle args = new Bundle();
        BankInfoFragment fragment = new BankInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void loadData() {
        // The order of these three adds fixes what each showErrorCode index means.
        views.add(mEtBankName);
        views.add(mStvBankCode);
        views.add(mEtBankAccount);
        // The stored mobile prefixes the draft and completion-count keys, so each phone number
        // keeps its own draft.
        mobile = (String) SpUtil.getValue(context, "mobile", "");
        int product_order_status = (int) SpUtil.getValue(context, "product_order_status", 0);
        String from_key = (String) SpUtil.getValue(context, "from_key", "");
        // Submit visibility is decided only when the flow was entered from a product: order status
        // 1 hides it, any other status shows it, and otherwise the layout's own visibility stays.
        if (FieldKeys.fromProduct.equals(from_key)) {
            if (product_order_status == 1) {
                mTvSubmit.setVisibility(View.GONE);
            } else {
                mTvSubmit.setVisibility(View.VISIBLE);
            }
        }

        // Options come from the string stored under FieldKeys.bankCode; the same list backs the
        // adapter, the picker dialog and the key-to-name lookup in fillBankInfo.
        bankList = MapUtil.parseModels((String) SpUtil.getValue(context, FieldKeys.bankCode, ""));
        adapter = new MapSelectAdapter(R.layout.item_dialog_select_person_info, mEtAccountNum, bankList);

        mRvBankCard.setLayoutManager(new LinearLayoutManager(context));
        mRvBankCard.setAdapter(adapter);
        // Single selection: every flag is cleared before the tapped one is set, so exactly one
        // option is marked after a tap. The account number field shows only for the option whose
        // value matches the literal tested below and hides for every other option.
        adapter.setOnItemChildClickListener((baseAdapter, view, position) -> {
            MapModel model = bankList.get(position);
            for (MapModel item : bankList) {
                item.setSelected(false);
            }
            model.setSelected(true);
            adapter.notifyDataSetChanged();
            if (model.getValue().equals("GCash")) {
                mEtAccountNum.setVisibility(View.VISIBLE);
            } else {
                mEtAccountNum.setVisibility(View.GONE);
            }
        });

        // Server data wins; the local draft is read only when server info exists but has no bank
        // part, and with no server info at all bankInfo is left as it was.
        UserAllInfo userAllInfo = SpUtil.getObject("server_user_all_info", UserAllInfo.class);
        if (userAllInfo != null) {
            bankInfo = userAllInfo.getBank_info();
            if (bankInfo == null) {
                bankInfo = SpUtil.getObject(mobile + "local_bank_info", BankInfo.class);
            }
        }
        fillBankInfo(bankInfo);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        fromType = (int) SpUtil.getValue(this.context, "from_type", 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackEvent(EmptyModel emptyModel) {
        // Only the page on screen saves, since every subscribed fragment receives the same
        // EmptyModel.
        if (isVisible()) {
            Log.e("data", "银行返回onBackEvent: ");
            BankInfo bankInfo = new BankInfo();
            bankInfo.setAccountName(mEtBankName.getRightText());
            bankInfo.setBankCode(bankCode);
            bankInfo.setBankAccount(mEtBankAccount.getRightText());
            SpUtil.putObject(mobile + "local_bank_info", bankInfo);
            // The stored count is what countNonEmptyFields returns for the bean's Gson JSON form;
            // Gson leaves out null fields, so a bankCode never chosen does not appear in that
            // JSON.
            int bankInfoNum = countNonEmptyFields(new JsonParser().parse(new Gson().toJson(bankInfo)).getAsJsonObject());
            SpUtil.putValue(context, mobile + "COMPLETE_BANK_INFO_NUM", bankInfoNum);
        }
    }

    @Override
    public void showErrorCode(int errorCode) {
        // errorCode is an index into views; for example 1 marks the bank code row.
        View view = views.get(errorCode);
        if (view == null) {
            return;
        }
        if (view instanceof TextView) {
            setErrorStyle(((TextView) view));
        } else if (view instanceof SuperTextView) {
            setErrorStyle(((SuperTextView) view));
        } else if (view instanceof EditLayout) {
            ((EditLayout) view).setError();
        }
    }

    @Override
    public void showUploadedImage(String url) {
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @OnClick({R.id.stv_bank_code, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.stv_bank_code: {
                // The picker receives bankList and the row's current left string; a choice stores
                // the bank's key in bankCode and shows its value on the tapped row.
                new SelectPersonInfoDialog(bankList, mStvBankCode.getLeftString(),
                        new SelectPersonInfoDialog.OnRegionSelectedListener() {
                            @Override
                            public void onRegionSelected(MapModel bank) {
                                selectedBank = bank;
                                bankCode = bank.getKey();
                                setTextOrPlaceholder((SuperTextView) view, bank.getValue());
                            }
                        }).show(getChildFragmentManager(), "bankCode");
                // Runs as soon as the dialog is shown, before any choice is made.
                setHintStyle(mStvBankCode);
                break;
            }
            case R.id.tv_submit:
                // Sends the two EditLayouts themselves plus the bankCode key, not the displayed
                // bank name.
                presenter.submitBankInfo(fromType, mEtBankName, bankCode, mEtBankAccount);
                break;
        }
    }

    @Override
    public BankInfoPresenter createPresenter() {
        return new BankInfoPresenter(context);
    }

    /**
     * Does nothing for null; the bank row shows the name that selectValueByKey finds for the saved
     * key in bankList.
     */
    private void fillBankInfo(BankInfo bankInfo) {
        if (bankInfo != null) {
            mEtBankName.setRightText(bankInfo.getAccountName());
            mEtBankAccount.setRightText(bankInfo.getBankAccount());
            bankCode = bankInfo.getBankCode();
            setTextOrPlaceholder(mStvBankCode, selectValueByKey(bankList, bankInfo.getBankCode()));
        }
    }

    @Override
    public void showResponse(NetBaseResponse response) {
        // Only code 0 acts, finishing the host before opening SelectQuotaActivity; any other code
        // leaves the page unchanged.
        if (response.getCode() == 0) {
            hostActivity.finish();
            startActivity(new Intent(context, SelectQuotaActivity.class));
        }
    }


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.fragment_bank_info;
    }
}
