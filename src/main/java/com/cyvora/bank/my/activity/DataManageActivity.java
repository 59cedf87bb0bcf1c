/*
 * Hosts the data steps in one pager that cannot be swiped, and keeps the toolbar title matched to
 * the visible page. The title array and the fragment list share indexes, so one int picks both the
 * title and the page. That happens once from the intent and again each time a PositionHolder
 * arrives. useEventBus returns true so that onPositionEvent can receive. Leaving by the toolbar or
 * the back key first posts an EmptyModel to the steps.
 */
package com.cyvora.bank.my.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cyvora.bank.my.R;
import com.cyvora.bank.my.base.BaseActivity;
import com.cyvora.bank.my.base.BaseFragment;
import com.cyvora.bank.my.base.BaseContract;
import com.cyvora.bank.my.event.EmptyModel;
import com.cyvora.bank.my.event.PositionHolder;
import com.cyvora.bank.my.fragment.BankInfoFragment;
import com.cyvora.bank.my.fragment.ContactFragment;
import com.cyvora.bank.my.fragment.IdCardFragment;
import com.cyvora.bank.my.fragment.JobInfoFragment;
import com.cyvora.bank.my.fragment.LivingRecognitionFragment;
import com.cyvora.bank.my.fragment.PersonalInfoFragment;
import com.cyvora.bank.my.widget.NoScrollViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The six data steps in fill order: id card, living, personal, job, contact, bank. The "position"
 * extra picks the first page; after that a page changes only when a step posts a PositionHolder.
 */
public class DataManageActivity extends BaseActivity {

    private NoScrollViewPager mViewPager;
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Title for each page index, in the same order as the fragments added below; reorder both
     * together or the toolbar names the wrong step.
     */
    private int[] titles = {R.string.title_id_card_page, R.string.title_living_rec_page, R.string.title_personal_info,
            R.string.title_job_info, R.string.title_contact_info, R.string.title_bank_info};

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_data_manage;
    }

    @Override
    protected BaseContract createPresenter() {
        return null;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void bindButterKnife() {
        super.bindButterKnife();
        // Defaults to 0. The value indexes titles directly, so anything outside 0 to 5 throws
        // before the pager is built.
        int position = getIntent().getIntExtra("position", 0);
        initToolbarWithTitle(getString(titles[position]));

        fragments.add(IdCardFragment.newInstance());
        fragments.add(LivingRecognitionFragment.newInstance());
        fragments.add(PersonalInfoFragment.newInstance());
        fragments.add(JobInfoFragment.newInstance());
        fragments.add(ContactFragment.newInstance());
        fragments.add(BankInfoFragment.newInstance());

        mViewPager = findViewById(R.id.view_pager);
        // Steps are not swiped; each one moves on by itself once it is saved.
        mViewPager.setNoScroll(true);
        // getItem hands out the instances built above, so the list must be filled before the
        // adapter is set.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // Passing false jumps without the slide animation, so the screen opens straight on the
        // chosen step.
        mViewPager.setCurrentItem(position, false);
    }

    /**
     * Posted by a step once it has been saved, with the index of the next step.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPositionEvent(PositionHolder holder) {
        // The same index drives the title and the page; a position beyond 5 throws here before the
        // page changes.
        setToolbarTitle(getString(titles[holder.getPosition()]));
        mViewPager.setCurrentItem(holder.getPosition());
    }

    /**
     * Leaving the screen lets the visible step save what has been typed so far as its draft.
     */
    @Override
    protected void goBack() {
        // The post comes before the base class leaves the screen, so the steps receive it first.
        EventBus.getDefault().post(new EmptyModel());
        super.goBack();
    }

    @Override
    public void onBackPressed() {
        // Same order as goBack: notify the steps, then let the system handle the back key.
        EventBus.getDefault().post(new EmptyModel());
        super.onBackPressed();
    }
}
