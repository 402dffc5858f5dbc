@file:JvmName("CheckableTint")

package tailgate

import androidx.annotation.DrawableRes
import app.theme2.CheckableTintKt
import com.prireto.incar.controller.views.CheckableImageView

/** The tailgate sheet's form of app.theme2.CheckableTintKt.applyStateTint: tints the icon by the view's state. */
fun CheckableImageView.applyStateTint(@DrawableRes iconRes: Int) = CheckableTintKt.applyStateTint(this, iconRes)
