/*
 * A download progress dialog, 90% of the display wide. It shows a progress bar and a message line,
 * and both are updated together by setProgress. The constructor sets the content view before
 * looking up the two views and configuring the window. Back cancels the dialog, but touching
 * outside it does not.
 */
package com.cyvora.bank.my.custom;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cyvora.bank.my.R;

public class DownloadProgressDialog extends Dialog {

    private ProgressBar progressBar;
    private TextView messageText;

    public DownloadProgressDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.custom_download_dialog);
        progressBar = findViewById(R.id.progressBar);
        messageText = findViewById(R.id.messageText);

        setupWindow();
    }

    private void setupWindow() {
        setCancelable(true);
        setCanceledOnTouchOutside(false);

        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // 90% of the display width, truncated. For example, 1080 becomes 972.
        params.width = (int) (display.getWidth() * 0.9);
        getWindow().setAttributes(params);

        // The decor background is made fully transparent so only the layout's content is drawn.
        getWindow().getDecorView().getBackground().setAlpha(0);
    }

    public void setProgress(float progress) {
        // The bar receives the truncated value while the text shows the raw float. For example,
        // 42.7 sets the bar to 42 and the text to "Mengunduh: 42.7%".
        progressBar.setProgress((int) progress);
        messageText.setText("Mengunduh: " + progress + "%");
    }
}
