/*
 * Full-screen image viewer. It takes a list of image strings and a starting index from the intent,
 * pages through the images with GalleryAdapter, and keeps a 1-based "current/total" counter in
 * step with the visible page. The close icon finishes the activity.
 */
package com.jallero.weidianhui.product.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.adapter.GalleryAdapter;
import com.jallero.weidianhui.product.base_calss.BaseActivity;
import com.jallero.weidianhui.product.custom_view.MyViewPager;
import com.gyf.barlibrary.ImmersionBar;

import java.util.List;

public class GalleryActivity extends BaseActivity {

    @BindView(R.id.ViewPager)
    MyViewPager mViewPager;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.activity_gallery)
    RelativeLayout mActivityGallery;
    @BindView(R.id.tv_indicator)
    TextView indicator;
    /**
     * Comes from the "data" extra and must be present, because its size is read for the counter.
     */
    private List<String> mImageList;
    private int mPosition;
    private int count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void statusBarSetting() {
        // The status bar is made transparent so the images can draw behind it.
        ImmersionBar.with(this).transparentStatusBar().init();
    }

    private void initView() {
        //数据
        mImageList = getIntent().getStringArrayListExtra("data");

        GalleryAdapter mAdapter = new GalleryAdapter(mImageList,this);
        mViewPager.setAdapter(mAdapter);

        // The starting index defaults to 0 and the counter shows it 1-based; for example, position
        // 2 of 5 images gives "3/5".
        mPosition = getIntent().getIntExtra("position",0);
        indicator.setText((mPosition+1)+"/"+mImageList.size());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                indicator.setText((position+1)+"/"+mImageList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Jumps to the starting page without animation; the listener is added first, so
        // onPageSelected also updates the counter when the position changes.
        mViewPager.setCurrentItem(mPosition,false);
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        finish();
    }
}
