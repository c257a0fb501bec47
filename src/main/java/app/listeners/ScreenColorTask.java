/*
 * Builds a color adjustment for one chosen filter entry in run() and posts the result to the host
 * screen's mainHandler. Kind 0 reads a 3x3 RGB mix from screen.filterModelList and posts it as a
 * 4x5 color-matrix array via SwitchRunnable. Kind 1 and every other kind turn a color-tone entry
 * from colorFilterList into a PorterDuffColorFilter and run the current bitmap through
 * ImageEffects.applyOverlay and addGrain. They post the grained bitmap with the filter: kind 1 to
 * an ImageTask on the editing screen, other kinds to a lambda that blends it onto the frames
 * screen's original image.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.Log;

import base.HostActivity;
import kotlin.jvm.internal.Intrinsics;
import com.example.filters.activities.NewEditingScreen;
import com.example.filters.activities.NewFramesScreen;
import com.example.filters.models.RGBArray;
import com.example.filters.models.TotalNumberOfFilter;
import app.dispatch.SwitchRunnable;
import app.feature.ImageEffects;
import app.feature.AppUtils;

import java.util.List;

public final class ScreenColorTask implements Runnable {
    /**
     * Chooses the branch in run() and fixes which screen type host must be: NewEditingScreen for 0
     * and 1, NewFramesScreen for any other value. A mismatched host makes the cast throw
     * ClassCastException.
     */
    public final int kind;
    public final HostActivity host;
    /**
     * Index into the host's filter list (filterModelList for kind 0, colorFilterList otherwise);
     * colorIndex then picks an entry inside that filter. Neither is range-checked here, so an
     * out-of-range value throws from the list or array access.
     */
    public final int filterIndex;
    public final int colorIndex;

    /**
     * Arguments are stored as given; nothing is checked until run() dereferences them.
     */
    public ScreenColorTask(HostActivity host, int filterIndex, int colorIndex, int kind) {
        this.kind = kind;
        this.host = host;
        this.filterIndex = filterIndex;
        this.colorIndex = colorIndex;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                final NewEditingScreen screen = (NewEditingScreen) host;
                final int filterIndex = this.filterIndex;
                final int colorIndex = this.colorIndex;
                // This value fills every coefficient whose lookup returned null; the offset and
                // alpha entries of the matrix are fixed and do not use it.
                final int defaultValue = NewEditingScreen.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(screen, "this$0");
                // The thread name is only logged; the results still go through mainHandler to
                // reach the screen.
                Log.d("myThread", Thread.currentThread().getName().toString());
                final Float m00;
                // Each of the nine coefficients walks the same chain from filterModelList: the
                // filter, its totalNumberOfFilter list, the entry at colorIndex, its rgbArray,
                // then row 0, 1 or 2 and the R, G or B string. A null at any step yields null for
                // that coefficient alone, and the filter lookup itself is not null-checked.
                final List<TotalNumberOfFilter> totalNumberOfFilter = screen.filterModelList.get(filterIndex).getTotalNumberOfFilter();
                if (totalNumberOfFilter != null) {
                    final TotalNumberOfFilter totalNumberOfFilter2 = totalNumberOfFilter.get(colorIndex);
                    // get(colorIndex) throws if colorIndex is past the list; only a null element,
                    // not a missing one, leads to the null fallback.
                    if (totalNumberOfFilter2 != null) {
                        final List<RGBArray> rgbArray = totalNumberOfFilter2.getRgbArray();
                        if (rgbArray != null) {
                            // Row 0 supplies the coefficients for the output red channel (m00 to
                            // m02); rows 1 and 2 feed green and blue. An rgbArray with fewer than
                            // three rows throws IndexOutOfBoundsException at the first missing
                            // row.
                            final RGBArray rgbArray2 = rgbArray.get(0);
                            if (rgbArray2 != null) {
                                final String rColor0 = rgbArray2.getRColor();
                                if (rColor0 != null) {
                                    // Float.parseFloat accepts decimal text such as 0.8 or 1.2e-1;
                                    // text that is not a number throws NumberFormatException out
                                    // of run().
                                    m00 = Float.parseFloat(rColor0);
                                } else {
                                    m00 = null;
                                }
                            } else {
                                m00 = null;
                            }
                        } else {
                            m00 = null;
                        }
                    } else {
                        m00 = null;
                    }
                } else {
                    m00 = null;
                }
                final Float m01;
                final List<TotalNumberOfFilter> totalNumberOfFilter3 = screen.filterModelList.get(filterIndex).getTotalNumberOfFilter();
                if (totalNumberOfFilter3 != null) {
                    final TotalNumberOfFilter totalNumberOfFilter4 = totalNumberOfFilter3.get(colorIndex);
                    if (totalNumberOfFilter4 != null) {
                        final List<RGBArray> rgbArray3 = totalNumberOfFilter4.getRgbArray();
                        if (rgbArray3 != null) {
                            final RGBArray rgbArray4 = rgbArray3.get(0);
                            if (rgbArray4 != null) {
                                final String gColor0 = rgbArray4.getGColor();
                                if (gColor0 != null) {
                                    m01 = Float.parseFloat(gColor0);
                                } else {
                                    m01 = null;
                                }
                            } else {
                                m01 = null;
                            }
                        } else {
                            m01 = null;
                        }
                    } else {
                        m01 = null;
                    }
                } else {
                    m01 = null;
                }
                final Float m02;
                final List<TotalNumberOfFilter> totalNumberOfFilter5 = screen.filterModelList.get(filterIndex).getTotalNumberOfFilter();
                if (totalNumberOfFilter5 != null) {
                    final TotalNumberOfFilter totalNumberOfFilter6 = totalNumberOfFilter5.get(colorIndex);
                    if (totalNumberOfFilter6 != null) {
                        final List<RGBArray> rgbArray5 = totalNumberOfFilter6.getRgbArray();
                        if (rgbArray5 != null) {
                            final RGBArray rgbArray6 = rgbArray5.get(0);
                            if (rgbArray6 != null) {
                                final String bColor0 = rgbArray6.getBColor();
                                if (bColor0 != null) {
                                    // m02 completes the red output row with the weight of the blue
                                    // input.
                                    m02 = Float.parseFloat(bColor0);
                                } else {
                                    m02 = null;
                                }
                            } else {
                                m02 = null;
                            }
                        } else {
                            m02 = null;
                        }
                    } else {
                        m02 = null;
                    }
                } else {
                    m02 = null;
                }
                final Float m10;
                final List<TotalNumberOfFilter> totalNumberOfFilter7 = screen.filterModelList.get(filterIndex).getTotalNumberOfFilter();
                if (totalNumberOfFilter7 != null) {
                    final TotalNumberOfFilter totalNumberOfFilter8 = totalNumberOfFilter7.get(colorIndex);
                    if (totalNumberOfFilter8 != null) {
                        final List<RGBArray> rgbArray7 = totalNumberOfFilter8.getRgbArray();
                        if (rgbArray7 != null) {
                            // Same lookup as above, but on row 1, the green output row.
                            final RGBArray rgbArray8 = rgbArray7.get(1);
                            if (rgbArray8 != null) {
                                final String rColor1 = rgbArray8.getRColor();
                                if (rColor1 != null) {
                                    m10 = Float.parseFloat(rColor1);
                                } else {
                                    m10 = null;
                                }
                            } else {
                                m10 = null;
                            }
                        } else {
                            m10 = null;
                        }
                    } else {
                        m10 = null;
                    }
                } else {
                    m10 = null;
                }
                final Float m11;
                final List<TotalNumberOfFilter> totalNumberOfFilter9 = screen.filterModelList.get(filterIndex).getTotalNumberOfFilter();
                if (totalNumberOfFilter9 != null) {
                    final TotalNumberOfFilter totalNumberOfFilter10 = totalNumberOfFilter9.get(colorIndex);
                    if (totalNumberOfFilter10 != null) {
                        final List<RGBArray> rgbArray9 = totalNumberOfFilter10.getRgbArray();
                        if (rgbArray9 != null) {
                            final RGBArray rgbArray10 = rgbArray9.get(1);
                            if (rgbArray10 != null) {
                                final String gColor1 = rgbArray10.getGColor();
                                if (gColor1 != null) {
                                    m11 = Float.parseFloat(gColor1);
                                } else {
                                    m11 = null;
                                }
                            } else {
                                m11 = null;
                            }
                        } else {
                            m11 = null;
                        }
                    } else {
                        m11 = null;
                    }
                } else {
                    m11 = null;
                }
                final Float m12;
                final List<TotalNumberOfFilter> totalNumberOfFilter11 = screen.filterModelList.get(filterIndex).getTotalNumberOfFilter();
                if (totalNumberOfFilter11 != null) {
                    final TotalNumberOfFilter totalNumberOfFilter12 = totalNumberOfFilter11.get(colorIndex);
                    if (totalNumberOfFilter12 != null) {
                        final List<RGBArray> rgbArray11 = totalNumberOfFilter12.getRgbArray();
                        if (rgbArray11 != null) {
                            final RGBArray rgbArray12 = rgbArray11.get(1);
                            if (rgbArray12 != null) {
                                final String bColor1 = rgbArray12.getBColor();
                                if (bColor1 != null) {
                                    m12 = Float.parseFloat(bColor1);
                                } else {
                                    m12 = null;
                                }
                            } else {
                                m12 = null;
                            }
                        } else {
                            m12 = null;
                        }
                    } else {
                        m12 = null;
                    }
                } else {
                    m12 = null;
                }
                final Float m20;
                final List<TotalNumberOfFilter> totalNumberOfFilter13 = screen.filterModelList.get(filterIndex).getTotalNumberOfFilter();
                if (totalNumberOfFilter13 != null) {
                    final TotalNumberOfFilter totalNumberOfFilter14 = totalNumberOfFilter13.get(colorIndex);
                    if (totalNumberOfFilter14 != null) {
                        final List<RGBArray> rgbArray13 = totalNumberOfFilter14.getRgbArray();
                        if (rgbArray13 != null) {
                            // Row 2, the blue output row.
                            final RGBArray rgbArray14 = rgbArray13.get(2);
                            if (rgbArray14 != null) {
                                final String rColor2 = rgbArray14.getRColor();
                                if (rColor2 != null) {
                                    m20 = Float.parseFloat(rColor2);
                                } else {
                                    m20 = null;
                                }
                            } else {
                                m20 = null;
                            }
                        } else {
                            m20 = null;
                        }
                    } else {
                        m20 = null;
                    }
                } else {
                    m20 = null;
                }
                final Float m21;
                final List<TotalNumberOfFilter> totalNumberOfFilter15 = screen.filterModelList.get(filterIndex).getTotalNumberOfFilter();
                if (totalNumberOfFilter15 != null) {
                    final TotalNumberOfFilter totalNumberOfFilter16 = totalNumberOfFilter15.get(colorIndex);
                    if (totalNumberOfFilter16 != null) {
                        final List<RGBArray> rgbArray15 = totalNumberOfFilter16.getRgbArray();
                        if (rgbArray15 != null) {
                            final RGBArray rgbArray16 = rgbArray15.get(2);
                            if (rgbArray16 != null) {
                                final String gColor2 = rgbArray16.getGColor();
                                if (gColor2 != null) {
                                    m21 = Float.parseFloat(gColor2);
                                } else {
                                    m21 = null;
                                }
                            } else {
                                m21 = null;
                            }
                        } else {
                            m21 = null;
                        }
                    } else {
                        m21 = null;
                    }
                } else {
                    m21 = null;
                }
                final Float m22;
                final List<TotalNumberOfFilter> totalNumberOfFilter17 = screen.filterModelList.get(filterIndex).getTotalNumberOfFilter();
                if (totalNumberOfFilter17 != null) {
                    final TotalNumberOfFilter totalNumberOfFilter18 = totalNumberOfFilter17.get(colorIndex);
                    if (totalNumberOfFilter18 != null) {
                        final List<RGBArray> rgbArray17 = totalNumberOfFilter18.getRgbArray();
                        if (rgbArray17 != null) {
                            final RGBArray rgbArray18 = rgbArray17.get(2);
                            if (rgbArray18 != null) {
                                final String bColor2 = rgbArray18.getBColor();
                                if (bColor2 != null) {
                                    m22 = Float.parseFloat(bColor2);
                                } else {
                                    m22 = null;
                                }
                            } else {
                                m22 = null;
                            }
                        } else {
                            m22 = null;
                        }
                    } else {
                        m22 = null;
                    }
                } else {
                    m22 = null;
                }
                Log.d("myColorValues", "\n " + m00 + " -- " + m01 + " -- " + m02 + " \n " + m10 + " -- " + m11 + " -- " + m12 + " \n " + m20 + " -- " + m21 + " -- " + m22);
                // 4x5 color matrix: the filter's 3x3 RGB mix, alpha kept as is
                final float[] array = new float[]{
                        m00 != null ? m00 : defaultValue, m01 != null ? m01 : defaultValue, m02 != null ? m02 : defaultValue, 0.0f, 0.0f,
                        m10 != null ? m10 : defaultValue, m11 != null ? m11 : defaultValue, m12 != null ? m12 : defaultValue, 0.0f, 0.0f,
                        m20 != null ? m20 : defaultValue, m21 != null ? m21 : defaultValue, m22 != null ? m22 : defaultValue, 0.0f, 0.0f,
                        0.0f, 0.0f, 0.0f, 1.0f, 0.0f
                };
                new ColorMatrix().set(array);
                // In Android's ColorMatrix layout, each row gives one output channel: R' = m00*R +
                // m01*G + m02*B plus an offset, which is 0 here. For example, a row 0 of 0.5, 0.5,
                // 0 turns a pixel with R=200, G=100 into R'=150. What is posted is the raw float
                // array, wrapped in SwitchRunnable with kind 6.
                screen.mainHandler.post(new SwitchRunnable(6, array, screen));
                break;
            case 1:
                // Kind 1 reads a color-tone entry,
                // colorFilterList.get(filterIndex).getNewColorTone()[colorIndex], fetched afresh
                // for each field below.
                final NewEditingScreen context = (NewEditingScreen) host;
                final int filterIndex2 = this.filterIndex;
                final int colorIndex2 = this.colorIndex;
                final int defaultVal = NewEditingScreen.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(context, "this$0");
                Log.d("myThread", Thread.currentThread().getName());
                Log.d("myFilterMode", context.colorFilterList.get(filterIndex2).getNewColorTone()[colorIndex2].getPorterDuff());
                // The mode name must match a PorterDuff.Mode constant exactly, upper case
                // included. Any other text falls back to SRC_ATOP, and a null name makes the
                // String switch throw NullPointerException.
                final PorterDuff.Mode mode = switch (context.colorFilterList.get(filterIndex2).getNewColorTone()[colorIndex2].getPorterDuff()) {
                    case "ADD" -> PorterDuff.Mode.ADD;
                    case "CLEAR" -> PorterDuff.Mode.CLEAR;
                    case "DARKEN" -> PorterDuff.Mode.DARKEN;
                    case "DST" -> PorterDuff.Mode.DST;
                    case "DST_ATOP" -> PorterDuff.Mode.DST_ATOP;
                    case "DST_IN" -> PorterDuff.Mode.DST_IN;
                    case "DST_OUT" -> PorterDuff.Mode.DST_OUT;
                    case "DST_OVER" -> PorterDuff.Mode.DST_OVER;
                    case "LIGHTEN" -> PorterDuff.Mode.LIGHTEN;
                    case "MULTIPLY" -> PorterDuff.Mode.MULTIPLY;
                    case "OVERLAY" -> PorterDuff.Mode.OVERLAY;
                    case "SCREEN" -> PorterDuff.Mode.SCREEN;
                    case "SRC" -> PorterDuff.Mode.SRC;
                    case "SRC_ATOP" -> PorterDuff.Mode.SRC_ATOP;
                    case "SRC_IN" -> PorterDuff.Mode.SRC_IN;
                    case "SRC_OUT" -> PorterDuff.Mode.SRC_OUT;
                    case "SRC_OVER" -> PorterDuff.Mode.SRC_OVER;
                    case "XOR" -> PorterDuff.Mode.XOR;
                    default -> PorterDuff.Mode.SRC_ATOP;
                };
                final String[] requiredPermissions = AppUtils.requiredPermissions;
                final String colorCode = context.colorFilterList.get(filterIndex2).getNewColorTone()[colorIndex2].getColorCode();
                // The string AppUtils.alphaHexColor returns for the entry's alpha and color code
                // goes to Color.parseColor, which throws IllegalArgumentException when it is not a
                // recognized color.
                final int col = Color.parseColor(AppUtils.alphaHexColor(context.colorFilterList.get(filterIndex2).getNewColorTone()[colorIndex2].getColorAlpha(), colorCode));
                // The filter tints with that single color under the chosen mode; it is not applied
                // here but passed along with the bitmap.
                final PorterDuffColorFilter colorFilter3 = new PorterDuffColorFilter(col, mode);
                // The source is the editing screen's filteredBitmap. The overlay comes first, and
                // addGrain works on its result with the entry's percentNoise as the second
                // argument.
                final Bitmap bitmapWithSoftLight = ImageEffects.applyOverlay(context.filteredBitmap);
                final Bitmap addGrain = ImageEffects.addGrain(bitmapWithSoftLight, context.colorFilterList.get(filterIndex2).getNewColorTone()[colorIndex2].getPercentNoise());
                // ImageTask kind 1 receives both the grained bitmap and the filter through
                // mainHandler.
                context.mainHandler.post(new ImageTask(1, context, addGrain, colorFilter3));
                break;
            default:
                // Any kind other than 0 or 1 repeats kind 1's steps for the frames screen. The
                // differences are the host type and that the overlay starts from editedBitmap
                // rather than filteredBitmap.
                final NewFramesScreen context2 = (NewFramesScreen) host;
                final int filterIndex3 = this.filterIndex;
                final int colorIndex3 = this.colorIndex;
                final int defaultVal2 = NewFramesScreen.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(context2, "this$0");
                Log.d("myThread", Thread.currentThread().getName());
                Log.d("myFilterMode", context2.colorFilterList.get(filterIndex3).getNewColorTone()[colorIndex3].getPorterDuff());
                // Same name-to-mode mapping as kind 1, with SRC_ATOP for unknown names.
                final PorterDuff.Mode mode2 = switch (context2.colorFilterList.get(filterIndex3).getNewColorTone()[colorIndex3].getPorterDuff()) {
                    case "ADD" -> PorterDuff.Mode.ADD;
                    case "CLEAR" -> PorterDuff.Mode.CLEAR;
                    case "DARKEN" -> PorterDuff.Mode.DARKEN;
                    case "DST" -> PorterDuff.Mode.DST;
                    case "DST_ATOP" -> PorterDuff.Mode.DST_ATOP;
                    case "DST_IN" -> PorterDuff.Mode.DST_IN;
                    case "DST_OUT" -> PorterDuff.Mode.DST_OUT;
                    case "DST_OVER" -> PorterDuff.Mode.DST_OVER;
                    case "LIGHTEN" -> PorterDuff.Mode.LIGHTEN;
                    case "MULTIPLY" -> PorterDuff.Mode.MULTIPLY;
                    case "OVERLAY" -> PorterDuff.Mode.OVERLAY;
                    case "SCREEN" -> PorterDuff.Mode.SCREEN;
                    case "SRC" -> PorterDuff.Mode.SRC;
                    case "SRC_ATOP" -> PorterDuff.Mode.SRC_ATOP;
                    case "SRC_IN" -> PorterDuff.Mode.SRC_IN;
                    case "SRC_OUT" -> PorterDuff.Mode.SRC_OUT;
                    case "SRC_OVER" -> PorterDuff.Mode.SRC_OVER;
                    case "XOR" -> PorterDuff.Mode.XOR;
                    default -> PorterDuff.Mode.SRC_ATOP;
                };
                final String[] requiredPermissions2 = AppUtils.requiredPermissions;
                final String colorCode2 = context2.colorFilterList.get(filterIndex3).getNewColorTone()[colorIndex3].getColorCode();
                final int col2 = Color.parseColor(AppUtils.alphaHexColor(context2.colorFilterList.get(filterIndex3).getNewColorTone()[colorIndex3].getColorAlpha(), colorCode2));
                // Unlike kind 1, the filter is not handed to another Runnable class but captured
                // by the lambda below along with the grained bitmap.
                final PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(col2, mode2);
                // editedBitmap is also written by ApplyColorFilterTask and by the lambda below, so
                // its content depends on which ran last.
                final Bitmap bitmapWithSoftLight2 = ImageEffects.applyOverlay(context2.editedBitmap);
                final Bitmap addGrain2 = ImageEffects.addGrain(bitmapWithSoftLight2, context2.colorFilterList.get(filterIndex3).getNewColorTone()[colorIndex3].getPercentNoise());
                // On the main thread the result is blended onto a fresh copy of originalBitmap, as
                // ImageTask kind 1 does for the editing screen, and shown.
                context2.mainHandler.post(() -> {
                    // originalBitmap is read when the lambda runs on the handler, not when this
                    // branch queued it.
                    final Bitmap originalBitmap = context2.originalBitmap;
                    if (originalBitmap != null) {
                        // The copy keeps originalBitmap unchanged. blendLayers gets that copy, the
                        // grained bitmap and the filter, and its result replaces editedBitmap.
                        context2.editedBitmap = ImageEffects.blendLayers(originalBitmap.copy(Bitmap.Config.ARGB_8888, true), addGrain2, colorFilter);
                        // The result is shown in previewImage; if originalBitmap is null, nothing
                        // is shown and editedBitmap keeps its previous value.
                        context2.mainBinding.previewImage.setImageBitmap(context2.editedBitmap);
                    }
                });
                break;
        }
    }
}
