/*
 * Tests the app's start and how WXEntryActivity handles WeChat callbacks, all under Robolectric.
 * Each test first builds MainActivity, which fills the static wxApi and webView. Helpers then fake
 * a WeChat intent that carries a login or share response, and start WXEntryActivity with it. The
 * tests check that this activity finishes, which javascript: URL landed last in the shared static
 * WebView, and which toast was shown.
 */
package com.lorbetro.niuniulive;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.lorbetro.niuniulive.activity.MainActivity;
import com.lorbetro.niuniulive.bean.Config;
import com.lorbetro.niuniulive.util.ToastUtils;
import com.lorbetro.niuniulive.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.LaunchFromWX;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private MainActivity main;

    @Before
    public void start() {
        // setup() runs onCreate through onResume, so wxApi and webView are set before any test
        // reads them or fromWeChat uses main as the intent's context.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    // Plays WeChat: starts WXEntryActivity with the intent WeChat sends for this bundle.
    private Activity fromWeChat(Bundle bundle) {
        // The response's own extras come first, then the fixed extras that mark the intent as sent
        // by the WeChat package.
        Intent intent = new Intent(main, WXEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(null, 0, "com.tencent.mm"));
        // setup() runs WXEntryActivity's onCreate, so the callback has been handled by the time
        // the activity is returned.
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }

    private Activity fromWeChat(BaseResp resp) {
        Bundle bundle = new Bundle();
        // toBundle writes the response's fields into the bundle, so WXEntryActivity can rebuild
        // the response from the intent extras.
        resp.toBundle(bundle);
        return fromWeChat(bundle);
    }

    private Activity login(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        // A null code stands for a login the user cancelled, as
        // loginWithoutCodeHidesLoadingAndToasts uses it.
        resp.code = code;
        return fromWeChat(resp);
    }

    private Activity share(int errCode) {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        return fromWeChat(resp);
    }

    private String lastUrl() {
        // After startup this is Config.apiUrl, so an unchanged value means no javascript: call was
        // made.
        return shadowOf(MainActivity.webView).getLastLoadedUrl();
    }

    @Test
    public void startShowsThePageWithJavaScript() {
        Intent launch = main.getPackageManager().getLaunchIntentForPackage("com.lorbetro.niuniulive");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        assertNotNull(MainActivity.wxApi);
        assertSame(MainActivity.webView, ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(MainActivity.webView.getSettings().getJavaScriptEnabled());
        assertEquals(Config.apiUrl, lastUrl());
    }

    @Test
    public void loginWithCodeCallsThePage() {
        assertTrue(login("abc").isFinishing());
        // The code reaches the page as the string 'code=abc' inside the call.
        assertEquals("javascript:LL.Login.doWechatLogin('code=abc')", lastUrl());
    }

    @Test
    public void loginWithoutCodeHidesLoadingAndToasts() {
        assertTrue(login(null).isFinishing());
        assertEquals("javascript:LL.Dialog.hideLoading()", lastUrl());
        assertEquals("已取消微信登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSuccessTellsThePage() {
        assertTrue(share(BaseResp.ErrCode.ERR_OK).isFinishing());
        assertEquals("javascript:LL.OnLive.wechatShareDone()", lastUrl());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareFailuresOnlyHideLoadingAndToast() {
        // -99 matches none of the named codes, so it should get the unknown-error text; codes and
        // texts pair up by index.
        int[] codes = {BaseResp.ErrCode.ERR_AUTH_DENIED, BaseResp.ErrCode.ERR_UNSUPPORT, BaseResp.ErrCode.ERR_USER_CANCEL, -99};
        String[] texts = {"分享被拒绝", "不支持分享", "已取消分享", "分享未知错误"};
        for (int i = 0; i < codes.length; i++) {
            // Each pass starts a fresh WXEntryActivity, and the latest toast is replaced each
            // time, so it is checked inside the loop.
            assertTrue(share(codes[i]).isFinishing());
            assertEquals("javascript:LL.Dialog.hideLoading()", lastUrl());
            assertEquals(texts[i], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void requestFromWeChatJustCloses() {
        Bundle bundle = new Bundle();
        new LaunchFromWX.Req().toBundle(bundle);
        assertTrue(fromWeChat(bundle).isFinishing());
        // The URL is still the start page, which shows a request loads nothing into the WebView.
        assertEquals(Config.apiUrl, lastUrl());
    }

    @Test
    public void showToastShowsTextAndStringResource() {
        ToastUtils.showToast(main, "hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        ToastUtils.showToast(main, android.R.string.ok);
        // The int overload looks the text up as a string resource, and Robolectric's default
        // resources give "OK".
        assertEquals("OK", ShadowToast.getTextOfLatestToast());
        // ToastUtils keeps the toast it showed most recently in its static field.
        assertSame(ToastUtils.toast, ShadowToast.getLatestToast());
    }
}
