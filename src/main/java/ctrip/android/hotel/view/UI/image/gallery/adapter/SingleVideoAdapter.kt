/*
 * Supplies a one-cell section for a vlayout DelegateAdapter that shows a single album video.
 * Callers set the AlbumPicture and the click listener before binding. On the first bind that has a
 * picture, the adapter builds one VideoPresenter from the holder, the picture and the listener,
 * and reuses it afterwards. On each bind it also attaches the presenter to the hosting
 * BaseActivity when the context is one. VideoViewHolder looks up the player, cover, icon, loading,
 * progress and text views once, when the holder is created. Every method first offers its call to
 * an ASMUtils handler chosen by key and index, and skips its own body when a handler is returned.
 */
package ctrip.android.hotel.view.UI.image.gallery.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.miderel.patchdispatcher.ASMUtils

import ctrip.android.hotel.contract.R
import ctrip.android.hotel.contract.model.AlbumPicture
import ctrip.android.hotel.framework.BaseActivity
import ctrip.android.hotel.view.UI.image.gallery.ItemClickListener
import ctrip.android.hotel.view.UI.image.gallery.presenter.VideoPresenter
import ctrip.base.ui.videoplayer.player.CTVideoPlayer
import ctrip.base.ui.vlayout.DelegateAdapter
import ctrip.base.ui.vlayout.LayoutHelper
import ctrip.base.ui.vlayout.layout.SingleLayoutHelper

class SingleVideoAdapter(private val context: Context?) : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {
    private var videoClickCallback: ItemClickListener? = null
    private var albumPicture: AlbumPicture? = null
    /**
     * Built once and then kept: a later setAlbumPicture or setVideoItemClickCallback does not
     * reach it, and a newly bound holder is never passed to it.
     */
    private var presenter: VideoPresenter? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (ASMUtils.getInterface("6587c10c8fc29ed30cbca43b15044415", 1) != null) {
            return ASMUtils.getInterface("6587c10c8fc29ed30cbca43b15044415", 1)
                .accessFunc(1, arrayOf(parent, viewType), this) as RecyclerView.ViewHolder
        }
        // attachToRoot is false because RecyclerView attaches the view itself. The layout must
        // hold the ids that VideoViewHolder looks up; any id it lacks leaves that property null.
        val view = LayoutInflater.from(context).inflate(R.layout.hotel_view_single_video_layout, parent, false)
        return VideoViewHolder(view)
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        if (ASMUtils.getInterface("6587c10c8fc29ed30cbca43b15044415", 3) != null) {
            return ASMUtils.getInterface("6587c10c8fc29ed30cbca43b15044415", 3)
                .accessFunc(3, arrayOf<Any>(), this) as LayoutHelper
        }
        // SingleLayoutHelper places one item, which matches the count of one returned by
        // getItemCount.
        return SingleLayoutHelper()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (ASMUtils.getInterface("6587c10c8fc29ed30cbca43b15044415", 4) != null) {
            ASMUtils.getInterface("6587c10c8fc29ed30cbca43b15044415", 4).accessFunc(4, arrayOf(holder, position), this)
            return
        }
        // Binding before setAlbumPicture, or after it was given null, does nothing and leaves
        // presenter unset, so a later bind can still build it.
        val albumPicture = this.albumPicture ?: return
        // The as? cast gives null for any other holder type, and the presenter would then be built
        // with a null holder.
        val viewHolder = holder as? VideoViewHolder
        // Only the first bind that has a picture builds the presenter. For example, if picture A
        // is bound and setAlbumPicture(B) follows, the next bind still uses the presenter that
        // holds A.
        if (presenter == null) {
            presenter = VideoPresenter(viewHolder, albumPicture, videoClickCallback)
        }
        // This runs on every bind, not only the first. It is skipped when the context is null or
        // is not a BaseActivity.
        if (context is BaseActivity) {
            presenter?.bindActivity(context)
        }
    }

    fun setAlbumPicture(albumPicture: AlbumPicture?) {
        if (ASMUtils.getInterface("6587c10c8fc29ed30cbca43b15044415", 5) != null) {
            ASMUtils.getInterface("6587c10c8fc29ed30cbca43b15044415", 5).accessFunc(5, arrayOf<Any?>(albumPicture), this)
            return
        }
        this.albumPicture = albumPicture
    }

    fun setVideoItemClickCallback(videoClickCallback: ItemClickListener) {
        if (ASMUtils.getInterface("6587c10c8fc29ed30cbca43b15044415", 6) != null) {
            ASMUtils.getInterface("6587c10c8fc29ed30cbca43b15044415", 6)
                .accessFunc(6, arrayOf<Any?>(videoClickCallback), this)
            return
        }
        this.videoClickCallback = videoClickCallback
    }

    /**
     * Always reports one row, even while albumPicture is null; that row is then inflated but has
     * no presenter.
     */
    override fun getItemCount(): Int {
        if (ASMUtils.getInterface("6587c10c8fc29ed30cbca43b15044415", 2) != null) {
            return ASMUtils.getInterface("6587c10c8fc29ed30cbca43b15044415", 2).accessFunc(2, arrayOf<Any>(), this) as Int
        }
        return 1
    }

    /**
     * Holds the views of the video cell. Its properties can be read from outside but are set only
     * in init, and their getters route through ASMUtils under the holder's own key.
     */
    inner class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var videoPlayer: CTVideoPlayer? = null
            get() {
                if (ASMUtils.getInterface("657f668ab6391826adf9d816ced1fb8b", 1) != null) {
                    return ASMUtils.getInterface("657f668ab6391826adf9d816ced1fb8b", 1)
                        .accessFunc(1, arrayOf<Any>(), this) as CTVideoPlayer?
                }
                return field
            }
            private set
        private var imageView: ImageView? = null
        var coverImage: ImageView? = null
            get() {
                if (ASMUtils.getInterface("657f668ab6391826adf9d816ced1fb8b", 7) != null) {
                    return ASMUtils.getInterface("657f668ab6391826adf9d816ced1fb8b", 7)
                        .accessFunc(7, arrayOf<Any>(), this) as ImageView?
                }
                return field
            }
            private set
        var playIcon: ImageView? = null
            get() {
                if (ASMUtils.getInterface("657f668ab6391826adf9d816ced1fb8b", 3) != null) {
                    return ASMUtils.getInterface("657f668ab6391826adf9d816ced1fb8b", 3)
                        .accessFunc(3, arrayOf<Any>(), this) as ImageView?
                }
                return field
            }
            private set
        var loadingCover: View? = null
            get() {
                if (ASMUtils.getInterface("657f668ab6391826adf9d816ced1fb8b", 9) != null) {
                    return ASMUtils.getInterface("657f668ab6391826adf9d816ced1fb8b", 9)
                        .accessFunc(9, arrayOf<Any>(), this) as View?
                }
                return field
            }
            private set
        var progressBar: ProgressBar? = null
            get() {
                if (ASMUtils.getInterface("657f668ab6391826adf9d816ced1fb8b", 11) != null) {
                    return ASMUtils.getInterface("657f668ab6391826adf9d816ced1fb8b", 11)
                        .accessFunc(11, arrayOf<Any>(), this) as ProgressBar?
                }
                return field
            }
            private set
        var videoTextView: TextView? = null
            get() {
                if (ASMUtils.getInterface("657f668ab6391826adf9d816ced1fb8b", 13) != null) {
                    return ASMUtils.getInterface("657f668ab6391826adf9d816ced1fb8b", 13)
                        .accessFunc(13, arrayOf<Any>(), this) as TextView?
                }
                return field
            }
            private set
        var totalTimeView: TextView? = null
            get() {
                if (ASMUtils.getInterface("657f668ab6391826adf9d816ced1fb8b", 15) != null) {
                    return ASMUtils.getInterface("657f668ab6391826adf9d816ced1fb8b", 15)
                        .accessFunc(15, arrayOf<Any>(), this) as TextView?
                }
                return field
            }
            private set

        /**
         * Each lookup uses as?, so a missing id or a view of an unexpected class leaves that
         * property null instead of throwing. loadingCover is kept as a plain View and needs no
         * cast.
         */
        init {
            videoPlayer = itemView.findViewById<View>(R.id.sample_room_video_view) as? CTVideoPlayer
            imageView = itemView.findViewById<View>(R.id.sample_room_image_view) as? ImageView
            coverImage = itemView.findViewById<View>(R.id.sample_room_video_cover) as? ImageView
            playIcon = itemView.findViewById<View>(R.id.sample_room_play_icon) as? ImageView
            loadingCover = itemView.findViewById<View>(R.id.sample_room_video_loading_cover)
            progressBar = itemView.findViewById<View>(R.id.sample_room_video_play_progress_bar) as? ProgressBar
            videoTextView = itemView.findViewById<View>(R.id.hotel_official_video_tv) as? TextView
            totalTimeView = itemView.findViewById<View>(R.id.hotel_official_video_total_time) as? TextView
        }
    }
}
