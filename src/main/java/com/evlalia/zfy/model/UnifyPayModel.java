/*
 * A payment-start result with an overflow order id and two response beans. ZfbResponseBean carries
 * a single body string. WxResponseBean carries an app id, a partner id, a prepay id, a timestamp,
 * a nonce string and a sign. Every field is read-only here.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class UnifyPayModel implements Serializable {
    private String overflowOrderId;
    private ZfbResponseBean zfbResponse;
    private WxResponseBean wxResponse;

    public String getOverflowOrderId() {
        return overflowOrderId;
    }

    public ZfbResponseBean getZfbResponse() {
        return zfbResponse;
    }

    public WxResponseBean getWxResponse() {
        return wxResponse;
    }

    /**
     * Its one body string is returned exactly as stored.
     */
    public static class ZfbResponseBean implements Serializable {
        private String body;

        public String getBody() {
            return body;
        }
    }

    /**
     * Field names keep their underscores, and so do the matching getters.
     */
    public static class WxResponseBean implements Serializable {
        private String appid;
        private String partnerid;
        private String prepay_id;
        private String timestamp;
        private String nonce_str;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepay_id() {
            return prepay_id;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getNonce_str() {
            return nonce_str;
        }

        public String getSign() {
            return sign;
        }
    }
}
