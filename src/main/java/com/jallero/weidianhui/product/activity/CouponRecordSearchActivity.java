/*
 * Lets the user type a keyword and sends it to the write-off history request with a page number
 * and a page size of 10, then shows the returned records in a list with pull-to-refresh and
 * load-more. The keyboard search action and refresh reset page to 1, and load-more increments it.
 * requestApi reads the shared page and keyWord fields. Its success callback sends page 1 results
 * to refreshData, which replaces the list, and later pages to loadMoreData, which appends. An
 * empty page sets noData, which stops load-more until a non-empty first page clears it.
 */
package com.jallero.weidianhui.product.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.module.http.DataManageWrapper;
import com.jallero.weidianhui.module.http.model.BaseSubscriber;
import com.jallero.weidianhui.module.http.model.RetrofitUtil;
import com.jallero.weidianhui.product.adapter.WriterOffAdapter;
import com.jallero.weidianhui.product.base_calss.BaseActivity;
import com.jallero.weidianhui.product.custom_view.MyRecyclerView;
import com.jallero.weidianhui.proto_util.MyToast;
import com.jallero.weidianhui.response.WriterOffResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CouponRecordSearchActivity extends BaseActivity implements XRecyclerView.LoadingListener
{
    @BindView(R.id.rv_data)
    MyRecyclerView mRvDataView;
    @BindView(R.id.tv_number)
    EditText mTvNumber;
    WriterOffAdapter adapter;
    /**
     * Set when a response page holds no records; onLoadMore checks it to stop paging, and only a
     * non-empty first page sets it back to false.
     */
    private boolean noData;
    private WriterOffResponse writerOffResponse;
    /**
     * Backing list shared with the adapter: refreshData clears and refills it and loadMoreData
     * appends to it, so each adapter is built on this same list object.
     */
    private List<WriterOffResponse.WriterOffData> mData=new ArrayList<>();
    /**
     * 1-based page number sent with each request; 1 means a fresh result set, any higher value
     * means the results are appended.
     */
    private int page=1;
    private int page_size=10;
    private String card_code="";
    private String card_name="";
    /**
     * Trimmed text from the input box, kept so that refresh and load-more repeat the same query.
     */
    private String keyWord="";
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_search);
        ButterKnife.bind(this);
        initView();
        // Runs after initView, so the input box is already bound when the keyboard is requested.
        showKeyBoard();
    }

    private void showKeyBoard() {
        // Posted with a 100 ms delay on the input box rather than called at once, so it runs after
        // onCreate has returned, while the window is being shown.
        mTvNumber .postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mTvNumber ,0);
            }
        },100);
    }

    private void initView()
    {
        mRvDataView.setLayoutManager(new LinearLayoutManager(this));
        mRvDataView.setHasFixedSize(true);
        adapter=new WriterOffAdapter(mData);
        mRvDataView.setAdapter(adapter);
        // Paging starts enabled; the end of the results is tracked by noData rather than by
        // setNoMore.
        mRvDataView.setNoMore(false);
        mRvDataView.setLoadingMoreEnabled(true);
        mRvDataView.setLoadingListener(this);
        mTvNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag=false;
                // The unspecified action is accepted as well as search, so an enter key that
                // reports no specific action also searches; any other action returns false and is
                // left to the system.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    String Str = mTvNumber.getText().toString().trim();
                    keyWord=Str;
                    // A new keyword always restarts at page 1, so its results replace the old list
                    // instead of being appended to it.
                    page=1;
                    requestApi();
                    flag=true;
                }
                return flag;
            }
        });
    }

    private boolean isMatch(String str)
    {
        boolean res=false;
        if(TextUtils.isEmpty(str))return res;
        String regex="^\\d*";
        Pattern pattern=Pattern.compile(regex);
        Matcher matcher=pattern.matcher(str);
        res=matcher.matches();
        return res;
    }
    @Override
    protected void statusBarSetting()
    {

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.sgj_theme)
                .init();
    }

    @OnClick({R.id.rl_back,R.id.rl_clear})
    public void onViewClicked(View view)
    {
        switch (view.getId()){
            case R.id.rl_back:
                try {
                    InputMethodManager imm=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    // getCurrentFocus can return null when no view has focus; the try block
                    // catches the resulting exception so finish still runs.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                }catch (Exception e){
                    e.printStackTrace();
                }
                finish();
                break;
            case R.id.rl_clear:
                // Only the input box is emptied; the list and keyWord keep their values until the
                // next search.
                mTvNumber.setText("");
                break;
        }
    }
    private void requestApi(){
        progress.show();
        RetrofitUtil.reset();
        DataManageWrapper Wrapper=new DataManageWrapper(this);
        Wrapper.getWriterOffHistory(page,page_size,keyWord,"")
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void jalleroNext(String obj) {
                        progress.dismiss();
                        dataInput(obj);
                    }

                    @Override
                    public void jalleroError(String errorStr) {
                        progress.dismiss();
                        // On failure, page is rolled back: if loading page 3 fails, page returns
                        // to 2, so the next load-more asks for page 3 again. A failure on page 1
                        // only stops the refresh indicator.
                        if(page==1){
                            mRvDataView.refreshComplete();
                        }else{
                            mRvDataView.loadMoreComplete();
                            page -=1;
                        }
                    }
                });
    }
    private void dataInput(String string){
        if(!TextUtils.isEmpty(string)){
            // An empty response string is ignored; otherwise the JSON is parsed into
            // WriterOffResponse and its record list is taken.
            writerOffResponse= new Gson().fromJson(string, new TypeToken<WriterOffResponse>(){}.getType());
            List<WriterOffResponse.WriterOffData> list=writerOffResponse.getList();
            progress.dismiss();
            // The current page decides the mode: 1 replaces the list, anything greater appends to
            // it.
            if(page==1){
                refreshData(list);
            }else{
                loadMoreData(list);
            }
        }
    }


    /**
     * 功能：加载更多的时候加入所有数据
     * @param list 获取网络数据
     */
    private boolean loadMoreData(List<WriterOffResponse.WriterOffData> list){
        // Returns true when the page was empty, meaning the end of the results has been reached.
        boolean flag=false;
        // The load-more indicator is stopped before either branch runs.
        mRvDataView.loadMoreComplete();
        //没有更多数据，不再刷新
        if (list.size() == 0) {
            noData = true;
            flag=true;
        } else {
            mData.addAll(list);
            adapter.notifyDataSetChanged();
            flag=false;
        }
        return flag;
    }
    /**
     * 刷新数据
     * @param list 网络数据
     */
    private void refreshData(List<WriterOffResponse.WriterOffData> list) {
        // The list is cleared first, so an empty first page shows an empty list and sets noData,
        // which blocks load-more.
        mRvDataView.refreshComplete();
        mData.clear();
        if (list.size() == 0) {
            noData = true;
            adapter.notifyDataSetChanged();
        } else {
            noData = false;
            mData.addAll(list);
            // Non-empty results rebuild the adapter on the same mData list and re-enable
            // load-more, undoing any earlier end-of-data state.
            adapter = new WriterOffAdapter(mData);
            mRvDataView.setAdapter(adapter);
            mRvDataView.setNoMore(false);
            mRvDataView.setLoadingMoreEnabled(true);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads page 1 with the current keyWord.
        page=1;
        requestApi();
    }

    @Override
    public void onLoadMore()
    {
        // Once noData is set, load-more only shows a toast; for example, if page 3 came back
        // empty, page stays at 3 and no request is sent.
        if(noData){
            MyToast.show("没有更多数据");
        }else{
            page +=1;
            requestApi();
        }
    }
}
