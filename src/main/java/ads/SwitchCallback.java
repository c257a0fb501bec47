package ads;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.perf.v1.PerfMetric;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import java.util.ArrayList;
import java.util.List;

import app.transport.m_2;

import s5.q_2;

/**
 * One class serving several callback roles; {@code kind} selects the behaviour.
 */
public final class SwitchCallback implements OnUserEarnedRewardListener, q_2.a_2, LibraryVersionComponent.VersionExtractor, i5.e_2 {

    /**
     * Fixed per instance. apply handles 1, 2, 3 and 6, and every other value, 0 included, falls to
     * the PerfMetric branch. extract treats 4 specially and all others alike. onUserEarnedReward
     * ignores it.
     */
    public final int kind;

    public SwitchCallback(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 1: {
                Cursor cursor = (Cursor) obj;
                // Only the first column of the next row is read; an empty cursor yields 0 rather
                // than null.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
            }

            case 2:
                // Column order must match the indexes case 3 reads: 1 name, 2 priority, 3 extras.
                return (List) q_2.H(((SQLiteDatabase) obj).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new SwitchCallback(3));

            case 3: {
                // Builds one transport context per row: backend name, priority and optional Base64 extras.
                Cursor cursor = (Cursor) obj;
                ArrayList<Object> list = new ArrayList<>();
                while (cursor.moveToNext()) {
                    l5.d_2.a_2 builder = m_2.a();
                    builder.b(cursor.getString(1));
                    builder.c(v5.a_2.b(cursor.getInt(2)));
                    String extras = cursor.getString(3);
                    // A null extras column stays null. Flag 0 is Base64.DEFAULT, and malformed
                    // text throws IllegalArgumentException.
                    builder.b = extras == null ? null : Base64.decode(extras, 0);
                    list.add(builder.a());
                }
                return list;
            }

            case 6:
                return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) obj);

            default:
                return ((PerfMetric) obj).toByteArray();
        }
    }

    @Override
    public final String extract(Object obj) {
        switch (kind) {
            case 4:
                return FirebaseCommonRegistrar.b((Context) obj);
            default:
                return FirebaseCommonRegistrar.a((Context) obj);
        }
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        // AdManager clears this before each show and reads it on dismissal.
        AdManager.rewardGranted = true;
        Log.d("showRewardedAd", "User earned the reward. " + rewardItem);
    }

}
