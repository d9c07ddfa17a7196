/*
 * Holds a factory profile: name, logo, back image, two profile texts, company figures, production
 * categories, a district list and certificate pictures. Every field is read-only, and the nested
 * beans supply the district entries and certificate picture URLs.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;
import java.util.List;

public class MakeDetailModel implements Serializable {
    private String factoryName;
    private String factoryLogo;
    private String backImg;
    private String factoryProfile;
    private String companyProfile;
    /**
     * Date, headcount, capital, area, equipment and output are all text, so nothing here parses
     * them or checks their units.
     */
    private String establishDate;
    private String employeeNum;
    private String registeredCapital;
    private String factoryArea;
    private String equipment;
    private String annualOutput;
    /**
     * Each list stays null unless filled, so check it before iterating.
     */
    private List<String> productionCategoryText;
    private List<FullDistrictListBean> fullDistrictList;
    private List<ArchivesCertificateBean> archivesCertificate;

    public String getFactoryName() {
        return factoryName;
    }

    public String getFactoryLogo() {
        return factoryLogo;
    }

    public String getBackImg() {
        return backImg;
    }

    public String getFactoryProfile() {
        return factoryProfile;
    }

    public String getCompanyProfile() {
        return companyProfile;
    }

    public String getEstablishDate() {
        return establishDate;
    }

    public String getEmployeeNum() {
        return employeeNum;
    }

    public String getRegisteredCapital() {
        return registeredCapital;
    }

    public String getFactoryArea() {
        return factoryArea;
    }

    public String getEquipment() {
        return equipment;
    }

    public String getAnnualOutput() {
        return annualOutput;
    }

    public List<String> getProductionCategoryText() {
        return productionCategoryText;
    }

    public List<FullDistrictListBean> getFullDistrictList() {
        return fullDistrictList;
    }

    public List<ArchivesCertificateBean> getArchivesCertificate() {
        return archivesCertificate;
    }

    /**
     * Adds no members to MakeListModel.FullDistrictListBean, so it holds exactly what that class
     * holds.
     */
    public static class FullDistrictListBean extends MakeListModel.FullDistrictListBean {
    }

    /**
     * Holds one read-only certificate picture URL per entry.
     */
    public static class ArchivesCertificateBean implements Serializable {
        private String pictureUrl;

        public String getPictureUrl() {
            return pictureUrl;
        }
    }
}
