/*
 * Collects feedback as any mix of four toggleable options plus free text and posts it to the
 * server. Each option's click flips its own flag and background, and selecting one hides the
 * warning text. The submit button requires at least one set flag and at least 6 typed characters
 * before submitFeedback builds the payload and sends it.
 */
package com.lo.a.b.page

import android.view.View
import android.widget.Toast
import app.data.ApiClient
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.lo.a.b.R
import com.lo.a.b.base.BaseActivity
import com.lo.a.b.bean.BaseaBean
import com.lo.a.b.databinding.AcFkBinding

class FkActivity: BaseActivity<AcFkBinding>() {

    /**
     * One flag per option; together they drive the backgrounds, the submit check and which option
     * texts submitFeedback includes.
     */
    private var fk1Selected = false
    private var fk2Selected = false
    private var fk3Selected = false
    private var fk4Selected = false

    override fun initViews() {
        binding!!.ivL.setOnClickListener {
            finish()
        }

        binding!!.tvFk1.setOnClickListener {
            if (!fk1Selected) {
                fk1Selected = true
                binding!!.tvFk1.setBackgroundResource(R.drawable.bg_1c7bf2_c22) // 选中状态背景
                binding!!.tvW.visibility = View.GONE  // 隐藏警告文本
            } else {
                // Deselecting does not bring the warning back; it only reappears when submit is
                // pressed with nothing selected.
                fk1Selected = false
                binding!!.tvFk1.setBackgroundResource(R.drawable.bg_b8e2f6ff_c22) // 未选中状态背景
            }
        }

        binding!!.tvFk2.setOnClickListener {
            if (!fk2Selected) {
                fk2Selected = true
                binding!!.tvFk2.setBackgroundResource(R.drawable.bg_1c7bf2_c22)
                binding!!.tvW.visibility = View.GONE
            } else {
                fk2Selected = false
                binding!!.tvFk2.setBackgroundResource(R.drawable.bg_b8e2f6ff_c22)
            }
        }

        binding!!.tvFk3.setOnClickListener {
            if (!fk3Selected) {
                fk3Selected = true
                binding!!.tvFk3.setBackgroundResource(R.drawable.bg_1c7bf2_c22)
                binding!!.tvW.visibility = View.GONE
            } else {
                fk3Selected = false
                binding!!.tvFk3.setBackgroundResource(R.drawable.bg_b8e2f6ff_c22)
            }
        }

        binding!!.tvFk4.setOnClickListener {
            if (!fk4Selected) {
                fk4Selected = true
                binding!!.tvFk4.setBackgroundResource(R.drawable.bg_1c7bf2_c22)
                binding!!.tvW.visibility = View.GONE
            } else {
                fk4Selected = false
                binding!!.tvFk4.setBackgroundResource(R.drawable.bg_b8e2f6ff_c22)
            }
        }

        binding!!.tvBc.setOnClickListener {
            // The option check comes first, so with nothing selected the length rule is never
            // reached.
            if (!fk1Selected && !fk2Selected && !fk3Selected && !fk4Selected) {
                binding!!.tvW.visibility = View.VISIBLE
            } else {
                // Length counts every character of the raw text, spaces included; 5 characters
                // gets the toast, 6 submits.
                if(binding!!.et1.text.length < 6){
                    Toast.makeText(this, "请输入至少6个字符", Toast.LENGTH_SHORT).show()
                  }else{
                    submitFeedback()
                  }
            }
        }
    }

    private fun submitFeedback() {
        // Selected option texts are joined in order 1 to 4 with no separator, then a newline and
        // the typed text; options 1 and 3 labelled A and C with text hello world give "AC\nhello
        // world".
        val selectedOptions = StringBuffer()
        if (fk1Selected) selectedOptions.append(binding!!.tvFk1.text.toString())
        if (fk2Selected) selectedOptions.append(binding!!.tvFk2.text.toString())
        if (fk3Selected) selectedOptions.append(binding!!.tvFk3.text.toString())
        if (fk4Selected) selectedOptions.append(binding!!.tvFk4.text.toString())

        selectedOptions.append("\n").append(binding!!.et1.text.toString())
        val jsonObject = JSONObject()
        // The whole string goes under the single key "content".
        jsonObject["content"]= selectedOptions.toString()
        val apiClient = ApiClient.getInstance()
        apiClient.postJsonObject("api/bus/addFeedback",jsonObject,object : ApiClient.ResultCallback{
            override fun onSuccess(response: String?) {
                // The body is parsed with Gson into BaseaBean; only code 200 confirms and closes
                // the screen, and any other code leaves the form open with no message.
                val data = Gson().fromJson(response,BaseaBean::class.java)
                if (data.code==200){
                    Toast.makeText(this@FkActivity, "提交成功!", Toast.LENGTH_SHORT).show()
                    finish()
                }
            }

            override fun onError(error: String?) {
                // A transport error shows the network toast and keeps the form filled for another
                // attempt.
                Toast.makeText(this@FkActivity, "提交失败，请检查网络", Toast.LENGTH_SHORT).show()
            }

        })
    }
    /**
     * Nothing to load here; all setup happens in initViews.
     */
    override fun initData() {

    }
}
