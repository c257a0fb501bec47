/*
 * Builds a color filter for the frames screen and posts it to the screen's handler. Mode 0 reads
 * three RGB rows for the filter at filterIndex in filterGroups[group], parses each channel string
 * to a float, and lays the values out as the first three rows of a 4x5 color matrix. Any other
 * mode looks up the color tone at the same two indices in colorGroups and builds a duotone filter
 * from its black color, white color and contrast. Each run logs its thread name, then hands the
 * filter to an ApplyColorFilterTask posted on the screen's handler, passing 1 for the matrix
 * filter and 0 for the duotone filter.
 */
package app.listeners;

import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.Log;

import app.feature.ImageEffects;

import com.example.filters.activities.NewFramesScreen;
import com.example.filters.models.ColorTone;
import com.example.filters.models.RGBArray;
import com.example.filters.models.TotalNumberOfFilter;

import java.util.List;

public final class ColorMatrixUpdater implements Runnable {
    /**
     * Index into the chosen group's filter or color-tone list; an out-of-range value makes run
     * throw IndexOutOfBoundsException.
     */
    public final int filterIndex;
    /**
     * Index into filterGroups in mode 0 and into colorGroups in every other mode.
     */
    public final int group;
    /**
     * 0 builds the RGB matrix filter; any other value builds the duotone filter.
     */
    public final int mode;
    public final NewFramesScreen screen;

    /**
     * The parameter order differs from the field order: the second and third parameters are group
     * and filterIndex, and the last is mode.
     */
    public ColorMatrixUpdater(NewFramesScreen newFramesScreen, int i, int i2, int i3) {
        this.mode = i3;
        this.screen = newFramesScreen;
        this.group = i;
        this.filterIndex = i2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                NewFramesScreen this$0 = this.screen;
                Log.d("myThread", Thread.currentThread().getName().toString());
                // Each of the nine lookups walks filterGroups again through rgbRow. Row 0 of the
                // data supplies the red, green and blue weights for the output red channel, and
                // rows 1 and 2 do the same for green and blue.
                RGBArray row1 = rgbRow(this$0, 0);
                Float red1 = parseColorValue(row1 != null ? row1.getRColor() : null);
                RGBArray row2 = rgbRow(this$0, 0);
                Float green1 = parseColorValue(row2 != null ? row2.getGColor() : null);
                RGBArray row3 = rgbRow(this$0, 0);
                Float blue1 = parseColorValue(row3 != null ? row3.getBColor() : null);
                RGBArray row4 = rgbRow(this$0, 1);
                Float red2 = parseColorValue(row4 != null ? row4.getRColor() : null);
                RGBArray row5 = rgbRow(this$0, 1);
                Float green2 = parseColorValue(row5 != null ? row5.getGColor() : null);
                RGBArray row6 = rgbRow(this$0, 1);
                Float blue2 = parseColorValue(row6 != null ? row6.getBColor() : null);
                RGBArray row7 = rgbRow(this$0, 2);
                Float red3 = parseColorValue(row7 != null ? row7.getRColor() : null);
                RGBArray row8 = rgbRow(this$0, 2);
                Float green3 = parseColorValue(row8 != null ? row8.getGColor() : null);
                RGBArray row9 = rgbRow(this$0, 2);
                Float blue3 = parseColorValue(row9 != null ? row9.getBColor() : null);
                Log.d("myColorValues",
                        "\n " + red1 + " -- " + green1 + " -- " + blue1 + " \n " + red2 + " -- " + green2 + " -- " + blue2 + " \n "
                        + red3 + " -- " + green3 + " -- " + blue3);
                // 4x5 color matrix; a missing row or value counts as 0
                float[] matrix = new float[20];
                // Example: row 0 values "1", "0.5" and "0" give R' = 1*R + 0.5*G + 0*B, with no
                // alpha weight and no offset.
                matrix[0] = red1;
                matrix[1] = green1;
                matrix[2] = blue1;
                matrix[3] = 0.0f;
                matrix[4] = 0.0f;
                matrix[5] = red2;
                matrix[6] = green2;
                matrix[7] = blue2;
                matrix[8] = 0.0f;
                matrix[9] = 0.0f;
                matrix[10] = red3;
                matrix[11] = green3;
                matrix[12] = blue3;
                matrix[13] = 0.0f;
                matrix[14] = 0.0f;
                matrix[15] = 0.0f;
                matrix[16] = 0.0f;
                matrix[17] = 0.0f;
                // The alpha row copies the source alpha unchanged: A' = 1*A.
                matrix[18] = 1.0f;
                matrix[19] = 0.0f;
                new ColorMatrix().set(matrix);
                this$0.handler.post(new ApplyColorFilterTask(new ColorMatrixColorFilter(matrix), this$0, 1));
                return;
            default:
                NewFramesScreen this$02 = this.screen;
                Log.d("myThread", Thread.currentThread().getName());
                // The same ColorTone is looked up three times. Unlike mode 0, nothing here is
                // null-checked, so a null group or tone list throws NullPointerException.
                String colorBlack = (this$02.colorGroups.get(this.group).getColorTone().get(this.filterIndex)).getColorBlack();
                String colorWhite = (this$02.colorGroups.get(this.group).getColorTone().get(this.filterIndex)).getColorWhite();
                float contrast = (this$02.colorGroups.get(this.group).getColorTone().get(this.filterIndex)).getContrast();
                // Color.parseColor accepts forms such as "#RRGGBB" and throws
                // IllegalArgumentException on unknown text, so a bad tone string ends the run
                // before anything is posted.
                ColorMatrixColorFilter duotoneFilter = ImageEffects.createDuotoneFilter(Color.parseColor(colorBlack), Color.parseColor(colorWhite), contrast);
                this$02.handler.post(new ApplyColorFilterTask(duotoneFilter, this$02, 0));
                return;
        }
    }

    /** Returns the given row of the selected filter's RGB values, or null when any level is missing. */
    private RGBArray rgbRow(NewFramesScreen newFramesScreen, int row) {
        // The group entry and both indices are not checked: a null group throws
        // NullPointerException, and a row or filterIndex out of range throws
        // IndexOutOfBoundsException.
        List<TotalNumberOfFilter> filters = newFramesScreen.filterGroups.get(this.group).getTotalNumberOfFilter();
        if (filters == null) {
            return null;
        }
        TotalNumberOfFilter filter = filters.get(this.filterIndex);
        if (filter == null) {
            return null;
        }
        List<RGBArray> rgbArray = filter.getRgbArray();
        if (rgbArray == null) {
            return null;
        }
        return rgbArray.get(row);
    }

    /**
     * A missing value counts as 0. Otherwise parseFloat throws NumberFormatException on
     * non-numeric text.
     */
    private static Float parseColorValue(String value) {
        if (value == null) {
            return 0.0f;
        }
        // For example, "0.25" gives 0.25f, which is then boxed to a Float.
        return Float.parseFloat(value);
    }
}
