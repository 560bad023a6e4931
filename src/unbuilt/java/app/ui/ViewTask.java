/*
 * Runnable that carries one of two deferred actions, chosen by which constructor is used. Mode 0
 * sets a view's pivot from a TransformSpec, and mode 1 reports a failed VAST show to a listener.
 * The same fields hold different things in each mode, so run() casts them according to mode.
 */
package app.ui;

import android.view.View;

import com.explorestack.iab.vast.activity.VastView;

import expression.ExpressionResolver;
import iab.IabError;
import model.TransformSpec;
import vast.VastRequest;
import vast.VastViewListener;

public final class ViewTask implements Runnable {
	public final int mode;
	public final Object listener;
	public final View view;
	public final Object data;
	public final Object params;

	public ViewTask(View listener, View view, TransformSpec data, ExpressionResolver params) {
		this.mode = 0;
		this.listener = listener;
		this.view = view;
		this.data = data;
		this.params = params;
	}

	@Override
	public final void run() {
		int mode = this.mode;
		Object params = this.params;
		Object data = this.data;
		Object listener = this.listener;
		Object view = this.view;
		switch (mode) {
			case 0: {
				View view2 = (View) view;
				// Width and height are read when run() executes, not when the task is built, so
				// the pivot reflects the size at that moment; before layout both are 0.
				view2.setPivotX(com.facebook.applinks.b_2.T(view2, view2.getWidth(), ((TransformSpec) data).pivotX, (ExpressionResolver) params));
				view2.setPivotY(com.facebook.applinks.b_2.T(view2, view2.getHeight(), ((TransformSpec) data).pivotY, (ExpressionResolver) params));
				return;
			}
			default: {
				VastViewListener vastListener = (VastViewListener) listener;
				// A null listener turns the failure report into a no-op instead of throwing.
				if (vastListener != null) {
					vastListener.onShowFailed((VastView) view, (VastRequest) params, (IabError) data);
				}
			}
		}
	}

	/**
	 * In mode 1, params holds the request, data holds the error and view holds the VastView.
	 */
	public ViewTask(VastRequest request, VastViewListener listener, VastView vastView, IabError error) {
		this.mode = 1;
		this.params = request;
		this.listener = listener;
		this.view = vastView;
		this.data = error;
	}
}
