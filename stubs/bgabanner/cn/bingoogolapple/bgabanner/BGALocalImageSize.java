// Stand-in for BGABanner (cn.bingoogolapple:bga-banner; the served 2.x is pre-AndroidX): the size bounds
// for decoding local guide images, only the members this app calls.
package cn.bingoogolapple.bgabanner;

public class BGALocalImageSize {
    private final int maxWidth;
    private final int maxHeight;
    private final float minWidth;
    private final float minHeight;

    public BGALocalImageSize(int maxWidth, int maxHeight, float minWidth, float minHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
    }

    int getMaxWidth() {
        return maxWidth;
    }

    int getMaxHeight() {
        return maxHeight;
    }

    float getMinWidth() {
        return minWidth;
    }

    float getMinHeight() {
        return minHeight;
    }

    /** Largest power-of-two sample size that keeps the image within the maximum and above the minimum. */
    int sampleSizeFor(int width, int height) {
        int sample = 1;
        while ((width / sample > maxWidth || height / sample > maxHeight)
                && width / (sample * 2) >= minWidth && height / (sample * 2) >= minHeight) {
            sample *= 2;
        }
        return sample;
    }
}
