/*
 * Builds the request tree for an inquiry. The top level holds a delivery address id, two dates,
 * remarks, one design draft, one price detail and a list of craft mixes. The price detail holds a
 * size list and a Wollens list, and each craft mix holds a list of detail rows. Most fields can
 * only be set. DesignDraftBean, SizeListBean, WollensListBean and
 * InquiryCraftsMixVOBean.DetailsBean are base classes for QuotationSheetModel's beans, so a change
 * to a field or accessor here also changes those beans.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;
import java.util.List;

/** The inquiry request a bulk-production inquiry submits. */
public class PriceAddModel implements Serializable {
    /**
     * An id kept as text; no setter checks it against anything.
     */
    private String deliveryAddressId;
    /**
     * expectedDate and expectedDeliveryDate are separate free-form strings; the class checks no
     * format and no order between them.
     */
    private String expectedDate;
    private String expectedDeliveryDate;
    private String remarks;
    /**
     * One draft per request, held by reference.
     */
    private DesignDraftBean designDraft;
    private InqueryPriceDetailVOBean inqueryPriceDetailVO;
    /**
     * Set only as a whole through setInquiryCraftsMixVO; there is no add method, so a caller
     * builds the list before setting it.
     */
    private List<InquiryCraftsMixVOBean> inquiryCraftsMixVO;

    public void setDeliveryAddressId(String deliveryAddressId) {
        this.deliveryAddressId = deliveryAddressId;
    }

    public void setExpectedDate(String expectedDate) {
        this.expectedDate = expectedDate;
    }

    public void setExpectedDeliveryDate(String expectedDeliveryDate) {
        this.expectedDeliveryDate = expectedDeliveryDate;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Stores the reference given, so edits to the draft after this call still show in the request.
     */
    public void setDesignDraft(DesignDraftBean designDraft) {
        this.designDraft = designDraft;
    }

    public void setInqueryPriceDetailVO(InqueryPriceDetailVOBean inqueryPriceDetailVO) {
        this.inqueryPriceDetailVO = inqueryPriceDetailVO;
    }

    public void setInquiryCraftsMixVO(List<InquiryCraftsMixVOBean> inquiryCraftsMixVO) {
        this.inquiryCraftsMixVO = inquiryCraftsMixVO;
    }

    /**
     * Identifies a design draft by id, number and URL. Only the URL can be read back; the id and
     * number have setters but no getters.
     */
    public static class DesignDraftBean implements Serializable {
        private String designDraftId;
        private String designDraftNo;
        private String designDraftUrl;

        public void setDesignDraftId(String designDraftId) {
            this.designDraftId = designDraftId;
        }

        public void setDesignDraftNo(String designDraftNo) {
            this.designDraftNo = designDraftNo;
        }

        /**
         * The only getter in this bean, so of the three values only the URL can be read back
         * through this class.
         */
        public String getDesignDraftUrl() {
            return designDraftUrl;
        }

        public void setDesignDraftUrl(String designDraftUrl) {
            this.designDraftUrl = designDraftUrl;
        }
    }

    /**
     * Every product and price field of the inquiry is text and set-only. Several fields sit beside
     * a matching ...Name field, such as type and typeName or category and categoryName. Each of
     * the two has its own setter, so the class does not keep a pair consistent.
     */
    public static class InqueryPriceDetailVOBean implements Serializable {
        private String styleNo;
        private String type;
        private String typeName;
        private String category;
        private String categoryName;
        private String subCategory;
        private String subCategoryName;
        private String quality;
        private String qualityName;
        private String fabricType;
        private String fabricTypeName;
        /**
         * fabricSize and fabricUnit are stored apart; nothing here joins or checks them.
         */
        private String fabricSize;
        private String fabricUnit;
        private String needle;
        private String colorCount;
        private String sizeRange;
        /**
         * sku and skuTotal are set separately, and skuTotal is not derived from sku.
         */
        private String sku;
        private String skuTotal;
        private String testRequire;
        /**
         * amount, price, serviceCharge, taxation and totalAmount are independent strings. No field
         * is computed from the others, so calling setPrice with a new value leaves totalAmount as
         * it was.
         */
        private String amount;
        private String price;
        /**
         * Text like the rest; no setter parses it as a day count.
         */
        private String inqueryDays;
        private String serviceCharge;
        private String taxation;
        private String totalAmount;
        /**
         * sizeList and wollensList are stored by reference and stay null until their setters run.
         */
        private List<SizeListBean> sizeList;
        private List<WollensListBean> wollensList;

        public void setStyleNo(String styleNo) {
            this.styleNo = styleNo;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setSubCategory(String subCategory) {
            this.subCategory = subCategory;
        }

        public void setSubCategoryName(String subCategoryName) {
            this.subCategoryName = subCategoryName;
        }

        public void setQuality(String quality) {
            this.quality = quality;
        }

        public void setQualityName(String qualityName) {
            this.qualityName = qualityName;
        }

        public void setFabricType(String fabricType) {
            this.fabricType = fabricType;
        }

        public void setFabricTypeName(String fabricTypeName) {
            this.fabricTypeName = fabricTypeName;
        }

        public void setFabricSize(String fabricSize) {
            this.fabricSize = fabricSize;
        }

        public void setFabricUnit(String fabricUnit) {
            this.fabricUnit = fabricUnit;
        }

        public void setNeedle(String needle) {
            this.needle = needle;
        }

        public void setColorCount(String colorCount) {
            this.colorCount = colorCount;
        }

        public void setSizeRange(String sizeRange) {
            this.sizeRange = sizeRange;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public void setSkuTotal(String skuTotal) {
            this.skuTotal = skuTotal;
        }

        public void setTestRequire(String testRequire) {
            this.testRequire = testRequire;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setInqueryDays(String inqueryDays) {
            this.inqueryDays = inqueryDays;
        }

        public void setServiceCharge(String serviceCharge) {
            this.serviceCharge = serviceCharge;
        }

        public void setTaxation(String taxation) {
            this.taxation = taxation;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setSizeList(List<SizeListBean> sizeList) {
            this.sizeList = sizeList;
        }

        public void setWollensList(List<WollensListBean> wollensList) {
            this.wollensList = wollensList;
        }
    }

    /**
     * One measurement row: a part, degree, tolerance, unit and per-size values. unit has a setter
     * but no getter, so it can be written but not read through this class. QuotationSheetModel's
     * SizeListBean extends this class and fills part, degree, tol and sizes through these setters.
     */
    public static class SizeListBean implements Serializable {
        private String part;
        private String degree;
        private String tol;
        private String unit;
        /**
         * Values kept in list order; the class ties the list length to nothing.
         */
        private List<String> sizes;

        public String getPart() {
            return part;
        }

        public void setPart(String part) {
            this.part = part;
        }

        public String getDegree() {
            return degree;
        }

        public void setDegree(String degree) {
            this.degree = degree;
        }

        public String getTol() {
            return tol;
        }

        public void setTol(String tol) {
            this.tol = tol;
        }

        /**
         * Write-only: no getUnit exists in this bean or in the subclass that extends it.
         */
        public void setUnit(String unit) {
            this.unit = unit;
        }

        public List<String> getSizes() {
            return sizes;
        }

        /**
         * Stores the list given, so the caller and the bean share it.
         */
        public void setSizes(List<String> sizes) {
            this.sizes = sizes;
        }
    }

    /**
     * One row of name, part, components, num, unit and remark. As in SizeListBean, unit can be set
     * but not read here. QuotationSheetModel's WollensListBean extends this class and fills every
     * field except unit through these setters.
     */
    public static class WollensListBean implements Serializable {
        private String name;
        private String part;
        private String components;
        /**
         * Text, not a number; no setter parses or bounds it.
         */
        private String num;
        private String unit;
        private String remark;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPart() {
            return part;
        }

        public void setPart(String part) {
            this.part = part;
        }

        public String getComponents() {
            return components;
        }

        public void setComponents(String components) {
            this.components = components;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

    /**
     * One craft mix with an id, a name, a pageType and its detail rows, all set-only here.
     * QuotationSheetModel declares its own InquiryCraftsMixVOBean, with matching fields and
     * getters, that does not extend this one, so the two are unrelated types.
     */
    public static class InquiryCraftsMixVOBean implements Serializable {
        private String craftsMixId;
        private String craftsMixName;
        private String pageType;
        private List<DetailsBean> details;

        public void setCraftsMixId(String craftsMixId) {
            this.craftsMixId = craftsMixId;
        }

        public void setCraftsMixName(String craftsMixName) {
            this.craftsMixName = craftsMixName;
        }

        public void setPageType(String pageType) {
            this.pageType = pageType;
        }

        /**
         * Replaces the whole list by reference; earlier rows are not merged.
         */
        public void setDetails(List<DetailsBean> details) {
            this.details = details;
        }

        /**
         * Each field has a getter and a setter. QuotationSheetModel's DetailsBean extends this
         * class and adds nothing, so both carry the same fields.
         */
        public static class DetailsBean implements Serializable {
            private String title;
            private String name;
            private String num;
            private String productCode;
            private String qualityRequire;
            private String rule;
            private String ruleSize;
            private String supplier;
            private String remark;
            private String sideRemark;
            /**
             * images and sideImages are independent lists, and nothing keeps their lengths in
             * step.
             */
            private List<String> images;
            private List<String> sideImages;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getProductCode() {
                return productCode;
            }

            public void setProductCode(String productCode) {
                this.productCode = productCode;
            }

            public String getQualityRequire() {
                return qualityRequire;
            }

            public void setQualityRequire(String qualityRequire) {
                this.qualityRequire = qualityRequire;
            }

            public String getRule() {
                return rule;
            }

            public void setRule(String rule) {
                this.rule = rule;
            }

            public String getRuleSize() {
                return ruleSize;
            }

            public void setRuleSize(String ruleSize) {
                this.ruleSize = ruleSize;
            }

            public String getSupplier() {
                return supplier;
            }

            public void setSupplier(String supplier) {
                this.supplier = supplier;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getSideRemark() {
                return sideRemark;
            }

            public void setSideRemark(String sideRemark) {
                this.sideRemark = sideRemark;
            }

            /**
             * Returns the list itself, so a caller editing it edits this bean.
             */
            public List<String> getImages() {
                return images;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }

            public List<String> getSideImages() {
                return sideImages;
            }

            public void setSideImages(List<String> sideImages) {
                this.sideImages = sideImages;
            }
        }
    }
}
