/*
 * Watches a DivInputView and, after each edit, runs every InputValidator in the supplied list
 * against the view's current text through DivStateHolder.applyLabelFor. Only afterTextChanged does
 * work; the other two callbacks are empty, so the validators see only the finished edit.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import ui.binding.DivStateHolder;

import com.yandex.div.core.view2.Div2View;
import com.yandex.div.core.view2.divs.widgets.DivInputView;

import validation.InputValidator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TextChangeListener implements TextWatcher {
	public final DivStateHolder actionBinder;
	public final DivInputView input;
	public final Div2View divView;
	public final List watchers;

	public TextChangeListener(Div2View divView, DivInputView divInputView, ArrayList list, DivStateHolder divStateHolder) {
		// The list is stored, not copied, so validators the caller adds to it later also run.
		this.watchers = list;
		this.actionBinder = divStateHolder;
		this.input = divInputView;
		this.divView = divView;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		// A null Editable skips all validators.
		if (editable != null) {
			Iterator iterator = this.watchers.iterator();
			while (iterator.hasNext()) {
				InputValidator watcher = (InputValidator) iterator.next();
				DivInputView divInputView = this.input;
				// The text is read again from the view for each validator rather than taken from
				// editable, and String.valueOf turns a null getText result into the string "null".
				DivStateHolder.applyLabelFor(this.actionBinder, watcher, String.valueOf(divInputView.getText()), divInputView, this.divView);
			}
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
	}
}
