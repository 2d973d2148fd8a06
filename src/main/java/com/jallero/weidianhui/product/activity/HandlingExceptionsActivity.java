/*
 * Lets the user report a pickup exception for one order by picking up to four photos, uploading
 * each one and then sending the resulting image URLs with the order id. The order id comes from
 * the launching intent, and the picked images live in imageList, which also backs the grid adapter
 * and is replaced whenever the picker returns. Confirm builds one upload per image, combines them
 * with Observable.zip into a list of URLs, stores that in imageUrls and then calls
 * operatePresenter. The report call ends the screen with RESULT_OK on success. Both network
 * subscriptions go into the base class's mCompositeSubscription.
 */
package com.jallero.weidianhui.product.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.module.http.DataManageWrapper;
import com.jallero.weidianhui.module.http.model.BaseSubscriber;
import com.jallero.weidianhui.product.adapter.ImagePickerAdapter;
import com.jallero.weidianhui.product.base_calss.BaseActivity;
import com.jallero.weidianhui.product.custom_view.MyGridView;
import com.jallero.weidianhui.proto_util.Debug;
import com.jallero.weidianhui.proto_util.GsonUtil;
import com.jallero.weidianhui.proto_util.MyToast;
import com.jallero.weidianhui.response.UpLoadResponse;
import com.jallero.weidianhui.utils.FileUploadHelperReturn;
import com.jallero.weidianhui.utils.GlideImageLoader2;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.FuncN;

/*
*
* 处理取货异常
*
*
*/

public class HandlingExceptionsActivity extends BaseActivity {

    /**
     * Intent extra key for the order id; onCreate reads it as a String, so orderId is null when a
     * caller leaves it out.
     */
    public static final String EX_ORDER_ID = "order_id";
    @BindView(R.id.comm_title)
    TextView commTitle;
    @BindView(R.id.gv_upload_img)
    MyGridView gvUploadImg;

    /**
     * The adapter is built on this same list instance, so it must be changed in place
     * (clear/addAll/add) and followed by notifyDataSetChanged, never reassigned.
     */
    private ArrayList<ImageItem> imageList = new ArrayList<>();
    /**
     * URLs sent with the order id by operatePresenter.
     */
    private List<String> imageUrls = new ArrayList<>();
    private ImagePickerAdapter mAdapter;
    /**
     * Request code for the picker screen; onActivityResult ignores picker results that carry any
     * other code.
     */
    private static final int REQUEST_CODE_CAMERA = 1000;

    private String orderId;
    private DataManageWrapper mDataManageWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handling_exceptions);

        // Binding must come before initView, which uses commTitle and gvUploadImg.
        ButterKnife.bind(this);
        mDataManageWrapper = new DataManageWrapper();
        orderId = getIntent().getStringExtra(EX_ORDER_ID);
        initView();
    }

    private void initView() {
        commTitle.setText("处理取货异常");
        initImagePicker();

        mAdapter = new ImagePickerAdapter(imageList, this);
        gvUploadImg.setAdapter(mAdapter);
        gvUploadImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Tapping any cell opens the picker and passes the current selection under
            // EXTRAS_IMAGES.
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(HandlingExceptionsActivity.this, ImageGridActivity.class);
                intent.putExtra(ImageGridActivity.EXTRAS_IMAGES, imageList);
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
            }
        });
    }

    /**
     * Configures the instance returned by getInstance before the grid can open it: multi-select
     * with a camera button, no cropping, and at most 4 images.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader2());   //设置图片加载器
        imagePicker.setShowCamera(true);                       //显示拍照按钮
        imagePicker.setCrop(false);                            // 不允许裁剪
        imagePicker.setMultiMode(true);                       // 选中模式：多选
        imagePicker.setSaveRectangle(true);                  //保存矩形图片
        imagePicker.setSelectLimit(4);                      //选中最大限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //设置裁剪的类型为矩形
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only picker results count; a null or empty list leaves the previous selection, so a
        // selection can be replaced here but not emptied.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_CAMERA) {
                List<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null && images.size() > 0) {
                    imageList.clear();
                    imageList.addAll(images);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @OnClick({R.id.tv_modify_cancel, R.id.tv_modify_sure, R.id.comm_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_modify_cancel:
                finish();
                break;
            case R.id.tv_modify_sure:
                // At least one image is required before anything is uploaded.
                if (imageList.size() > 0) {
                    commit();
                } else {
                    MyToast.show("请上传图片");
                }
                break;
            case R.id.comm_back:
                finish();
                break;
        }
    }

    private void commit() {
        progress.show();

        // One upload observable per selected image, in imageList order; for example, three images
        // give three observables and zip emits once with three args.
        List<Observable<Object>> observables = new ArrayList<>();
        for (ImageItem item : imageList) {
            observables.add(mDataManageWrapper.handleReportUpload(orderId, new File(item.path)));
        }

        // zip emits only after every upload has produced a value, with args in the same order as
        // the observables, so the URLs line up with imageList. Each result's toString is parsed as
        // JSON into UpLoadResponse. If any single upload errors, the whole zip errors and onError
        // runs instead.
        final Observable<List<String>> zip = Observable.zip(observables, new FuncN<List<String>>() {
            @Override
            public List<String> call(Object... args) {
                List<String> strings = new ArrayList<String>();
                for (Object o : args) {
                    Debug.e(o.toString());
                    String s = o.toString();
                    UpLoadResponse uploadResponse = GsonUtil.convertJson2Object(s, UpLoadResponse.class);
                    strings.add(uploadResponse.getUrl());
                }
                return strings;
            }
        });

        Subscription uploadSubscription = zip.subscribe(new Subscriber<List<String>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The selection is kept, so the user can press confirm again to retry all uploads.
                progress.dismiss();
                MyToast.show("提交失败");
            }

            @Override
            public void onNext(List<String> list) {
                // imageUrls is cleared first, so it holds only the URLs of this batch.
                imageUrls.clear();
                imageUrls.addAll(list);
                // The progress dialog stays up here; operatePresenter shows it again and dismisses
                // it when the report call finishes.
                operatePresenter();
            }
        });
        mCompositeSubscription.add(uploadSubscription);
    }

    /**
     * Single-file variant that goes through FileUploadHelperReturn. On success it appends one
     * ImageItem, with the returned URL in its name field, and the same URL to imageUrls, so both
     * lists grow by one together.
     */
    private void commit(final String orderId, final String path) {
        progress.show();

        FileUploadHelperReturn.uploadFile(orderId, path, this, new FileUploadHelperReturn.UploadResponseCallback() {
            @Override
            public void onSuccess(String imageUrl) {
                progress.dismiss();

                ImageItem imageItem = new ImageItem();
                imageItem.path = path;
                imageItem.name = imageUrl;
                imageList.add(imageItem);
                imageUrls.add(imageUrl);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String errorText) {
                progress.dismiss();
                MyToast.show(errorText);
            }
        });
    }

    private void operatePresenter() {
        progress.show();

        // Success shows a toast, sets RESULT_OK so the caller can refresh, and closes the screen.
        // Failure dismisses progress and stays open.
        Subscription subscribe = mDataManageWrapper.handleReport(orderId, imageUrls)
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void jalleroNext(String response) {
                        MyToast.show("提交成功");
                        progress.dismiss();
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void jalleroError(String errorStr) {
                        progress.dismiss();
                        MyToast.show(errorStr);
                    }
                });
        mCompositeSubscription.add(subscribe);
    }

}
