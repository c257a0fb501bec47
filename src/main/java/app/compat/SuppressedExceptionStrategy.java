/*
 * Attaches one throwable to another as suppressed. It uses Throwable.addSuppressed when the
 * Android SDK level is 19 or higher or unknown, and defers to BasePlatform otherwise. The SDK
 * level is read once, by reflection, when AndroidVersion is first loaded, and every call reuses
 * it.
 */
package app.compat;

import kotlin.jvm.internal.Intrinsics;
import app.platform.BasePlatform;

public class SuppressedExceptionStrategy extends BasePlatform {
    @Override
    public final void addSuppressed(Throwable cause, Throwable exception) {
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");
        // An unknown SDK level counts as new enough.
        Integer version = AndroidVersion.SDK_VERSION;
        boolean canAddSuppressed = version == null || version >= 19;
        if (canAddSuppressed) {
            cause.addSuppressed(exception);
        } else {
            super.addSuppressed(cause, exception);
        }
    }

    public static final class AndroidVersion {
        public static final Integer SDK_VERSION = getSdkVersion();

        static Integer getSdkVersion() {
            Integer version = null;
            try {
                // Build.VERSION.SDK_INT is looked up by name, so off Android, or on any reflection
                // failure, the caught Throwable leaves the level null.
                Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (value instanceof Integer) {
                    version = (Integer) value;
                }
            } catch (Throwable ignore) {
            }

            // Zero or negative values are reported as null, the same as an unknown level, so the
            // caller then uses addSuppressed.
            return version != null && version > 0 ? version : null;
        }
    }
}
