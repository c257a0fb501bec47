/*
 * Schedules and cancels exact alarms, one per work spec id, each a service PendingIntent whose
 * request code is an integer system id. scheduleAlarm first looks up the id already stored for the
 * work spec. If there is one, it cancels the old alarm and sets a new one under that id. Otherwise
 * it takes the next value of a counter kept in the work database, stores the pairing, and sets the
 * alarm under it. cancelAlarm and setExactAlarm must build the same request code and intent, or a
 * cancel will not match the alarm that was set.
 */
package app.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.work.impl.WorkDatabase;

import work.WorkLogger;

import workruntime.WorkRuntime;

import workmodel.PreferenceDao;
import workmodel.PreferenceDaoBase;
import workmodel.SystemIdInfo;
import workmodel.SystemIdInfoDao;
import workmodel.SystemIdPreference;

import workutils.WorkAlarmLock;

public final class AlarmScheduler {
    public static final String TAG = WorkLogger.tag("Alarms");

    /**
     * Rebuilds the PendingIntent from the same request code and intent as setExactAlarm, so that
     * AlarmManager.cancel matches the alarm set earlier.
     */
    public static void cancelAlarm(Context context, int systemId, String workSpecId) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
        int flags = 536870912;
        if (Build.VERSION.SDK_INT >= 23) {
            flags = 603979776;
        }
        PendingIntent service = PendingIntent.getService(context, systemId,
                androidx.work.impl.background.systemalarm.a_2.a(context, workSpecId), flags);
        // A null PendingIntent or a missing AlarmManager skips the cancel without error.
        if (service != null && alarmManager != null) {
            WorkLogger.get().log(TAG, String.format("Cancelling existing alarm with (workSpecId, systemId) (%s, %s)", workSpecId, Integer.valueOf(systemId)));
            alarmManager.cancel(service);
        }
    }

    public static void scheduleAlarm(Context context, WorkRuntime workRuntime, String workSpecId, long triggerAtMillis) {
        WorkDatabase workDatabase = workRuntime.workDatabase;
        SystemIdInfoDao systemIdInfoDao = (SystemIdInfoDao) workDatabase.k();
        SystemIdInfo systemIdInfo = systemIdInfoDao.getSystemIdInfo(workSpecId);
        // Reusing a stored id lets the new alarm replace the old one, instead of leaving a second
        // alarm under a fresh id.
        if (systemIdInfo != null) {
            cancelAlarm(context, systemIdInfo.systemId, workSpecId);
            setExactAlarm(context, workSpecId, systemIdInfo.systemId, triggerAtMillis);
            return;
        }
        int intValue;
        // The counter is read and its next value written back while a class-wide lock is held, so
        // two callers in this process can't take the same id; f() sits in finally, so it runs even
        // if the read or write throws.
        synchronized (WorkAlarmLock.class) {
            workDatabase.c();
            try {
                PreferenceDaoBase preferenceDao = workDatabase.j();
                Long storedId = ((PreferenceDao) preferenceDao).getLongValue("next_alarm_manager_id");
                int nextId = 0;
                // The stored value is handed out and the one after it is stored, 0 when nothing is
                // stored yet, e.g. stored 5 gives this work spec 5 and stores 6, and stored
                // Integer.MAX_VALUE gives MAX_VALUE and stores 0.
                intValue = storedId != null ? storedId.intValue() : 0;
                // wraps around to 0 once the id space is exhausted
                if (intValue != Integer.MAX_VALUE) {
                    nextId = intValue + 1;
                }
                PreferenceDaoBase preferenceDao2 = workDatabase.j();
                SystemIdPreference systemIdPreference = new SystemIdPreference("next_alarm_manager_id", nextId);
                ((PreferenceDao) preferenceDao2).insertPreference(systemIdPreference);
                workDatabase.h();
            } finally {
                workDatabase.f();
            }
        }
        // The pairing is saved after the lock is released, once the counter has already moved on.
        SystemIdInfo id = new SystemIdInfo(workSpecId, intValue);
        systemIdInfoDao.insertSystemIdInfo(id);
        setExactAlarm(context, workSpecId, intValue, triggerAtMillis);
    }

    /**
     * Builds the PendingIntent with the same request code and intent as cancelAlarm, using a flag
     * value that differs from API 23 up, and sets an exact alarm at triggerAtMillis; without an
     * AlarmManager nothing is scheduled.
     */
    public static void setExactAlarm(Context context, String workSpecId, int systemId, long triggerAtMillis) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
        int flags = 134217728;
        if (Build.VERSION.SDK_INT >= 23) {
            flags = 201326592;
        }
        PendingIntent service = PendingIntent.getService(context, systemId,
                androidx.work.impl.background.systemalarm.a_2.a(context, workSpecId), flags);
        if (alarmManager != null) {
            alarmManager.setExact(0, triggerAtMillis, service);
        }
    }
}
