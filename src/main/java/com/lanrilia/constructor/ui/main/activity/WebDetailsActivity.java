/*
 * Displays a web page for one material in a WebView and can download a file to the shared Download
 * folder. initView takes title, url and down_path from the intent, shows the title and loads the
 * page with JavaScript on, keeping any link navigation inside the same WebView. clickDown names
 * the target file from the title plus the last four characters of url and hands down_path to
 * downFile. On success, downFile registers the file with the media scanner and offers it through
 * the system share sheet.
 */
package com.lanrilia.constructor.ui.main.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.lanrilia.constructor.R;
import com.lanrilia.constructor.utils.StatusBarUtil;
import com.lanrilia.constructor.utils.down.DownloadUtil;

import gdut.bsx.share2.Share2;

import java.io.File;

public class WebDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_activity_web_details_tile)
    TextView tvTitle;
    @BindView(R.id.web_activity_web_details)
    WebView webView;
    @BindView(R.id.iv_activity_pdf_down)
    ImageView ivDown;

    private String url;
    private String title;
    private String type;
    private String down_path;//下载文件路径


    @OnClick(R.id.iv_activity_login_back)
    public void clickBack() {
        finish();
    }

    @OnClick(R.id.iv_activity_pdf_down)
    public void clickDown() {
        // The extension is taken from the last four characters of url. For example, a url ending
        // in "guide.pdf" with the title "Plan" gives Download/Plan.pdf under external storage, so
        // url must have at least four characters. The file itself is fetched from down_path, not
        // from url.
        String saveFilePath = Environment.getExternalStorageDirectory() + "/Download/" + title + url.substring(url.length() - 4, url.length());
        String downloadFile = title + url.substring(url.length() - 4, url.length());
        downFile(down_path, saveFilePath, downloadFile);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_details;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);

        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        down_path = getIntent().getStringExtra("down_path");

        // The download button starts hidden, and nothing in this class makes it visible again.
        ivDown.setVisibility(View.GONE);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url); //在当前的webview中跳转到新的url
                // Returning true tells the WebView the navigation has been handled, so the page
                // loads here and not in an external browser.
                return true;
            }
        });

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);

        // A null extra leaves the title view or the WebView untouched.
        if (title != null) {
            tvTitle.setText(title);
        }

        if (url != null) {
            webView.loadUrl(url);
        }
    }

    private void downFile(String downloadUrl, String saveFilePath, String downloadFile) {

        DownloadUtil.get().download(WebDetailsActivity.this, downloadUrl, saveFilePath, downloadFile, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                // The UI work in both callbacks is posted to the main thread, because Toast and
                // the share run there and the listener's calling thread is not assumed.
                WebDetailsActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        File file = new File(saveFilePath);
                        //发送一个广播通知系统
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(Uri.fromFile(file));
                        WebDetailsActivity.this.sendBroadcast(intent);

                        Toast.makeText(WebDetailsActivity.this, "下载成功" + saveFilePath, Toast.LENGTH_SHORT).show();

                        if (saveFilePath != null && !saveFilePath.equals("")) {

                            Uri uri = FileProvider.getUriForFile(WebDetailsActivity.this, WebDetailsActivity.this.getPackageName() + ".fileprovider",
                                    new File(saveFilePath));

                            new Share2.Builder(WebDetailsActivity.this)
                                    .setContentType("*/*")
                                    .setShareFileUri(uri)
                                    .build()
                                    .shareBySystem();
                        } else {
                            ToastUitl.showShort("没有导出任何文件或者导出失败");
                        }
                    }
                });
            }

            @Override
            public void onDownloading(int progress) {

            }

            @Override
            public void onDownloadFailed() {
                WebDetailsActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(WebDetailsActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}
