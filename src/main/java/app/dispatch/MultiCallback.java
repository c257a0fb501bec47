package app.dispatch;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import ads.AdManager;
import kotlin.jvm.internal.Intrinsics;
import app.consent.ConsentError;
import app.consent.ConsentManager;
import app.events.EventEncoding;
import app.events.EventTransformer;
import app.eventstore.EventStore;
import app.task2.DbTimeoutException;
import com.example.filters.activities.NewMainScreen;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.ArrayList;

import org.wysaid.view.CameraGLSurfaceView;

/**
 * One instance serves several callback interfaces. Only apply() reads kind; the other methods
 * delegate and ignore it.
 */
public final class MultiCallback implements CameraGLSurfaceView.a_2, ConsentManager.ConsentInfoListener, OnUserEarnedRewardListener, EventStore.Listener, LibraryVersionComponent.VersionExtractor, Continuation, EventTransformer, SuccessContinuation {
    public final int kind;

    public MultiCallback(int i) {
        this.kind = i;
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        return FirebaseRemoteConfig.a((ConfigFetchHandler.FetchResponse) obj);
    }

    @Override // com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
    public final String extract(Object obj) {
        return FirebaseCommonRegistrar.d((Context) obj);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        return FcmBroadcastProcessor.b(task);
    }

    @Override // app.events.EventTransformer
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 4:
                EventEncoding eventEncoding = EventStore.encoder;
                // Kind 4 always throws. The incoming object is the cause.
                throw new DbTimeoutException("Timed out while trying to open db.", (Throwable) obj);
            case 5:
                EventEncoding eventEncoding2 = EventStore.encoder;
                Cursor cursor = (Cursor) obj;
                // Concatenate the blobs of all rows into one array
                ArrayList arrayList = new ArrayList();
                int i = 0;
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    arrayList.add(blob);
                    i += blob.length;
                }
                byte[] bArr = new byte[i];
                int i2 = 0;
                for (int i3 = 0; i3 < arrayList.size(); i3++) {
                    byte[] bArr2 = (byte[]) arrayList.get(i3);
                    System.arraycopy(bArr2, 0, bArr, i2, bArr2.length);
                    i2 += bArr2.length;
                }
                return bArr;
            default:
                // The other kinds serialise a MessagingClientEventExtension.
                MessagingClientEventExtension messagingClientEventExtension = (MessagingClientEventExtension) obj;
                return messagingClientEventExtension.toByteArray();
        }
    }

    @Override // app.consent.ConsentManager.ConsentInfoListener
    public final void onConsentInfoUpdateFailure(ConsentError consentError) {
        // A consent update failure has no effect here.
        int requestCode = NewMainScreen.REQUEST_CODE;
    }

    @Override // com.google.android.gms.ads.OnUserEarnedRewardListener
    public final void onUserEarnedReward(RewardItem rewardItem) {
        AdManager adManager = AdManager.INSTANCE;
        Intrinsics.checkNotNullParameter(rewardItem, "rewardItem");
        // Sets the shared flag to true. Nothing here resets it.
        AdManager.rewardGranted = true;
        Log.d("showRewardedAd", "User earned the reward. " + rewardItem);
    }
}
