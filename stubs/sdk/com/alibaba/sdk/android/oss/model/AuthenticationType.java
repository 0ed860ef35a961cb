// Stand-in for the Aliyun OSS SDK's AuthenticationType.
package com.alibaba.sdk.android.oss.model;

public enum AuthenticationType {
    ORIGIN_AKSK
}
