/*
 * Wraps one shared OSS client that uploads local files and downloads objects, and reports outcomes
 * mostly as sticky EventBus events. initOss or setBucket must run before any transfer, because
 * every upload and download goes through the static client. setBucket also stores the bucket,
 * object directory and public base path that the one-argument upload and the downloads read.
 * Uploads name each object from a directory plus the lowercased FileUtils digest of the file and
 * its extension. On success they rewrite the request's upload path into a public address before
 * posting it. Batch downloads cut each URL down to an object key and fetch the keys off the
 * calling thread.
 */
package com.core.rsslib.oss;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.core.rsslib.model.OssTokenModel;
import com.core.rsslib.model.OssUploadModel;
import com.core.rsslib.net.ThrowableAction;
import com.core.rsslib.utils.ContextUtils;
import com.core.rsslib.utils.FileUtils;
import com.core.rsslib.utils.LoadingUtils;
import com.core.rsslib.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 *Describe:  OSS上传文件*/
public class OssUtils {

    /**
     * Built once by initOss and dereferenced by every transfer, so initOss or setBucket has to run
     * before any upload or download.
     */
    private static OSS mOssClient;
    //上传Oss图片默认存储目录
    private static String mPhotoPath = "prd/avatar";
    //获取Token服务地址
    private static String stsServer = "file/generateCredentials";
    /**
     * Bucket used by the one-argument upload, the flagged upload and every download; it stays
     * empty until setBucket receives a non-empty name.
     */
    private static String bucket = "";

    /**
     * Held only for callers through the getter and setter; nothing else in this class reads it.
     */
    private static OssTokenModel mOssTokenModel;

    public static OssTokenModel getmOssTokenModel() {
        return mOssTokenModel;
    }

    public static void setmOssTokenModel(OssTokenModel mOssTokenModel) {
        OssUtils.mOssTokenModel = mOssTokenModel;
    }
    //OSS 生产环境
    private static String endpoint = "https://oss-cn-shenzhen.aliyuncs.com";
    /**
     * Public base path, kept ending in a slash by setBucket and prefixed to object keys by the
     * flagged upload.
     */
    private static String imageHead = "";

    /**
     * Default object directory for the one-argument upload, replaced by setBucket's fileDir.
     */
    private static String fileName ="";

    /**
     * Task handles of flagged uploads; emptied by initOss and whenever a non-single-task upload
     * starts.
     */
    public static List<OSSAsyncTask> taskList = new ArrayList<>();


    /**
     * The credential provider is pointed at host + stsServer with no separator, so host must end
     * in a slash: a host ending "/api/" yields ".../api/file/generateCredentials". The client is
     * built only on the first call. Later calls keep the old client and ignore their host and
     * configuration; they only empty taskList.
     */
    public static void initOss(Context mContext, String host) {
        OSSAuthCredentialsProvider credentialProvider = new OSSAuthCredentialsProvider(host
                + stsServer);
        ClientConfiguration conf = new ClientConfiguration();
        // Ten-second connect and read timeouts, at most five parallel requests and two retries per
        // failed request apply only to a client built in this call.
        conf.setConnectionTimeout(10 * 1000);
        conf.setSocketTimeout(10 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        if(mOssClient==null){
            mOssClient = new OSSClient(mContext, endpoint, credentialProvider, conf);
        }
        taskList.clear();
    }


    /**
     * fileUrl serves as the credential host only when no client exists yet. An empty bucketName,
     * fileDir or basePath leaves the previous value in place, so partial updates work.
     */
    public static void setBucket(String fileUrl, String bucketName, String fileDir, String basePath) {
        if (mOssClient == null) {
            initOss(ContextUtils.getContext(), fileUrl);
        }
        if (!TextUtils.isEmpty(bucketName)) {
            bucket = bucketName;
        }
        if (!TextUtils.isEmpty(fileDir)) {
            fileName = fileDir;
        }

        if (!TextUtils.isEmpty(basePath)) {
            // Normalizes to one trailing slash: "cdn/img" becomes "cdn/img/", while "cdn/img/" is
            // kept, so imageHead + key forms a path.
            imageHead = !basePath.endsWith("/") ? basePath + "/" : basePath;
        }

    }

    /**
     * 异步方式上传图片
     */
    public static void asycUploadPhoto(String uploadFilePath ) {
        // Reads the static fileName and imageHead, so setBucket should have run. With no callback,
        // the result reaches only EventBus subscribers.
        String objectName = fileName(uploadFilePath, fileName);
        execFileUpload(bucket, uploadFilePath, objectName, imageHead, null);
    }

    /**
     * 异步方式上传图片
     *
     */
    public static void asycUploadPhoto( String bucketName,
                                       String filePath,String fileDir, String host, OssUploadCallback callback) {
        String objectName = fileName(filePath, fileDir);
        execFileUpload(bucketName, filePath, objectName, host, callback);
    }

    /**
     * Builds the object key. For "/sdcard/a.jpg" and "prd/avatar" it returns "prd/avatar/" plus
     * the lowercased digest plus ".jpg". An empty filePath returns fileDir unchanged.
     */
    private static String fileName(String filePath, String fileDir) {
        if (!TextUtils.isEmpty(filePath)) {
            fileDir = fileDir + "/" + FileUtils.getFileMD5ToString(filePath).toLowerCase();
            // The extension is taken from the last dot of the whole path. It is skipped when the
            // key already contains a dot anywhere, including inside fileDir.
            if (filePath.contains(".") && !fileDir.contains(".")) {
                fileDir = fileDir + filePath.substring(filePath.lastIndexOf("."));
            }
        }
        return fileDir;
    }

    /**
     * 异步方式上传图片
     * @param objectName 表示上传文件到OSS时需要指定包含文件后缀在内的完整路径
     */
    private static void execFileUpload(String bucketName, String filePath, String objectName,
                                       String host, OssUploadCallback callback) {
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(bucketName, objectName, filePath);
        ObjectMetadata metadata = new ObjectMetadata();
        // Every upload is sent as generic binary content, whatever the file type.
        metadata.setContentType("application/octet-stream");
        put.setMetadata(metadata);

        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });

        // The returned task is not kept, so these uploads do not appear in taskList.
        mOssClient.asyncPutObject(put,
                new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        Log.d("hexj","Thread.currentThread().getName()="+Thread.currentThread().getName());
                        Log.d("ETag", result.getETag());
                        Log.d("RequestId", result.getRequestId());
                        // The request's upload path field is reused to carry the public address. A
                        // key not starting with http gets host plus a slash: host "cdn" and key
                        // "prd/avatar/ab.jpg" give "cdn/prd/avatar/ab.jpg". A key starting with
                        // http is used as is.
                        String objectKey = request.getObjectKey();
                        if (!TextUtils.isEmpty(objectKey)) {
                            if (!objectKey.startsWith("http")) {
                                String newHost = !host.endsWith("/") ? (host + "/") : host;
                                request.setUploadFilePath(newHost + objectKey);
                            } else {
                                request.setUploadFilePath(objectKey);
                            }
                        }
                        // Sticky posting keeps this request as the latest PutObjectRequest event
                        // for subscribers that register later; it is posted before the callback
                        // runs.
                        EventBus.getDefault().postSticky(request);
                        if (callback != null) {
                            callback.onResult(true,request);
                        }
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        if (clientExcepion != null) {
                            //本地点异常如果网络异常
                            clientExcepion.printStackTrace();
                            // Client-side failures also post a fixed marker string, separate from
                            // the request event below.
                            EventBus.getDefault().postSticky("clientExcepion != null");
                        }

                        // Runs on every failure, whichever exception is present.
                        LoadingUtils.dismiss();
                        if (serviceException != null) {
                            // 服务异常
                            Log.e("ErrorCode", serviceException.getErrorCode());
                            Log.e("RequestId", serviceException.getRequestId());
                            Log.e("HostId", serviceException.getHostId());
                            Log.e("RawMessage", serviceException.getRawMessage());
                        }
                        // A placeholder with an empty key and path means subscribers and the
                        // callback always receive a non-null request.
                        if (request == null) {
                            request = new PutObjectRequest(bucketName, "", "");
                        }
                        EventBus.getDefault().postSticky(request);
                        if (callback != null) {
                            callback.onResult(false,request);
                        }
                    }
                });

    }

    /**
     * 异步方式上传图片
     * @param flag       标记,用于标识上传文件的类型
     * @param objectName 表示上传文件到OSS时需要指定包含文件后缀在内的完整路径，
     *                   例如abc/efg/123.jpg
     */
    private static void execFileUpload(String uploadFilePath, String objectName, int flag, boolean isSingleTask) {
        // 创建上传请求
        PutObjectRequest put = new PutObjectRequest(bucket, objectName, uploadFilePath);
        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentType("application/octet-stream");
        put.setMetadata(metadata);

        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });

        // Uses the static bucket and imageHead instead of parameters. It tags each outcome with
        // flag inside an OssUploadModel so subscribers can tell upload types apart.
        OSSAsyncTask task = mOssClient.asyncPutObject(put,
                new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        Log.d("ETag", result.getETag());
                        Log.d("RequestId", result.getRequestId());

                        String objectKey = request.getObjectKey();
                        // A success with an empty key posts nothing, whereas the failure branch
                        // below always posts.
                        if (!TextUtils.isEmpty(objectKey)) {
                            // No slash is inserted here; the path relies on setBucket's
                            // normalization, for example "cdn/img/" + "a/b.jpg".
                            request.setUploadFilePath(imageHead + objectKey);
                            OssUploadModel ossUploadModel = new OssUploadModel(flag, request);
                            EventBus.getDefault().postSticky(ossUploadModel);
                        }
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        if (clientExcepion != null) {
                            // 本地异常如网络异常等
                            clientExcepion.printStackTrace();
                        }
                        LoadingUtils.dismiss();
                        if (serviceException != null) {
                            // 服务异常
                            Log.e("ErrorCode", serviceException.getErrorCode());
                            Log.e("RequestId", serviceException.getRequestId());
                            Log.e("HostId", serviceException.getHostId());
                            Log.e("RawMessage", serviceException.getRawMessage());
                        }
                        // The request from the SDK is wrapped as is, with no placeholder for null
                        // as in the other upload method.
                        OssUploadModel ossUploadModel = new OssUploadModel(flag, request);
                        EventBus.getDefault().postSticky(ossUploadModel);
                    }
                });

        // A single-task upload keeps its handle in taskList; any other upload empties the list,
        // dropping handles stored earlier.
        if (isSingleTask) {
            taskList.add(task);
        } else {
            taskList.clear();
        }

    }

    /**
     * 从OSS批量异步下载文件列表
     *
     * @param subDir   子目录
     * @param imgUrls 图片列表路径
     */
    public static void loadImgsFromOSS(final Context context, final String subDir, List<String> imgUrls) {
        // Copies the caller's list so later changes to it do not affect the iteration.
        List<String> ImgsList = new ArrayList<>();
        ImgsList.addAll(imgUrls);
        // observeOn moves each emitted path onto a new thread before its download is queued;
        // errors go to ThrowableAction.
        Observable.from(ImgsList)
                .observeOn(Schedulers.newThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(final String imgPath) {
                        String fileName = imgPath;
                        // Keys start at the default avatar directory: a URL ending
                        // "/prd/avatar/x.jpg" yields "prd/avatar/x.jpg". A path without that
                        // directory is used whole as the key.
                        int start = imgPath.indexOf(mPhotoPath);
                        if (start != -1) {
                            fileName = imgPath.substring(start);
                        }
                        asyncDownFiles(context, subDir, fileName);
                    }
                }, new ThrowableAction());
    }

    /**
     * 异步下载文件
     *
     * @param folder   本地文件夹
     * @param fileName 文件名，要包含文件的后缀 例如abc.jpg
     */

    private static void asyncDownFiles(final Context context, final String folder, final String fileName) {
        // 构造下载文件请求
        GetObjectRequest get = new GetObjectRequest(bucket, fileName);
        // Uses the static bucket, so setBucket must have set it.
        mOssClient.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                // The content stream is closed without being read; the event posted below carries
                // only the request.
                if (result.getObjectContent() != null) {
                    try {
                        result.getObjectContent().close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                LoadingUtils.dismiss();
                long millis = System.currentTimeMillis();
                final String name = millis + "rss.jpg";
                if(!TextUtils.isEmpty(name)){
                    EventBus.getDefault().postSticky(request);
                }
            }
            @Override
            public void onFailure(final GetObjectRequest request, final ClientException clientException, final ServiceException serviceException) {
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                    Log.e("error", "asyncDownFiles  onFailure fileName  = "+ fileName);
                }

                // Only service errors are posted, as the exception object itself. Client errors
                // are logged with the key and produce no event.
                if (serviceException != null) {
                    // 服务异常
                    EventBus.getDefault().postSticky(serviceException);
                }
                LoadingUtils.dismiss();

                // Shown on every failure, for client and service errors alike.
                ToastUtils.showShort("系统繁忙,请稍后再下载吧");
            }
        });
    }
}
