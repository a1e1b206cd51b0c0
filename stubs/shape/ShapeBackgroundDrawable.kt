// Stands in for Material's MaterialShapeDrawable (com.google.android.material.shape.MaterialShapeDrawable), obfuscated as shape.ShapeBackgroundDrawable; setupWithContext is its initializeElevationOverlay.
package shape

import android.content.Context
import com.google.android.material.shape.MaterialShapeDrawable

open class ShapeBackgroundDrawable(shapeModel: ShapeModel) : MaterialShapeDrawable(shapeModel) {

    fun setupWithContext(context: Context?) = initializeElevationOverlay(context)
}
