// Stand-in for the Kuaishou ad SDK (com.kwad.sdk) (not served): only the members the app calls; init succeeds and every ad load reports "no ad" through the SDK's own failure callback.
package com.kwad.sdk.api;

public class KsScene {
    private final long posId;

    private KsScene(long posId) {
        this.posId = posId;
    }

    public long getPosId() {
        return posId;
    }

    public static class Builder {
        private final long posId;

        public Builder(long posId) {
            this.posId = posId;
        }

        public KsScene build() {
            return new KsScene(posId);
        }
    }
}
