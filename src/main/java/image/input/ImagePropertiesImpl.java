/*
 * Immutable pair of image format and storage type that compares equal to any ImageProperties with
 * the same two values.
 */
package image.input;

import com.google.android.odml.image.ImageProperties;

public final class ImagePropertiesImpl extends ImageProperties {

    public final int imageFormat;

    public final int storageType;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ImageProperties) {
            ImageProperties imageProperties = (ImageProperties) obj;
            // Equality goes through the other object's getters, so a different ImageProperties
            // subclass with the same values is equal.
            if (imageFormat == imageProperties.getImageFormat() &&
                    storageType == imageProperties.getStorageType()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final String toString() {
        int imageFormat = this.imageFormat;
        int storageType = this.storageType;
        // 65 is only the builder's starting capacity.
        return new StringBuilder(65).append("ImageProperties{imageFormat=")
                .append(imageFormat).append(", storageType=")
                .append(storageType).append("}").toString();
    }

    public ImagePropertiesImpl(int imageFormat, int storageType) {
        this.imageFormat = imageFormat;
        this.storageType = storageType;
    }

    @Override
    public final int getImageFormat() {
        return imageFormat;
    }

    @Override
    public final int getStorageType() {
        return storageType;
    }

    @Override
    public final int hashCode() {
        // Example: format 1 and storage 2 give 1 ^ 1000003 = 1000002; multiplying by 1000003
        // overflows int and wraps, and the result is then XORed with 2.
        return (((imageFormat ^ 1000003) * 1000003) ^ storageType);
    }
}
