/*
 * Supplies typography defaults: LocalTypography is a LocalValues entry whose factory builds a
 * Typography from TypefaceFamily.standard, and mavenProFontFamily groups four Maven Pro font
 * resources through createScope.
 */
package app.theme

import app.support.createScope
import font.z_2
import com.lanvato.fiftytwoweeks.R
import font.TypefaceFamily
import font.TypefaceList
import runtime.LocalValues

object TypographyProvider {
    /**
     * Both properties are built once, in order, when TypographyProvider is first accessed.
     */
    val LocalTypography = LocalValues.create { Typography(TypefaceFamily.standard) }
    /**
     * The regular face passes null and 14 to createScope; the medium, semi-bold and bold faces
     * pass z_2.i, z_2.j and z_2.k with 12.
     */
    val mavenProFontFamily = TypefaceList(
        listOf(
            createScope(R.font.maven_pro_regular, null, 14),
            createScope(R.font.maven_pro_medium, z_2.i, 12),
            createScope(R.font.maven_pro_semi_bold, z_2.j, 12),
            createScope(R.font.maven_pro_bold, z_2.k, 12)
        )
    )

    init {
        // Built without keeping the result
        TypefaceList(
            listOf(
                createScope(R.font.roboto_regular, null, 14),
                createScope(R.font.roboto_medium, z_2.i, 12),
                createScope(R.font.roboto_medium, z_2.j, 12),
                createScope(R.font.roboto_bold, z_2.k, 12)
            )
        )
    }
}
