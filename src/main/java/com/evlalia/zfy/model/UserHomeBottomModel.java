/*
 * The lower part of a user home page. It holds a panel image URL and six lists: consults, designer
 * groups, works, originals, repository items and package types. Each list has its own nested bean
 * with only the fields that its section shows, and every field is read-only. Every bean implements
 * Serializable, so the whole page can be serialized in one piece.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;
import java.util.List;

public class UserHomeBottomModel implements Serializable {
    private String panelImageUrl;
    private List<ConsultListBean> consultList;
    private List<DesignerGroupListBean> designerGroupList;
    private List<WorksBean> works;
    private List<OriginalListBean> originalList;
    private List<RepositoryListBean> repositoryList;
    /**
     * Each list is null until something assigns it, so code reading it must check for null before
     * iterating.
     */
    private List<PackageTypeListBean> packageTypeList;

    public String getPanelImageUrl() {
        return panelImageUrl;
    }

    public List<ConsultListBean> getConsultList() {
        return consultList;
    }

    public List<DesignerGroupListBean> getDesignerGroupList() {
        return designerGroupList;
    }

    public List<WorksBean> getWorks() {
        return works;
    }

    public List<OriginalListBean> getOriginalList() {
        return originalList;
    }

    public List<RepositoryListBean> getRepositoryList() {
        return repositoryList;
    }

    public List<PackageTypeListBean> getPackageTypeList() {
        return packageTypeList;
    }

    /**
     * A consult entry with a string id, a title and an image URL.
     */
    public static class ConsultListBean implements Serializable {
        private String id;
        private String title;
        private String imageUrl;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }

    /**
     * A designer-group entry. Its id is an int, unlike the consult id, which is a string, and it
     * also holds a title, a cover image and a style.
     */
    public static class DesignerGroupListBean implements Serializable {
        private int id;
        private String title;
        private String coverImg;
        private String style;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getStyle() {
            return style;
        }
    }

    /**
     * A work entry with an int id, a title, a URL and a designer id. The designer id is a string,
     * unlike SearchProductModel, which stores it as an int.
     */
    public static class WorksBean implements Serializable {
        private int id;
        private String title;
        private String url;
        private String designerId;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getDesignerId() {
            return designerId;
        }
    }

    /**
     * An original entry made of a large image URL and a description; it has no id.
     */
    public static class OriginalListBean implements Serializable {
        private String largeImageUrl;
        private String description;

        public String getLargeImageUrl() {
            return largeImageUrl;
        }

        public String getDescription() {
            return description;
        }
    }

    /**
     * A repository entry made of a title and an image URL; it has no id.
     */
    public static class RepositoryListBean implements Serializable {
        private String title;
        private String imageUrl;

        public String getTitle() {
            return title;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }

    /**
     * A package type entry with a code, a name, a memo and a picture path, matching the fields of
     * TabTypesModel plus a memo.
     */
    public static class PackageTypeListBean implements Serializable {
        private String code;
        private String name;
        private String memo;
        private String picpath;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getMemo() {
            return memo;
        }

        public String getPicpath() {
            return picpath;
        }
    }
}
