/*
 * Settings screen with a slider for the music stream's volume and a row showing whether the camera
 * permission is granted. The slider's range is the stream's maximum, and its position is read back
 * from AudioManager in onResume and after each volume key press. Moving the slider writes the
 * volume back. On API 23 and up, the camera row reflects the current permission and, when the
 * permission is denied, opens this app's system settings page. onResume re-checks it on return.
 */
package com.jallero.weidianhui.product.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.base_calss.BaseActivity;
import com.jallero.weidianhui.proto_util.Dp_Px_Changer;

public class OtherSettingActivity extends BaseActivity {


    /**
     * Last volume read from the music stream, used only to position the slider.
     */
    private int currentVolume;
    private int maxVolume;
    private AudioManager audiomanage;//音量控制的管理
    @BindView(R.id.Toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_camera)
    TextView mTvCamera;
    @BindView(R.id.iv_camera)
    ImageView mIvCamera;
    @BindView(R.id.ll_camera)
    LinearLayout mLlCamera;
    @BindView(R.id.sb_volume)
    SeekBar mSbVolume;
    @BindView(R.id.activity_other_setting)
    LinearLayout mActivityOtherSetting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_setting);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        initToolBar(mToolbar);
        audiomanage = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        //音乐类型的最大音量

        maxVolume = audiomanage.getStreamMaxVolume(AudioManager.STREAM_MUSIC);//获取最大音乐音量
        //声音的进度的最大值
        mSbVolume.setMax(maxVolume);
        mSbVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            //进度发生改变的时候回调的方法
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is not checked, so setProgress calls from onKeyDown and onResume also
                // arrive here and write back the level just read. Flags 0 shows no system volume
                // panel.
                audiomanage.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            }

            //开始滑动触碰的时候回调的方法
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            //停止滑动触碰的时候回调的方法
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                // Both volume keys are consumed and act on STREAM_MUSIC with the system panel and
                // a feedback sound, then the slider follows the new level. Returning true keeps
                // the default key handling from running.
                audiomanage.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);//这里Raise是增加音量
                currentVolume = audiomanage.getStreamVolume(AudioManager.STREAM_MUSIC);
                mSbVolume.setProgress(currentVolume);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audiomanage.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                currentVolume = audiomanage.getStreamVolume(AudioManager.STREAM_MUSIC);
                mSbVolume.setProgress(currentVolume);
                return true;
        }
        // Every other key gets the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume because the volume may have changed while another screen was in
        // front.
        currentVolume = audiomanage.getStreamVolume(AudioManager.STREAM_MUSIC);
        mSbVolume.setProgress(currentVolume);

        // Runtime permissions do not exist below API 23, so the camera row is hidden there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            mLlCamera.setVisibility(View.GONE);
        } else {
            if (ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                // Denied: the row is clickable and shows the arrow icon, with no right padding on
                // the text.
                mLlCamera.setEnabled(true);
                mTvCamera.setPadding(0, 0, 0, 0);
                mTvCamera.setText("已禁止(点击前往设置)");
                mIvCamera.setVisibility(View.VISIBLE);

            } else {
                // Granted: the row is disabled and the icon hidden. A 10dp right padding keeps the
                // text off the edge.
                mLlCamera.setEnabled(false);
                mTvCamera.setText("已开启");
                int padding10dp = Dp_Px_Changer.dipTopx(this, (float) 10);
                mTvCamera.setPadding(0, 0, padding10dp, 0);
                mIvCamera.setVisibility(View.GONE);

            }
        }
    }

    @OnClick(R.id.ll_camera)
    public void onClick() {
        // Opens the app's details page. The returned state shows on the next onResume.
        getAppDetailSettingIntent();
    }

    private void getAppDetailSettingIntent() {
        Intent localIntent = new Intent();
        // NEW_TASK starts the settings page in its own task.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // A package: URI with this app's package name selects this app's details page.
        localIntent.setData(Uri.fromParts("package", getPackageName(), null));

        startActivity(localIntent);
    }
}
