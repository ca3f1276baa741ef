package stubserver;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import callback.ApiResultCallback;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stark.common.api.StkResApi;
import stark.common.apis.ApiManager;
import stark.common.apis.base.JokeBean;
import stark.common.bean.StkResBean;

/** The clients against the running stub server. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    private final LifecycleOwner owner = new LifecycleOwner() {
        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }
    };
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(owner);

    /** Records the one callback; await() runs the main looper until it came (bounded). */
    static class Result<T> implements ApiResultCallback<T> {
        boolean done;
        boolean success;
        String msg;
        T data;

        @Override
        public void onResult(boolean success, String msg, T data) {
            done = true;
            this.success = success;
            this.msg = msg;
            this.data = data;
        }

        Result<T> await(int tries) throws InterruptedException {
            for (int i = 0; i < tries && !done; i++) {
                shadowOf(getMainLooper()).idle();
                Thread.sleep(20);
            }
            return this;
        }
    }

    @Before
    public void setUp() {
        StubServer.startOnce();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Test
    public void jokesComePageByPageAndEndEmpty() throws Exception {
        Result<List<JokeBean>> first = new Result<>();
        Result<List<JokeBean>> past = new Result<>();
        ApiManager.jokeApi().getNewestJoke(owner, 1, 20, first);
        ApiManager.jokeApi().getNewestJoke(owner, 9, 20, past);
        assertTrue(first.await(250).success);
        assertEquals(20, first.data.size());
        assertTrue(past.await(250).success);
        assertTrue(past.data.isEmpty());
    }

    @Test
    public void contentUrlGoesToStubServerWithItsLinks() throws Exception {
        Result<List<StkResBean>> r = new Result<>();
        StkResApi.getTagResourceList(owner, "http://content.example/api/res/recommend",
                StkResApi.createParamMap(2, 12), r);
        assertTrue(r.await(250).success);
        assertEquals(3, r.data.size());
        assertTrue(r.data.get(0).getThumbUrl().startsWith("http://127.0.0.1:18080/files/"));
    }

    @Test
    public void unknownListFailsWithMessage() throws Exception {
        Result<List<StkResBean>> r = new Result<>();
        StkResApi.getTagResourceList(owner, "http://content.example/api/tag/getTagResourceList/nope",
                StkResApi.createParamMap(1, 12), r);
        assertTrue(r.await(250).done);
        assertFalse(r.success);
        assertTrue(r.msg.contains("404"));
        assertNull(r.data);
    }

    @Test
    public void destroyedOwnerGetsNoCallback() throws Exception {
        Result<List<JokeBean>> r = new Result<>();
        ApiManager.jokeApi().getNewestJoke(owner, 1, 20, r);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        assertFalse(r.await(50).done);
    }
}
