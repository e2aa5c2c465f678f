/*
 * Serves as one callable that is shared by many bound references, with caseId choosing how the
 * argument and the receiver are cast and used. The cases build settings rows, wrap value sources,
 * set composing text and commit a plan switch. Others fill in option lists for select rows, report
 * errors, forward update requests and dispatch a chosen candidate. The last ones look up string
 * resources by name and test whether a list position holds a RowItem. The receiver comes from
 * FunctionReferenceImpl and must have the type each case casts it to, or a ClassCastException is
 * thrown.
 */
package unnamed

import android.util.Pair
import kotlin.jvm.internal.FunctionReferenceImpl
import com.selritor.loginputandroid.R
import com.selritor.loginputandroid.ui.settings.catalog.SettingsRow
import com.selritor.loginputandroid.ui.tab2.InputModeSettings

// Bound callable reference; caseId selects which receiver call is made.
class SettingsRowSelectFunction(
  arity: Int,
  receiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int,
  val caseId: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), ItemListener {
  override fun invoke(p1: Any?): Any? = when (caseId) {
    0  -> (p1 as String).let { id -> (receiver as SettingsRowFactory).createRows(id) }
    1  -> (p1 as ValueSource).let { src -> ValueFlow(receiver as ValueHost, src) }
    2  -> (p1 as String).let { s -> (receiver as InputConnectionFacade).setComposingTextByMode(s); Unit }
    3  -> (p1 as InputModeState).let { mode -> PlanSwitcher(ConfigHolder.current()).commit(mode) }
    4  -> (p1 as SettingsRow).let { row ->
      val b = receiver as InputModeSettings
      // Only Select rows with one of the four known ids get new options, made through copy. All
      // other rows are returned unchanged.
      if (row is SettingsRow.Select) {
        when (row.id) {
          "codeTablePlan" -> {
            // A fixed first entry comes before the built-in plan names, followed by the custom
            // plans. Each option uses the name as both its id and its label.
            val names = listOf("\u4e0d\u4f7f\u7528\u4e3b\u7801\u8868") +
              b.planCatalog().builtInPlanNames(PlanType.CODE_TABLE) +
              b.planCatalog().plans(PlanType.CODE_TABLE).filter { it.origin == PlanSource.CUSTOM }.map { it.name }
            row.copy(options = names.map { SettingsRow.Select.Option(it, it) })
          }
          "fourCode" -> {
            val base = b.resources.getStringArray(R.array.four_code_mode_options_array).toList()
            val codeLength = ConfigHolder.current().codeLength
            val labels = base + listOf(
              b.getString(R.string.four_code_char_input, codeLength),
              b.getString(R.string.four_code_push_input, codeLength),
              b.getString(R.string.four_code_empty_push),
              b.getString(R.string.four_code_empty_direct)
            )
            // The ids are list positions turned into strings. For example, with a three-item base
            // array the four added labels get the ids "3" to "6".
            row.copy(options = labels.mapIndexed { i, s -> SettingsRow.Select.Option(i.toString(), s) })
          }
          "shuangpinPlan" -> {
            val names = b.planCatalog().builtInPlanNames(PlanType.SHUANGPIN) +
              b.planCatalog().plans(PlanType.SHUANGPIN).filter { it.origin == PlanSource.CUSTOM }.map { it.name }
            val options = names.map { SettingsRow.Select.Option(it, it) }
            // When there are no shuangpin plans at all, two placeholder options are used, so the
            // list is never empty.
            row.copy(
              options = if (options.isEmpty()) listOf(
                SettingsRow.Select.Option("_a", "\u2014"),
                SettingsRow.Select.Option("_b", "\u2014")
              ) else options
            )
          }
          "assistPlan" -> {
            val names = listOf("\u4e0d\u4f7f\u7528\u8f85\u7801") +
              b.planCatalog().builtInPlanNames(PlanType.ASSIST) +
              b.planCatalog().plans(PlanType.ASSIST).filter { it.origin == PlanSource.CUSTOM }.map { it.name }
            row.copy(options = names.map { SettingsRow.Select.Option(it, it) })
          }
          else -> row
        }
      } else row
    }
    5  -> (p1 as Throwable).let { e -> (receiver as ErrorSink).report(e); Unit }
    6  -> (p1 as UpdateRequest).let { req -> (receiver as Dispatcher).onFirst(req) }
    7  -> (p1 as UpdateRequest).let { req -> (receiver as Dispatcher).onSecond(req) }
    8  -> (p1 as Number).toInt().let { idx ->
      val controller = receiver as SuggestionController
      // Nothing is dispatched when dataSource holds no CandidateState.
      val imeController = controller.dataSource.get() as CandidateState?
      if (imeController != null) {
        val state = controller.currentState
        // An index past the end of the candidates gives null, so nothing is dispatched. A chosen
        // word is sent together with the state's version.
        val word = state.candidates.getOrNull(idx) as String?
        if (word != null) {
          CandidateEventDispatcher.dispatch(imeController.actionDispatcher, CandidateSelectEvent(state.version, word), null, 6)
        }
      }
      Unit
    }
    9  -> (p1 as String).let { name -> (receiver as SettingsHubFragment).let { f ->
        val res = f.resources
        val pkg = f.requireContext().packageName
        // getIdentifier returns 0 for an unknown name, and that case gives null.
        val resId = res.getIdentifier(name, "string", pkg)
        if (resId != 0) f.getString(resId) else null
      }}
    10 -> (p1 as String).let { name -> (receiver as SettingsPageFragment).let { f ->
        val res = f.resources
        val pkg = f.requireContext().packageName
        val resId = res.getIdentifier(name, "string", pkg)
        if (resId != 0) f.getString(resId) else null
      }}
    else -> (p1 as Number).toInt().let { idx -> (receiver as SettingsPageFragment).let { f ->
        val adapter = f.binding!!.recyclerView.adapter ?: return@let false
        when (adapter) {
          is RowAdapter -> {
            val rows = adapter.items
            // A position outside the rows gives false instead of throwing.
            idx in rows.indices && rows[idx] is RowItem
          }
          is androidx.recyclerview.widget.ConcatAdapter -> {
            // Maps the global position to a child adapter and its local position.
            // ConcatAdapter reads owner, adapter and local position, then frees its lookup slot.
            val pair: Pair<*, Int> = adapter.getWrappedAdapterAndPosition(idx)
            val subAdapter = pair.first
            val subIdx: Int = pair.second
            when {
              // Positions that fall inside a child adapter other than a RowAdapter report false.
              subAdapter !is RowAdapter -> false
              else -> {
                val rows = subAdapter.items
                subIdx in rows.indices && rows[subIdx] is RowItem
              }
            }
          }
          else -> false
        }
      }}
  }
}
