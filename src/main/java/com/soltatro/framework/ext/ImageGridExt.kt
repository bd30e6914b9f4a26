package com.soltatro.framework.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import android.util.TypedValue
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.djartisan.R
import com.app.djartisan.databinding.ItemImageGridBinding
import com.app.djartisan.ui.common.widget.SpacingItemDecoration
import com.drake.brv.BindingAdapter
import com.photolibrary.bean.ImageAttr
import com.soltatro.framework.network.bean.common.FileBean
import com.soltatro.framework.utils.AttachmentUtil
import com.soltatro.framework.utils.ImageLoader
import java.io.File
import java.io.FileOutputStream

/** Where an image grid may take new pictures from; a grid allowing both asks which. */
object ImageSource {
    const val CAMERA = 1
    const val ALBUM = 2
}

/**
 * An image grid of four columns that takes up to [maxNum] pictures: the last cell adds pictures
 * from the camera or the album ([config], or [source] where no config is given), several at once
 * from the album in [mode] 1; a picture's delete mark removes it. The grid's list, [imageList] or a
 * new one, is what BRV's `models` reads; after each change [onChangeListener] gets it and
 * [onCamera] runs. Spacings are in dp.
 */
fun RecyclerView.initImageUpload(
        horizontalSpacing: Int,
        verticalSpacing: Int,
        maxNum: Int,
        mode: Int = 0,
        source: Int = ImageSource.ALBUM,
        config: Int = source,
        imageList: MutableList<ImageAttr>? = null,
        onCamera: (() -> Unit)? = null,
        onChangeListener: ((MutableList<ImageAttr>) -> Unit)? = null
) {
    val images = imageList ?: mutableListOf()
    lateinit var adapter: ImageGridAdapter
    val onChange: () -> Unit = {
        adapter.notifyDataSetChanged()
        onChangeListener?.invoke(images)
        onCamera?.invoke()
    }
    adapter = ImageGridAdapter(maxNum, true, {
        pickImages(context as ComponentActivity, config, mode == 1) {
            images.addAll(it.take(maxNum - images.size))
            onChange()
        }
    }, onChange)
    setupImageGrid(adapter, images, horizontalSpacing, verticalSpacing)
}

/** A read-only grid of four columns showing the uploaded [images]; spacings are in dp. */
fun RecyclerView.initImageShow(horizontalSpacing: Int, verticalSpacing: Int, images: List<FileBean>?, showDelete: Boolean) {
    lateinit var adapter: ImageGridAdapter
    adapter = ImageGridAdapter(0, showDelete, {}, { adapter.notifyDataSetChanged() })
    setupImageGrid(adapter, AttachmentUtil.toAttrList(images), horizontalSpacing, verticalSpacing)
}

private fun RecyclerView.setupImageGrid(adapter: ImageGridAdapter, images: MutableList<ImageAttr>, horizontalSpacing: Int, verticalSpacing: Int) {
    val dp = { value: Int -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt() }
    layoutManager = GridLayoutManager(context, 4)
    while (itemDecorationCount > 0) {
        removeItemDecorationAt(0)
    }
    addItemDecoration(SpacingItemDecoration(4, dp(verticalSpacing), dp(horizontalSpacing)))
    adapter.models = images
    this.adapter = adapter
}

/** The pictures as BRV models, then an add cell while fewer than [maxNum] are there. */
private class ImageGridAdapter(
        private val maxNum: Int,
        private val showDelete: Boolean,
        private val onAdd: () -> Unit,
        private val onChange: () -> Unit
) : BindingAdapter() {

    @Suppress("UNCHECKED_CAST")
    private val images: MutableList<ImageAttr>
        get() = models as MutableList<ImageAttr>

    override fun getItemCount() = images.size + if (images.size < maxNum) 1 else 0

    override fun getItemViewType(position: Int) =
        if (position < images.size) R.layout.item_image_grid else R.layout.item_image_add

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        if (position == images.size) {
            holder.itemView.setOnClickListener { onAdd() }
            return
        }
        val bind = ItemImageGridBinding.bind(holder.itemView)
        ImageLoader.load(bind.img, images[position].url)
        bind.delete.visibleOrGone(showDelete)
        bind.delete.setOnClickListener {
            images.removeAt(holder.adapterPosition)
            onChange()
        }
    }
}

/** Takes pictures from the camera or the album as [source] allows, asking which when both are. */
private fun pickImages(activity: ComponentActivity, source: Int, multiple: Boolean, onPicked: (List<ImageAttr>) -> Unit) {
    val camera = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    val album = Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple)
    val launch = { intent: Intent ->
        var launcher: ActivityResultLauncher<Intent>? = null
        launcher = activity.activityResultRegistry.register("image_grid", ActivityResultContracts.StartActivityForResult()) { result ->
            launcher?.unregister()
            val data = result.data
            if (result.resultCode == Activity.RESULT_OK && data != null) {
                onPicked(readPictures(activity, data))
            }
        }
        launcher.launch(intent)
    }
    when (source) {
        ImageSource.CAMERA -> launch(camera)
        ImageSource.ALBUM -> launch(album)
        else -> AlertDialog.Builder(activity)
            .setItems(arrayOf("拍照", "从相册选择")) { _, which -> launch(if (which == 0) camera else album) }
            .show()
    }
}

/** The pictures of a camera result (its thumbnail) or an album result, each copied to a cache file. */
private fun readPictures(context: Context, data: Intent): List<ImageAttr> {
    val files = mutableListOf<File>()
    @Suppress("DEPRECATION")
    (data.extras?.get("data") as? Bitmap)?.let { photo ->
        val file = File.createTempFile("photo", ".jpg", context.cacheDir)
        FileOutputStream(file).use { photo.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        files.add(file)
    }
    val clip = data.clipData
    val uris = if (clip != null) (0 until clip.itemCount).map { clip.getItemAt(it).uri } else listOfNotNull(data.data)
    for (uri in uris) {
        val file = File.createTempFile("image", ".jpg", context.cacheDir)
        context.contentResolver.openInputStream(uri)?.use { input -> FileOutputStream(file).use { input.copyTo(it) } }
        files.add(file)
    }
    return files.map { ImageAttr(it.path) }
}
