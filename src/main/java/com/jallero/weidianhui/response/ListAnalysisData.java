/*
 * Serves three strings as AnalysisData columns: data1 as column 2, data2 as column 3 and data3 as
 * column 4.
 */
package com.jallero.weidianhui.response;

import com.jallero.weidianhui.product.activity.ListAnalysisActivity;

public class ListAnalysisData implements ListAnalysisActivity.AnalysisData {
    private String data1;
    private String data2;
    private String data3;

    public ListAnalysisData(String data1, String data2, String data3) {
        this.data1 = data1;
        this.data2 = data2;
        this.data3 = data3;
    }

    public ListAnalysisData() {

    }


    @Override
    public String getColumn2() {
        // A null data1, as the no-argument constructor leaves it, yields a fixed fallback string,
        // while columns 3 and 4 return null as is.
        return data1==null?"加多宝":data1;
    }

    @Override
    public String getColumn3() {
        return data2;
    }

    @Override
    public String getColumn4() {
        return data3;
    }
}
