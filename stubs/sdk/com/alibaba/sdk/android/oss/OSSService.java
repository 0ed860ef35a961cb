// Stand-in for the Aliyun OSS SDK's OSSService: holds the signer and timeouts that OSSFile's transfers use; the host named is ignored (see OSSFile).
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.model.AccessControlList;
import com.alibaba.sdk.android.oss.model.AuthenticationType;
import com.alibaba.sdk.android.oss.model.ClientConfiguration;
import com.alibaba.sdk.android.oss.model.TokenGenerator;
import com.alibaba.sdk.android.oss.storage.OSSBucket;
import com.alibaba.sdk.android.oss.storage.OSSFile;

public class OSSService {

    private TokenGenerator tokenGenerator;
    private ClientConfiguration configuration = new ClientConfiguration();

    OSSService() {
    }

    public void setApplicationContext(Context context) {
    }

    /**
     * The host id is dropped here; OSSFile sends every request to the foru.server address instead
     * of an OSS endpoint.
     */
    public void setGlobalDefaultHostId(String hostId) {
    }

    public void setGlobalDefaultACL(AccessControlList acl) {
    }

    public void setAuthenticationType(AuthenticationType type) {
    }

    public void setGlobalDefaultTokenGenerator(TokenGenerator tokenGenerator) {
        this.tokenGenerator = tokenGenerator;
    }

    public TokenGenerator getGlobalDefaultTokenGenerator() {
        return tokenGenerator;
    }

    /**
     * Ignored here: the Date header that OSSFile signs always comes from the device clock.
     */
    public void setCustomStandardTimeWithEpochSec(long epochSec) {
    }

    public void setClientConfiguration(ClientConfiguration configuration) {
        this.configuration = configuration;
    }

    public ClientConfiguration getClientConfiguration() {
        return configuration;
    }

    public OSSBucket getOssBucket(String bucketName) {
        return new OSSBucket(bucketName);
    }

    public OSSFile getOssFile(OSSBucket bucket, String objectKey) {
        return new OSSFile(bucket, objectKey);
    }
}
