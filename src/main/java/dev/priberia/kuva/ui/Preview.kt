package dev.priberia.kuva.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import dev.priberia.kuva.core.PreviewHost

/** Shows the camera preview view that [host] holds. */
@Composable
expect fun PlatformPreview(host: PreviewHost, modifier: Modifier = Modifier)
