/*
 * Collects the fields of a design group creation request through a nested builder and fixes them
 * in one object. Callers create a Builder, chain any of its setters in any order, then call
 * build(), which passes every builder field to the private constructor in a single call. The outer
 * class has no getters or setters of its own, so its values are set only at build time. Fields
 * never set on the builder arrive as null, except workExperience, which is a primitive int and
 * arrives as 0.
 */
package com.evlalia.zfy.model;

import java.util.List;

public class CreateDesignGroupRequestModel {

    private String id;
    private String address;
    private String briefIntro;
    private String designerMobile;
    private String designerRealName;
    private String districtId;
    private String idNo;
    private Integer orderExperience;
    private Integer scale;
    private Integer teamExperience;
    private String title;

    private String logo;
    private String wechat;
    /**
     * Primitive int, unlike orderExperience, scale and teamExperience, which are Integer. It can
     * never be null and is 0 when setWorkExperience is not called.
     */
    private int workExperience;
    private List<String> idInfoList;
    private String mainType;
    private List<String> mainStyleList;
    private List<String> workList;
    private List<ProficientListModel> proficientList;

    /**
     * Private, so Builder.build() is the only way to create an instance. List arguments are stored
     * by reference, not copied, so if the caller later edits a list it passed in, the built
     * request changes too.
     */
    private CreateDesignGroupRequestModel(String id, String address, String briefIntro, String designerMobile, String designerRealName, String districtId, String idNo, Integer orderExperience, Integer scale, Integer teamExperience, String title, String logo, String wechat, int workExperience, List<String> idInfoList, String mainType, List<String> mainStyleList, List<String> workList, List<ProficientListModel> proficientList) {
        this.id = id;
        this.address = address;
        this.briefIntro = briefIntro;
        this.designerMobile = designerMobile;
        this.designerRealName = designerRealName;
        this.districtId = districtId;
        this.idNo = idNo;
        this.orderExperience = orderExperience;
        this.scale = scale;
        this.teamExperience = teamExperience;
        this.title = title;
        this.logo = logo;
        this.wechat = wechat;
        this.workExperience = workExperience;
        this.idInfoList = idInfoList;
        this.mainType = mainType;
        this.mainStyleList = mainStyleList;
        this.workList = workList;
        this.proficientList = proficientList;
    }

    /**
     * Holds its own copy of every outer field. Each setter stores one value and returns this so
     * calls can be chained, and calling the same setter again overwrites the earlier value.
     */
    public static class Builder {
        private String id;
        private String address;
        private String briefIntro;
        private String designerMobile;
        private String designerRealName;
        private String districtId;
        private String idNo;
        private Integer orderExperience;
        private Integer scale;
        private Integer teamExperience;
        private String title;

        private String logo;
        private String wechat;
        private int workExperience;
        private List<String> idInfoList;
        private String mainType;
        private List<String> mainStyleList;
        private List<String> workList;
        private List<ProficientListModel> proficientList;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setAddress(String address) {
            this.address = address;
            return this;
        }

        public Builder setBriefIntro(String briefIntro) {
            this.briefIntro = briefIntro;
            return this;
        }

        public Builder setDesignerMobile(String designerMobile) {
            this.designerMobile = designerMobile;
            return this;
        }

        public Builder setDesignerRealName(String designerRealName) {
            this.designerRealName = designerRealName;
            return this;
        }

        public Builder setDistrictId(String districtId) {
            this.districtId = districtId;
            return this;
        }

        public Builder setIdNo(String idNo) {
            this.idNo = idNo;
            return this;
        }

        public Builder setOrderExperience(Integer orderExperience) {
            this.orderExperience = orderExperience;
            return this;
        }

        public Builder setScale(Integer scale) {
            this.scale = scale;
            return this;
        }

        public Builder setTeamExperience(Integer teamExperience) {
            this.teamExperience = teamExperience;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setLogo(String logo) {
            this.logo = logo;
            return this;
        }

        public Builder setWechat(String wechat) {
            this.wechat = wechat;
            return this;
        }

        public Builder setWorkExperience(int workExperience) {
            this.workExperience = workExperience;
            return this;
        }

        /**
         * Stores the caller's list object itself, and that same object ends up in every model
         * built from this builder.
         */
        public Builder setIdInfoList(List<String> idInfoList) {
            this.idInfoList = idInfoList;
            return this;
        }

        public Builder setMainStyleList(List<String> mainStyleList) {
            this.mainStyleList = mainStyleList;
            return this;
        }

        public Builder setMainType(String mainType) {
            this.mainType = mainType;
            return this;
        }

        public Builder setWorkList(List<String> workList) {
            this.workList = workList;
            return this;
        }

        public Builder setProficientList(List<ProficientListModel> proficientList) {
            this.proficientList = proficientList;
            return this;
        }

        /**
         * Arguments are passed by position, and many neighbouring parameters are Strings.
         * Reordering either this argument list or the constructor's parameters still compiles but
         * silently swaps values. The builder is not reset, so calling build() twice gives two
         * models with equal values and shared lists.
         */
        public CreateDesignGroupRequestModel build() {
            return new CreateDesignGroupRequestModel(id, address, briefIntro, designerMobile, designerRealName, districtId,
                    idNo, orderExperience, scale, teamExperience, title, logo, wechat, workExperience, idInfoList, mainType,
                    mainStyleList, workList, proficientList);
        }
    }
}
