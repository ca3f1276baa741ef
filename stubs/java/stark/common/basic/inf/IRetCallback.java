// Stand-in for the stark SDK's result callback.
package stark.common.basic.inf;

public interface IRetCallback<T> {
    void onResult(T data);
}
