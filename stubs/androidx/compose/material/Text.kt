// Stands in for Compose Material's Text (androidx.compose.material, not served): material3's Text
// draws it.
package androidx.compose.material

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    style: TextStyle = LocalTextStyle.current,
) {
    androidx.compose.material3.Text(text = text, modifier = modifier, textAlign = textAlign, style = style)
}
