/*
 * Common contract for wrapped image sources: properties fixed per handle, plus close, which each
 * wrapper implements for its own source.
 */
package image.input;

public interface ImageHandle {
    ImagePropertiesImpl getProperties();

    void close();
}
