// Stand-in for the Aliyun OSS SDK's TaskHandler: cancels a transfer in progress (no further callbacks).
package com.alibaba.sdk.android.oss.storage;

public class TaskHandler {

    volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }
}
