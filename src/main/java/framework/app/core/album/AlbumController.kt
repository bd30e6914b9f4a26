/*
 * Holds image files picked from the system album and shows them in a grid, with a trailing add
 * cell while fewer than maxCount are held. The chained setters give it a host activity, limits, a
 * count listener and a RecyclerView. Tapping the add cell starts a GET_CONTENT pick for result,
 * and the host must pass its own onActivityResult here. That call copies each returned image into
 * a temp file in the app cache, refreshes the grid and reports the new count to the listener.
 */
package framework.app.core.album

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.djartisan.R
import com.soltatro.framework.utils.ImageLoader
import com.soltatro.framework.utils.RecyclerUtil
import com.soltatro.framework.utils.ViewUtils
import java.io.File

/**
 * Picks images from the album into a grid. The grid's last cell, while fewer than the maximum are
 * picked, opens the album; the screen hands the album's answer to [onActivityResult]. Picked
 * images are copied into the app's cache, so that they can be uploaded as files.
 */
class AlbumController {

    /**
     * Needed both to start the picker and to reach the cache directory and content resolver; while
     * it is null, the add cell does nothing and results are ignored.
     */
    private var host: Activity? = null
    private var maxCount = 1
    private var minCount = 0
    private var onCountChange: ((Int) -> Unit)? = null
    private val files = ArrayList<File>()
    private val adapter = GridAdapter()

    fun setActivity(activity: Activity): AlbumController = apply { host = activity }

    fun setMaxCount(count: Int): AlbumController = apply { maxCount = count }

    fun setMinCount(count: Int): AlbumController = apply { minCount = count }

    fun setOnCountChangeListener(listener: (Int) -> Unit): AlbumController = apply { onCountChange = listener }

    fun bindView(recyclerView: RecyclerView, spanCount: Int): AlbumController =
        apply { RecyclerUtil.initGrid(recyclerView, adapter, spanCount) }

    /** The picked files, or null while fewer than the minimum are picked. */
    fun getSelectedFiles(): List<File>? = if (files.size < minCount) null else files

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val activity = host
        // Returns early for another request code, a cancelled pick, missing data or no host
        // activity.
        if (requestCode != REQUEST_ALBUM || resultCode != Activity.RESULT_OK || data == null || activity == null) {
            return
        }
        val clip = data.clipData
        // A multi-select answer arrives in clipData, and a single pick arrives only in data; a
        // null data there yields an empty list.
        val uris = if (clip == null) listOfNotNull(data.data) else (0 until clip.itemCount).map { clip.getItemAt(it).uri }
        // Only free slots are filled: with maxCount 3 and one file held, two of five returned
        // images are copied and the other three are dropped.
        for (uri in uris.take(maxCount - files.size)) {
            val file = File.createTempFile("album", ".jpg", activity.cacheDir)
            activity.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
            files.add(file)
        }
        adapter.notifyDataSetChanged()
        onCountChange?.invoke(files.size)
    }

    private fun openAlbum() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        host?.startActivityForResult(intent, REQUEST_ALBUM)
    }

    private inner class GridAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * With 2 files and maxCount 3 there are 3 cells, the last being the add cell; with 3 files
         * there are still 3 cells and no add cell.
         */
        override fun getItemCount(): Int = if (files.size < maxCount) files.size + 1 else files.size

        /**
         * Type 0 is a picked image; type 1 is the add cell that follows them.
         */
        override fun getItemViewType(position: Int): Int = if (position < files.size) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val cell: View = if (viewType == 0) {
                ImageView(parent.context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
            } else {
                TextView(parent.context).apply {
                    text = "+"
                    textSize = 32f
                    gravity = Gravity.CENTER
                    setOnClickListener { openAlbum() }
                }
            }
            ViewUtils.setBgColor(cell, R.color.c_gray_ebebeb)
            // Each cell's height is a quarter of the screen width whatever spanCount is, while its
            // width fills the grid column.
            val size = parent.resources.displayMetrics.widthPixels / 4
            cell.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size).apply { setMargins(8, 8, 8, 8) }
            return object : RecyclerView.ViewHolder(cell) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (position < files.size) {
                ImageLoader.load(holder.itemView as ImageView, files[position].path)
            }
        }
    }

    private companion object {
        const val REQUEST_ALBUM = 0x0A1B
    }
}
