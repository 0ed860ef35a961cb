// Stand-in for the Aliyun OSS SDK's GetFileCallback: a download's progress and outcome, called on the transfer's thread.
package com.alibaba.sdk.android.oss.callback;

import com.alibaba.sdk.android.oss.model.OSSException;

public abstract class GetFileCallback {

    public abstract void onSuccess(String objectKey, String filePath);

    public abstract void onProgress(String objectKey, int byteCount, int totalSize);

    public abstract void onFailure(String objectKey, OSSException e);
}
