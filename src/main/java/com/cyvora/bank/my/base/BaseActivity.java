/*
 * Base activity that puts every subclass screen inside a shared shell layout, then wires up a
 * presenter, EventBus and ButterKnife in onCreate and releases them in onDestroy. Subclasses
 * supply the presenter and the layout id. onCreate inflates that layout into the shell's container
 * before binding views, so the bindings can find it. Lifecycle callbacks feed a BehaviorSubject
 * that backs the RxLifecycle provider methods, so Rx streams can end with the screen. It also
 * offers a lazily built loading dialog, toolbar helpers, keyboard dismissal on outside taps, and
 * hide/show fragment switching that records currentFragment.
 */
package com.cyvora.bank.my.base;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.RxLifecycle;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.android.RxLifecycleAndroid;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.allen.library.SuperTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.cyvora.bank.my.R;
import com.cyvora.bank.my.custom.MessageDialog;
import com.cyvora.bank.my.util.ToastHelper;
import com.cyvora.bank.my.widget.StateLoadingLayout;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public abstract class BaseActivity <T extends BaseContract> extends AppCompatActivity implements com.trello.rxlifecycle.LifecycleProvider<ActivityEvent>, BaseView {

    /**
     * Null until onCreate runs createPresenter, and set back to null in onDestroy after destroy()
     * is called.
     */
    public T presenter;

    /**
     * Set to this activity in onCreate; showLoading and dismissLoading do nothing while it is
     * null, and setItemText needs it set.
     */
    public Context context;
    public StateLoadingLayout loadingLayout;
    /**
     * The bundle passed to onCreate, kept for subclasses; it is null on a fresh start.
     */
    protected Bundle savedInstanceState;
    /**
     * Updated by the two switch methods, and only when the target fragment is non-null.
     */
    protected Fragment currentFragment;
    private MessageDialog loadingDialog;

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * May return null; onCreate then skips attachView and onDestroy skips destroy.
     */
    protected abstract T createPresenter();

    /**
     * Receives the bundle from onCreate; returning 0 inflates nothing into the shell container.
     */
    protected abstract int getLayoutId(Bundle savedInstanceState);

    private Unbinder unbinder;

    public void bindButterKnife(){
        unbinder=ButterKnife.bind(this);
    }

    /**
     * Read once in onCreate to decide whether the shell's StateLoadingLayout starts VISIBLE or
     * GONE.
     */
    protected boolean isLoadingEnabled(){
        return false;
    }

    /**
     * The lifecycle overrides below push events into this subject; bindToLifecycle() builds its result from it.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    /**
     * RxLifecycle's activity binding ends a stream at the event opposite the latest one:
     * subscribed after RESUME it ends at PAUSE, and after START it ends at STOP.
     */
    @Override
    public <X> LifecycleTransformer<X> bindToLifecycle() {
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    @Override
    public Observable<ActivityEvent> lifecycle() {
        return lifecycleSubject.asObservable();
    }

    /**
     * The subject only ever emits START, RESUME, PAUSE, STOP and DESTROY, so passing CREATE never
     * ends the stream.
     */
    @Override
    public <X> LifecycleTransformer<X> bindUntilEvent(ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    protected void goBack(){
        finish();
    }

    @Override
    public void showMessage(Object obj) {
        ToastHelper.showToast(context,obj, ToastHelper.ToastPosition.BOTTOM_SHORT);
    }

    public void showToast(Object obj, ToastHelper.ToastPosition position) {
        ToastHelper.showToast(context,obj,position);
    }

    /**
     * Builds the dialog on first use or after dismissLoading cleared it; repeated calls reuse the
     * same instance.
     */
    public void showLoading() {
        if(context!=null) {
            if(loadingDialog==null){
                loadingDialog=new MessageDialog(context);
            }
            loadingDialog.show();
        }
    }

    /**
     * Dismisses only when the dialog is showing, also while the activity finishes, so onDestroy
     * leaves no dialog window behind. Otherwise the reference is kept, so a later showLoading
     * reuses the same dialog.
     */
    public void dismissLoading() {
        if(context!=null) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }
    }

    /**
     * Needs toolbar_left, toolbar_title, toolbar_frame and toolbar in the inflated layout; the
     * back arrow calls goBack, so a subclass override of goBack changes what it does.
     */
    protected void initToolbarWithTitle(String title){
        ImageView goback=findViewById(R.id.toolbar_left);
        goback.setImageResource(R.drawable.ic_arrow_back_black_18dp);
        TextView tbTitle=findViewById(R.id.toolbar_title);
        tbTitle.setTextColor(getResources().getColor(R.color.black));
        tbTitle.setText(title);

        findViewById(R.id.toolbar_frame).setVisibility(View.VISIBLE);
        Toolbar toolbar=findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.light_white));
        goback.setVisibility(View.VISIBLE);
        goback.setOnClickListener(view -> { goBack();});
    }

    /**
     * Same setup as initToolbarWithTitle, but leaves the title text unchanged.
     */
    protected void initLightToolbar(){
        ImageView goback=findViewById(R.id.toolbar_left);
        goback.setImageResource(R.drawable.ic_arrow_back_black_18dp);
        TextView tbTitle=findViewById(R.id.toolbar_title);
        tbTitle.setTextColor(getResources().getColor(R.color.black));

        findViewById(R.id.toolbar_frame).setVisibility(View.VISIBLE);
        Toolbar toolbar=findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.light_white));
        goback.setVisibility(View.VISIBLE);
        goback.setOnClickListener(view -> { goBack();});

    }

    /**
     * Only sets the title text, colours it white and wires toolbar_left. It neither shows
     * toolbar_frame nor sets the icon, and its click calls finish directly, bypassing any goBack
     * override.
     */
    protected void initDarkTitleBar(String title){

        TextView tbTitle=findViewById(R.id.toolbar_title);
        tbTitle.setTextColor(getResources().getColor(R.color.common_white));
        findViewById(R.id.toolbar_left).setOnClickListener(view -> { finish();} );
        tbTitle.setText(title);
    }

    /**
     * Dark variant without a title, with the same finish-on-click behaviour as initDarkTitleBar.
     */
    protected void initDarkToolbar(){
        TextView tbTitle=findViewById(R.id.toolbar_title);
        tbTitle.setTextColor(getResources().getColor(R.color.common_white));

        findViewById(R.id.toolbar_left).setOnClickListener(view -> { finish();} );
    }

    protected void setToolbarTitle(String title){
        TextView tbTitle=findViewById(R.id.toolbar_title);
        tbTitle.setText(title);
    }

    /**
     * Uses colorPrimary for the right-hand text when enabled and light_text_color otherwise; call
     * it only after onCreate, because it reads context.
     */
    protected void setItemText(SuperTextView textView,String text,boolean enabled){
        textView.setRightString(text);
        if(enabled){
            textView.setRightTextColor(context.getResources().getColor(R.color.colorPrimary));
        }else {
            textView.setRightTextColor(context.getResources().getColor(R.color.light_text_color));
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.savedInstanceState=savedInstanceState;

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // The shell layout must contain base_linearlayout and base_loading.
        setContentView(R.layout.base_activity);
        LinearLayout containerLinearLayout=findViewById(R.id.base_linearlayout);
        loadingLayout=findViewById(R.id.base_loading);
        if(isLoadingEnabled()){
            loadingLayout.setVisibility(View.VISIBLE);
        }else {
            loadingLayout.setVisibility(View.GONE);
        }

        //inflate(resource, root, true)
        //resource  要全的布局资源
        //root     指定生成的布局要存放到的容器（ViewGroup）
        //attachToRoot 不为false，则指定的ViewGroup会被作为真实布局的父布局，false则只是作为真实布局的参数
        int layoutId=getLayoutId(savedInstanceState);
        if(layoutId!=0) {
            LayoutInflater.from(this).inflate(layoutId, containerLinearLayout,true);
        }


        // 初始化状态栏
        initStatusBar();
        context=this;
        // The presenter is attached only after the content is inflated, so the view it receives
        // already has its layout.
        presenter=createPresenter();
        if(presenter !=null){
            presenter.attachView(this);
        }

        // onDestroy repeats this check, so useEventBus() must give the same answer both times for
        // register and unregister to pair up.
        if(useEventBus()){
            EventBus.getDefault().register(this);
        }

        // Binding runs after the subclass layout is in the container, so the annotated views
        // resolve.
        bindButterKnife();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Emitted after super.onDestroy; this ends streams bound at STOP or with
        // bindUntilEvent(DESTROY).
        lifecycleSubject.onNext(ActivityEvent.DESTROY);

        if(presenter!=null){
            // For a BasePresenter, this clears its view and model.
            presenter.destroy();
            presenter=null;
        }

        if(useEventBus()){
            EventBus.getDefault().unregister(this);
        }

        dismissLoading();

        // The null check covers the case where bindButterKnife never ran.
        if(unbinder!=null) {
            unbinder.unbind();
            unbinder=null;
        }
    }

    @Override
    protected void onPause() {
        // PAUSE is emitted before super.onPause, so streams bound at RESUME stop before the pause;
        // START, RESUME and STOP are emitted after their super calls.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onStop() {
        super.onStop();
        lifecycleSubject.onNext(ActivityEvent.STOP);
    }


    public void initStatusBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Focus is checked only on ACTION_DOWN, and the event is always handed to super, so the
     * touched view still receives it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            View v = getCurrentFocus();

            // Returns false when v is null or not an EditText, so v is non-null inside this
            // branch.
            if (isTouchOutsideEditText(v, ev)) {
                hideKeyboard(v.getWindowToken());
                v.clearFocus();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Uses strict bounds, so a touch exactly on an edge counts as outside. Example: left 40, top
     * 200, width 300 and height 50 give right 340 and bottom 250; a touch at (100, 260) fails y <
     * 250, so the method returns true.
     */
    private boolean isTouchOutsideEditText(View v,MotionEvent event) {
        if(v==null || ! (v instanceof EditText)){
            return false;
        }
        int[] l={0,0};
        v.getLocationInWindow(l);
        int left=l[0],top=l[1],bottom=top+v.getHeight(),right=left+v.getWidth();
        return !(event.getX() > left) || !(event.getX() < right)
                || !(event.getY() > top) || !(event.getY() < bottom);
    }
    // 隐藏虚拟键盘
    private void hideKeyboard(IBinder token){
        // A null window token skips the call.
        if(token != null){
            InputMethodManager im = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Shows toFragment in switch_frame_1, adding it first if needed, and hides fromFragment;
     * nothing is removed, so hidden fragments keep their state. Only the first add without a
     * fromFragment uses commit(), which throws after state is saved. A null toFragment commits
     * nothing and leaves currentFragment unchanged.
     */
    protected void switchFragment(Fragment fromFragment,Fragment toFragment){
        FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
        if(toFragment!=null){
            if(!toFragment.isAdded()){
                if(fromFragment==null){
                    transaction.add(R.id.switch_frame_1,toFragment).
                            show(toFragment).commit();
                }else{
                    transaction.hide(fromFragment).add(R.id.switch_frame_1,toFragment)
                            .show(toFragment).commitAllowingStateLoss();
                }
            }else if(fromFragment==null){
                transaction.show(toFragment).commitAllowingStateLoss();
            }else {
                transaction.hide(fromFragment).show(toFragment).commitAllowingStateLoss();
            }
        }else{
            return;
        }
        currentFragment=toFragment;
    }

    /**
     * Same logic as switchFragment, but with a container id chosen by the caller.
     */
    protected void switchFragmentInto(int layoutId,Fragment fromFragment,Fragment toFragment){
        FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
        if(toFragment!=null){
            if(!toFragment.isAdded()){
                if(fromFragment==null){
                    transaction.add(layoutId,toFragment).
                            show(toFragment).commit();
                }else{
                    transaction.hide(fromFragment).add(layoutId,toFragment)
                            .show(toFragment).commitAllowingStateLoss();
                }
            }else if(fromFragment==null){
                transaction.show(toFragment).commitAllowingStateLoss();
            }else {
                transaction.hide(fromFragment).show(toFragment).commitAllowingStateLoss();
            }
        }else{
            return;
        }
        currentFragment=toFragment;
    }
}
