package dialog

import android.app.Activity
import android.app.AlertDialog

/**
 * Explains why a permission is asked for; confirm lets the caller request it, cancel reports
 * back.
 */
class PermissionDialog(activity: Activity, title: String, message: String, callback: Callback) {

    interface Callback {
        fun onConfirm()
        fun onCancel()
    }

    private val dialog: AlertDialog = AlertDialog.Builder(activity)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton("去授权") { _, _ -> callback.onConfirm() }
        .setNegativeButton("取消") { _, _ -> callback.onCancel() }
        .create()

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()
}
