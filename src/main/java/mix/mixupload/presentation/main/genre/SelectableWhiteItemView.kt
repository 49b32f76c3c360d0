/*
 * Vertical LinearLayout that inflates its own content and treats its first child as a label and
 * its second as a divider whose color marks selection. Callers set text through setTextValue and
 * toggle selected, which recolors the divider at once.
 */
package mix.mixupload.presentation.main.genre

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import mix.mixupload.R
import androidx.core.content.ContextCompat

class SelectableWhiteItemView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attributeSet, defStyleAttr) {

    private lateinit var textView: TextView
    private lateinit var dividerView: View

    // Renamed setter avoids clashing with View.setSelected(boolean)
    @set:JvmName("setIsSelected")
    var selected: Boolean = false
        set(newValue) {
            // The setter uses dividerView, so it must not run before init has bound the children.
            // Selected shows the red color, and unselected shows the primary color.
            field = newValue
            dividerView.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    if (field) {
                        R.color.system_red
                    } else R.color.colorPrimary
                )
            )
        }

    init {
        orientation = VERTICAL
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).apply {
            inflate(R.layout.selectable_white_item_layout, this@SelectableWhiteItemView, true)
            // These casts assume the inflated layout adds the text view first and the divider
            // second, directly into this view.
            textView = getChildAt(0) as TextView
            dividerView = getChildAt(1) as View
        }

        // Runs the setter once so that the divider starts with the unselected color.
        selected = false
    }

    fun setTextValue(value: String?) {
        textView.text = value
    }
}
