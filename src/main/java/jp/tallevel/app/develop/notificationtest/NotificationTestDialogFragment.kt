/*
 * Builds a developer dialog that posts a test notification from a typed title, body and URL
 * scheme. onCreateDialog inflates the binding, prefills the scheme field and wires the button to
 * testNotify. testNotify reads the fields, registers the notification channel on Android O and
 * later, and wraps the main activity intent in a PendingIntent, with the scheme as its data when
 * one is given. It then posts the notification. The binding is assigned in onCreateDialog, so
 * testNotify can only run after the dialog exists.
 */
package jp.tallevel.app.develop.notificationtest

import android.app.Dialog
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.app.NotificationCompat
import androidx.databinding.DataBindingUtil

import jp.tallevel.app.R
import jp.tallevel.app.databinding.DevelopFragmentNotificationTestBinding
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.toolkit.UrlSchemeUtil
import jp.tallevel.util.setOnDebounceClickListener

import kotlin.random.Random

class NotificationTestDialogFragment : AppCompatDialogFragment() {
  companion object {
    fun newInstance(): NotificationTestDialogFragment {
      return NotificationTestDialogFragment()
    }
  }

  /**
   * Set once per dialog creation; testNotify reads the three text fields from it.
   */
  private lateinit var binding: DevelopFragmentNotificationTestBinding

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    val inflater = LayoutInflater.from(dialog.context)
    DataBindingUtil.inflate<DevelopFragmentNotificationTestBinding>(inflater, R.layout.develop_fragment_notification_test, null, false).run {
      binding = this

      schemeLayout.editText?.setText(UrlSchemeUtil.getSchemeWithSlashes())

      button.setOnDebounceClickListener { testNotify() }

      dialog.setContentView(root)
    }
    return dialog
  }

  private fun testNotify() {
    // A detached fragment has no context, so the tap is ignored.
    val context = this.context ?: return
    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    val title = binding.titleLayout.editText?.text?.toString()
    val body = binding.bodyLayout.editText?.text?.toString()
    // Trimmed so that whitespace-only input counts as blank below and adds no data to the intent.
    val uriStr = binding.schemeLayout.editText?.text.toString().trim()

    // Notification Channelを作成
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // The id must match the one given to the builder below, or the notification targets a
      // channel that was never created.
      val channel = NotificationChannel(
          getString(R.string.notification_channel_1_id),
          getString(R.string.notification_channel_1_name),
          NotificationManager.IMPORTANCE_DEFAULT
      )
      channel.enableLights(true)
      channel.enableVibration(true)
      manager.createNotificationChannel(channel)
    }

    // Intent生成
    val intent = MGReBaseApplication.instance.activityLocator.mainActivityIntent.let {
      if (uriStr.isNotBlank()) {
        try {
          // If parsing throws, only a toast is shown and the intent still opens the main activity
          // without data.
          it.data = Uri.parse(uriStr)
        } catch (e: Exception) {
          Toast.makeText(context, "given invalid scheme: $uriStr", Toast.LENGTH_LONG).show()
        }
      }
      // FLAG_IMMUTABLE keeps the wrapped intent unchanged by whoever fires it; every tap uses
      // request code 100.
      return@let PendingIntent.getActivity(context, 100, it, PendingIntent.FLAG_IMMUTABLE)
    }

    val builder = NotificationCompat.Builder(context, getString(R.string.notification_channel_1_id))
    builder.setContentTitle(title)
    builder.setContentText(body + "\n\n" + uriStr)
    builder.setSmallIcon(R.drawable.notify)
    builder.setContentIntent(intent)
    builder.setAutoCancel(true)
    val notification: Notification = builder.build()

    // A random id makes each tap post a separate notification instead of replacing the last one.
    manager.notify(Random.nextInt(), notification)
  }

}
