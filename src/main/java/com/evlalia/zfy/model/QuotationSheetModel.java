package com.evlalia.zfy.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/** A quotation or an inquiry; its beans share their fields with those of PriceAddModel. */
public class QuotationSheetModel implements Serializable {
    /**
     * The top-level fields have getters only, so nothing in this class sets them.
     */
    private String id;
    private String orderNo;
    private String relatedNo;
    private String createDate;
    private String expectedDate;
    /**
     * inquiryEndAt, createDate and expectedDate are unparsed text; the class compares none of
     * them.
     */
    private String inquiryEndAt;
    private String statusDesc;
    private DesignDraftsBean designDraft;
    private GoodsFeeVOBean goodsFeeVO;
    private GoodsQuotedPriceVOBean goodsQuotedPriceVO;

    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getRelatedNo() {
        return relatedNo;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getExpectedDate() {
        return expectedDate;
    }

    public String getInquiryEndAt() {
        return inquiryEndAt;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public DesignDraftsBean getDesignDraft() {
        return designDraft;
    }

    public GoodsFeeVOBean getGoodsFeeVO() {
        return goodsFeeVO;
    }

    public GoodsQuotedPriceVOBean getGoodsQuotedPriceVO() {
        return goodsQuotedPriceVO;
    }

    /**
     * Adds nothing to PriceAddModel.DesignDraftBean, so only the draft URL can be read here; the
     * id and number stay write-only.
     */
    public static class DesignDraftsBean extends PriceAddModel.DesignDraftBean {
    }

    /**
     * A fee breakdown kept as stored values. No field is computed from another, so totalAmount is
     * whatever was stored, not a sum.
     */
    public static class GoodsFeeVOBean implements Serializable {
        private String price;
        private String total;
        private String designCharge;
        private String qualityPrice;
        private String qualityAmount;
        /**
         * taxation is stored apart from taxRate and is not derived from it here.
         */
        private String taxRate;
        private String taxation;
        private String serviceCharge;
        /**
         * The only double in this bean, so it reads 0.0 when unset, while the text fields read
         * null.
         */
        private double transportationCost;
        private String totalAmount;

        public String getPrice() {
            return price;
        }

        public String getTotal() {
            return total;
        }

        public String getDesignCharge() {
            return designCharge;
        }

        public String getQualityPrice() {
            return qualityPrice;
        }

        public String getQualityAmount() {
            return qualityAmount;
        }

        public String getTaxRate() {
            return taxRate;
        }

        public String getTaxation() {
            return taxation;
        }

        public String getServiceCharge() {
            return serviceCharge;
        }

        public double getTransportationCost() {
            return transportationCost;
        }

        public String getTotalAmount() {
            return totalAmount;
        }
    }

    /**
     * The quoted goods: display names, counts, remarks, an invoice int, a SKU map and three row
     * lists, all read through getters only.
     */
    public static class GoodsQuotedPriceVOBean implements Serializable {
        private String title;
        private String typeName;
        private String categoryName;
        private String subCategoryName;
        private String qualityName;
        private String fabricTypeName;
        private String needle;
        private String colorCount;
        private String skuTotal;
        private String remarks;
        private String testRequire;
        /**
         * An int that reads 0 when unset; the class gives its values no meaning.
         */
        private int invoice;
        /**
         * Declared as HashMap, not Map; getSkuMaps returns the map itself, or null if unset.
         */
        private HashMap<String, String> skuMaps;
        /**
         * Elements are the nested subclass below, not PriceAddModel.SizeListBean. Because Java
         * generics are invariant, this list cannot be assigned to a List of the base type.
         */
        private List<SizeListBean> sizeList;
        private List<WollensListBean> wollensList;
        private List<InquiryCraftsMixVOBean> inquiryCraftsMixVO;

        public String getTitle() {
            return title;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getSubCategoryName() {
            return subCategoryName;
        }

        public String getQualityName() {
            return qualityName;
        }

        public String getFabricTypeName() {
            return fabricTypeName;
        }

        public String getNeedle() {
            return needle;
        }

        public String getColorCount() {
            return colorCount;
        }

        public String getSkuTotal() {
            return skuTotal;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getTestRequire() {
            return testRequire;
        }

        public int getInvoice() {
            return invoice;
        }

        public HashMap<String, String> getSkuMaps() {
            return skuMaps;
        }

        public List<SizeListBean> getSizeList() {
            return sizeList;
        }

        public List<WollensListBean> getWollensList() {
            return wollensList;
        }

        public List<InquiryCraftsMixVOBean> getInquiryCraftsMixVO() {
            return inquiryCraftsMixVO;
        }

        /**
         * Adds a catalog flag to PriceAddModel.SizeListBean.
         */
        public static class SizeListBean extends PriceAddModel.SizeListBean {
            /**
             * Set only by the constructor and with no setter, so it stays fixed once the row is
             * built.
             */
            private boolean catalog;

            /**
             * The inherited fields are private to the base class, so they are set through its
             * setters. unit is not a parameter and stays null, and this is the only constructor.
             * With the values "A", "B", "C", a list and true, getPart() gives "A", getTol() gives
             * "C" and isCatalog() gives true.
             */
            public SizeListBean(String part, String degree, String tol, List<String> sizes,
                    boolean catalog) {
                setPart(part);
                setDegree(degree);
                setTol(tol);
                setSizes(sizes);
                this.catalog = catalog;
            }

            public boolean isCatalog() {
                return catalog;
            }
        }

        /**
         * Adds a catalog flag to PriceAddModel.WollensListBean, fixed at construction like
         * SizeListBean's.
         */
        public static class WollensListBean extends PriceAddModel.WollensListBean {
            private boolean catalog;

            /**
             * num comes before components here, but each is passed to the setter of its own name.
             * Both are String, so swapping them at a call site swaps the stored fields without
             * error. unit is not taken and stays null.
             */
            public WollensListBean(String name, String part, String num, String components,
                    String remark, boolean catalog) {
                setName(name);
                setPart(part);
                setNum(num);
                setComponents(components);
                setRemark(remark);
                this.catalog = catalog;
            }

            public boolean isCatalog() {
                return catalog;
            }
        }

        /**
         * Mirrors PriceAddModel.InquiryCraftsMixVOBean with getters only. Because it does not
         * extend that class, a value of one type cannot be passed where the other is expected.
         */
        public static class InquiryCraftsMixVOBean implements Serializable {
            private String craftsMixId;
            private String craftsMixName;
            private String pageType;
            private List<DetailsBean> details;

            public String getCraftsMixId() {
                return craftsMixId;
            }

            public String getCraftsMixName() {
                return craftsMixName;
            }

            public String getPageType() {
                return pageType;
            }

            public List<DetailsBean> getDetails() {
                return details;
            }

            /**
             * Adds nothing, so its fields and accessors are exactly those of
             * PriceAddModel.InquiryCraftsMixVOBean.DetailsBean.
             */
            public static class DetailsBean extends PriceAddModel.InquiryCraftsMixVOBean.DetailsBean {
            }
        }
    }
}
