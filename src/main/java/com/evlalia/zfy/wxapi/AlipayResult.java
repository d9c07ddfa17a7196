/*
 * Copies the resultStatus and result entries from the raw result map; a missing key leaves that
 * field null.
 */
package com.evlalia.zfy.wxapi;

import java.util.Map;

/**
 * 支付宝 PayTask.payV2 的结果；resultStatus 为 "9000" 表示支付成功
 */
public class AlipayResult {
    private String resultStatus;
    private String result;

    public AlipayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
