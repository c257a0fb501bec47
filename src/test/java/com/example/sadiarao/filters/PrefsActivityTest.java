/*
 * Starts PrefsActivity under Robolectric and checks that its theme resolves colorAccent to the
 * app's own colorAccent colour.
 */
package com.example.sadiarao.filters;

import static org.junit.Assert.assertEquals;

import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.lomographic.vintage.camera.filters.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrefsActivityTest {
    @Test
    public void startsWithTheAppThemeFromTheManifest() {
        // setup() takes the activity through create, start and resume, so its theme is applied.
        PrefsActivity activity = Robolectric.buildActivity(PrefsActivity.class).setup().get();

        TypedValue accent = new TypedValue();
        // Passing true follows references, so accent.data ends up as the colour int itself,
        // comparable with getColor.
        activity.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorAccent, accent, true);
        assertEquals(ContextCompat.getColor(activity, R.color.colorAccent), accent.data);
    }
}
