// Stand-in for the stark SDK's data-binding list adapter: one layout per row, bound through BaseDataBindingHolder.
package stark.common.basic.adapter;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

/**
 * BRVAH creates each row's BaseDataBindingHolder, whose binding comes from DataBindingUtil.bind. The bindings
 * here have no variables, so variableId is not used and subclasses fill the views in convert.
 */
public class BaseDBRVAdapter<T, DB extends ViewDataBinding> extends BaseQuickAdapter<T, BaseDataBindingHolder<DB>> {

    public BaseDBRVAdapter(int layoutId, int variableId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseDataBindingHolder<DB> holder, T item) {
    }
}
