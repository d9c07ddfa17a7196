/*
 * A package type with its series of package offers and a checked flag. Only checked has a setter,
 * so selection is tracked on this object while the type name and details stay read-only. Each
 * detail holds an id, a name, a description, a count, a cycle and four prices.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;
import java.util.List;

public class SeriesBodyModel implements Serializable {
    private String packageTypeName;
    /**
     * Starts false on a new instance. It is the only mutable field, so a list of these can be
     * toggled in place without rebuilding it.
     */
    private boolean checked;
    private List<SeriesDetailsBean> seriesDetails;

    public String getPackageTypeName() {
        return packageTypeName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<SeriesDetailsBean> getSeriesDetails() {
        return seriesDetails;
    }

    public static class SeriesDetailsBean implements Serializable {
        private String id;
        private String packageName;
        private String packageDescription;
        private String packageNum;
        private String packageCycle;
        /**
         * All four prices are strings; comparing or summing them needs parsing, and nothing here
         * checks that they agree with each other.
         */
        private String rulingPrice;
        private String originalPrice;
        private String discountPrice;
        private String averagePrice;

        public String getId() {
            return id;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getPackageDescription() {
            return packageDescription;
        }

        public String getPackageNum() {
            return packageNum;
        }

        public String getPackageCycle() {
            return packageCycle;
        }

        public String getRulingPrice() {
            return rulingPrice;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public String getAveragePrice() {
            return averagePrice;
        }
    }
}
