package com.lorbetro.niuniulive.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorbetro.niuniulive.bean.Config;

/**
 * The app's start: registers the app with WeChat and shows the page at Config.apiUrl.
 */
public class MainActivity extends Activity {

    public static IWXAPI wxApi;

    public static WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        wxApi = WXAPIFactory.createWXAPI(this, Config.WECHAT_APP_ID, true);
        wxApi.registerApp(Config.WECHAT_APP_ID);

        // The page is called through javascript: URLs, so JavaScript must be on.
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        webView.loadUrl(Config.apiUrl);
    }
}
