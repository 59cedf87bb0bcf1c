/*
 * Shows a web page in a WebView, using the URL passed in the launching Intent, with load progress
 * and the page title in the toolbar. Market links go to AppUtils.openMarket, and links that are
 * not web links become Intents that other apps open. A download started by the page goes from
 * requestDownloadPermission to the storage permission and then to downloadFile. downloadFile saves
 * the file under downloadDir with a progress dialog and, when it finishes, opens the system
 * package installer and closes this screen. Downloads are paused whenever the activity stops or is
 * destroyed.
 */
package com.cyvora.bank.my.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.cyvora.bank.my.R;
import com.cyvora.bank.my.base.BaseContract;
import com.cyvora.bank.my.base.BaseActivity;
import com.cyvora.bank.my.custom.DownloadProgressDialog;
import com.cyvora.bank.my.manager.AppActivityStack;
import com.cyvora.bank.my.util.AppUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.PermissionRequest;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;

public class WebPagerActivity extends BaseActivity {

    @BindView(R.id.web_pager_progress_bar)
    ProgressBar mWebPagerProgressBar;
    @BindView(R.id.web_pager_web_view)
    WebView mWebPagerWebView;
    private String loadUrl;
    private String productId;
    private String downloadUrl;//触发下载的文件地址
    /**
     * Every download is saved flat in a "product" folder at the root of external storage, and
     * downloadFile refuses any name that resolves outside it.
     */
    private String downloadDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "product";
    private DownloadProgressDialog progressDialog;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return 2131492916;
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .keyboardEnable(true)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .statusBarColor(2131099727)
            .init();
    }

    @Override
    protected BaseContract createPresenter() {
        return null;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void bindButterKnife() {
        super.bindButterKnife();

        // The app name is a placeholder until PagerChromeClient.onReceivedTitle replaces it with
        // the page title.
        setToolbarTitle(getString(R.string.app_name));

        initLightToolbar();
        Intent intent = getIntent();
        // Without an Intent, loadUrl and productId stay null, the load below is skipped and the
        // page stays blank.
        if (intent != null) {
            loadUrl = intent.getStringExtra("loadUrl");
            productId = intent.getStringExtra("productId");
        }

        // Settings and clients must be installed before the first loadUrl so that the initial
        // request already goes through them.
        initWebView();
        if (!TextUtils.isEmpty(loadUrl)) {
            mWebPagerWebView.loadUrl(loadUrl);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 800 is the request code passed to setting().start in the permission-denied dialog. On
        // return from that screen the saved downloadUrl is requested again whatever resultCode is,
        // and the permission check decides what happens next.
        if (requestCode == 800) {
            requestDownloadPermission(downloadUrl, productId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebPagerWebView != null) {
            ViewParent parent = mWebPagerWebView.getParent();
            // The WebView is detached from its parent before it is destroyed below.
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebPagerWebView);
            }
            // Pauses any running FileDownloader tasks so they do not keep going once this screen
            // is gone.
            FileDownloader.getImpl().pauseAll();
            mWebPagerWebView.stopLoading();
            mWebPagerWebView.getSettings().setJavaScriptEnabled(false);
            mWebPagerWebView.clearHistory();
            mWebPagerWebView.clearView();
            mWebPagerWebView.removeAllViews();
            mWebPagerWebView.destroy();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        mWebPagerWebView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebPagerWebView.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Downloads are paused whenever the screen leaves the foreground, and onResume does not
        // restart them. A new download request starts over because tasks force a re-download.
        FileDownloader.getImpl().pauseAll();
    }

    private void initWebView() {
        initLightToolbar();
        WebSettings settings = mWebPagerWebView.getSettings();
        // 让WebView能够执行javaScript
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8"); //设置字符编码
        // 不支持放大缩小
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setNeedInitialFocus(false);
        settings.setLoadWithOverviewMode(true);
        // 提高渲染的优先级
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 网页图片
        settings.setBlockNetworkImage(false);

        // FileDownloader must be set up before downloadFile creates any task.
        FileDownloader.setup(this);

        // The check is a strict greater-than, so API 19 itself still gets SINGLE_COLUMN and text
        // autosizing starts at API 20.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        }

        // https页面不加载http资源
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            // The condition is a strict greater-than, so on API 21 the WebView keeps its default
            // mixed-content mode.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        mWebPagerWebView.setWebChromeClient(new PagerChromeClient());
        mWebPagerWebView.setWebViewClient(new PagerWebViewClient());
        // Every download the page triggers goes through the permission request. The user agent,
        // content disposition, MIME type and length are ignored, and the file name later comes
        // from the URL alone.
        mWebPagerWebView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            requestDownloadPermission(url, productId);
        });
    }


    private void downloadFile(String url, String productId) {
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        // A name such as ".." resolves to the parent of downloadDir, fails the check, and the
        // download is silently dropped.
        if (!isInsideDir(new File(downloadDir), new File(downloadDir + "/" + fileName))) {
            return;
        }

        // A new dialog is made for each download. It is shown once the task is pending and
        // cancelled on error or completion.
        progressDialog = new DownloadProgressDialog(WebPagerActivity.this);
        BaseDownloadTask task = FileDownloader.getImpl().create(url);

        task.setPath(downloadDir + "/" + fileName);
        // Forcing a re-download makes an existing file with the same name get overwritten instead
        // of reused.
        task.setForceReDownload(true);
        task.setListener(new FileDownloadListener() {

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                progressDialog.cancel();
            }

            @Override
            protected void paused(BaseDownloadTask task, int sofarBytes, int totalBytes) {

            }

            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                progressDialog.show();
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                // totalBytes is not positive while the size is unknown, so the dialog is only
                // updated once a length is known.
                if (totalBytes > 0) {
                    // Multiplying as a long keeps soFarBytes * 100 from overflowing an int for
                    // files over about 21 MB. The division is integer, e.g. 512 of 2048 bytes
                    // gives 25.0.
                    float percent = (soFarBytes * 100L) / totalBytes;
                    progressDialog.setProgress(percent);
                }
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                progressDialog.cancel();

                // Whatever was downloaded is handed to the package installer as an APK.
                installApk(new File(task.getTargetFilePath()));

            }

            @Override
            protected void warn(BaseDownloadTask task) {

            }
        });
        task.start();
    }

    private boolean isInsideDir(File dir, File file) {
        try {
            // The trailing separator keeps a sibling such as ".../product2/x" from passing a plain
            // prefix match against ".../product".
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            // A path that cannot be canonicalised counts as outside, so the download is skipped.
            return false;
        }
    }

    /**
     * 请求存储读写权限
     * 读写权限是必须的。
     */
    private void requestDownloadPermission(String url, String productId) {
        // The URL is saved before the finishing check so that onActivityResult can retry it even
        // if this request goes no further.
        downloadUrl = url;

        if (isFinishing()) {
            return;
        }

        PermissionRequest addApkToSdcardPermission =
            AndPermission.with(this).runtime().permission("android.permission.WRITE_EXTERNAL_STORAGE");
        // Only when storage permission is granted does the download start.
        addApkToSdcardPermission.onGranted((permissionList) -> {
            downloadFile(url, productId);
        });
        addApkToSdcardPermission.onDenied((permissionList) -> {
            // A permanent ("don't ask again") denial offers the settings screen. Any other denial,
            // or cancelling the dialog, closes this screen.
            boolean hasAlwaysDeniedPermission = AndPermission.hasAlwaysDeniedPermission(context, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
            if (hasAlwaysDeniedPermission) {
                new AlertDialog.Builder(context)
                    .setTitle("Perolehan izin gagal")
                    .setMessage("Tidak ada izin untuk fungsi ini untuk digunakan, apakah akan masuk ke pengaturan aplikasi untuk pengaturan izin!")
                    .setPositiveButton("Konfirmasi", (dialog, which) -> {
                        // Confirming opens the app's system details page and also AndPermission's
                        // settings screen with code 800, whose result re-runs the request in
                        // onActivityResult.
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                        context.startActivity(intent);
                        AndPermission.with(context).runtime().setting().start(800);
                    })
                    .setNegativeButton("Batalkan", (dialog, which) -> {
                        ((Activity) context).finish();
                    })
                    .create()
                    .show();
            } else {
                ((Activity) context).finish();
            }
        });
        // The callbacks above run only after start is called.
        addApkToSdcardPermission.start();
    }

    /**
     * 开启系统自带安装器
     */
    private void installApk(File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // From Android 7.0 on, a plain file URI cannot be given to another app, so the file is
        // shared as a content URI from the FileProvider with a one-off read grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判读版本是否在7.0以上
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //生成文件的uri
            Uri contentUri = FileProvider.getUriForFile(this,
                "com.cyvora.bank.my.fileProvider",
                apkFile);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(intent);
        // The screen closes as soon as the installer has been launched.
        finish();
    }

    public class PagerWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Market links are consumed here and never loaded in the WebView.
            if (url.startsWith("market://details?id=")) {
                AppUtils.openMarket(WebPagerActivity.this, url, "", 2);
                return true;
            }
            // Non-web schemes are handed off as Intents. Otherwise false is returned, so the
            // WebView loads the URL itself.
            return handleExternalUrl(view, url) || super.shouldOverrideUrlLoading(view, loadUrl);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Same routing as the String overload, reading the URL from the request.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                String url = request.getUrl().toString();
                if (url.startsWith("market://details?id=")) {
                    AppUtils.openMarket(WebPagerActivity.this, url, "", 2);
                    return true;
                }

                return handleExternalUrl(view, request.getUrl().toString()) || super.shouldOverrideUrlLoading(view, request);
            }
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // SSL 错误时不继续加载
        }
    }

    public class PagerChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (mWebPagerProgressBar != null) {
                // At 100 the bar is hidden. Any other value updates it and shows it again, so
                // every new page load brings it back.
                if (newProgress == 100) {
                    mWebPagerProgressBar.setVisibility(View.GONE);
                } else {
                    mWebPagerProgressBar.setProgress(newProgress);
                    mWebPagerProgressBar.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // A missing title leaves the toolbar unchanged.
            if (title != null && mWebPagerProgressBar != null) {
                setToolbarTitle(title);
            }
        }
    }

    /**
     * 用 Intent 打开非网页链接
     */
    private boolean handleExternalUrl(WebView view, String url) {
        // http and https web links return false here so that the WebView loads them itself.
        if (url.startsWith("http")) {
            return false;
        }

        if (url.startsWith("https")) {
            return false;
        }

        if (url.startsWith("ftp")) {
            return false;
        }

        try {
            // Non-web schemes, including "intent:" URIs, are parsed into an Intent.
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            // The BROWSABLE category and the cleared component and selector limit the Intent to
            // activities that accept browsable links, so the page cannot target a specific
            // component.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            AppActivityStack.startIntent(intent);
            return true;
        } catch (URISyntaxException e) {
            e.printStackTrace();
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }
}
