/*
 * Gates paid settings behind a subscription check and shows one shared paywall dialog when the
 * check fails. guardOrPrompt answers a one-off check. guardSwitch binds a switch so that any value
 * the config manager refuses to store is undone before the paywall opens. guardSpinner hands the
 * spinner over to a SpinnerListener. Every path that shows the dialog goes through showPaywall,
 * whose subscribe button navigates to the global subscription action, while entitlementProvider is
 * mutable shared state read on each check.
 */
package com.selritor.loginputandroid.util

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.AdapterView
import androidx.annotation.Keep
import com.google.android.material.button.MaterialButton
import com.google.android.material.switchmaterial.SwitchMaterial
import com.selritor.loginputandroid.R
import unnamed.AlertParams
import unnamed.BillingManager
import unnamed.ConfigHolder as ConfigAccess
import unnamed.EntitlementImpl
import unnamed.EntitlementProvider
import unnamed.ExecutorTask
import unnamed.AlertDialogBuilder
import unnamed.BaseFragment
import unnamed.ItemListener
import unnamed.Navigation
import kotlin.reflect.KMutableProperty0 as Property
import unnamed.SpinnerListener

/**
 * 付费门控：集中封装"高级功能"在各设置页上的
 * "未订阅就弹窗拦截 + 引导订阅"逻辑。
 *
 * 约定：
 *  - 订阅状态由 [entitlementProvider] 判定，这里只把"未订阅"场景封装成统一的弹窗交互。
 *  - 被锁的开关：配置写入被拒绝时撤销勾选并弹 Paywall，写入成功则执行 onAllowed。
 */
@Keep
object PaidFeatureGuard {

    /**
     * isSubscribed reads this through an EntitlementImpl cast on every check, so a newly assigned
     * provider takes effect at the next check.
     */
    @Keep
    var entitlementProvider: EntitlementProvider = BillingManager.entitlement

    private val isSubscribed: Boolean get() = (entitlementProvider as EntitlementImpl).isSubscribed()

    /** 若未订阅则弹出 Paywall，返回 false（调用方可据此把控件勾回 false）；已订阅返回 true 且不弹窗。 */
    fun guardOrPrompt(fragment: BaseFragment, onDismissed: ExecutorTask? = null): Boolean {
        // Subscribed callers return at once, so no dialog is built and onDismissed is never run.
        if (isSubscribed) return true
        showPaywall(fragment, onDismissed)
        return false
    }

    /**
     * 把一个 Spinner 挂上"高级档位需订阅"的门控，返回包装后的选择监听器。
     *
     * @param onItemSelected 选择生效后执行的 Fragment 侧副作用。
     * @param originalPosition 目前未使用。
     */
    fun guardSpinner(
        fragment: BaseFragment,
        spinner: AdapterView<*>,
        property: Property<Int>,
        originalPosition: Int,
        onItemSelected: ItemListener
    ): AdapterView.OnItemSelectedListener =
        SpinnerListener(property, onItemSelected, spinner, fragment)


    /**
     * 把一个 Switch 挂上"高级功能需订阅"的门控。
     *  - 状态未变：什么也不做。
     *  - 写配置成功：执行 [onAllowed]。
     *  - 写配置被拒绝：撤销勾选、弹 Paywall。
     */
    fun guardSwitch(
        fragment: BaseFragment,
        material: SwitchMaterial,
        property: Property<Boolean>,
        onAllowed: ExecutorTask? = null
    ) {
        // The switch is synced to the stored value before the listener is attached, so this
        // assignment triggers nothing from this guard.
        material.isChecked = property.get() as Boolean
        material.setOnCheckedChangeListener { _, enable ->
            if (property.get() as Boolean == enable) return@setOnCheckedChangeListener

            // A false return from setConfig is treated as a refused write; any other outcome
            // counts as allowed.
            if (!ConfigAccess.getConfigManager().setConfig(property, enable)) {
                // 拒绝写入（勾选开启却未订阅）：撤销勾选 + 弹 Paywall
                material.setOnCheckedChangeListener(null)
                // Example: the stored value is false, the user turns the switch on and setConfig
                // refuses, so with the listener detached the switch goes back to off without
                // re-entering this callback.
                material.isChecked = !enable
                // The replacement listener handles the next toggle in the same way, again ignoring
                // changes that already match the stored value.
                material.setOnCheckedChangeListener { _, retry ->
                    if (property.get() as Boolean == retry) return@setOnCheckedChangeListener

                    if (!ConfigAccess.getConfigManager().setConfig(property, retry)) {
                        // 拒绝写入（勾选开启却未订阅）：撤销勾选 + 弹 Paywall
                        material.setOnCheckedChangeListener(null)
                        material.isChecked = !retry
                        // A second refusal rebinds from scratch: guardSwitch resyncs the switch
                        // and restores the outer listener in place of this one.
                        guardSwitch(fragment, material, property, onAllowed)
                        showPaywall(fragment)
                    } else {
                        onAllowed?.run()
                    }
                }
                // The paywall opens only after the revert, and with no dismiss callback.
                showPaywall(fragment)
            } else {
                // Runs only after a write that setConfig accepted.
                onAllowed?.run()
            }
        }
    }


    /**
     * "高级功能"统一 Paywall：[R.layout.dialog_premium_paywall]。
     * "订阅"按钮关闭弹窗并跳转订阅页，"稍后"按钮只关闭弹窗。
     */
    private fun showPaywall(fragment: BaseFragment, onDismissed: ExecutorTask? = null) {
        // When the fragment yields no context, nothing is shown and onDismissed is never run.
        val ctx = fragment.getContext() ?: return
        val view = LayoutInflater.from(ctx).inflate(R.layout.dialog_premium_paywall, null)
        val builder = AlertDialogBuilder(ctx)
        val params = builder.params as AlertParams
        params.view = view
        // Fires on every dismissal, including the dismiss calls made by both buttons.
        params.onDismissListener = DialogInterface.OnDismissListener { onDismissed?.run() }
        val dialog = builder.create()
        // 窗口背景透明
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val btnSubscribe = view.findViewById<MaterialButton>(R.id.btnSubscribe)
        val btnLater = view.findViewById<MaterialButton>(R.id.btnLater)

        btnSubscribe.setOnClickListener {
            // The dialog is dismissed before navigating, so onDismissed fires whether or not the
            // navigation then succeeds.
            dialog.dismiss()
            try {
                Navigation.findNavController(fragment).navigate(R.id.action_global_to_subscription, null, null)
            } catch (_: Exception) {
                // 全局 action 不可达时静默
            }
        }
        btnLater.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /** The paywall's "later" button: closes the paywall. */
    @JvmStatic
    fun dismissPaywall(dialog: DialogInterface, view: android.view.View) {
        dialog.dismiss()
    }

    /** The paywall's "subscribe" button: closes the paywall and opens the subscription page. */
    @JvmStatic
    fun handleClick(dialog: androidx.appcompat.app.AlertDialog, fragment: BaseFragment, view: android.view.View) {
        // Mirrors the subscribe button in showPaywall: dismiss first, then navigate, with any
        // navigation exception swallowed.
        dialog.dismiss()
        try {
            Navigation.findNavController(fragment).navigate(R.id.action_global_to_subscription, null, null)
        } catch (_: Exception) {
            // 全局 action 不可达时静默
        }
    }

    /** The paywall was closed: runs what its opener asked for then, if anything. */
    @JvmStatic
    fun handleDismiss(callback: unnamed.Action2?, dialog: DialogInterface) {
        // Only the callback is used, and a null callback makes this a no-op.
        callback?.invoke()
    }
}
