/*
 * Pulls the resultStatus value out of an Alipay payment result string. Each ";"-separated part is
 * checked on its own, and getResultStatus stays null for null input or when no part matches.
 */
package com.raldelin.peipei.pay.alipay;

/**
 * The result string of an Alipay payment: resultStatus={..};memo={..};result={..}.
 */
public class AliPayInfo {

    private String resultStatus;

    public AliPayInfo(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String part : rawResult.split(";")) {
            // A part only counts when it has both the opening "resultStatus={" and the closing
            // brace; for "resultStatus={abc}" the braces are cut off and "abc" is kept. A later
            // matching part overwrites an earlier one.
            if (part.startsWith("resultStatus={") && part.endsWith("}")) {
                resultStatus = part.substring("resultStatus={".length(), part.length() - 1);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
