/*
 * Carries the same row type as the paper-list reply, PostPaperListResponseBean.DataBean, in its
 * Data list, so both replies share one field set and its empty-string defaults.
 */
package com.example.cx.psofficialvisitor.api.bean.test;

import com.example.cx.psofficialvisitor.api.bean.BaseBean;

import java.util.List;

public class PostPaperRecordResponseBean extends BaseBean{

    private List<PostPaperListResponseBean.DataBean> Data;

    public List<PostPaperListResponseBean.DataBean> getData() {
        return Data;
    }

    public void setData(List<PostPaperListResponseBean.DataBean> Data) {
        this.Data = Data;
    }

}
