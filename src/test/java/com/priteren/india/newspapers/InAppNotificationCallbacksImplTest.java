/*
 * Checks the in-app notification callbacks registered with WebEngage at app start. Each of the
 * four stages is expected to log the experiment id. The prepared stage hands back the same data
 * object, and the click stage returns false.
 */
package com.priteren.india.newspapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.webengage.sdk.android.WebEngage;
import com.webengage.sdk.android.actions.render.InAppNotificationData;
import com.webengage.sdk.android.callbacks.InAppNotificationCallbacks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class InAppNotificationCallbacksImplTest {

    @Test
    public void registeredCallbacksLogEachStageAndHandTheDataBack() {
        Context context = RuntimeEnvironment.getApplication();
        InAppNotificationCallbacks callbacks = WebEngage.getInAppNotificationCallbacks();
        InAppNotificationData data = new InAppNotificationData("exp-7");
        assertTrue(callbacks.onInAppNotificationPrepared(context, data) == data);
        callbacks.onInAppNotificationShown(context, data);
        assertFalse(callbacks.onInAppNotificationClicked(context, data, "ok"));
        callbacks.onInAppNotificationDismissed(context, data);
        // The test expects four log lines carrying the id, one per stage. Exact message matching
        // filters out logs from other sources.
        assertEquals(4, ShadowLog.getLogs().stream().filter(log -> "exp-7".equals(log.msg)).count());
    }
}
