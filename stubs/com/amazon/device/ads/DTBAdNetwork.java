// Stand-in for the Amazon DTB SDK's DTBAdNetwork: the mediation network the bids are for.
package com.amazon.device.ads;

public enum DTBAdNetwork {
    MAX
}
