/*
 * Composable helpers that build a DimenUtils spacer from a Float height or width passed through
 * d_2.
 */
package ui.preview

import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composable
import spacing.DimenUtils

@Composable
fun spacerPreviewHeight(height: Float) =
    DimenUtils.spacer(d_2.h(height))

@Composable
fun spacerPreviewWidth(width: Float) =
    DimenUtils.spacer(d_2.d(width))
