/*
 * Supplies the pass-selection list for this game: each page request is fetched through RxUtil with
 * IdiomPjSelPassRequest, and the IdiomPj results are copied into a List<Object> for the base
 * fragment's callback.
 */
package com.valtaza.idiom.lib.ui;

import com.defg.dfg.R;
import com.valtaza.idiom.lib.model.bean.IdiomPj;
import com.valtaza.idiom.lib.ui.base.BaseSelPassFragment;

import com.valtaza.idiom.lib.model.db.IdiomPjSelPassRequest;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.inf.IRetCallback;
import stark.common.basic.utils.RxUtil;

public class IdiomPjSelPassFragment extends BaseSelPassFragment {
    @Override
    public void getPageData(int pageIndex, int pageSize, IRetCallback<List<Object>> callback) {
        RxUtil.get(new IRetCallback<List<IdiomPj>>() {
            @Override
            public void onResult(List<IdiomPj> data) {
                List<Object> resultData = new ArrayList<>();
                // A null result still yields an empty list, so the callback always receives a
                // non-null list.
                if (data != null) {
                    for (IdiomPj d : data) {
                        resultData.add(d);
                    }
                }
                callback.onResult(resultData);
            }
        }, new IdiomPjSelPassRequest(pageSize, pageIndex));
    }

    @Override
    public int getTitleImgId() {
        return R.drawable.ic_idiom_pp;
    }
}
