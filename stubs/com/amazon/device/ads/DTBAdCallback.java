// Stand-in for the Amazon DTB SDK's DTBAdCallback.
package com.amazon.device.ads;

import androidx.annotation.NonNull;

public interface DTBAdCallback {
    void onFailure(@NonNull AdError adError);

    void onSuccess(@NonNull DTBAdResponse adResponse);
}
