// Stand-in for the stark SDK's provider adapter: every item is shown by the first registered provider.
package stark.common.basic.adaptermutil;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.List;

/**
 * A BRVAH provider adapter whose items all take the view type of the first provider added. The span count is
 * taken for the callers' sake; they set their own layout managers.
 */
public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {
    private int mItemType;
    private boolean mHasProvider;

    public StkProviderMultiAdapter() {
        super();
    }

    public StkProviderMultiAdapter(int spanCount) {
        super();
    }

    @Override
    public void addItemProvider(BaseItemProvider<T> provider) {
        super.addItemProvider(provider);
        if (!mHasProvider) {
            mHasProvider = true;
            mItemType = provider.getItemViewType();
        }
    }

    @Override
    protected int getItemType(List<? extends T> data, int position) {
        return mItemType;
    }
}
