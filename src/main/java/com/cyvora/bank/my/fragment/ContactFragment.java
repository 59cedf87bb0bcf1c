/*
 * Contact form page with three contact rows. loadData parses the relation options, inflates the
 * three rows into llParent and fills them from the server copy of the user's info. When that copy
 * has no contact part, it fills them from a local draft keyed by the stored mobile. Each row's
 * name field, phone field and relation view sit at the same index in three parallel lists, and its
 * relation code sits at that index in relations. A back event saves the form as the draft, with a
 * count of filled fields. Submit passes the lists to ContactInfoPresenter, and a success code
 * posts a PositionHolder event.
 */
package com.cyvora.bank.my.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.cyvora.bank.my.R;
import com.cyvora.bank.my.base.BaseFragment;
import com.cyvora.bank.my.base.NetBaseResponse;
import com.cyvora.bank.my.bean.ContactInfo;
import com.cyvora.bank.my.bean.MapModel;
import com.cyvora.bank.my.bean.UserAllInfo;
import com.cyvora.bank.my.event.EmptyModel;
import com.cyvora.bank.my.event.PositionHolder;
import com.cyvora.bank.my.manager.FieldKeys;
import com.cyvora.bank.my.callback.ResultView;
import com.cyvora.bank.my.presenter.ContactInfoPresenter;
import com.cyvora.bank.my.util.LogUtil;
import com.cyvora.bank.my.util.MapUtil;
import com.cyvora.bank.my.util.SpUtil;
import com.cyvora.bank.my.widget.EditLayout;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通讯录信息
 */
public class ContactFragment extends BaseFragment<ContactInfoPresenter> implements ResultView {

    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    /**
     * Parallel lists indexed 0 to 2 by row, filled in row order by initLayouts; fillContactInfo,
     * onBackEvent and submit all expect exactly three entries.
     */
    private List<EditLayout> nameLayouts = new ArrayList<>();
    private List<EditLayout> phoneLayouts = new ArrayList<>();
    private List<SuperTextView> relationViews = new ArrayList<>();
    private List<MapModel> relationOptions;
    /**
     * Holds relation codes, not display names; within this class it changes only in initLayouts
     * and fillContactInfo.
     */
    private List<String> relations;
    private List<List<MapModel>> contactOptions = new ArrayList<>();
    private String mobile;
    private int fromType;
    private ContactInfo contactInfo;

    /**
     * Must run after initLayouts: on empty lists the get and set calls with index 0 to 2 would
     * throw IndexOutOfBoundsException.
     */
    private void fillContactInfo(ContactInfo contactInfo) {
        if (contactInfo != null) {
            nameLayouts.get(0).setRightText(contactInfo.getContact_one_name());
            nameLayouts.get(1).setRightText(contactInfo.getContact_two_name());
            nameLayouts.get(2).setRightText(contactInfo.getContact_three_name());
            phoneLayouts.get(0).setRightText(contactInfo.getContact_one_phone());
            phoneLayouts.get(1).setRightText(contactInfo.getContact_two_phone());
            phoneLayouts.get(2).setRightText(contactInfo.getContact_three_phone());
            // The saved bean's relation codes go back into relations, each row showing its code's
            // option name.
            setTextOrPlaceholder(relationViews.get(0), selectValueByKey(relationOptions, contactInfo.getContact_one_relation()));
            setTextOrPlaceholder(relationViews.get(1), selectValueByKey(relationOptions, contactInfo.getContact_two_relation()));
            setTextOrPlaceholder(relationViews.get(2), selectValueByKey(relationOptions, contactInfo.getContact_three_relation()));
            // Updating relations as well as the text keeps submit and the draft sending the saved
            // codes rather than the defaults.
            relations.set(0, contactInfo.getContact_one_relation());
            relations.set(1, contactInfo.getContact_two_relation());
            relations.set(2, contactInfo.getContact_three_relation());


        }
    }

    /**
     * 创建三组联系人输入项
     */
    private void initLayouts() {
        LinearLayout rootLayout;
        // The 3 is only a capacity; the size stays 0 until the adds below, which is why set cannot
        // be used here.
        relations = new ArrayList<>(3);
        for (int j = 0; j < 3; j++) {
            // Inflated without a parent, so addView gives the row default LinearLayout params in
            // place of its root layout attributes.
            rootLayout = (LinearLayout) LayoutInflater.from(context)
                    .inflate(R.layout.item_contact, null);
            llParent.addView(rootLayout);
            EditLayout editName = rootLayout.findViewById(R.id.el_name);
            EditLayout editPhone = rootLayout.findViewById(R.id.el_phone);
            SuperTextView stvRelation = rootLayout.findViewById(R.id.stv_relation);
            // The numeric class brings up a number keypad for the phone field.
            editPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
            nameLayouts.add(editName);
            phoneLayouts.add(editPhone);
            relationViews.add(stvRelation);
            contactOptions.add(relationOptions);
            stvRelation.setRightTextColor(context.getResources().getColor(R.color.social_red_normal));
            // Defaults: row 0 shows PARENT with code "1", rows 1 and 2 show FRIEND with code "2";
            // fillContactInfo overwrites them when saved info exists.
            if (j == 0) {
                stvRelation.setRightString("PARENT");
                relations.add("1");
            } else {
                stvRelation.setRightString("FRIEND");
                relations.add("2");
            }
            // Each view carries its row index 0 to 2 as its tag.
            editName.setTag(j);
            editPhone.setTag(j);
            stvRelation.setTag(j);
        }
        disableChildrenWhileKeyboard(llParent);
    }


    public static ContactFragment newInstance() {
        ContactFragment fragment = new ContactFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void loadData() {
        mobile = (String) SpUtil.getValue(context, "mobile", "");

        int product_order_status = (int) SpUtil.getValue(context, "product_order_status", 0);
        String from_key = (String) SpUtil.getValue(context, "from_key", "");
        if (FieldKeys.fromProduct.equals(from_key)) {
            if (product_order_status == 1) {
                mTvSubmit.setVisibility(View.GONE);
            } else {
                mTvSubmit.setVisibility(View.VISIBLE);
            }
        }

        // Parsed before initLayouts and fillContactInfo, because both read relationOptions.
        relationOptions = MapUtil.parseModels((String) SpUtil.getValue(context, FieldKeys.relation, ""));
        initLayouts();
        UserAllInfo userAllInfo = SpUtil.getObject("server_user_all_info", UserAllInfo.class);
        // The fill call sits inside this check, so with no server info the rows keep their
        // defaults.
        if (userAllInfo != null) {
            contactInfo = userAllInfo.getContact_info();
            if (contactInfo == null) {
                contactInfo = SpUtil.getObject(mobile + "local_contact_info", ContactInfo.class);
            }
            fillContactInfo(contactInfo);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        fromType = (int) SpUtil.getValue(this.context, "from_type", 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackEvent(EmptyModel emptyModel) {
        // Only the visible page saves; relation codes come from relations, not from the text on
        // the relation views.
        if (isVisible()) {
            ContactInfo contactInfo = new ContactInfo();
            contactInfo.setContact_one_name(nameLayouts.get(0).getRightText());
            contactInfo.setContact_two_name(nameLayouts.get(1).getRightText());
            contactInfo.setContact_three_name(nameLayouts.get(2).getRightText());
            contactInfo.setContact_one_phone(phoneLayouts.get(0).getRightText());
            contactInfo.setContact_two_phone(phoneLayouts.get(1).getRightText());
            contactInfo.setContact_three_phone(phoneLayouts.get(2).getRightText());
            contactInfo.setContact_one_relation(relations.get(0));
            contactInfo.setContact_two_relation(relations.get(1));
            contactInfo.setContact_three_relation(relations.get(2));
            SpUtil.putObject(mobile + "local_contact_info", contactInfo);
            // The count of non-empty fields in the bean's JSON form is stored under mobile +
            // "COMPLETE_CONTACT_INFO_NUM".
            int contactInfoNum = countNonEmptyFields(new JsonParser().parse(new Gson().toJson(contactInfo)).getAsJsonObject());
            SpUtil.putValue(context, mobile + "COMPLETE_CONTACT_INFO_NUM", contactInfoNum);
        } else {
            LogUtil.d("ContactInfoFragment is invisible");
        }
    }

    @Override
    public void showErrorCode(int errorCode) {
    }

    @Override
    public void showUploadedImage(String url) {
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @OnClick(R.id.tv_submit)
    public void onClick() {
        // Passes the row views themselves and the relation codes list.
        presenter.submitContactInfo(fromType, nameLayouts, phoneLayouts, relations);
    }

    @Override
    public ContactInfoPresenter createPresenter() {
        return new ContactInfoPresenter(context);
    }

    @Override
    public void showResponse(NetBaseResponse response) {
        // Only code 0 acts, posting a PositionHolder carrying 5 on the default EventBus; this page
        // itself does not change.
        if (response.getCode() == 0) {
            EventBus.getDefault().post(new PositionHolder(5));
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.fragment_contact_info;
    }
}
