/*
 * Holds a save result as a public list of Data entries. Data is a non-static inner class, so each
 * entry needs an enclosing SaveImageResponse.
 */
package com.example.cx.psofficialvisitor.api.bean.my;

import com.example.cx.psofficialvisitor.api.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class SaveImageResponse extends BaseBean{
    public List<Data> Data;
    public class Data implements Serializable{
        public String HeadPhotoURL;
        public String UserID;

    }

}
