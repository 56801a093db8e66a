/*
 * Embeds the PreviewView carried by a PreviewHost into Compose through AndroidView.
 */
package dev.priberia.kuva.ui

import android.content.Context
import androidx.camera.view.PreviewView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import dev.priberia.kuva.core.PreviewHost

@Composable
actual fun PlatformPreview(host: PreviewHost, modifier: Modifier) {
    // Remembered per host; the cast throws ClassCastException if native is not a PreviewView.
    val factory = remember(host) { { _: Context -> host.native as PreviewView } }
    AndroidView(factory = factory, modifier = modifier)
}
