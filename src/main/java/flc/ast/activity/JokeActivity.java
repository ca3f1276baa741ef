/*
 * Shows one joke at a time from a paged joke feed, 20 jokes per request, with Last and Next
 * stepping through a growing in-memory list. page, tmpPos and mJokeList are shared by the loader
 * and the click handlers. Each successful load appends a page and moves tmpPos forward by one.
 * Next asks for another page only when tmpPos sits on the last stored joke, and an empty page
 * wraps the feed back to page 1.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.defg.dfg.R;

import callback.ApiResultCallback;

import flc.ast.BaseAc;

import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.ClipboardUtils;

import stark.common.apis.ApiManager;
import stark.common.apis.base.JokeBean;
import stark.common.basic.utils.StatusBarUtils;

import databinding.JokeActivityBinding;

public class JokeActivity extends BaseAc<JokeActivityBinding> {

    /**
     * Read once in initView. Only 1 and 2 choose a start page and a title; any other value leaves
     * page at 0 and keeps the title set by the layout.
     */
    public static int jokeType;

    private int page;
    private int tmpPos;
    private List<String> mJokeList;


    @Override
    public int onCreate() {
        return R.layout.activity_joke;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mJokeList = new ArrayList<>();
        // -1 means nothing is shown yet, so the first successful load's single increment lands on
        // index 0.
        tmpPos = -1;
        switch (jokeType) {
            case 1:
                page = 7;
                mDataBinding.tvJokeTitle.setText(R.string.hot_joke_title);
                break;
            case 2:
                page = 12;
                mDataBinding.tvJokeTitle.setText(R.string.cool_joke_title);
                break;
        }
        mDataBinding.ivJokeBack.setOnClickListener(this);
        mDataBinding.ivJokeCopy.setOnClickListener(this);
        mDataBinding.tvJokeLast.setOnClickListener(this);
        mDataBinding.tvJokeNext.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getJokeData();
    }

    private void getJokeData() {
        showDialog(getString(R.string.get_data_loading));
        // The loading dialog shown just above is dismissed on every path through this callback.
        ApiManager.jokeApi().getNewestJoke(this, page, 20, new ApiResultCallback() {
            @Override
            public void onResult(boolean success, String msg, Object data) {
                List<JokeBean> list = (List<JokeBean>) data;
                if (success) {
                    if (list == null || list.size() == 0) {
                        // No more jokes: start over from the first page, unless that was empty
                        dismissDialog();
                        if (page == 1) {
                            return;
                        }
                        page = 1;
                        mJokeList.clear();
                        tmpPos = -1;
                        getJokeData();
                        return;
                    }
                    for (JokeBean bean : list) {
                        mJokeList.add(bean.getContent());
                    }
                    // After Next at the end of the list, tmpPos was the old size minus one, so
                    // this single step lands on the first joke of the page just appended.
                    tmpPos++;
                    setJokeContent();
                } else {
                    // On failure the list and the position stay as they were, and the page steps
                    // back so that Next asks for it again.
                    page--;
                    ToastUtils.showShort(msg);
                }
                dismissDialog();
            }
        });
    }

    private void setJokeContent() {
        mDataBinding.tvJokeContent.setText(mJokeList.get(tmpPos));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivJokeBack:
                finish();
                break;
            case R.id.tvJokeLast:
                // tmpPos is -1 before anything has loaded and 0 on the first joke, and both cases
                // show the first-item tip.
                if (tmpPos <= 0) {
                    ToastUtils.showShort(R.string.first_tips);
                } else {
                    tmpPos--;
                    setJokeContent();
                }
                break;
            // Next, Copy and any other id are passed to the base class's onClick.
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvJokeNext:
                // With an empty list tmpPos is -1 and size minus one is also -1, so Next retries
                // the load. For example, after a failed first hot load page is 6, and this raises
                // it back to 7.
                if (tmpPos == mJokeList.size() - 1) {
                    page++;
                    getJokeData();
                } else {
                    tmpPos++;
                    setJokeContent();
                }
                break;
            case R.id.ivJokeCopy:
                // Copies the text currently on screen rather than reading it from mJokeList.
                ClipboardUtils.copyText(mDataBinding.tvJokeContent.getText().toString());
                ToastUtils.showShort(R.string.copy_success);
                break;
        }
    }

    @Override
    public void setStatusBar() {
        StatusBarUtils.with(this)
                .setColor(Color.parseColor("#FFC01D"))
                .init();
        StatusBarUtils.setSystemStatusTextColor(true, this);
    }
}
