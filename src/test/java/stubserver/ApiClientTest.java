package stubserver;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;

import callback.ApiResultCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stark.common.api.StkResApi;
import stark.common.bean.StkResBean;

/** The clients' failure and lifecycle branches against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    private final List<Object> got = new ArrayList<>();

    /** Asks for a list the server lacks, destroys the owner if told, then waits about 1 s for the answer. */
    private void requestMissingList(boolean destroy) throws Exception {
        StubServer.startOnce();
        ActivityController<FragmentActivity> owner = Robolectric.buildActivity(FragmentActivity.class).setup();
        StkResApi.getTagResourceList(owner.get(), "http://content.example/api/tag/getTagResourceList/nope",
                StkResApi.createParamMap(1, 12), new ApiResultCallback<List<StkResBean>>() {
                    @Override
                    public void onResult(boolean success, String msg, List<StkResBean> data) {
                        Collections.addAll(got, success, msg, data);
                    }
                });
        if (destroy) {
            owner.destroy();
        }
        for (int i = 0; i < 50 && got.isEmpty(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void missingListFailsWithMessage() throws Exception {
        requestMissingList(false);
        assertEquals(false, got.get(0));
        assertTrue(got.get(1).toString().contains("404"));
        assertNull(got.get(2));
    }

    @Test
    public void destroyedOwnerGetsNoCallback() throws Exception {
        requestMissingList(true);
        assertTrue(got.isEmpty());
    }
}
