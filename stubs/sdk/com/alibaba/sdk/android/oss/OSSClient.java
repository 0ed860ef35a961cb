// Stand-in for the Aliyun OSS SDK's OSSClient: the global settings; objects are public to read anyway at the storage stand-in.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.model.AccessControlList;

public class OSSClient {

    public static void setApplicationContext(Context context) {
    }

    public static void setGlobalDefaultACL(AccessControlList acl) {
    }
}
