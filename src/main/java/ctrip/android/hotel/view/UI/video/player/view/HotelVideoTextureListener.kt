/*
 * Mirrors TextureView.SurfaceTextureListener with nullable surfaces, so code outside the view can
 * receive its surface events.
 */
package ctrip.android.hotel.view.UI.video.player.view

import android.graphics.SurfaceTexture

/**
 * textureView回调
 */
interface HotelVideoTextureListener {

    fun onSurfaceTextureAvailable(surface: SurfaceTexture?, width: Int, height: Int)

    fun onSurfaceTextureSizeChanged(surface: SurfaceTexture?, width: Int, height: Int)

    /**
     * True lets the TextureView release the SurfaceTexture; false leaves that to the implementer.
     */
    fun onSurfaceTextureDestroyed(surface: SurfaceTexture?): Boolean

    fun onSurfaceTextureUpdated(surface: SurfaceTexture?)
}
