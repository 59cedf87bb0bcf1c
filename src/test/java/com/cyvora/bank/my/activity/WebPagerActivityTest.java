/*
 * Tests the in-app web screen, which is opened with a loadUrl extra. The WebView renders nothing
 * here, so each test fetches the page with OkHttp and hands the title or the download link and its
 * headers to the activity's own listeners. The download path asks for storage permission through
 * BridgeActivity and shows a DownloadProgressDialog. It ends with the screen finishing and an
 * installer intent whose content URI serves the apk bytes. A permanent refusal goes through a
 * settings dialog and an activity result before the same download completes.
 */
package com.cyvora.bank.my.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.IBinder;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cyvora.bank.my.AppRun;
import com.cyvora.bank.my.R;
import com.cyvora.bank.my.custom.DownloadProgressDialog;
import com.cyvora.bank.my.server.StandInServer;
import com.google.common.io.ByteStreams;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.yanzhenjie.permission.bridge.BridgeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric's WebView runs no pages: the test fetches the page as the WebView would and calls
 * the activity's own chrome client and download listener with what the page gives.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagerActivityTest {

    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = AppRun.server();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * setup runs create and resume, and the screen reads the loadUrl extra there for the address
     * it loads.
     */
    private WebPagerActivity open(String url) {
        return Robolectric.buildActivity(WebPagerActivity.class,
                new Intent(app, WebPagerActivity.class).putExtra("loadUrl", url)).setup().get();
    }

    /**
     * Returns group 1 of the first match. The assertion comes first, so a page without a match
     * fails with the regex as its message rather than an IllegalStateException from group.
     */
    private static String find(String html, String regex) {
        Matcher m = Pattern.compile(regex).matcher(html);
        assertTrue(regex, m.find());
        return m.group(1);
    }

    @Test
    public void pageLoadsWithTitleAndProgress() throws Exception {
        String url = server.url("/page/guide");
        WebPagerActivity web = open(url);
        WebView view = web.findViewById(R.id.web_pager_web_view);
        TextView title = web.findViewById(R.id.toolbar_title);
        ProgressBar bar = web.findViewById(R.id.web_pager_progress_bar);
        // The shadow records the URL passed to loadUrl even though no page runs.
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, view.getSettings().getMixedContentMode());
        assertEquals(web.getString(R.string.app_name), title.getText().toString());

        String html = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        WebChromeClient chrome = shadowOf(view).getWebChromeClient();
        // At 40 the bar is shown with that value, and at 100 it is hidden again.
        chrome.onProgressChanged(view, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(40, bar.getProgress());
        // The page's title replaces the app name that the toolbar showed while loading.
        chrome.onReceivedTitle(view, find(html, "<title>(.*?)</title>"));
        chrome.onProgressChanged(view, 100);
        assertEquals("Panduan", title.getText().toString());
        assertEquals(View.GONE, bar.getVisibility());
    }

    /**
     * Opens a product page and hands its download link to the page's download listener, as the
     * WebView does.
     */
    private WebPagerActivity startDownload() throws Exception {
        String page = server.url("/page/product/11");
        WebPagerActivity web = open(page);
        ShadowWebView view = shadowOf((WebView) web.findViewById(R.id.web_pager_web_view));
        String html = new OkHttpClient().newCall(new Request.Builder().url(page).build()).execute().body().string();
        String link = find(html, "href=\"(.*?)\"");
        // The link is requested once only to read the headers and length that a WebView would pass
        // to onDownloadStart.
        Response head = new OkHttpClient().newCall(new Request.Builder().url(link).build()).execute();
        view.getDownloadListener().onDownloadStart(link, "WebView", head.header("Content-Disposition"),
                head.header("Content-Type"), head.body().contentLength());
        // Closing releases the connection, since the body is never read.
        head.close();
        // The listener asks for permission asynchronously. peekNextStartedActivity leaves the
        // queued BridgeActivity in place so the caller can answer it.
        AppRun.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        return web;
    }

    /** Waits for the page to finish once the download is done; returns what it handed the installer. */
    private Intent installed(WebPagerActivity web) throws Exception {
        // Each round advances the clock 100 ms so the download callbacks and delayed work run. The
        // loop ends when the screen finishes itself.
        AppRun.waitUntil(() -> {
            AppRun.pass(Duration.ofMillis(100));
            return web.isFinishing();
        });
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // Reading through the content resolver proves the provider serves the downloaded file. The
        // expected text is what the server returns for product 11.
        assertEquals("PK apk app_11.apk", new String(ByteStreams.toByteArray(app.getContentResolver().openInputStream(install.getData()))));
        return install;
    }

    @Test
    public void downloadAsksForStorageAndHandsTheApkToTheInstaller() throws Exception {
        // the host runs FileDownloader's service (declared in the manifest) and hands its binder back
        Intent service = new Intent(app, FileDownloadService.SeparateProcessService.class);
        IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, service).create().get().onBind(service);
        // Robolectric does not start a service on bindService, so the service is built here. Its
        // binder is registered to be returned for that intent.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service, service.getComponent(), binder);

        WebPagerActivity web = startDownload();
        // The first run answers the storage request with a grant.
        AppRun.answerPermission(AppRun.startNext(BridgeActivity.class), true, false);
        Intent install = installed(web);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof DownloadProgressDialog);
        // The progress dialog was shown during the download and is dismissed when it ends.
        assertFalse(progress.isShowing());
        // FileDownloader may end so small a file before it reports any progress; a figure shown is
        // a share of the whole file
        String shown = ((TextView) progress.findViewById(R.id.messageText)).getText().toString();
        // Accepts either the starting text or a whole percentage from 0 to 100 written with ".0".
        assertTrue(shown, shown.matches("Mengunduh(…|: ([0-9]|[1-9][0-9]|100)\\.0%)"));
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.cyvora.bank.my.fileProvider", install.getData().getAuthority());
        assertTrue(install.getData().getPath().startsWith("/product/"));
        // The read grant lets the installer open a file it does not own.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // refused for good, then allowed on the app's settings page: the file is downloaded all the same
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WebPagerActivity again = startDownload();
        AppRun.answerPermission(AppRun.startNext(BridgeActivity.class), false, true);
        // A permanent refusal makes the screen show its own AlertDialog, which offers the settings
        // page.
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.pass(Duration.ZERO);
        ShadowActivity.IntentForResult settings = shadowOf(again).getNextStartedActivityForResult();
        // The settings page is started for a result, and the screen acts on the result that
        // carries this request code.
        assertEquals(800, settings.requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app).clearNextStartedActivities();
        // Permission is granted before the result arrives, so the screen's recheck on RESULT_OK
        // lets the download go on. The queue is cleared first so that installed reads the
        // installer intent and not an earlier one.
        shadowOf(again).receiveResult(settings.intent, Activity.RESULT_OK, null);
        installed(again);
    }
}
