package flc.ast.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.defg.dfg.R;
import com.valtaza.idiom.lib.ui.IdiomCollectFragment;
import com.valtaza.idiom.lib.ui.IdiomDicFragment;
import com.valtaza.idiom.lib.ui.IdiomErrSelPassFragment;
import com.valtaza.idiom.lib.ui.IdiomGuessFragment;
import com.valtaza.idiom.lib.ui.IdiomPageActivity;
import com.valtaza.idiom.lib.ui.IdiomPjSelPassFragment;
import com.valtaza.idiom.lib.ui.IdiomPyFragment;
import com.valtaza.idiom.lib.ui.IdiomRemoveFragment;

import stark.common.basic.base.BaseNoModelFragment;

import v5.FragmentIdiomTabBinding;

/**
 * The idiom page: one entry per idiom page (dictionary, collection and the five games).
 */
public class IdiomFragment extends BaseNoModelFragment<FragmentIdiomTabBinding> {

    @Override
    protected int onCreate() {
        return R.layout.fragment_idiom_tab;
    }

    @Override
    protected void initView() {
        mDataBinding.tvIdiomTabDic.setOnClickListener(this);
        mDataBinding.tvIdiomTabCollect.setOnClickListener(this);
        mDataBinding.tvIdiomTabGuess.setOnClickListener(this);
        mDataBinding.tvIdiomTabPy.setOnClickListener(this);
        mDataBinding.tvIdiomTabRemove.setOnClickListener(this);
        mDataBinding.tvIdiomTabPj.setOnClickListener(this);
        mDataBinding.tvIdiomTabErr.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onClickCallback(View view) {
        Class<? extends Fragment> page = null;
        switch (view.getId()) {
            case R.id.tvIdiomTabDic:
                page = IdiomDicFragment.class;
                break;
            case R.id.tvIdiomTabCollect:
                page = IdiomCollectFragment.class;
                break;
            case R.id.tvIdiomTabGuess:
                page = IdiomGuessFragment.class;
                break;
            case R.id.tvIdiomTabPy:
                page = IdiomPyFragment.class;
                break;
            case R.id.tvIdiomTabRemove:
                page = IdiomRemoveFragment.class;
                break;
            case R.id.tvIdiomTabPj:
                page = IdiomPjSelPassFragment.class;
                break;
            case R.id.tvIdiomTabErr:
                page = IdiomErrSelPassFragment.class;
                break;
        }
        if (page != null) {
            IdiomPageActivity.start(getContext(), page, null);
        }
    }
}
