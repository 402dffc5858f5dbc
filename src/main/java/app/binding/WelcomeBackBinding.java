/*
 * Binds a layout rooted at a ConstraintLayout with a build-type text view, a floating action
 * button and a RecyclerView. bind finds the three children in order and stores all of them in the
 * binding, throwing as soon as one is missing. getRoot returns the root passed to bind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prireto.landrover.incar.controller.R;

public final class WelcomeBackBinding implements ViewBinding {

	public final AppCompatTextView buildType;

	public final FloatingActionButton fab;

	public final RecyclerView recyclerView;

	@NonNull
	private final ConstraintLayout rootView;

	/**
	 * Unlike the other sheets here, every argument is stored, so each required child is also
	 * reachable as a field.
	 */
	private WelcomeBackBinding(ConstraintLayout rootView, AppCompatTextView buildType, FloatingActionButton fab,
			RecyclerView recyclerView) {
		this.rootView = rootView;
		this.buildType = buildType;
		this.fab = fab;
		this.recyclerView = recyclerView;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	/**
	 * The order of checks is build type, button, list. The root is cast to ConstraintLayout only
	 * in the successful return, so missing children are reported before a wrongly typed root.
	 */
	public static WelcomeBackBinding bind(View view) {
		// id is reassigned before each lookup; if only the RecyclerView is missing, id is
		// R.id.welcomeBackRecyclerView when control reaches the throw.
		int id = R.id.welcomeBackBuildType;
		AppCompatTextView buildType = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
		if (buildType != null) {
			id = R.id.welcomeBackFab;
			FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(view, id);
			if (fab != null) {
				id = R.id.welcomeBackRecyclerView;
				RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
				if (recyclerView != null) {
					return new WelcomeBackBinding((ConstraintLayout) view, buildType, fab, recyclerView);
				}
			}
		}
		// Shared exit for all three failing branches; the resource name makes the message identify
		// the absent view.
		String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

}
