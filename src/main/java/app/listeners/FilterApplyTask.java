/*
 * Builds a color filter from one tone entry of an editing or frames screen and hands it to that
 * screen's mainHandler. The selector, passed last to the constructor, picks the branch. With 0, it
 * reads colorFilterList of a NewEditingScreen and makes a PorterDuffColorFilter. With 1, it reads
 * duotoneList of a NewEditingScreen and makes a duotone ColorMatrixColorFilter. Any other value
 * reads colorToneList of a NewFramesScreen. position picks the list entry and colorIndex the tone
 * inside it, and only the finished filter is posted, wrapped in a different runnable for each
 * branch.
 */
package app.listeners;

import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.Log;

import com.example.filters.activities.NewEditingScreen;
import com.example.filters.activities.NewFramesScreen;
import com.example.filters.models.ColorTone;

import base.HostActivity;
import app.dispatch.SwitchRunnable;
import app.feature.AppUtils;
import app.feature.ImageEffects;
import kotlin.jvm.internal.Intrinsics;
import app.task.TaskRunnable;

public final class FilterApplyTask implements Runnable {
    // selects which screen and filter kind this task handles
    public final int enumCheckClassOff;
    /**
     * Host screen, stored as HostActivity and cast inside run(). Its real class must fit the
     * selector, NewEditingScreen for 0 and 1 and NewFramesScreen otherwise, or the cast throws
     * ClassCastException.
     */
    public final HostActivity hey;
    /**
     * Index of the entry in the screen's list. An index outside the list throws
     * IndexOutOfBoundsException when run() reads it.
     */
    public final int position;
    /**
     * Index of the tone within that entry: an array slot in branch 0 and the default branch, a
     * list position in branch 1.
     */
    public final int colorIndex;

    /**
     * Arguments arrive as host, position, colorIndex and then the selector, so the selector is the
     * last int although it is stored first.
     */
    public FilterApplyTask(HostActivity obj, int i, int i2, int i3) {
        this.enumCheckClassOff = i3;
        this.hey = obj;
        this.position = i;
        this.colorIndex = i2;
    }

    @Override
    public final void run() {
        // Fixed selector handed only to SwitchRunnable in branch 0; the other branches pass their
        // own constants.
        int i = 7;
        switch (this.enumCheckClassOff) {
            case 0:
                NewEditingScreen newEditingScreen = (NewEditingScreen) this.hey;
                int i2 = this.position;
                int i3 = this.colorIndex;
                Intrinsics.checkNotNullParameter(newEditingScreen, "this$0");
                // Logs which thread runs the task. The filter is built on that thread, and only
                // the post below moves work to mainHandler.
                Log.d("myThread", Thread.currentThread().getName());
                PorterDuff.Mode mode = PorterDuff.Mode.SRC_ATOP;
                Log.d("myFilterMode", newEditingScreen.colorFilterList.get(i2).getNewColorTone()[i3].getPorterDuff());
                // The tone entry is looked up again for each field rather than held in a local, so
                // every lookup repeats the same index checks.
                String porterDuff = newEditingScreen.colorFilterList.get(i2).getNewColorTone()[i3].getPorterDuff();
                // Matching is exact and case sensitive: "MULTIPLY" gives MULTIPLY, while
                // "multiply" or an unlisted name reaches default and gives SRC_ATOP. A null string
                // makes the String switch throw NullPointerException before any case is tried.
                switch (porterDuff) {
                    case "SCREEN":
                        mode = PorterDuff.Mode.SCREEN;
                        break;
                    case "SRC_IN":
                        mode = PorterDuff.Mode.SRC_IN;
                        break;
                    case "DST_OUT":
                        mode = PorterDuff.Mode.DST_OUT;
                        break;
                    case "SRC_OUT":
                        mode = PorterDuff.Mode.SRC_OUT;
                        break;
                    case "OVERLAY":
                        mode = PorterDuff.Mode.OVERLAY;
                        break;
                    case "ADD":
                        mode = PorterDuff.Mode.ADD;
                        break;
                    case "DST":
                        mode = PorterDuff.Mode.DST;
                        break;
                    case "SRC":
                        mode = PorterDuff.Mode.SRC;
                        break;
                    case "XOR":
                        mode = PorterDuff.Mode.XOR;
                        break;
                    case "CLEAR":
                        mode = PorterDuff.Mode.CLEAR;
                        break;
                    case "SRC_ATOP":
                        mode = PorterDuff.Mode.SRC_ATOP;
                        break;
                    case "SRC_OVER":
                        mode = PorterDuff.Mode.SRC_OVER;
                        break;
                    case "LIGHTEN":
                        mode = PorterDuff.Mode.LIGHTEN;
                        break;
                    case "DST_ATOP":
                        mode = PorterDuff.Mode.DST_ATOP;
                        break;
                    case "DST_OVER":
                        mode = PorterDuff.Mode.DST_OVER;
                        break;
                    case "MULTIPLY":
                        mode = PorterDuff.Mode.MULTIPLY;
                        break;
                    case "DARKEN":
                        mode = PorterDuff.Mode.DARKEN;
                        break;
                    case "DST_IN":
                        mode = PorterDuff.Mode.DST_IN;
                        break;
                    default:
                        mode = PorterDuff.Mode.SRC_ATOP;
                        break;
                }
                String[] strArr = AppUtils.requiredPermissions;
                String colorCode = newEditingScreen.colorFilterList.get(i2).getNewColorTone()[i3].getColorCode();
                // alphaHexColor merges the tone's alpha with its color code into one string for
                // Color.parseColor. A string parseColor cannot read throws
                // IllegalArgumentException out of run(), and nothing is posted.
                PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(Color.parseColor(AppUtils.alphaHexColor(newEditingScreen.colorFilterList.get(i2).getNewColorTone()[i3].getColorAlpha(), colorCode)), mode);
                // The filter is posted rather than applied here, so the screen receives it on the
                // thread behind mainHandler; 7 is the branch selector SwitchRunnable receives.
                newEditingScreen.mainHandler.post(new SwitchRunnable(i, porterDuffColorFilter, newEditingScreen));
                return;
            case 1:
                NewEditingScreen newEditingScreen2 = (NewEditingScreen) this.hey;
                int i5 = this.position;
                int i6 = this.colorIndex;
                Intrinsics.checkNotNullParameter(newEditingScreen2, "this$0");
                Log.d("myThread", Thread.currentThread().getName());
                // Duotone tones come from a List, not an array, and supply two colors, one named
                // black and one named white, plus a contrast value.
                String colorBlack = (newEditingScreen2.duotoneList.get(i5).getColorTone().get(i6)).getColorBlack();
                String colorWhite = (newEditingScreen2.duotoneList.get(i5).getColorTone().get(i6)).getColorWhite();
                // Both color strings pass through Color.parseColor, so either one being unreadable
                // throws before createDuotoneFilter runs.
                ColorMatrixColorFilter createDuotoneFilter = ImageEffects.createDuotoneFilter(Color.parseColor(colorBlack), Color.parseColor(colorWhite), (newEditingScreen2.duotoneList.get(i5).getColorTone().get(i6)).getContrast());
                // Hands the duotone filter to TaskRunnable with selector 5 on mainHandler.
                newEditingScreen2.mainHandler.post(new TaskRunnable(5, createDuotoneFilter, newEditingScreen2));
                return;
            default:
                // Reached for every selector other than 0 and 1; it repeats the branch 0 steps
                // against a NewFramesScreen and its colorToneList.
                NewFramesScreen newFramesScreen = (NewFramesScreen) this.hey;
                int i8 = this.position;
                int i9 = this.colorIndex;
                Intrinsics.checkNotNullParameter(newFramesScreen, "this$0");
                Log.d("myThread", Thread.currentThread().getName());
                PorterDuff.Mode mode2 = PorterDuff.Mode.SRC_ATOP;
                Log.d("myFilterMode", newFramesScreen.colorToneList.get(i8).getNewColorTone()[i9].getPorterDuff());
                String porterDuff2 = newFramesScreen.colorToneList.get(i8).getNewColorTone()[i9].getPorterDuff();
                // Same exact, case-sensitive name mapping as branch 0: SRC_ATOP for unknown names
                // and NullPointerException for a null name.
                switch (porterDuff2) {
                    case "SCREEN":
                        mode2 = PorterDuff.Mode.SCREEN;
                        break;
                    case "SRC_IN":
                        mode2 = PorterDuff.Mode.SRC_IN;
                        break;
                    case "DST_OUT":
                        mode2 = PorterDuff.Mode.DST_OUT;
                        break;
                    case "SRC_OUT":
                        mode2 = PorterDuff.Mode.SRC_OUT;
                        break;
                    case "OVERLAY":
                        mode2 = PorterDuff.Mode.OVERLAY;
                        break;
                    case "ADD":
                        mode2 = PorterDuff.Mode.ADD;
                        break;
                    case "DST":
                        mode2 = PorterDuff.Mode.DST;
                        break;
                    case "SRC":
                        mode2 = PorterDuff.Mode.SRC;
                        break;
                    case "XOR":
                        mode2 = PorterDuff.Mode.XOR;
                        break;
                    case "CLEAR":
                        mode2 = PorterDuff.Mode.CLEAR;
                        break;
                    case "SRC_ATOP":
                        mode2 = PorterDuff.Mode.SRC_ATOP;
                        break;
                    case "SRC_OVER":
                        mode2 = PorterDuff.Mode.SRC_OVER;
                        break;
                    case "LIGHTEN":
                        mode2 = PorterDuff.Mode.LIGHTEN;
                        break;
                    case "DST_ATOP":
                        mode2 = PorterDuff.Mode.DST_ATOP;
                        break;
                    case "DST_OVER":
                        mode2 = PorterDuff.Mode.DST_OVER;
                        break;
                    case "MULTIPLY":
                        mode2 = PorterDuff.Mode.MULTIPLY;
                        break;
                    case "DARKEN":
                        mode2 = PorterDuff.Mode.DARKEN;
                        break;
                    case "DST_IN":
                        mode2 = PorterDuff.Mode.DST_IN;
                        break;
                    default:
                        mode2 = PorterDuff.Mode.SRC_ATOP;
                        break;
                }
                String[] strArr2 = AppUtils.requiredPermissions;
                String colorCode2 = newFramesScreen.colorToneList.get(i8).getNewColorTone()[i9].getColorCode();
                PorterDuffColorFilter porterDuffColorFilter2 = new PorterDuffColorFilter(Color.parseColor(AppUtils.alphaHexColor(newFramesScreen.colorToneList.get(i8).getNewColorTone()[i9].getColorAlpha(), colorCode2)), mode2);
                // The result goes to ApplyColorFilterTask with selector 1 instead of
                // SwitchRunnable.
                newFramesScreen.mainHandler.post(new ApplyColorFilterTask(porterDuffColorFilter2, newFramesScreen, 1));
                return;
        }
    }
}
