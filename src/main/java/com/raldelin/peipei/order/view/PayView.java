/*
 * Declares the callbacks of a payment screen: available pay ways, a WeChat pay bean, Alipay info,
 * balance payment, paid status, cancel, refresh and notice results, several error strings, and an
 * argument-free success navigation hook.
 */
package com.raldelin.peipei.order.view;

import com.raldelin.peipei.beans.order.OrderSubmitBean;
import com.raldelin.peipei.beans.order.PayWay;
import com.raldelin.peipei.beans.order.PayWayWeChatBean;
import com.raldelin.peipei.pay.alipay.AliPayInfo;
import com.raldelin.peipei.view.ErrorView;

import java.util.List;

public interface PayView extends ErrorView {
    void showPayRequest(OrderSubmitBean submitBean, String result);

    void showPayWays(List<PayWay> payWayList);

    void showWeChatPay(PayWayWeChatBean newPayBean);

    void showPayResult(AliPayInfo info);

    void showBalancePay(OrderSubmitBean newSubmitBean, String result);

    /**
     * isPaid travels alongside the result text, so the implementer can branch on the flag rather
     * than parse the string.
     */
    void showPayStatus(String result, boolean isPaid);

    void showPayError(String result);

    void showBalanceError(String result);

    void showPayCancel(String result);

    void showRefreshResult(String result);

    void showPayNotice(String result);

    void navigateToPaySuccess();
}
