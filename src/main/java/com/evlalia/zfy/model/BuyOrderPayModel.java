/*
 * Order number plus a nested third-party pay response holding a total amount and a list of
 * PayAddressInfoModel entries.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;
import java.util.List;

public class BuyOrderPayModel implements Serializable {
    private String orderNo;
    private ThirdPayResponseBean thirdPayResponse;

    public String getOrderNo() {
        return orderNo;
    }

    public ThirdPayResponseBean getThirdPayResponse() {
        return thirdPayResponse;
    }

    /**
     * Nested rather than flattened, so its fields are reached through getThirdPayResponse, which
     * is null when unset.
     */
    public static class ThirdPayResponseBean implements Serializable {
        private String totalAmount;
        private List<PayAddressInfoModel> payAddressInfo;

        public String getTotalAmount() {
            return totalAmount;
        }

        public List<PayAddressInfoModel> getPayAddressInfo() {
            return payAddressInfo;
        }
    }
}
