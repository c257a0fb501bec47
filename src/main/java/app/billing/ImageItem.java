/*
 * Immutable media entry identified solely by its path or URL: two items are equal when their
 * imageUrl strings are equal. It is Serializable, so lists of it can travel through Java
 * serialization.
 */
package app.billing;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ImageItem implements Serializable {
    public final String imageUrl;

    public ImageItem(final String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImageItem)) {
            return false;
        }
        final ImageItem imageItem = (ImageItem) o;
        // areEqual is null-safe, so two items with null URLs compare equal.
        return Intrinsics.areEqual(this.imageUrl, imageItem.imageUrl);
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on imageUrl directly, so an item with a null URL throws here, for example
        // when it is put in a HashSet.
        return this.imageUrl.hashCode();
    }

    @Override
    public final String toString() {
        final StringBuilder m = new StringBuilder("Image(imageUrl=");
        m.append(this.imageUrl);
        m.append(')');
        return m.toString();
    }
}
