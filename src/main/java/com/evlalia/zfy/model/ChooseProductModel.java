/*
 * A package's product choice: the package name, a count and total price of overflow items, and the
 * products, each with a number, front image, price and overflow value.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;
import java.util.List;

public class ChooseProductModel implements Serializable {
    private String packageName;
    /**
     * The count is an int while the matching total price is a string, so the two are read and
     * shown separately.
     */
    private int overflowTotal;
    private String overflowTotalPrice;
    private List<ProductsBean> products;

    public String getPackageName() {
        return packageName;
    }

    public int getOverflowTotal() {
        return overflowTotal;
    }

    public String getOverflowTotalPrice() {
        return overflowTotalPrice;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public static class ProductsBean implements Serializable {
        private String no;
        private String frontImage;
        private String price;
        private String overflow;

        public String getNo() {
            return no;
        }

        public String getFrontImage() {
            return frontImage;
        }

        public String getPrice() {
            return price;
        }

        public String getOverflow() {
            return overflow;
        }
    }
}
