/*
 * Hosts a bridged WebView page whose address, title and page type come from the launching intent's
 * extras. createBinding inflates the layout and checks each required child view. initViews then
 * wires the clicks, applies the WebSettings, attaches the view and chrome clients, loads the
 * address and registers two named JavaScript handlers. The page type, kept in h5Type, sets how the
 * title bar looks at start. It also decides whether an EventBus message is posted in onDestroy,
 * which wipes cookies and cache before destroying the WebView.
 */
package com.example.barrel_sake.main;

import databinding.ApplyRefundListener;

import handler.BillWebChromeClient;
import handler.BillWebViewClient;
import handler.JsHandler;

import bridge.ConfirmPaymentListener;

import views.ViewFinder;

import globals.AppGlobals;

import org.greenrobot.eventbus.EventBus;

import app.event.MessageEvent;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.barrel_sake.R;
import com.example.barrel_sake.widget.GlideEngine;
import com.example.barrel_sake.widget.ImageFileCompressEngine;
import com.example.common.base.BaseActivity;
import com.example.common.util.CollectionUtils;
import com.example.common.widget.MediumBoldTextView;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;

import app.layout.CallbackRouter;

import androidx.viewbinding.ViewBinding;

public class BillWebActivity extends BaseActivity<ApplyRefundListener> implements View.OnClickListener {
    public static final int DEFAULT_TYPE = 0;
    /**
     * Page type from the "H5_TYPE" extra. A value of 1 shows the right-hand text, 5 hides the
     * title bar, and 10 posts a refresh message on destroy; any other value keeps the defaults.
     */
    public int h5Type;
    public boolean isLoaded = false;

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater) {
        // Each lookup below stores its ID in id before searching, so when a view is missing, id
        // still names it and the exception after the nested checks reports that resource.
        // layout_toolbar must exist even though it is not kept in the binding.
        View view = inflater.inflate(R.layout.activity_bill_web, null, false);
        int id = R.id.iv_back;
        ImageView backIcon = (ImageView) ViewFinder.findChildViewById(id, view);
        if (backIcon != null) {
            LinearLayout rootLayout = (LinearLayout) view;
            id = R.id.layout_title;
            ConstraintLayout titleLayout = (ConstraintLayout) ViewFinder.findChildViewById(id, view);
            if (titleLayout != null) {
                id = R.id.layout_toolbar;
                if ((ConstraintLayout) ViewFinder.findChildViewById(id, view) != null) {
                    id = R.id.tv_heading;
                    MediumBoldTextView heading = (MediumBoldTextView) ViewFinder.findChildViewById(id, view);
                    if (heading != null) {
                        id = R.id.tv_right;
                        TextView rightText = (TextView) ViewFinder.findChildViewById(id, view);
                        if (rightText != null) {
                            id = R.id.web_view;
                            BridgeWebView webView = (BridgeWebView) ViewFinder.findChildViewById(id, view);
                            if (webView != null) {
                                return new ApplyRefundListener(rootLayout, backIcon, titleLayout, heading, rightText, webView);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        binding.backIcon.setOnClickListener(this);
        binding.rightText.setOnClickListener(this);
        // The extras bundle is read directly, so the intent must carry one; "url", "title" and
        // "H5_TYPE" all come from it.
        Bundle bundle = getIntent().getExtras();
        String webUrl = bundle.getString("url");
        String bdTitle = bundle.getString("title");
        h5Type = bundle.getInt("H5_TYPE");
        binding.titleLayout.setVisibility(View.VISIBLE);
        // A null or empty title falls back to the app name.
        if (!TextUtils.isEmpty(bdTitle)) {
            binding.heading.setText(bdTitle);
        } else {
            binding.heading.setText(this.getString(R.string.app_name));
        }
        if (h5Type == 1) {
            binding.rightText.setVisibility(View.VISIBLE);
        } else if (h5Type == 5) {
            binding.titleLayout.setVisibility(View.GONE);
        }
        CollectionUtils.register(this);
        TextUtils.isEmpty(AppGlobals.INSTANCE.getToken());
        // Settings are applied before the clients are attached and the address is loaded, so the
        // first page already runs with JavaScript and DOM storage enabled.
        initWebView();
        binding.webView.setWebViewClient(new BillWebViewClient(this));
        binding.webView.setDefaultHandler(new ConfirmPaymentListener());
        binding.webView.setWebChromeClient(new BillWebChromeClient(this));
        // The loading indicator is shown just before the request is issued.
        showLoading();
        binding.webView.loadUrl(webUrl);
        // JavaScript calls named "Win_Back" and "Win_Success" are routed to JsHandler instances
        // that differ only in their second argument.
        binding.webView.registerHandler("Win_Back", new JsHandler(this, 0));
        binding.webView.registerHandler("Win_Success", new JsHandler(this, 1));
    }


    private void initWebView() {
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowContentAccess(true);
        settings.setBuiltInZoomControls(false);//不显示webview缩放按钮
        // A wide viewport combined with overview mode fits a page laid out for a wider width to
        // the screen on first load.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    @Override
    public void onClick(View view) {
        // Tapping the back icon closes the page.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Opens a gallery of all media types with single selection and compression. The WebView's file
     * callback goes to CallbackRouter, which is registered as the picker's result listener.
     */
    public final void openImagePicker(ValueCallback filePathCallback) {
        PictureSelector.create(BillWebActivity.this)
                .openGallery(SelectMimeType.ofAll())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(1)
                .setCompressEngine(new ImageFileCompressEngine())
                .isDirectReturnSingle(true)
                .setLanguage(0)
                .forResult(new CallbackRouter(filePathCallback, 8));
    }

    @Override
    public final void onDestroy() {
        // Only page type 10 posts a "refresh_user" MessageEvent on the default EventBus.
        if (h5Type == 10) {
            EventBus.getDefault().post(new MessageEvent("refresh_user"));
        }
        BridgeWebView webView = binding.webView;
        // Cookies for every site are removed, not only this page's. The sync manager instance is
        // created first so that the getInstance().sync() call has one to use.
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();
        // Clients are detached and JavaScript is turned off before destroy(), so later page events
        // no longer reach this activity's clients.
        binding.webView.setWebChromeClient(null);
        binding.webView.setWebViewClient(null);
        binding.webView.getSettings().setJavaScriptEnabled(false);
        binding.webView.clearCache(true);

        // The WebView is destroyed before super.onDestroy() runs.
        binding.webView.destroy();
        super.onDestroy();
    }
}
