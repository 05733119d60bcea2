// Stand-in for the Amazon DTB SDK's DTBAdResponse: never produced, since no bid succeeds.
package com.amazon.device.ads;

public class DTBAdResponse {
}
