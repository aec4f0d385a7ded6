/*
 * Pairs a merchantName string with a list of OrderDetailsBean.GoodsdataBean entries.
 */
package com.zk.balddeliveryclient.bean.order;

import com.zk.balddeliveryclient.bean.OrderDetailsBean;
import java.util.List;

public class MchOrderDetailBean {

    /**
     * The getter returns this list as stored, so edits made through it change this bean; it is
     * null until set.
     */
    private List<OrderDetailsBean.GoodsdataBean> goodsdataBean;
    private String merchantName;

    public List<OrderDetailsBean.GoodsdataBean> getGoodsdataBean() {
        return goodsdataBean;
    }

    public void setGoodsdataBean(List<OrderDetailsBean.GoodsdataBean> goodsdataBean) {
        this.goodsdataBean = goodsdataBean;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }
}
