// Stand-in for the Amazon DTB SDK's AdError: the failure handed to DTBAdCallback.onFailure.
package com.amazon.device.ads;

public class AdError {
    private final String message;

    AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
