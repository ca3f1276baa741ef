// Stand-in for the framework SDK's background helper: runs a request off the main thread, result on the main thread.
package stark.common.basic.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import stark.common.basic.inf.IRetCallback;

public class RxUtil {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static <T> void get(final IRetCallback<T> callback, final Callable<T> request) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                T result = null;
                try {
                    result = request.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final T data = result;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(data);
                    }
                });
            }
        });
    }
}
