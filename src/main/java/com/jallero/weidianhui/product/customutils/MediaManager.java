/*
 * Plays notification sounds one after another through a single shared MediaPlayer. startPlay
 * appends a sound type to a synchronized queue. If nothing is playing, it starts the entry at
 * sCurrentIndex and installs a completion listener that steps through the rest of the queue. The
 * player and AudioManager are created lazily in getMediaPlayer, and play relies on mAudioManager
 * already being set, so getMediaPlayer must run first.
 */
package com.jallero.weidianhui.product.customutils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import com.jallero.weidianhui.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MediaManager {

    private static final int SOUND_TYPE_NEW = 1; //新订单
    private static final int SOUND_TYPE_REMIND = 2; //订单催办
    private static final int SOUND_TYPE_RETURN = 3; //申请退单
    private static final int SOUND_TYPE_AUTO = 4;


    private static volatile MediaPlayer sMediaPlayer = null;
    private static AudioManager mAudioManager;
    private static int max = 0;
    private static int[] resIds = {R.raw.sound_1, R.raw.sound_2, R.raw.sound_3
            , R.raw.sound_4, R.raw.sound_5, R.raw.sound_6, R.raw.sound_7};

    private static int sCurrentIndex = 0;
    private static List<Integer> sVoicePlayList = Collections.synchronizedList(new ArrayList<Integer>());

    private MediaManager() {
    }

    private static MediaPlayer getMediaPlayer(Context context) {
        if (sMediaPlayer == null) {
            synchronized (MediaManager.class) {
                if (sMediaPlayer == null) {
                    sMediaPlayer = new MediaPlayer();

                    //获取系统音量
                    mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                    max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                }
            }
        }

        return sMediaPlayer;
    }

    public static void startPlay(int soundType, final Context context) throws IOException {
        // Sound types are 1-based: type 7 plays resIds[6], while type 8 returns without queueing.
        if (soundType > resIds.length)
            return;

        final MediaPlayer mediaPlayer = getMediaPlayer(context);

        sVoicePlayList.add(soundType);
        if (!mediaPlayer.isPlaying()) {
            // The index is 0 whenever the queue has been drained, so an idle player starts with
            // the sound just added.
            Integer currentSoundType = sVoicePlayList.get(sCurrentIndex);
            play(currentSoundType, context);

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Example: with queue [1, 3] and index 0, the first completion moves to index
                    // 1 and plays type 3. The next completion sees 1 >= 1, resets the index to 0
                    // and empties the queue.
                    if (sCurrentIndex >= sVoicePlayList.size() - 1) {
                        sCurrentIndex = 0;
                        sVoicePlayList.clear();
                    } else {
                        sCurrentIndex++;

                        Integer currentSoundType = sVoicePlayList.get(sCurrentIndex);
                        try {
                            play(currentSoundType, context);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

        }
    }

    private static void play(int soundType, Context context) throws IOException {
        // Raises the music stream to its maximum before every sound, using the max read when the
        // player was created.
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0);
        MediaPlayer mediaPlayer = getMediaPlayer(context);
        // reset returns the player to the idle state, which setDataSource needs after an earlier
        // sound.
        mediaPlayer.reset();

        mediaPlayer.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + resIds[soundType - 1]));
        // prepare is synchronous, so the calling thread waits until the raw resource is ready to
        // play.
        mediaPlayer.prepare();
        mediaPlayer.start();
    }
}
