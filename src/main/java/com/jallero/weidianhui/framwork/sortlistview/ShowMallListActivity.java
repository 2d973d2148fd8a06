/*
 * Fetches the store list once, maps each item to a MallInfoResponse and sorts it by name in
 * Chinese collation order. Each row shows name and address. Tapping a row saves that store through
 * storeHelper and closes the screen. mData backs the adapter directly, so it is changed in place
 * and followed by notifyDataSetChanged.
 */
package com.jallero.weidianhui.framwork.sortlistview;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.module.http.DataManageWrapper;
import com.jallero.weidianhui.module.http.model.BaseSubscriber;
import com.jallero.weidianhui.product.base_calss.BaseActivity;
import com.jallero.weidianhui.proto_util.GsonUtil;
import com.jallero.weidianhui.proto_util.MyToast;
import com.jallero.weidianhui.response.MallListResponse;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import rx.Subscription;

/**
 * Picks the current store. The pick is stored under both spellings of each key and returned as
 * RESULT_OK with the caller's "lastPage".
 */
public class ShowMallListActivity extends BaseActivity {

    /**
     * The adapter's backing list. Replacing the reference would detach it from the adapter.
     */
    private final List<MallInfoResponse> mData = new ArrayList<>();
    private ArrayAdapter<MallInfoResponse> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_mall_list);
        initToolBar((Toolbar) findViewById(R.id.Toolbar));
        ListView listView = (ListView) findViewById(R.id.lv_mall);
        mAdapter = new ArrayAdapter<MallInfoResponse>(this, android.R.layout.simple_list_item_2, android.R.id.text1, mData) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // super.getView fills text1 with toString(), so both lines are overwritten here
                // with name and address.
                View view = super.getView(position, convertView, parent);
                ((TextView) view.findViewById(android.R.id.text1)).setText(getItem(position).getMallName());
                ((TextView) view.findViewById(android.R.id.text2)).setText(getItem(position).getAddress());
                return view;
            }
        };
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes mData because the adapter shows that same list in the same
                // order.
                select(mData.get(position));
            }
        });
        requestData();
    }

    private void requestData() {
        // Progress is dismissed in both the success and the error callback.
        progress.show();
        Subscription subscription = new DataManageWrapper(this).getMallList(1, null, Integer.MAX_VALUE).subscribe(new BaseSubscriber<Object>(this) {
            @Override
            public void jalleroNext(String response) {
                progress.dismiss();
                List<MallListResponse.ListBean> list = GsonUtil.convertJson2Object(response, MallListResponse.class).getList();
                // Clearing first makes a repeated load replace rather than append. A null list
                // leaves the screen empty.
                mData.clear();
                if (list != null) {
                    for (MallListResponse.ListBean bean : list) {
                        MallInfoResponse mall = new MallInfoResponse();
                        mall.setMallID(bean.getId());
                        mall.setMallName(bean.getName());
                        mall.setAddress(bean.getAddress());
                        mData.add(mall);
                    }
                }
                // A Chinese-locale collator orders names by that locale's sorting rules instead of
                // raw character codes.
                final Collator collator = Collator.getInstance(Locale.CHINA);
                Collections.sort(mData, new Comparator<MallInfoResponse>() {
                    @Override
                    public int compare(MallInfoResponse o1, MallInfoResponse o2) {
                        // String.valueOf turns a null name into "null", so the comparator never
                        // throws.
                        return collator.compare(String.valueOf(o1.getMallName()), String.valueOf(o2.getMallName()));
                    }
                });
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void jalleroError(String info) {
                progress.dismiss();
                MyToast.show(info);
            }
        });
        // Kept in mCompositeSubscription with the activity's other requests.
        mCompositeSubscription.add(subscription);
    }

    private void select(MallInfoResponse mall) {
        storeHelper.setInteger("mallId", mall.getMallID());
        storeHelper.setInteger("mall_id", mall.getMallID());
        storeHelper.setString("mall_name", mall.getMallName());
        storeHelper.setString("mallName", mall.getMallName());
        storeHelper.setString("storeAddress", mall.getAddress());
        // Echoes the caller's "lastPage" extra back unchanged. It is null if the caller sent none.
        setResult(RESULT_OK, new Intent().putExtra("lastPage", getIntent().getStringExtra("lastPage")));
        finish();
    }
}
