package com.raldelin.peipei.beans.order;

/**
 * The prepay data a WeChat pay request is built from.
 */
public class PayWayWeChatBean {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    public String sign;
}
