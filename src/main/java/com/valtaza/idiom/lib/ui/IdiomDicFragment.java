/*
 * Idiom dictionary screen. The search box, the search icon and a letter index bar all drive
 * queries on IdiomDicAdapter, and tapping a result opens the detail screen. Each text edit or icon
 * tap runs a keyword query on the trimmed text and clears the index bar. Picking a letter runs a
 * first-letter query instead, with position 0 meaning all idioms. The static dispatch methods give
 * holders of a fragment reference a way to reach the private handlers.
 */
package com.valtaza.idiom.lib.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.defg.dfg.R;
import com.valtaza.idiom.lib.model.bean.Idiom;
import com.valtaza.idiom.lib.ui.adapter.IdiomDicAdapter;

import com.valtaza.idiom.lib.databinding.IdiomDicBinding;

import com.valtaza.idiom.lib.model.util.IdiomLetters;

import java.util.Arrays;

import com.chad.library.adapter.base.BaseQuickAdapter;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.view.IndexBar;

public class IdiomDicFragment extends BaseNoModelFragment<IdiomDicBinding> {

    private IdiomDicAdapter mDicAdapter;

    /**
     * Static entry points that forward to the private letter and search handlers of the given
     * fragment.
     */
    public static void dispatchLetterChanged(IdiomDicFragment fragment, int pos, String letter) {
        fragment.handleLetterChanged(pos, letter);
    }

    public static void dispatchSearchClick(IdiomDicFragment fragment, View view) {
        fragment.handleSearchClick(view);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mDataBinding.rvIdiom.setLayoutManager(layoutManager);
        mDicAdapter = new IdiomDicAdapter();
        mDicAdapter.setOnItemClickListener(this);
        mDataBinding.rvIdiom.setAdapter(mDicAdapter);

        // Runs once at setup with whatever text the box holds, so the list is filled before any
        // typing.
        queryByKeyWord();

        mDataBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-queries after every edit, using the whole trimmed text.
                queryByKeyWord();
            }
        });

        mDataBinding.ivSearch.setOnClickListener(new SearchClickListener(this));

        // The bar's letters come from IdiomLetters.LETTERS, so bar position 0 is that array's
        // first entry.
        mDataBinding.indexBar.setLetters(Arrays.asList(IdiomLetters.LETTERS));
        mDataBinding.indexBar.setOnDrawLetterBgListener(new IndexBar.OnDrawLetterBgListener() {
            @Override
            public void onDrawLetterBg(Canvas canvas, RectF rectF, int position, String letter) {
                // Position 0 gets no circle, which matches handleLetterChanged treating 0 as
                // "all".
                if (position == 0) {
                    return;
                }
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setColor(getResources().getColor(R.color.idiom_letter_bg));
                // The radius is half the shorter side, so a 40 by 30 rect gives 15. The centre is
                // drawn 10 px above the rect's middle.
                float radius = Math.min(rectF.width() / 2, rectF.height() / 2);
                canvas.drawCircle(rectF.left + rectF.width() / 2,
                        rectF.top + rectF.height() / 2 - 10, radius, paint);
            }
        });
        mDataBinding.indexBar.setOnLetterChangeListener(new FragmentHolderListener(this));
    }

    private void handleSearchClick(View view) {
        queryByKeyWord();
    }

    private void handleLetterChanged(int pos, String letter) {
        // hard code，默认位置0的时候显示所有
        if (pos == 0) {
            letter = "";
        }
        // An empty letter stands for the show-all case at position 0.
        mDicAdapter.queryByFirstLetter(letter);
    }

    private void queryByKeyWord() {
        String keyword = mDataBinding.etSearch.getText().toString().trim();

        // 按关键字搜索
        mDicAdapter.queryByKeyWord(keyword);

        // Clears the bar so no letter stays selected while the list shows keyword results.
        mDataBinding.indexBar.clearIndex();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_idiom_dic;
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        super.onItemClickCallback(adapter, view, position);
        // The item is taken from mDicAdapter directly, which gives an Idiom without a cast.
        Idiom idiom = mDicAdapter.getItem(position);
        IdiomDetailActivity.start(getContext(), idiom);
    }
}
