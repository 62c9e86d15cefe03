// Stand-in for the AWS Android SDK S3 TransferUtility (aws-android-sdk-s3): progress callback of
// one transfer (implemented by app.upload.S3Uploader.UploadListener).
package com.amazonaws.mobileconnectors.s3.transferutility;

public interface TransferListener {
    void onStateChanged(int id, TransferState state);

    void onProgressChanged(int id, long bytesCurrent, long bytesTotal);

    void onError(int id, Exception ex);
}
