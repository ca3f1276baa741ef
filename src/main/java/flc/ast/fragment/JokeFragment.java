/*
 * Joke page that shows one joke at a time from a list filled page by page, 20 jokes per request to
 * the joke API. tmpPos indexes the joke shown in mJokeList, and page is the last page requested.
 * The change button moves tmpPos forward and asks for the next page only when the last loaded joke
 * is on screen; an empty page wraps loading back to page 1. The image buttons open other joke
 * screens, setting JokeActivity.jokeType first where needed, and copy puts the shown text on the
 * clipboard.
 */
package flc.ast.fragment;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.defg.dfg.R;

import callback.ApiResultCallback;

import flc.ast.activity.GuessActivity;
import flc.ast.activity.JokeActivity;
import flc.ast.activity.LoveActivity;

import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.ClipboardUtils;

import stark.common.apis.ApiManager;
import stark.common.apis.base.JokeBean;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

import databinding.FragmentJokeBinding;

public class JokeFragment extends BaseNoModelFragment<FragmentJokeBinding> {

    /**
     * Page of the latest request. It steps back by one on failure and resets to 1 when a page
     * comes back empty.
     */
    private int page;
    /**
     * Starts at -1, which equals size - 1 while the list is empty, so a tap on change before
     * anything has loaded also fetches.
     */
    private int tmpPos;
    /**
     * Every joke loaded since the last reset, across all pages.
     */
    private List<String> mJokeList;

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_joke;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.event5Container);

        mJokeList = new ArrayList<>();
        page = 1;
        tmpPos = -1;
        mDataBinding.ivJokeGuess.setOnClickListener(this);
        mDataBinding.ivJokeHot.setOnClickListener(this);
        mDataBinding.ivJokeCool.setOnClickListener(this);
        mDataBinding.ivJokeLove.setOnClickListener(this);
        mDataBinding.tvJokeChange.setOnClickListener(this);
        mDataBinding.tvJokeCopy.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getJokeData();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvJokeChange) {
            // Example: after page 1 loads 20 jokes, positions 0 to 19 are shown one per tap. At
            // 19, page becomes 2, and the callback appends entries 20 to 39 and shows 20.
            if (tmpPos == mJokeList.size() - 1) {
                page++;
                getJokeData();
            } else {
                tmpPos++;
                setJokeContent();
            }
        } else {
            super.onClick(view);
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivJokeCool:
                //冷笑话
                JokeActivity.jokeType = 2;
                startActivity(JokeActivity.class);
                break;
            case R.id.ivJokeHot:
                //搞笑段子
                JokeActivity.jokeType = 1;
                startActivity(JokeActivity.class);
                break;
            case R.id.ivJokeLove:
                //恋爱笑话
                startActivity(LoveActivity.class);
                break;
            case R.id.tvJokeCopy:
                //复制
                ClipboardUtils.copyText(mDataBinding.tvJokeContent.getText().toString());
                ToastUtils.showShort(R.string.copy_success);
                break;
            case R.id.ivJokeGuess:
                startActivity(GuessActivity.class);
                break;
        }
    }

    private void getJokeData() {
        showDialog(getString(R.string.get_data_loading));
        ApiManager.jokeApi().getNewestJoke(this, page, 20, new ApiResultCallback<List<JokeBean>>() {
            @Override
            public void onResult(boolean success, String msg, List<JokeBean> list) {
                if (success) {
                    // An empty page is taken as the end of the list, so state is reset and loading
                    // starts again from page 1, unless page 1 itself was empty. The loading dialog
                    // is closed first because the new request opens its own.
                    if (list == null || list.size() == 0) {
                        dismissDialog();
                        if (page == 1) {
                            return;
                        }
                        page = 1;
                        mJokeList.clear();
                        tmpPos = -1;
                        getJokeData();
                        return;
                    } else {
                        // Entries are appended, and tmpPos moves from the old last index to the
                        // first new entry.
                        for (JokeBean bean : list) {
                            mJokeList.add(bean.getContent());
                        }
                        tmpPos++;
                        setJokeContent();
                    }
                } else {
                    // The page steps back so that the next change asks for it again.
                    page--;
                    // If the first load fails, page drops to 0. Because tmpPos still equals size -
                    // 1, the next change raises page back to 1 and retries.
                    ToastUtils.showShort(msg);
                }
                // The empty-page branches return before this point, having already dismissed.
                dismissDialog();
            }
        });
    }

    private void setJokeContent() {
        // Callers move tmpPos inside the list before calling, so it is a valid index here.
        String joke = mJokeList.get(tmpPos);
        // Each &nbsp; entity is removed outright, not turned into a space.
        if (joke.contains("&nbsp;")) {
            joke = joke.replace("&nbsp;", "");
        }
        mDataBinding.tvJokeContent.setText(joke);
    }

}
