// Stand-in for com.amazonaws.services.kinesisfirehose.model.ServiceUnavailableException of
// aws-android-sdk-kinesis, which no registry serves. The analytics SDK only tests for this type.
package com.amazonaws.services.kinesisfirehose.model;

import com.amazonaws.AmazonServiceException;

public class ServiceUnavailableException extends AmazonServiceException {
    public ServiceUnavailableException(String message) {
        super(message);
    }
}
