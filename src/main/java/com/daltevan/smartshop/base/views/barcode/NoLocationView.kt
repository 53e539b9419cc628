/*
 * White layout that loops a bundled promo video and forwards clicks on its two buttons to
 * callbacks set by the host. The host registers handlers through openScanQrCallback and
 * openSettingsClickCallback, and until then clicks do nothing. setPlayPauseVideo lets the host
 * pause the video and later resume it from the saved position.
 */
package com.daltevan.smartshop.base.views.barcode

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.daltevan.smartshop.base.R
import com.daltevan.smartshop.base.databinding.ViewNoLocationBinding
import kotlin.jvm.JvmOverloads

class NoLocationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), View.OnClickListener {

    private val binding = ViewNoLocationBinding.inflate(LayoutInflater.from(context), this)
    private var settingsClickCallback: (() -> Unit)? = null
    private var scanQrCallback: (() -> Unit)? = null
    /**
     * Playback position in milliseconds, saved on pause and used on the next resume. It starts at
     * 0, so a resume before any pause plays from the start.
     */
    private var playbackPosition = DEFAULT_VALUE

    init {
        setBackgroundColor(Color.WHITE) // setting background color to white

        // set video dynamically from code
        val uri =
            Uri.parse("android.resource://" + context.packageName + "/" + R.raw.mercator_promo_video)

        binding.videoView.setVideoURI(uri)
        binding.videoView.requestFocus()
        // Looping is set on the MediaPlayer once it is prepared, because VideoView has no looping
        // setter.
        binding.videoView.setOnPreparedListener { mediaPlayer -> mediaPlayer.isLooping = true }
        binding.videoView.start()

        binding.btnGoToSettings.setOnClickListener(this)
        binding.btnScanQrCode.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Views are compared by identity, and clicks on any other view are ignored.
        when (v) {
            binding.btnGoToSettings -> {
                settingsClickCallback?.invoke()
            }
            binding.btnScanQrCode -> {
                scanQrCallback?.invoke()
            }
        }
    }

    fun openScanQrCallback(callback: () -> Unit) {
        scanQrCallback = callback
    }

    fun openSettingsClickCallback(callback: () -> Unit) {
        settingsClickCallback = callback
    }

    fun setPlayPauseVideo(play: Boolean) {
        if (play) {
            binding.videoView.seekTo(playbackPosition)
            binding.videoView.start()
        } else {
            binding.videoView.pause()
            // The position is read right after pausing, so the next resume continues from that
            // point.
            playbackPosition = binding.videoView.currentPosition
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
