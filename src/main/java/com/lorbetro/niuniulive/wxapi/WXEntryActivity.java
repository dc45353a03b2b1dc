/*
 * Receives WeChat SDK callbacks for login and share results and passes them to the web page in
 * MainActivity's WebView as JavaScript calls. onCreate hands the launching intent to
 * MainActivity.wxApi with this activity as the handler, and the SDK then calls onReq or onResp. A
 * login response with a code sends that code to the page's login script. A share response shows a
 * toast and notifies the page only on success. Both callbacks end with finish(), so the activity
 * closes after handling one callback.
 */
package com.lorbetro.niuniulive.wxapi;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.lorbetro.niuniulive.activity.MainActivity;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private Context context = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // MainActivity's static wxApi and webView must already be set, or this and the later page
        // calls fail.
        MainActivity.wxApi.handleIntent(getIntent(), this);

    }

    @Override
    public void onResp(BaseResp resp) {

        Log.d("BaseResp.class=", resp.getClass().getName());

        if (resp instanceof SendAuth.Resp) {

            SendAuth.Resp newResp = (SendAuth.Resp) resp;

            String code = newResp.code;

            // A null code means no authorization came back, so the login counts as cancelled.
            if (code != null) {

                hideLoading();

                // The page gets the code as a "code=..." string argument.
                MainActivity.webView.loadUrl("javascript:LL.Login.doWechatLogin('code=" + code + "')");

            } else {

                hideLoading();
                Toast.makeText(this, "已取消微信登录", Toast.LENGTH_SHORT).show();
            }

        } else if (resp instanceof SendMessageToWX.Resp) {

            String txt = "";
            hideLoading();

            // Maps the share result to a toast message, and only ERR_OK also notifies the page.
            switch (resp.errCode) {

                case BaseResp.ErrCode.ERR_OK:// 分享成功
                    txt = "分享成功";
                    wechatShareDone();
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:// 分享被拒绝
                    txt = "分享被拒绝";
                    break;
                case BaseResp.ErrCode.ERR_UNSUPPORT:// 不支持分享
                    txt = "不支持分享";
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:// 取消分享
                    txt = "已取消分享";
                    break;
                default:// 未知类型
                    txt = "分享未知错误";
                    break;
            }

            Toast.makeText(this, txt, Toast.LENGTH_LONG).show();

        }


        // Runs for every response type, including ones that are neither login nor share.
        finish();
    }



    private void wechatShareDone() {
        // Posted to the UI thread because WebView calls must run there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MainActivity.webView.loadUrl("javascript:LL.OnLive.wechatShareDone()");
            }
        });
    }

    public void hideLoading() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MainActivity.webView.loadUrl("javascript:LL.Dialog.hideLoading()");
            }
        });
    }



    @Override
    public void onReq(BaseReq req) {
        // Requests are not handled, and the activity just closes.
        finish();
    }

}
