/*
 * One TextWatcher whose behaviour is chosen by kind, with target cast to the matching type. Kind 0
 * filters a cloud browser's records as text changes, kind 1 forwards before and after
 * notifications to a TextChangeSource's callbacks, and any other kind pushes the text into a plan
 * editor's row adapter after each change. Callbacks that a kind does not use return without
 * effect.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.selritor.loginputandroid.cloud.CloudRecord;
import com.selritor.loginputandroid.ui.tab2.TxtPlanEditorFragment;
import com.selritor.loginputandroid.ui.tab4.CloudBrowserFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

public final class TextWatcherAdapter implements TextWatcher {
   public final int kind;
   public final Object target;

   public TextWatcherAdapter(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   private final void noopTextChange(int start, int before, int count, CharSequence text) {
   }

   private final void noopBeforeChange(int start, int before, int count, CharSequence text) {
   }

   private final void noopAfterChange(Editable editable) {
   }

   private final void noopTextChangeExtra(int start, int before, int count, CharSequence text) {
   }

   private final void noopTextChangeAlt(int start, int before, int count, CharSequence text) {
   }

   @Override
	public void beforeTextChanged(CharSequence s, int start, int count,int after) {
		switch(kind) {
			case 0:
			{
				return;
			}
			case 1:
			{
				((TextChangeSource)this.target).getCallbacks().beforeChanged();
				return;
			}
		}
		{
			return;
		}
	}

   @Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		switch(kind) {
			case 0:
			{
				// Each change refilters from the full record list, never from the previous result.
				CloudBrowserFragment fragment = (CloudBrowserFragment)this.target;
				MultiViewAdapter adapter = fragment.adapter;
				String query;
				if (s == null || (query = s.toString()) == null) {
					query = "";
				}
				List records = fragment.getAllRecords();
				// A query that is blank after trimming shows all records; otherwise records whose
				// name or description contains it, ignoring case, so " foo " keeps one named
				// "MyFoo".
				String trimmed = StringsKt.trim(query).toString();
				if (trimmed.length() != 0) {
					ArrayList filtered = new ArrayList();
					Iterator iterator = records.iterator();
					while (iterator.hasNext()) {
						Object element = iterator.next();
						CloudRecord record = (CloudRecord)element;
						if (StringsKt.contains(record.getName(), trimmed, true) || StringsKt.contains(record.getDescription(), trimmed, true)) {
							filtered.add(element);
						}
					}
					records = filtered;
				}
				adapter.submitList(records);
				return;
			}
			default:
		}
		{
		}
	}

   @Override
	public void afterTextChanged(Editable editable) {
		switch(kind) {
			case 0:
			{
				return;
			}
			case 1:
			{
				((TextChangeSource)this.target).getCallbacks().afterChanged();
				return;
			}
		}
		{
			// Reached for any kind other than 0 or 1.
			PlanRowAdapter adapter = ((TxtPlanEditorFragment)this.target).adapter;
			 if (adapter == null) {
				 // An adapter not yet assigned throws here instead of filtering.
				 Intrinsics.throwUninitializedPropertyAccessException("adapter");
				 throw null;
			 } else {
				 String text;
				 if (editable == null || (text = editable.toString()) == null) {
					 text = "";
				 }
				 // The query is stored untrimmed, with null text as empty, before applyFilter
				 // runs.
				 adapter.query = text;
				 adapter.applyFilter();
			 }
		}
	}
}
