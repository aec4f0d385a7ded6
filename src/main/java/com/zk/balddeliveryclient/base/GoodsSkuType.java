/*
 * Classifies a goods spec-type code: "0" means single spec and "1" means multi spec. A null or
 * blank code counts as neither, so both checks return false.
 */
package com.zk.balddeliveryclient.base;

import com.qiniu.android.utils.StringUtils;

/**
 * 商品单规格和多规格
 */
public class GoodsSkuType {

    public static final String SINGLE = "0";
    public static final String MULTI = "1";

    public static boolean isSingle(String type) {
        if (StringUtils.isBlank(type)) {
            return false;
        }
        return SINGLE.equals(type);
    }


    public static boolean isMulti(String type) {
        if (StringUtils.isBlank(type)) {
            return false;
        }
        return MULTI.equals(type);
    }
}
