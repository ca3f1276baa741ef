// Stand-in for the framework SDK's result callback.
package stark.common.basic.inf;

public interface IRetCallback<T> {
    void onResult(T data);
}
