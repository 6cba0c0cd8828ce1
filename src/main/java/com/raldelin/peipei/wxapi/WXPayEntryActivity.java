/*
 * Receives WeChat payment results. The SDK handler is built in onCreate and is given both the
 * launching intent and any later one. onResp turns a pay result code into a toast and an RxBus
 * event before the screen closes. Requests and other response types are ignored, apart from
 * closing.
 */
package com.raldelin.peipei.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.hwangjr.rxbus.RxBus;
import com.raldelin.peipei.R;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends AbstractBaseActivity implements IWXAPIEventHandler {

    /**
     * Created in onCreate; onNewIntent relies on it already existing.
     */
    private IWXAPI wxApi;

    @Override
    public int getLayoutId() {
        return R.layout.wx_pay_entry;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls return the new one rather than the
        // launch intent.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // 5 is the WeChat pay response type
        if (baseResp.getType() == 5) {
            // Codes other than 0, -1 and -2 match no case, so no toast or event is sent, but the
            // activity still closes.
            switch (baseResp.errCode) {
                case 0:
                    showToast(R.string.order_pay_choose_result_success);
                    RxBus.get().post("TAG_WECHAT_PAY_SUCCESS", "success");
                    break;
                case -1:
                    showToast(R.string.order_pay_choose_result_failure);
                    RxBus.get().post("TAG_WECHAT_PAY_FAILURE", "success");
                    break;
                case -2:
                    showToast(R.string.order_pay_choose_result_cancel);
                    RxBus.get().post("TAG_WECHAT_PAY_CANCEL", "success");
                    break;
            }
        }
        // Runs for every response, including non-pay types, so the screen closes after any
        // callback.
        finishWithAnimation();
    }
}
