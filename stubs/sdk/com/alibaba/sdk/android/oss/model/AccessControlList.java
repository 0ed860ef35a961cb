// Stand-in for the Aliyun OSS SDK's AccessControlList.
package com.alibaba.sdk.android.oss.model;

public enum AccessControlList {
    PUBLIC_READ
}
