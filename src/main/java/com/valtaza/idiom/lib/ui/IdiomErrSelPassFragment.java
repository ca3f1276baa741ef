/*
 * Level picker for the wrong-character rounds. It supplies the title image and, for each page,
 * loads IdiomErr records through IdiomErrPageRequest, then hands them back as plain objects.
 */
package com.valtaza.idiom.lib.ui;

import com.defg.dfg.R;
import com.valtaza.idiom.lib.model.bean.IdiomErr;
import com.valtaza.idiom.lib.ui.base.BaseSelPassFragment;

import com.valtaza.idiom.lib.model.db.IdiomErrPageRequest;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.inf.IRetCallback;
import stark.common.basic.utils.RxUtil;

/**
 * 歼灭关卡选择界面
 */
public class IdiomErrSelPassFragment extends BaseSelPassFragment {

    @Override
    public int getTitleImgId() {
        return R.drawable.ic_idiom_zc;
    }

    @Override
    public void getPageData(int pageIndex, int pageSize, final IRetCallback<List<Object>> callback) {

        IRetCallback<List<IdiomErr>> retCallback = new IRetCallback<List<IdiomErr>>() {
            @Override
            public void onResult(List<IdiomErr> idiomErrs) {
                // Copied into a List<Object> to fit the callback's type. A null result becomes an
                // empty list, so the callback never receives null.
                List<Object> resList = new ArrayList<>();
                if (idiomErrs != null) {
                    for (IdiomErr tmp : idiomErrs) {
                        resList.add(tmp);
                    }
                }

                callback.onResult(resList);
            }
        };

        // The request takes pageSize first and pageIndex second.
        RxUtil.get(retCallback, new IdiomErrPageRequest(pageSize, pageIndex));
    }
}
