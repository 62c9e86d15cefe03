// Stand-in for the AWS Android SDK S3 TransferUtility (aws-android-sdk-s3): AWS cannot be reached
// here, so a transfer is a copy into a local store. States a transfer goes through.
package com.amazonaws.mobileconnectors.s3.transferutility;

/**
 * Only four states exist here, whereas the SDK's enum also has PAUSED, CANCELED,
 * WAITING_FOR_NETWORK and others.
 */
public enum TransferState {
    WAITING, IN_PROGRESS, COMPLETED, FAILED
}
