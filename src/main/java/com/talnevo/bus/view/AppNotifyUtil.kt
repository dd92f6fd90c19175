/*
 * Overlays a full-screen user-agreement and privacy consent panel on an activity's content view,
 * with two rows that open bundled HTML pages through LaunchUtils. Declining removes the panel and
 * ends the process. Accepting stores IS_FIRST as false through SPUtils, opens the main screen and
 * finishes the calling activity. The panel attaches to android.R.id.content, so the activity's
 * content view must already be set.
 */
package com.talnevo.bus.view

import android.app.Activity
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.talnevo.bus.R
import com.talnevo.bus.utils.LaunchUtils
import com.talnevo.bus.utils.SPUtils

import kotlin.system.exitProcess

/**
 * Preference key that is set to false only when the user taps the accept button.
 */
const val IS_FIRST = "is_first"

fun showPrivacyPop(activity: Activity) {
  val rootView = activity.findViewById<ViewGroup>(android.R.id.content)

  // The layout is inflated with no parent, so its size comes from the LayoutParams passed to
  // addView at the end.
  LayoutInflater.from(activity).apply {
    (inflate(R.layout.notify_layout, null) as FrameLayout).apply {
      val tvTitle = findViewById<TextView>(R.id.tv_title)
      val tvContent = findViewById<TextView>(R.id.tv_content)
      val tvCancel = findViewById<TextView>(R.id.tv_cancel)
      val tvOk = findViewById<TextView>(R.id.tv_ok)
      val layoutLink = findViewById<LinearLayout>(R.id.layout_link)

      layoutLink.visibility = View.VISIBLE
      val tvRegisterLink = findViewById<TextView>(R.id.register_protocol)
      val tvPrivacyLink = findViewById<TextView>(R.id.privacy_protocol)

      tvRegisterLink.setOnClickListener {
        LaunchUtils.launchWebView(activity,
          "注册协议",
          "file:///android_asset/register.html")
      }

      tvPrivacyLink.setOnClickListener {
        LaunchUtils.launchWebView(activity,
          "隐私政策",
          "file:///android_asset/privacy.html")
      }

      tvTitle.text = "用户协议和隐私政策"
      tvContent.text = Html.fromHtml("为了更好地保护您的权益，同时根据最新的法律法规及监管政策的要求，" +
        "修订了《隐私政策》向您说明我们将如何规范安全地收集、存储、保护、使用以及对外提供您的信息，" +
        "请您充分了解：<br/>" +
        "<p>1.访问位置信息：为了向您展示公交线路和站点，我们将手机您所用的设备位置信息。</p>" +
        "<p>2.访问本地存储：通过开启本地存储权限，实现将您的本地照片上传到本软件完成修改头像、" +
        "意见反馈等功能。</p>" +
        "<p>3.访问电话：通过获取您的电话状态权限我们记录你的设备识别码（即IMSI或IMEI）进行匿名处理，" +
        "用户统计及安全校验。</p>" +
        "<p>4.未经您的同意，非特殊情况我们不会向第三方主动提供、分享你的信息。</p>" +
        "<p>5.如您同意，请点击“同意”以确认，我们讲严格按照《隐私政策》向您提供服务，" +
        "如点击“取消”，您可能无法使用辛集公交APP提供的服务和产品。" + "</p>" +
        "更多详细信息请阅读完整版。<br/>")

      // Makes any link spans in the HTML content respond to taps.
      tvContent.movementMethod = LinkMovementMethod.getInstance()

      tvCancel.text = "取消"
      tvCancel.setOnClickListener {
        // Inside this apply block, this is the inflated FrameLayout, not the activity;
        // exitProcess(0) then ends the whole process.
        rootView.removeView(this)
        exitProcess(0)
      }

      tvOk.text = "同意"
      tvOk.setOnClickListener {
        // The flag is saved before the panel is removed and the main screen is launched.
        SPUtils.put(IS_FIRST, false)
        rootView.removeView(this)

        LaunchUtils.launchMain(activity)
        // Finishing the calling activity means Back from the main screen does not return to it.
        activity.finish()
      }

      // MATCH_PARENT in both directions makes the panel cover the whole content area, drawn above
      // the views already there.
      rootView.addView(this, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT))
    }
  }
}
