// Stands in for Material's ShapeAppearanceModel (com.google.android.material.shape.ShapeAppearanceModel), obfuscated as shape.ShapeModel.
package shape

typealias ShapeModel = com.google.android.material.shape.ShapeAppearanceModel
