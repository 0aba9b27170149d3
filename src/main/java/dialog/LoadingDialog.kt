package dialog

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/**
 * A small spinning indicator shown while a request or a location fix is under way.
 */
class LoadingDialog(context: Context) : Dialog(context) {
    init {
        setContentView(ProgressBar(context))
        setCancelable(false)
    }
}
