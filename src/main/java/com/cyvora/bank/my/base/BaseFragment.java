/*
 * Gives the app's fragments a shared lifecycle skeleton. Each callback pushes a FragmentEvent into
 * lifecycleSubject, which backs bindToLifecycle, bindUntilEvent and lifecycle() so that Rx streams
 * can end at the matching event. onCreateView inflates the subclass layout, creates and attaches
 * the presenter, and binds views; onViewCreated then calls loadData, and onDestroyView undoes
 * those steps. Subclasses supply getLayoutId, createPresenter and loadData, and can opt in to
 * EventBus registration through useEventBus. The host must be a BaseActivity, because onAttach
 * casts to it, and the remaining helpers style form fields, show dialogs and look up values for
 * subclasses.
 */
package com.cyvora.bank.my.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.RxLifecycle;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.trello.rxlifecycle.android.RxLifecycleAndroid;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.allen.library.SuperTextView;
import com.cyvora.bank.my.R;
import com.cyvora.bank.my.bean.MapModel;
import com.cyvora.bank.my.custom.MessageDialog;
import com.cyvora.bank.my.util.KeyboardListener;
import com.cyvora.bank.my.util.LogUtil;
import com.cyvora.bank.my.util.ToastHelper;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.subjects.BehaviorSubject;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * T is the presenter type; the only calls made on it here are attachView from onCreateView and
 * destroy from onDestroyView.
 */
public abstract class BaseFragment<T extends BaseContract> extends Fragment implements LifecycleProvider<FragmentEvent>, BaseView {

    /**
     * Set in onAttach from getActivity() and null before the first attach; showMessage,
     * getBaseActivity and dismissLoadingDialog read it.
     */
    public BaseActivity activity;
    protected Context context;
    /**
     * Same object as context, and the two are set together in onAttach;
     * disableChildrenWhileKeyboard attaches its listener to it.
     */
    protected Activity hostActivity;

    private Unbinder unbinder;
    /**
     * Set in onCreateView from createPresenter and cleared in onDestroyView; it stays null when
     * createPresenter returns null.
     */
    public T presenter;

    /**
     * Bundle key for the isHidden flag, which onSaveInstanceState writes and onCreate reads back.
     */
    private static String SAVE_STATE_HIDDEN_KEY = "STATE_SAVE_IS_HIDDEN";

    /**
     * Holds the inflated layout from onCreateView until onDestroyView clears it; bindViews binds
     * against it.
     */
    private View rootView;

    /**
     * A BehaviorSubject replays the latest event to each new subscriber, so a stream bound partway
     * through the lifecycle still sees the current state.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    public <X> LifecycleTransformer<X> bindToLifecycle() {
        // bindFragment ends a stream at the event paired with the latest one: for example, a
        // stream bound while resumed completes at PAUSE, and one bound while the latest event is
        // CREATE_VIEW completes at DESTROY_VIEW.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    @Override
    public Observable<FragmentEvent> lifecycle() {
        return lifecycleSubject.asObservable();
    }

    @Override
    public <X> LifecycleTransformer<X> bindUntilEvent(FragmentEvent event) {
        // Unlike bindToLifecycle, this ends the stream the first time the given event is emitted,
        // whatever the current state.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public BaseActivity getBaseActivity() {
        return activity;
    }

    /**
     * Checked in onViewCreated; while it is false, every view creation calls loadData.
     */
    private boolean dataLoaded;

    private MessageDialog loadingDialog;

    /**
     * 加载数据
     */
    public abstract void loadData();

    /**
     * 返回布局文件 Id
     *
     * @param state Bundle
     * @return int
     */
    public abstract int getLayoutId(Bundle state);

    /**
     * 控件绑定
     */
    public void bindViews() {
        // Needs rootView, so onCreateView calls it after inflating; an override that skips this
        // leaves unbinder null, which onDestroyView allows for.
        unbinder = ButterKnife.bind(this, rootView);
    }

    /**
     * 子类创建并挂载类实现类
     *
     * @return T
     */
    public abstract T createPresenter();

    /**
     * 显示信息
     *
     * @param msg Object
     */
    @Override
    public void showMessage(Object msg) {
        // Uses activity, so the fragment must already be attached.
        ToastHelper.showToast(activity, msg, ToastHelper.ToastPosition.BOTTOM_SHORT);
    }

    /**
     * 是否使用eventBus
     *
     * 默认不使用，需要时复写此方法
     * @return boolean
     */
    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // Throws ClassCastException if the context is not an Activity, and the cast at the end of
        // this method requires a BaseActivity host.
        this.hostActivity = (Activity) context;
        // Emitted before activity is assigned, so a subscriber that reacts to ATTACH straight away
        // still sees activity as null.
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
        activity = (BaseActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on re-creation and reapplies the hidden flag saved by onSaveInstanceState; a
        // missing key reads as false, so the fragment is shown.
        if (savedInstanceState != null) {
            boolean isSupportHidden = savedInstanceState.getBoolean(SAVE_STATE_HIDDEN_KEY);
            showOrHideFragment(isSupportHidden);
        }
        lifecycleSubject.onNext(FragmentEvent.CREATE);
        // useEventBus is read again in onDestroy, so its answer must not change between the two
        // calls.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        // A root view still held is reused. onDestroyView drops it with the presenter and the
        // bindings, so a view created again is inflated, bound and given a presenter anew.
        if (null != rootView) {
            // 缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (null != parent) {
                parent.removeView(rootView);
            }
        } else {
            // getLayoutId gets the same Bundle, which is null on a fresh creation rather than a
            // restore.
            rootView = inflater.inflate(getLayoutId(savedInstanceState), container, false);
            presenter = createPresenter();
            // createPresenter may return null; in that case nothing is attached and onDestroyView
            // skips destroy.
            if (presenter != null) {
                presenter.attachView(this);
            }
            // Binding runs after the presenter is attached, so both exist by the time
            // onViewCreated calls loadData.
            bindViews();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        // DESTROY is emitted before unregistering and before super, so streams that end at DESTROY
        // stop first.
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The event goes out first. Then the presenter and loading dialog are released, views
        // unbound and the root view dropped, all before super. The bus registration lasts until
        // onDestroy, as it starts in onCreate.
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
        dismissLoadingDialog();
        if (null != unbinder) {
            unbinder.unbind();
            unbinder = null;
        }
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        // Runs before super.onDetach, while getContext still returns the host that hideSoftInput
        // needs.
        hideSoftInput();
        super.onDetach();
    }

    @Override
    public void onPause() {
        // Teardown events (PAUSE, STOP, DESTROY_VIEW, DESTROY, DETACH) are emitted before the
        // super call and START and RESUME after it, so streams that end at a teardown event
        // complete before the fragment leaves that state.
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores whether the fragment is hidden so that onCreate can reapply it after re-creation.
        outState.putBoolean(SAVE_STATE_HIDDEN_KEY, this.isHidden());
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned rootView, so the bound views and the presenter are
        // ready for loadData.
        if (!dataLoaded) {
            loadData();
        }
    }

    private void showOrHideFragment(boolean isSupportHidden) {
        // commit only schedules the hide or show; it is applied later on the main thread, not
        // before onCreate returns.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (isSupportHidden) {
            transaction.hide(this);
        } else {
            transaction.show(this);
        }
        transaction.commit();
    }

    /**
     * 隐藏输入法
     */
    private void hideSoftInput() {
        try {
            if (getContext() == null) {
                return;
            }
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm == null) {
                return;
            }
            // Each named field is read from the InputMethodManager by reflection, and when it
            // holds a View, the keyboard is hidden from that view's window.
            String[] arr = new String[]{"mServedView", "mNextServedView", "mCurRootView"};
            Field field;
            for (int i = 0; i < arr.length; i++) {
                String param = arr[i];
                // getDeclaredField throws when a name is absent; the catch below then ends the
                // loop, so later names are not tried.
                field = imm.getClass().getDeclaredField(param);
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }
                Object obj_get = field.get(imm);
                if (obj_get instanceof View) {
                    View v_get = (View) obj_get;
                    imm.hideSoftInputFromWindow(v_get.getWindowToken(), 0);
                }
            }
        } catch (Exception e) {
            // Any failure is only logged, and detaching carries on regardless.
            LogUtil.d("hide soft span error:" + e.getMessage());
        }
    }

    public void dismissLoadingDialog() {
        // Dismisses only a showing dialog whose activity is not finishing; in every other case
        // loadingDialog keeps its reference.
        if (activity != null
                && loadingDialog != null
                && loadingDialog.isShowing()
                && !activity.isFinishing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * 弹出对话框，引导用户打开本应用的详情设置页
     */
    protected void showAppSettingsDialog() {
        // The dialog cannot be cancelled by back press or an outside touch, so it closes only
        // through its single button.
        new AlertDialog.Builder(context)
                .setTitle(getString(2131755431))
                .setMessage(2131755172)
                .setPositiveButton(getString(2131755427), (dialog, which) -> {
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // The package-scheme URI names this app, so settings opens its details page;
                    // the NEW_TASK flag above starts that screen in its own task.
                    intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                    startActivity(intent);
                })
                .setCancelable(false)
                .show();
    }

    /**
     * 软键盘弹出时禁用子控件，收起时重新启用
     *
     * @param viewGroup 父布局
     */
    protected void disableChildrenWhileKeyboard(final ViewGroup viewGroup) {
        // Only the direct children of viewGroup are toggled, and views nested deeper keep their
        // enabled state; hostActivity must be set, so call this after onAttach.
        KeyboardListener.attach(hostActivity, new KeyboardListener.KeyboardCallback() {
            @Override
            public void onKeyboardOpened(int keyboardHeight) {
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    viewGroup.getChildAt(i).setEnabled(false);
                }
            }

            @Override
            public void onKeyboardClosed(int previousKeyboardHeight) {
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    viewGroup.getChildAt(i).setEnabled(true);
                }
            }
        });
    }

    /**
     * 将实体类json对象中值不为空的键值对个数统计出来
     *
     * @param jsonObject json对象
     * @return 值不为null且字符串不为空的个数
     */
    public static int countNonEmptyFields(JsonObject jsonObject) {
        // Example: {"a":"x","b":"","c":0,"d":{}} gives 3, because only b is empty; an empty object
        // gives 0.
        int result = 0;
        Gson gson = new Gson();
        // Parsed through a string into a LinkedHashMap so key order is kept; numbers come back as
        // Double and nested objects as maps, and each of those counts as one.
        Map<String, Object> dataMap = gson.fromJson(jsonObject.toString(), new TypeToken<LinkedHashMap<String, Object>>() {}.getType());
        for (Map.Entry<String, Object> entry : dataMap.entrySet()) {
            if (entry.getValue() instanceof String) {
                if (TextUtils.isEmpty((String) entry.getValue())) {
                    continue;
                }
            } else if (entry.getValue() == null) {
                continue;
            }
            result++;
        }
        return result;
    }

    /**
     * 输入框验证错误，显示红色叉
     *
     * @param etView
     */
    protected void setErrorStyle(TextView etView) {
        // setCompoundDrawables draws with the drawable's current bounds, so they are set to its
        // intrinsic size first; without that the icon would not show.
        Drawable left = context.getResources().getDrawable(R.drawable.wrong);
        left.setBounds(0, 0, left.getIntrinsicWidth(),
                left.getIntrinsicHeight());
        etView.setCompoundDrawables(left, null, null, null);
        etView.setTextColor(Color.parseColor("#F60808"));
    }

    /**
     * 默认空输入框状态
     *
     * @param etView
     */
    protected void setHintStyle(TextView etView) {
        etView.setCompoundDrawables(null, null, null, null);
        etView.setHintTextColor(Color.parseColor("#999999"));
        // Undoes setErrorStyle(TextView): removes the icon and restores the text and hint colours.
        etView.setTextColor(context.getResources().getColor(R.color._333));
    }

    /**
     * 输入框验证错误，显示红色叉
     *
     * @param stvView
     */
    protected void setErrorStyle(final SuperTextView stvView) {
        // Paired with setHintStyle(SuperTextView), which resets the same three properties.
        stvView.setRightTextColor(Color.parseColor("#F60808"));
        stvView.setRightTvDrawableLeft(context.getResources().getDrawable(R.drawable.wrong));
        stvView.setRightIcon(R.drawable.base_grey_arow);
    }

    /**
     * 默认空输入框状态
     *
     * @param stvView
     */
    protected void setHintStyle(SuperTextView stvView) {
        stvView.setRightTextColor(Color.parseColor("#999999"));
        stvView.setRightTvDrawableLeft(null);
        stvView.setRightIcon(R.mipmap.arrow_grey);
    }

    /**
     * 父布局中的输入框恢复默认状态
     *
     * @param viewGroup 父布局
     */
    protected void setHintStyle(ViewGroup viewGroup) {
        // Visits only direct children. SuperTextView is tested first so it gets its own overload,
        // and any TextView subclass, such as EditText, takes the TextView one.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof SuperTextView) {
                setHintStyle((SuperTextView) child);
            } else if (child instanceof TextView) {
                setHintStyle((TextView) child);
            }
        }
    }

    /**
     * 有值时显示该值，否则显示“请选择”提示
     *
     * @param stvView
     * @param text
     */
    protected void setTextOrPlaceholder(SuperTextView stvView, String text) {
        // isEmpty is true for both null and "", so either case shows the please_select placeholder
        // in _999 instead of _333.
        if (TextUtils.isEmpty(text)) {
            stvView.setRightString(getString(R.string.please_select));
            stvView.setRightTextColor(context.getResources().getColor(R.color._999));
        } else {
            stvView.setRightString(text);
            stvView.setRightTextColor(context.getResources().getColor(R.color._333));
        }
    }

    /**
     * 遍历集合获取key所对应的value
     *
     * @param list list集合
     * @param key  key键
     * @return value值
     */
    protected String selectValueByKey(List<MapModel> list, String key) {
        // Example: entries with keys 1 and 2 and values A and B, looked up with key "2", give B
        // and mark the second entry selected. No match or an empty list gives "" and marks
        // nothing, and the other entries' selection is left as it is.
        String value = "";
        for (MapModel mapModel : list) {
            if (mapModel.getKey().equals(key)) {
                value = mapModel.getValue();
                mapModel.setSelected(true);
                break;
            }
        }
        return value;
    }

}
