/*
 * Displays a PDF bundled in the app's assets, named by the "pdf_url" extra, under a title bar, and
 * offers a download button that depends on login and membership state. initView reads the intent
 * extras, then loadPDF configures the PDFView and registers this activity for page-change, load
 * and page-error callbacks. clickDown runs the copy on a background thread and posts its result
 * toast back through handler, which belongs to the main thread. Page errors are shown as a long
 * toast with the exception message.
 */
package com.lanrilia.constructor.ui.main.activity;

import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.lanrilia.constructor.R;
import com.lanrilia.constructor.global.MyApplication;
import com.lanrilia.constructor.ui.mine.activity.LoginActivity;
import com.lanrilia.constructor.ui.mine.activity.RechargeVipActivity;
import com.lanrilia.constructor.utils.StatusBarUtil;
import com.lanrilia.constructor.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

public class NewsPdfActivity extends BaseActivity implements
        OnPageChangeListener,
        OnLoadCompleteListener,
        OnPageErrorListener {
    @Override
    public int getLayoutId() {
        return R.layout.activity_news_pdf;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Passed to defaultPage, where 0 opens the first page.
     */
    Integer pageNumber = 0;
    @BindView(R.id.webview_activity_report_pdf)
    PDFView pdfView;
    @BindView(R.id.tv_activity_new_pdf_title)
    TextView tvTitle;
    private String title;
    private String urlPdf;
    private String contentTitle;
    private String contentImage;
    private String content_url;
    private String contentDigest;

    @OnClick({R.id.iv_back})
    public void clickBack() {
        finish();
    }

    @OnClick({R.id.iv_activity_pdf_down})
    public void clickDown() {
        // The branch order decides each tap. A logged-in member saves directly, and with no token
        // the login screen opens. A logged-in non-member still saves when getOpenVip() is false;
        // otherwise they are sent to recharge.
        if ((!MyApplication.access_token.equals("") && MyApplication.getVip())) {
            // The copy does file I/O, so it runs off the main thread, and its toasts go through
            // handler.post.
            new Thread(new Runnable() {

                @Override
                public void run() {
                    try {

                        // The target is the DCIM folder under the external storage root; the
                        // success toast reports that folder joined with the asset name.
                        String filePath = Environment.getExternalStorageDirectory() + "/DCIM/";
                        File file = new File(filePath);
                        // doCopy's boolean result picks which toast is posted. An IOException is
                        // only printed, and then no toast appears.
                        boolean isSaveSuccess = Utils.doCopy(NewsPdfActivity.this, "", file.getPath(), urlPdf, title);
                        if (isSaveSuccess) {
                            // post runs the Runnable on the main looper, where a toast can be
                            // shown.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUitl.showShort("保存成功：" + file.getPath() + "/" + urlPdf);
                                }
                            });
                        } else {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUitl.showShort("保存失败，请重试");
                                }
                            });
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } else if (MyApplication.access_token.equals("")) {
            // Without a token no save is attempted, and login opens instead.
            startActivity(new Intent(this, LoginActivity.class));
        } else if (!MyApplication.getOpenVip()){
            // Same save path as above, taken by logged-in non-members while getOpenVip() is false.
            new Thread(new Runnable() {

                @Override
                public void run() {
                    try {

                        String filePath = Environment.getExternalStorageDirectory() + "/DCIM/";
                        File file = new File(filePath);
                        boolean isSaveSuccess = Utils.doCopy(NewsPdfActivity.this, "", file.getPath(), urlPdf, title);
                        if (isSaveSuccess) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUitl.showShort("保存成功：" + file.getPath() + "/" + urlPdf);
                                }
                            });
                        } else {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUitl.showShort("保存失败，请重试");
                                }
                            });
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } else if (!MyApplication.getVip()) {
            // Reached only by logged-in non-members when getOpenVip() is true; it opens the
            // membership purchase screen.
            startActivity(new Intent(this, RechargeVipActivity.class));
        }
    }

    /**
     * The activity's fields are initialized on the main thread, so the no-argument Handler
     * constructor binds this handler to the main looper. The Runnables posted above run there
     * directly and never reach handleMessage.
     */
    private PdfHandler handler = new PdfHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };

    /**
     * Static, with only a weak reference, so a queued message does not keep a finished activity
     * reachable.
     */
    private static class PdfHandler extends Handler {

        private final WeakReference<NewsPdfActivity> activity;

        public PdfHandler(NewsPdfActivity activity) {
            this.activity = new WeakReference<NewsPdfActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The activity may be collected while messages are still queued; handling stops here
            // when it is gone.
            if (activity.get() == null) {
                return;
            }
        }
    }

    @Override
    public void initView() {

        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        // Treated as an asset file name, since loadPDF opens it with fromAsset.
        urlPdf = getIntent().getStringExtra("pdf_url");
        title = getIntent().getStringExtra("title");
        contentTitle = getIntent().getStringExtra("content_title");
        content_url = getIntent().getStringExtra("content_url");
        contentImage = getIntent().getStringExtra("content_image");
        contentDigest = getIntent().getStringExtra("content_digest");
        pdfView.useBestQuality(true);
        loadPDF();
        // Concatenating with "" turns a missing title extra into the text "null".
        tvTitle.setText("" + title);
    }

    @Override
    public void onPageChanged(int page, int pageCount) {

    }

    @Override
    public void loadComplete(int nbPages) {

    }

    /**
     * Copies the stream to the file in 2 KB chunks until read returns -1. An exception during the
     * copy reaches the caller. Only the output stream is closed; the input stream stays open.
     */
    public static void writeBytesToFile(InputStream is, File file) throws IOException {
        FileOutputStream fos = null;
        try {
            byte[] data = new byte[2048];
            int nbread = 0;
            fos = new FileOutputStream(file);
            // Only nbread bytes are written each pass, so a 5000-byte stream is written as 2048,
            // 2048 and 904 bytes before read returns -1.
            while ((nbread = is.read(data)) > -1) {
                fos.write(data, 0, nbread);
            }
        } catch (Exception e) {
            // The stream is still closed below.
            throw e;
        } finally {
            if (fos != null) {
                fos.close();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void loadPDF() {
        // scrollHandle(null) shows no scroll handle, spacing(10) separates pages, and
        // FitPolicy.BOTH fits each page within both width and height. A page that fails to render
        // is reported to onPageError.
        pdfView.fromAsset(urlPdf)
                .defaultPage(pageNumber)
                .onPageChange(NewsPdfActivity.this)
                .enableAnnotationRendering(true)
                .onLoad(NewsPdfActivity.this)
                .scrollHandle(null)
                .spacing(10)
                .onPageError(NewsPdfActivity.this)
                .pageFitPolicy(FitPolicy.BOTH)
                .load();
    }

    @Override
    public void onPageError(int page, Throwable t) {
        ToastUitl.showLong(t.getMessage());
    }
}
