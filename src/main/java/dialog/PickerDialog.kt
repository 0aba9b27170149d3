package dialog

import android.app.Activity
import android.app.AlertDialog

/**
 * Offers 编辑 or 清除 for one saved place; showAt sets which place (type and position) the choice
 * is reported for.
 */
class PickerDialog(activity: Activity, listener: OnPickListener) {

    interface OnPickListener {
        fun onEdit(type: Int, position: Int)
        fun onClear(type: Int, position: Int)
    }

    private var type = 0
    private var position = 0

    private val dialog: AlertDialog = AlertDialog.Builder(activity)
        .setItems(arrayOf("编辑", "清除")) { _, which ->
            if (which == 0) listener.onEdit(type, position) else listener.onClear(type, position)
        }
        .setNegativeButton("取消", null)
        .create()

    fun show() = dialog.show()

    fun showAt(type: Int, position: Int) {
        this.type = type
        this.position = position
        dialog.show()
    }
}
