/*
 * Shows the license state, lets the user redeem, unregister, open the account view or purchase,
 * and refreshes the license. onCreateView binds the views and registers updateStatus as the
 * license manager's listener. It also wires the swipe and click handlers and may start a refresh
 * when the last one is at least a day old. refreshLicense and performAction both get credentials
 * through readCredentials and launch a coroutine; performAction and a non-forced refresh first set
 * loading. updateStatus redraws every control from loading, the manager's active state and the
 * saved license file.
 */
package com.selritor.loginputandroid.ui.tab1

import android.content.Context
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.google.android.material.textfield.TextInputEditText
import com.selritor.loginputandroid.R
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import unnamed.BaseFragment
import unnamed.CoroutineBuilders
import unnamed.CredentialStore
import unnamed.Function4
import unnamed.LicenseClient
import unnamed.Licensing
import unnamed.LoadInitialCoroutine
import unnamed.MenuDispatcher
import unnamed.OnClickAction
import unnamed.PerformActionCoroutine

class SubscriptionFragment : BaseFragment() {

    lateinit var tvStatus: TextView
    lateinit var tvEndDate: TextView
    lateinit var tvPlanPeriod: TextView
    lateinit var redeemForm: View
    lateinit var loadingOverlay: View
    lateinit var etEmail: TextInputEditText
    lateinit var etCode: TextInputEditText
    lateinit var btnRedeem: Button
    lateinit var btnUnreg: Button
    lateinit var swipeRefresh: SwipeRefreshLayout
    lateinit var tvAccount: TextView
    lateinit var btnPurchase: Button
    /**
     * Set to true before an action or non-forced refresh is launched; while true, updateStatus
     * shows the overlay and disables the buttons, and refreshLicense and performAction return
     * early.
     */
    var loading = false

    fun updateStatus() {
        val entry = Licensing.manager.isActive()
        val hasLicense = entry
        // A missing file gives null text, so the parse below fails inside runCatching and no end
        // date is shown.
        val endDate = File(requireContext().filesDir, "sideload_license.json").takeIf { it.exists() }?.readText()
        val str = endDate
        // license file text → JSON object
        val jsonObj = runCatching { JsonParser.parseString(str).asJsonObject }.getOrNull()
        // A missing key, or an endDate that is not a primitive, gives null.
        val endDateStr = (jsonObj?.get("endDate") as? JsonPrimitive)?.asString

        // A timestamp that matches the pattern is reformatted to the date alone in UTC. One that
        // does not match, such as one with fractional seconds, fails to parse, so its first 10
        // characters (the date part of an ISO timestamp) are shown instead.
        val formattedEnd = endDateStr?.let {
            val fmt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
            fmt.timeZone = TimeZone.getTimeZone("UTC")
            val date: Date? = runCatching { fmt.parse(it) }.getOrNull()
            if (date != null) {
                SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)
            } else {
                it.take(10)
            }
        }

        val hasDate = formattedEnd != null
        // Text fields are editable only when idle and unlicensed, while the buttons depend on
        // loading alone.
        val formActive = !loading && !hasLicense

        tvStatus.setText(if (hasLicense) R.string.subscription_status_active else R.string.subscription_status_inactive)
        tvStatus.setBackgroundResource(if (hasLicense) R.drawable.bg_status_badge_active else R.drawable.bg_status_badge)
        if (hasDate) {
            tvEndDate.visibility = View.VISIBLE
            tvPlanPeriod.visibility = View.GONE
            tvEndDate.text = getString(R.string.sideload_end_date, formattedEnd!!)
        } else {
            tvEndDate.visibility = View.GONE
            tvPlanPeriod.visibility = View.GONE
            tvEndDate.text = ""
        }
        redeemForm.visibility = View.VISIBLE  // always visible
        loadingOverlay.visibility = if (loading) View.VISIBLE else View.GONE
        etEmail.isEnabled = formActive
        etCode.isEnabled = formActive
        btnRedeem.isEnabled = !loading
        btnUnreg.isEnabled = !loading
        btnPurchase.isEnabled = !loading
        // Exactly one of each pair is shown: a license shows unregister and account, and no
        // license shows redeem and purchase.
        btnRedeem.visibility = if (hasLicense) View.GONE else View.VISIBLE
        btnUnreg.visibility = if (hasLicense) View.VISIBLE else View.GONE
        tvAccount.visibility = if (hasLicense) View.VISIBLE else View.GONE
        btnPurchase.visibility = if (hasLicense) View.GONE else View.VISIBLE

        // Pull-to-refresh is offered only while a license is active.
        swipeRefresh.isEnabled = hasLicense

        // Prefill email/code from saved credentials when form is empty.
        val cred = CredentialStore.load(requireContext().filesDir)
        // Runs on every updateStatus call, including listener calls, and only fills empty fields,
        // so typed input is never overwritten.
        if (cred != null) {
            if (etEmail.text.isNullOrEmpty()) etEmail.setText(cred.email)
            if (etCode.text.isNullOrEmpty()) etCode.setText(cred.code)
        }
    }

    /**
     * Refresh license status.
     * force=false: does nothing unless the license is active.
     * force=true: shows a Toast when no credentials are available.
     */
    fun refreshLicense(force: Boolean) {
        // A swipe has already started the spinner, so every early return must stop it.
        if (loading) { swipeRefresh.isRefreshing = false; return }
        val active = Licensing.manager.isActive()
        if (!active && !force) {
            swipeRefresh.isRefreshing = false
            return
        }
        val ctx = requireContext().applicationContext
        val cred = readCredentials(ctx)
        if (cred == null) {
            swipeRefresh.isRefreshing = false
            if (force) Toast.makeText(ctx, R.string.sideload_redeem_failed, Toast.LENGTH_SHORT).show()
            return
        }
        // ANDROID_ID can be null, in which case an empty string is passed on.
        val deviceId = Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        // A forced refresh comes from a swipe, so it skips the overlay and keeps loading false;
        // the running spinner is its only indicator.
        if (!force) {
            loading = true
            updateStatus()
        }
        CoroutineBuilders.launch(
            viewLifecycleOwner.lifecycleScope, null,
            LoadInitialCoroutine(this, ctx, cred, deviceId, null), 3
        )
    }

    /**
     * Each field is trimmed, and a non-empty typed value wins over the saved one. For example, a
     * typed email with a blank code field yields the typed email plus the saved code. If either
     * value is still empty, the result is null.
     */
    fun readCredentials(ctx: Context): Pair<String, String>? {
        val saved = CredentialStore.load(ctx.filesDir)
        val email = etEmail.text?.toString()?.trim().orEmpty().ifEmpty { saved?.email.orEmpty() }
        val code = etCode.text?.toString()?.trim().orEmpty().ifEmpty { saved?.code.orEmpty() }
        if (email.isEmpty() || code.isEmpty()) return null
        return Pair(email, code)
    }

    /** Runs a license action with the entered credentials; actionMsg is shown when they are missing. */
    fun performAction(actionMsg: Int, action: Function4) {
        // Ignored while another action or a swipe refresh is running, so two license operations
        // never overlap.
        if (loading || swipeRefresh.isRefreshing) return
        val ctx = requireContext().applicationContext
        // With no usable credentials, only the toast is shown and loading stays false.
        val cred = readCredentials(ctx) ?: run {
            Toast.makeText(ctx, actionMsg, Toast.LENGTH_SHORT).show()
            return
        }
        val email = cred.first
        val code = cred.second
        val deviceId = Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        // loading is set before updateStatus so the overlay and disabled buttons appear before the
        // coroutine starts.
        loading = true
        updateStatus()
        CoroutineBuilders.launch(
            viewLifecycleOwner.lifecycleScope, null,
            PerformActionCoroutine(this, ctx, actionMsg, action, email, code, deviceId, null), 3
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val root = inflater.inflate(R.layout.fragment_subscription, container, false)
        tvStatus = root.findViewById(R.id.tv_status)
        tvEndDate = root.findViewById(R.id.tv_end_date)
        tvPlanPeriod = root.findViewById(R.id.tv_plan_period)
        redeemForm = root.findViewById(R.id.redeem_form)
        loadingOverlay = root.findViewById(R.id.loading_overlay)
        etEmail = root.findViewById(R.id.et_email)
        etCode = root.findViewById(R.id.et_code)
        tvAccount = root.findViewById(R.id.tv_account)
        btnRedeem = root.findViewById(R.id.btn_redeem)
        btnUnreg = root.findViewById(R.id.btn_unreg)
        btnPurchase = root.findViewById(R.id.btn_purchase)
        swipeRefresh = root.findViewById(R.id.swipe_refresh)
        // From now on, changes in the manager's state redraw the screen through updateStatus.
        Licensing.manager.attach(requireContext()).listener = ::updateStatus
        // The ARGB literal exceeds Int.MAX_VALUE, so it is a Long and must be converted.
        swipeRefresh.setColorSchemeColors(0xFFD4AF37.toInt())
        swipeRefresh.setOnRefreshListener { refreshLicense(true) }
        btnRedeem.setOnClickListener(OnClickAction(this, 0))
        btnUnreg.setOnClickListener(OnClickAction(this, 1))
        tvAccount.setOnClickListener(OnClickAction(this, 2))
        btnPurchase.setOnClickListener(OnClickAction(this, 3))
        // Renders the current state before any refresh result arrives.
        updateStatus()

        // 自动刷新：每24小时
        val ctx = requireContext().applicationContext
        // 86_400_000 ms is 24 hours. The check runs only when the view is created, not on a timer.
        // Because it is not forced, it does nothing without an active license.
        if (System.currentTimeMillis() - LicenseClient.readLastRefresh(ctx.filesDir)
            >= 86_400_000L
        ) {
            refreshLicense(force = false)
        }

        // Tied to the view's lifecycle, so the menu provider is removed with the view.
        requireActivity().addMenuProvider(MenuDispatcher(5, this), viewLifecycleOwner)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the listener so the manager stops calling updateStatus after the view is
        // destroyed.
        Licensing.manager.attach(requireContext()).listener = null
    }
}
