// Stand-in for the GroMore mediation SDK (com.bytedance.msdk, not served): only the members the app calls; every ad load reports "no ad" through the SDK's own failure callback.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotSplash {
    public static class Builder {
        public Builder setImageAdSize(int width, int height) {
            return this;
        }

        public Builder setTimeOut(int timeOut) {
            return this;
        }

        public GMAdSlotSplash build() {
            return new GMAdSlotSplash();
        }
    }
}
