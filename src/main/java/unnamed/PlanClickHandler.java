/*
 * An item-click callback for a plan list that either switches the input mode to the named plan or
 * deletes it, choosing by a mode fixed at construction. Both paths look the plan up by its
 * DictionaryResource type and name, report outcomes as short toasts, and dismiss the given dialog.
 * Applying resolves an effect through the settings' PlanSwitcher and may load a code table file.
 * Deleting may open a confirmation dialog whose positive button hands the entry to a
 * DialogActionListener.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.selritor.loginputandroid.R;
import com.selritor.loginputandroid.ui.tab2.InputModeSettings;

// mode 0 applies the chosen plan, mode 1 deletes it
public final class PlanClickHandler implements ItemListener {
    public final int mode;
    public final DialogInterface dialog;
    public final InputModeSettings settings;
    public final DictionaryResource type;

    /**
     * Argument order selects the mode: dialog first gives mode 1, delete.
     */
    public PlanClickHandler(DialogInterface dialog, InputModeSettings settings, DictionaryResource type) {
        this.mode = 1;
        this.dialog = dialog;
        this.settings = settings;
        this.type = type;
    }

    /**
     * Settings first gives mode 0, apply.
     */
    public PlanClickHandler(InputModeSettings settings, DictionaryResource type, DialogInterface dialog) {
        this.mode = 0;
        this.settings = settings;
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object name) {
        switch (this.mode) {
            case 0: {
                String name2 = (String) name;
                InputModeSettings settings = this.settings;
                DictionaryResource type = this.type;
                // The state before the change goes to the resolver together with the new plan, or
                // into PlanUpdateFailed when no plan is found.
                InputModeState before = InputModeSettings.currentModeState();
                PlanEntry entry = settings.resolvePlan(type, name2);
                Effect effect;
                if (entry == null) {
                    effect = new PlanUpdateFailed(before, PlanCommitError.MISSING_PLAN);
                } else {
                    PlanSwitcher resolver = settings.modeResolver.getValue();
                    Plan plan = new Plan(entry);
                    effect = resolver.resolve(before, plan);
                }
                if (effect instanceof NoOpEffect) {
                    // nothing to apply
                } else if (effect instanceof PlanUpdateFailed) {
                    int messageResId;
                    // Reason ordinal 0 shows the plan-not-found text and 1 the update-failed text.
                    switch (((PlanUpdateFailed) effect).reason.ordinal()) {
                        case 0:
                            messageResId = R.string.plan_not_found;
                            break;
                        case 1:
                            messageResId = R.string.unable_to_update_selected_plan;
                            break;
                        default:
                            MultiKeyManager.throwNoWhenBranch();
                            return null;
                    }
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(settings.getContext(), settings.getString(messageResId), 0).show();
                } else {
                    // Any other effect type ends in throwNoWhenBranch and returns null without
                    // dismissing the dialog.
                    if (!(effect instanceof AppliedEffect)) {
                        MultiKeyManager.throwNoWhenBranch();
                        return null;
                    }
                    // Shuangpin plans skip table loading; for other types only an
                    // ImportTableAction effect starts a load.
                    if (type != DictionaryResource.SHUANGPIN) {
                        EffectData data = ((AppliedEffect) effect).effect;
                        String TAG = settings.logTag;
                        ImportTableAction importAction = data instanceof ImportTableAction ? (ImportTableAction) data : null;
                        if (importAction != null) {
                            PlanEntry planEntry = importAction.entry;
                            DictionaryResource kind = planEntry.kind;
                            boolean isAssist = kind == DictionaryResource.ASSIST;
                            // The file name joins plan name and kind extension, e.g. name abc with
                            // extension txt gives abc.txt.
                            String fileName = planEntry.name + "." + kind.extension;
                            Context context = settings.getContext();
                            String codeTableType = "main code table";
                            Log.d(TAG, "Starting loading of " + (isAssist ? "assist code" : "main code table") + ": " + fileName);
                            try {
                                Handler mainHandler = PlanFileWriter.handler;
                                // A load failure is logged and toasted instead of propagating, so
                                // the dialog is still dismissed below.
                                PlanFileWriter.load(context, fileName, isAssist, new IntCallback(10), null, settings.views);
                            } catch (Exception e) {
                                if (isAssist) {
                                    codeTableType = "assist code";
                                }
                                Log.e(TAG, "Error loading ".concat(codeTableType), e);
                                Toast.makeText(context, "Error loading " + codeTableType + ": " + e.getMessage(), 0).show();
                            }
                        }
                    }
                }
                // Reached after no-op, failure and applied effects alike, so the dialog closes and
                // the settings state refreshes in each of these cases.
                this.dialog.dismiss();
                settings.refreshState();
                return UnitValue.INSTANCE;
            }
            default: {
                String name3 = (String) name;
                // Delete closes the dialog first and does not refresh settings afterwards.
                this.dialog.dismiss();
                InputModeSettings settings2 = this.settings;
                DictionaryResource type2 = this.type;
                PlanEntry entry2 = settings2.getPlanRepository().findScheme(type2, name3);
                int stringRes2 = R.string.cannot_delete_builtin_plan;
                // A plan that cannot be found is treated like a built-in one. The toast picks its
                // text by type ordinal: 0 plan, 1 assist code, 2 code table.
                if (entry2 == null || entry2.origin == PlanSource.BUILT_IN) {
                    switch (type2.ordinal()) {
                        case 0:
                            stringRes2 = R.string.cannot_delete_builtin_plan;
                            break;
                        case 1:
                            stringRes2 = R.string.cannot_delete_builtin_assist;
                            break;
                        case 2:
                            stringRes2 = R.string.cannot_delete_builtin_codetable;
                            break;
                        default:
                            MultiKeyManager.throwNoWhenBranch();
                            return null;
                    }
                    Toast.makeText(settings2.getContext(), settings2.getString(stringRes2), 0).show();
                    return UnitValue.INSTANCE;
                }
                // deletePlan's result ordinal chooses the outcome. 0 repeats the built-in message,
                // 1 shows a generic failure, and 2 opens a confirmation dialog.
                switch (settings2.getPlanRepository().deletePlan(entry2).ordinal()) {
                    case 0: {
                        Context context = settings2.getContext();
                        switch (type2.ordinal()) {
                            case 0:
                                stringRes2 = R.string.cannot_delete_builtin_plan;
                                break;
                            case 1:
                                stringRes2 = R.string.cannot_delete_builtin_assist;
                                break;
                            case 2:
                                stringRes2 = R.string.cannot_delete_builtin_codetable;
                                break;
                            default:
                                MultiKeyManager.throwNoWhenBranch();
                                return null;
                        }
                        Toast.makeText(context, settings2.getString(stringRes2), 0).show();
                        return UnitValue.INSTANCE;
                    }
                    case 1:
                        Toast.makeText(settings2.getContext(), settings2.getString(R.string.delete_failed), 0).show();
                        return UnitValue.INSTANCE;
                    case 2: {
                        // Shown in the confirmation message; it is built the same way as on the
                        // apply path, with a dot between name and extension.
                        String fullName = entry2.name + '.' + entry2.kind.extension;
                        AlertDialogBuilder builder = new AlertDialogBuilder(settings2.getContext());
                        String title = settings2.getString(R.string.delete_file);
                        AlertParams params = (AlertParams) builder.params;
                        params.title = title;
                        params.message = settings2.getString(R.string.confirm_delete_file, fullName);
                        // Only the positive button gets a listener, a DialogActionListener given
                        // the settings and the entry; the negative button gets none.
                        builder.setPositiveButton(settings2.getString(R.string.yes), new DialogActionListener(settings2, 8, entry2));
                        builder.setNegativeButton(settings2.getString(R.string.cancel), null);
                        builder.show();
                        return UnitValue.INSTANCE;
                    }
                    default:
                        MultiKeyManager.throwNoWhenBranch();
                        return null;
                }
            }
        }
    }
}
