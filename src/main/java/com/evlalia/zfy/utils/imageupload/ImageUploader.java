/*
 * Uploads one picked image to object storage under a per-type configuration. getOssParams first
 * makes sure a storage token model is cached in OssUtils, requesting one from the server only when
 * none is cached. upload then picks the avatar, works or papers settings from that model and hands
 * the file to OssUtils. Outcomes reach UploadedListener as a success flag and a URL, and upload
 * results are posted to the main thread.
 */
package com.evlalia.zfy.utils.imageupload;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.core.rsslib.model.OssTokenModel;
import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.oss.OssUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.evlalia.zfy.api.ApiServiceUtils;
import com.evlalia.zfy.net.BaseAction;
import com.evlalia.zfy.net.RxSchedulers;
import com.evlalia.zfy.utils.ParamsUtil;

/**
 * 图片上传
 */
public class ImageUploader {

    /**
     * Main-looper handler used to deliver upload results on the UI thread.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());

    public static void uploadAvatar(LocalMedia localMedia, UploadedListener l) {
        upload(localMedia, UploadType.TYPE_AVATAR, l);
    }

    public static void uploadWorks(LocalMedia localMedia, UploadedListener l) {
        upload(localMedia, UploadType.TYPE_WORKS, l);
    }

    public static void uploadPapers(LocalMedia localMedia, UploadedListener l) {
        upload(localMedia, UploadType.TYPE_PAPERS, l);
    }

    private static void upload(LocalMedia localMedia, String type, UploadedListener l) {
        getOssParams(result -> {
            if (result) {
                OssTokenModel.ModelMapBean mc = OssUtils.getmOssTokenModel().getModelMap();
                // A cached token without a model map is discarded, so the next upload requests a
                // fresh one.
                if (mc == null) {
                    OssUtils.setmOssTokenModel(null);
                    l.onUpdateComplete(false, null);
                } else {
                    OssTokenModel.ModelMapBean.ModelMapBaseBean m = null;
                    // Only these three types have settings; any other type leaves m null and
                    // reports failure.
                    switch (type) {
                        case UploadType.TYPE_AVATAR:
                            m = mc.getAvatar();
                            break;
                        case UploadType.TYPE_WORKS:
                            m = mc.getWorks();
                            break;
                        case UploadType.TYPE_PAPERS:
                            m = mc.getPapers();
                            break;
                    }
                    if (m == null) {
                        l.onUpdateComplete(false, null);
                        return;
                    }

                    // Uploads the compressed copy when the picker produced one, and the original
                    // file otherwise.
                    String path = localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getPath();
                    OssUtils.asycUploadPhoto(m.getBucket(), path, m.getTargetDir(), m.getHost(), (success, request) -> {
                        String resutlt = request.getUploadFilePath();
                        mHandler.post(() -> {
                            // Success is judged by the returned upload path alone: it must be
                            // non-empty and start with "http", and that path is the URL reported.
                            if (!TextUtils.isEmpty(resutlt) && resutlt.startsWith("http")) {
                                l.onUpdateComplete(true, request.getUploadFilePath());
                            } else {
                                l.onUpdateComplete(false, null);
                            }
                        });
                    });
                }
            } else {
                l.onUpdateComplete(false, null);
            }
        });
    }

    /**
     * Reports true at once when a token model is cached. Otherwise it fetches one, caches it and
     * reports true, or reports false on a failed response.
     */
    private static void getOssParams(OssParamsListener l) {
        if (OssUtils.getmOssTokenModel() != null) {
            l.onGetOssParamsResult(true);
            return;
        }

        ParamsUtil util = new ParamsUtil();
        ApiServiceUtils.provideDesignerService().getFileUploadRoot(util.getBody())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseAction<OssTokenModel>(false) {
                    @Override
                    public void onSuccessedCall(OssTokenModel model, String msg) {
                        OssUtils.setmOssTokenModel(model);
                        l.onGetOssParamsResult(true);
                    }

                    @Override
                    public void onFailedCall(String errorCode, String errorMsg, OssTokenModel model) {
                        super.onFailedCall(errorCode, errorMsg, model);
                        l.onGetOssParamsResult(false);
                    }
                }, new ThrowableAction(false));
    }
}
