/*
 * Shows a certificate named by intent extras and lets the user save it. The activity reads the
 * "type" and "link" extras and passes them, with itself as the Context, to
 * CertificatePreviewScreen inside a Scaffold. The screen chooses its path from the link. A data
 * URL is decoded at once. Any other link is downloaded on the IO dispatcher into the cache
 * directory, and firstPdfPage renders that file's first page to a Bitmap. Three remembered values
 * hold the zoom and pan: the gesture handler writes them and the image's graphics layer reads
 * them.
 */
package com.dalvitor.pythiangames.activity

import android.os.Bundle
import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import com.dalvitor.pythiangames.utils.decodeBase64Bitmap
import java.io.File
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dalvitor.pythiangames.ui.theme.EmarathonTheme
import com.google.accompanist.systemuicontroller.rememberSystemUiController

class CertificatePreviewActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "type" falls back to "PDF". A missing "link" becomes empty, which is not a
        // data URL, so it takes the download path, where URL parsing fails and the screen ends on
        // its error text.
        val type = intent.getStringExtra("type") ?: "PDF"
        val link = intent.getStringExtra("link") ?: ""
        setContent {
            val systemUiController = rememberSystemUiController()
            systemUiController.setSystemBarsColor(Color.White)
            EmarathonTheme() {
                Scaffold(
                    modifier = Modifier.fillMaxSize(),
                    topBar = {
                        Box(
                            modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // The top bar's only action closes this activity and returns to the
                            // previous screen.
                            TextButton(
                                onClick = {
                                    finish()
                                }
                            ) {
                                Text("Back")
                            }
                        }
                    }
                ) { contentPadding ->
                    CertificatePreviewScreen(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(contentPadding),
                        type = type,
                        link = link,
                        certificatePreviewActivity = this
                    )
                }
            }
        }
    }
}

/**
 * The certificate, an image from a data URL or the first page of a PDF link, with pinch zoom
 * (1-5x) and pan (ZoomPanGesture), and a button that saves it to Downloads (LogoutClickAction 1
 * for the image, 2 for the PDF file).
 */
@Composable
fun CertificatePreviewScreen(modifier: Modifier, type: String, link: String, certificatePreviewActivity: Context) {
    // Zoom and pan are not keyed on link, so they carry over when the link changes. They start at
    // 1x with no offset.
    val scale = remember { mutableStateOf(1f) }
    val offsetX = remember { mutableStateOf(0f) }
    val offsetY = remember { mutableStateOf(0f) }
    val isImage = link.startsWith("data:")
    val pdfFile = remember(link) { mutableStateOf<File?>(null) }
    // Keyed on link, so a new link resets the file, the bitmap and the loading flag. An image is
    // decoded during composition itself.
    val bitmap = remember(link) { mutableStateOf(if (isImage) decodeBase64Bitmap(link) else null) }
    // A PDF loads until its first page is rendered or the download or the render fails.
    val isLoading = remember(link) { mutableStateOf(!isImage) }
    if (!isImage) {
        // Keyed on link, so a changed link cancels the running download and starts another.
        LaunchedEffect(link) {
            withContext(Dispatchers.IO) {
                runCatching {
                    // The name is fixed, so each download overwrites the previous certificate.
                    val file = File(certificatePreviewActivity.cacheDir, "certificate.pdf")
                    // The use calls close both streams even when the copy throws.
                    URL(link).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                    // Set before rendering, so a file that downloads but fails to render still
                    // enables Download.
                    pdfFile.value = file
                    bitmap.value = firstPdfPage(file)
                }
                // Outside runCatching, so loading ends after success or after any failure, which
                // is swallowed.
                isLoading.value = false
            }
        }
    }
    Column(modifier = modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        // weight(1f) gives the preview the height left over after the button.
        Box(
            modifier = Modifier.weight(1f).fillMaxWidth()
                .pointerInput(Unit) { detectTransformGestures(onGesture = ZoomPanGesture(scale, offsetX, offsetY) as (Offset, Offset, Float, Float) -> Unit) },
            contentAlignment = Alignment.Center
        ) {
            val image = bitmap.value
            // An image link starts with isLoading false, so a failed decode shows the error text
            // at once.
            if (image == null) Text(if (isLoading.value) "Loading certificate" else "The certificate can't be shown")
            else Image(
                image.asImageBitmap(), contentDescription = "Certificate",
                modifier = Modifier.graphicsLayer(scaleX = scale.value, scaleY = scale.value, translationX = offsetX.value, translationY = offsetY.value)
            )
        }
        // For an image, the data URL itself goes on with the fixed extension "png". For a PDF, the
        // cached file and the type extra go on instead.
        Button(
            onClick = {
                if (isImage) LogoutClickAction(certificatePreviewActivity, link, "png", 1)()
                else pdfFile.value?.let { LogoutClickAction(certificatePreviewActivity, it, type, 2)() }
            },
            enabled = bitmap.value != null || pdfFile.value != null,
            modifier = Modifier.padding(16.dp)
        ) { Text("Download") }
    }
}

/**
 * Renders page 0 at one pixel per point. The renderer and the page are closed by use, and any
 * exception reaches the caller's runCatching.
 */
private fun firstPdfPage(file: File): Bitmap =
    PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)).use { renderer ->
        renderer.openPage(0).use { page ->
            Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888).also {
                // PdfRenderer draws only the page content, so the bitmap is cleared to white
                // first. Without this, blank areas would stay transparent.
                it.eraseColor(android.graphics.Color.WHITE)
                page.render(it, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            }
        }
    }

/** The parts of a gesture's pan offset, for ZoomPanGesture (Java can't call Offset's members). */
fun panX(pan: Any): Float = (pan as Offset).x

/**
 * Like panX, it throws ClassCastException for anything but an Offset.
 */
fun panY(pan: Any): Float = (pan as Offset).y
