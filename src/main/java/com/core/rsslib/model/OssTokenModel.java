/*
 * Nested data shape for upload settings: one ModelMapBean holds a section per upload purpose, each
 * giving a bucket, a target directory and a host. Every field is read-only through getters, so
 * instances must be populated by field-level deserialization. Any section absent from the source
 * data stays null, so callers should check the getter result before reading bucket or host.
 */
package com.core.rsslib.model;

/**
 * OSS 上传参数：各用途的 bucket、目录与访问域名
 */
public class OssTokenModel {
    private ModelMapBean modelMap;

    public ModelMapBean getModelMap() {
        return modelMap;
    }

    public static class ModelMapBean {
        private AvatarBean avatar;
        private WorksBean works;
        /**
         * papers uses the base type directly, while the other four sections use empty subclasses;
         * all five expose the same three getters, so code can treat any section as a
         * ModelMapBaseBean.
         */
        private ModelMapBaseBean papers;
        private ResourceBean resource;
        private ManuscriptpreviewBean manuscriptpreview;

        public AvatarBean getAvatar() {
            return avatar;
        }

        public WorksBean getWorks() {
            return works;
        }

        public ModelMapBaseBean getPapers() {
            return papers;
        }

        public ResourceBean getResource() {
            return resource;
        }

        public ManuscriptpreviewBean getManuscriptpreview() {
            return manuscriptpreview;
        }

        public static class ModelMapBaseBean {
            private String bucket;
            private String targetDir;
            private String host;

            public String getBucket() {
                return bucket;
            }

            public String getTargetDir() {
                return targetDir;
            }

            public String getHost() {
                return host;
            }
        }

        public static class AvatarBean extends ModelMapBaseBean {
        }

        public static class WorksBean extends ModelMapBaseBean {
        }

        public static class ResourceBean extends ModelMapBaseBean {
        }

        public static class ManuscriptpreviewBean extends ModelMapBaseBean {
        }
    }
}
