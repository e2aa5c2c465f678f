/*
 * Downloads a cloud record for a `CloudDetailFragment` and shows it as a scaled-down preview
 * image. On a success result, the bytes are decoded twice. The first pass reads only the size, and
 * the second decodes pixels at a power-of-two sample size. Undecodable data and the `TooLarge`,
 * `NetworkError` and `ServerError` outcomes all end in `fragment.showPreviewProgress()`.
 */
package unnamed

import android.graphics.BitmapFactory
import android.view.View
import com.selritor.loginputandroid.cloud.CloudApi
import com.selritor.loginputandroid.cloud.CloudResult
import com.selritor.loginputandroid.ui.tab4.CloudDetailFragment

class CloudImageLoader(private val fragment: CloudDetailFragment) {

    suspend fun load() {
        val result = CloudApi.downloadTable(fragment.record.recordName, fragment.recordType)

        when (result) {
            is CloudResult.Success -> {
                // 【第一步】先只读取头信息，不加载像素
                val bytes = result.data as ByteArray
                val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)

                val w = options.outWidth
                val h = options.outHeight
                // A failed bounds decode leaves the size non-positive, so data that is not an
                // image stops here.
                if (w <= 0 || h <= 0) {
                    fragment.showPreviewProgress()
                    return
                }

                // 【第二步】计算合适采样率，控制内存上限
                var sampleSize = 1
                // The sample size doubles until the width is at most 2048 and the height at most
                // 800. For example, 5000×600 goes 1 → 2 → 4 and decodes at about 1250×150.
                while (w / sampleSize > 2048 || h / sampleSize > 800) sampleSize *= 2

                // 【第三步】按采样率加载
                val decodeOpts = BitmapFactory.Options().apply { inSampleSize = sampleSize }
                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, decodeOpts)

                if (bitmap != null) {
                    fragment.binding.imagePreview.setImageBitmap(bitmap)
                    // The progress view is hidden only when a bitmap was actually set.
                    fragment.binding.progressPreview.visibility = View.GONE
                } else {
                    fragment.showPreviewProgress()
                }
            }
            is CloudResult.TooLarge,
            is CloudResult.NetworkError,
            is CloudResult.ServerError -> fragment.showPreviewProgress()
        }
    }
}
