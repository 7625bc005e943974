/*
 * Plays a payment completion sound through a one-stream SoundPool on the alarm stream, and raises
 * the alarm volume for playback when it is low. Either constructor can write downloaded sound
 * bytes to a cache file, then loads that file or the bundled raw sound and registers the object on
 * the given lifecycle. onStop restores a volume that play raised. onDestroy releases the pool and
 * deletes the cache file, so play belongs before that point.
 */
package jp.elrirel.wallet.presentation.component

import android.content.res.Resources
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import jp.elrirel.toyamakankou.R
import kotlin.math.roundToInt
import app.util.Logger2 as Logger

class PaymentSound : DefaultLifecycleObserver {
    /**
     * Path of the cached copy of the downloaded sound; it is null when no bytes were given or
     * writing failed, and the bundled sound is used then.
     */
    var soundPath: String? = null
    /**
     * Alarm volume from before play raised it; it stays null until play raises the volume.
     */
    var savedVolume: Int? = null
    val audioManager: AudioManager?
    val soundPool: SoundPool
    /**
     * SoundPool loads asynchronously, so this id exists before the sample is ready to play.
     */
    val soundId: Int

    /**
     * Uses the fragment's activity for the cache, the audio service and resources, but observes
     * the fragment's own lifecycle; requireActivity means the fragment must be attached when this
     * runs.
     */
    constructor(fragment: Fragment, bs: ByteArray?) {
        soundPath = bs?.let { saveSoundToCache(fragment.requireActivity(), it) }
        Logger.debug("指定された決済音名のキャッシュファイルパス: ${soundPath ?: "指定なし"}")
        audioManager = ContextCompat.getSystemService(fragment.requireActivity(), AudioManager::class.java)
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_ALARM)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
        soundPool = SoundPool.Builder()
            .setAudioAttributes(audioAttributes)
            .setMaxStreams(1)
            .build()
        // When soundPath is null, the elvis branch loads the bundled R.raw.z_payment_complete.
        this.soundId = soundPath?.let {
            try {
                soundPool.load(it, 1)
            } catch (e: Resources.NotFoundException) {
                soundPool.load(fragment.requireActivity(), R.raw.z_payment_complete, 1)
            }
        } ?: soundPool.load(fragment.requireActivity(), R.raw.z_payment_complete, 1)
        fragment.lifecycle.addObserver(this)
    }

    /**
     * Same steps as the fragment constructor, observing the activity's lifecycle.
     */
    constructor(activity: FragmentActivity, bs: ByteArray?) {
        soundPath = bs?.let { saveSoundToCache(activity, it) }
        Logger.debug("指定された決済音名のキャッシュファイルパス: ${soundPath ?: "指定なし"}")
        audioManager = ContextCompat.getSystemService(activity, AudioManager::class.java)
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_ALARM)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
        soundPool = SoundPool.Builder()
            .setAudioAttributes(audioAttributes)
            .setMaxStreams(1)
            .build()
        this.soundId = soundPath?.let {
            try {
                soundPool.load(it, 1)
            } catch (e: Resources.NotFoundException) {
                soundPool.load(activity, R.raw.z_payment_complete, 1)
            }
        } ?: soundPool.load(activity, R.raw.z_payment_complete, 1)
        activity.lifecycle.addObserver(this)
    }

    /**
     * 決済音を再生する。音量が小さい場合は一時的に引き上げる
     */
    fun play() {
        audioManager?.also {
            if (it.isVolumeFixed) {
                Logger.warn("この機種はisVolumeFixedが有効なので音量を変更できません。")
            } else {
                val alarmStream = AudioManager.STREAM_ALARM
                // The target is 70% of the stream maximum, rounded. With a maximum of 7, 7 * 0.7 =
                // 4.9 rounds to 5, so a current volume of 3 is saved and raised to 5, while a
                // volume of 5 or more is left as it is.
                val endMax = (it.getStreamMaxVolume(alarmStream) * 0.7).roundToInt()
                val currentVolume = it.getStreamVolume(alarmStream)
                Logger.debug("アラーム音量調整 現在の音量=$currentVolume 端末の最大音量=$endMax")
                if (currentVolume < endMax) {
                    Logger.debug("音量が最大の半分未満なので一時的にあげます")
                    savedVolume = currentVolume
                    // Flags 0 changes the volume without showing volume UI or playing a feedback
                    // sound.
                    it.setStreamVolume(alarmStream, endMax, 0)
                }
            }
        }
        // Full left and right volume, priority 0, loop 0 (play once) and normal rate 1.0.
        soundPool.play(soundId, 1.0f, 1.0f, 0, 0, 1.0f)
    }

    override fun onStart(owner: LifecycleOwner) = Unit
    override fun onDestroy(owner: LifecycleOwner) {
        // After release the pool cannot play, so play must not run past this callback.
        soundPool.release()
        soundPath?.apply {
            File(this).delete()
        }
    }

    override fun onCreate(owner: LifecycleOwner) = Unit
    override fun onStop(owner: LifecycleOwner) {
        audioManager?.also {
            // Only a volume saved by play is restored.
            savedVolume?.let { sVolume ->
                Logger.debug("音量を戻します")
                it.setStreamVolume(AudioManager.STREAM_ALARM, sVolume, 0)
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) = Unit
    override fun onPause(owner: LifecycleOwner) = Unit

    companion object {
        /**
         * サーバーよりDLした決済音をキャッシュへ保存し、キャッシュファイルのパスを取得
         */
        @JvmStatic
        fun saveSoundToCache(activity: FragmentActivity, bs: ByteArray): String? {
            var soundFilePath: String? = null
            try {
                // With a null suffix, createTempFile uses ".tmp" and adds a random part to the
                // prefix, so each call makes a new file in the app cache directory.
                val tmpFile = File.createTempFile(
                    "payment_complete_from_server",
                    null,
                    activity.getCacheDir()
                )
                FileOutputStream(tmpFile).apply {
                    write(bs)
                    close()
                }
                soundFilePath = tmpFile.absolutePath
            } catch (ie: IOException) {
                Logger.debug("決済音のDL処理でエラーが発生しました")
            }
            return soundFilePath
        }
    }
}
