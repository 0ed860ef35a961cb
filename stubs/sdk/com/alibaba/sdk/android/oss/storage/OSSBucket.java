// Stand-in for the Aliyun OSS SDK's OSSBucket: names the bucket; the host and ACL given are ignored.
package com.alibaba.sdk.android.oss.storage;

import com.alibaba.sdk.android.oss.model.AccessControlList;

public class OSSBucket {

    final String name;

    public OSSBucket(String name) {
        this.name = name;
    }

    public void setBucketHostId(String hostId) {
    }

    public void setBucketACL(AccessControlList acl) {
    }
}
