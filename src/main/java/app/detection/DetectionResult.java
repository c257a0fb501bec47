/*
 * Value object pairing a bounding box with its category list, with equality and hashing based on
 * both fields. equals accepts any Detection and reads its fields through the getters, so it can
 * compare against other Detection implementations.
 */
package app.detection;

import android.graphics.RectF;

import java.util.List;

import org.tensorflow.lite.support.label.Category;
import org.tensorflow.lite.task.vision.detector.Detection;

public final class DetectionResult extends Detection
{
    public final RectF boundingBox;
    public final List<Category> categories;

    /**
     * A null category list throws NullPointerException; the box is stored as given.
     */
    public DetectionResult(final RectF rectF, final List<Category> list)
    {
        boundingBox = rectF;
        if (list != null)
        {
            categories = list;
            return;
        } else
        {
            throw new NullPointerException("Null categories");
        }
    }

    @Override
    public final RectF getBoundingBox()
    {
        return boundingBox;
    }

    @Override
    public final List<Category> getCategories()
    {
        return categories;
    }

    public final boolean equals(Object o)
    {
        boolean b = true;
        if (o == this)
        {
            return true;
        }
        // A different Detection type is equal when both its box and its categories match.
        if (o instanceof Detection)
        {
            Detection detection = (Detection) o;
            if (!boundingBox.equals(detection.getBoundingBox()) || !categories.equals(detection.getCategories()))
            {
                b = false;
            }

            return b;
        }

        return false;
    }

    public final int hashCode()
    {
        // Computes ((box hash XOR 1000003) multiplied by 1000003) XOR categories hash, with int
        // overflow wrapping; both fields used by equals feed the hash.
        return (boundingBox.hashCode() ^ 0xF4243) * 1000003 ^ categories.hashCode();
    }

    public final String toString()
    {
        StringBuilder sb = (new StringBuilder("Detection{boundingBox=")).append(boundingBox);
        return sb.append(", categories=").append(categories).append("}").toString();
    }
}
